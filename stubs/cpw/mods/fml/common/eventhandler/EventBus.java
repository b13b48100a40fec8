// Stand-in for FML's cpw.mods.fml.common.eventhandler.EventBus: calls @SubscribeEvent methods by event type.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private static class Listener
	{
		final Object target;
		final Method method;
		final Class<?> eventType;
		final SubscribeEvent info;

		Listener(Object target, Method method)
		{
			this.target = target;
			this.method = method;
			this.eventType = method.getParameterTypes()[0];
			this.info = method.getAnnotation(SubscribeEvent.class);
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();

	public void register(Object target)
	{
		for (Listener l : listeners)
		{
			if (l.target == target)
			{
				return;
			}
		}
		List<String> seen = new ArrayList<String>();
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass())
		{
			for (Method m : c.getDeclaredMethods())
			{
				String key = m.getName() + java.util.Arrays.toString(m.getParameterTypes());
				// Methods with other parameters are skipped silently here, whereas FML throws
				// IllegalArgumentException for an annotated method that does not take one Event.
				if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1
						&& Event.class.isAssignableFrom(m.getParameterTypes()[0]) && !seen.contains(key))
				{
					seen.add(key);
					m.setAccessible(true);
					listeners.add(new Listener(target, m));
				}
			}
		}
	}

	/** Calls every listener whose parameter type accepts the event, highest priority first; true if canceled. */
	public boolean post(Event event)
	{
		List<Listener> snapshot = new ArrayList<Listener>(listeners);
		for (EventPriority priority : EventPriority.values())
		{
			for (Listener l : snapshot)
			{
				if (l.info.priority() != priority || !l.eventType.isInstance(event))
				{
					continue;
				}
				if (event.isCanceled() && !l.info.receiveCanceled())
				{
					continue;
				}
				call(l.method, l.target, event);
			}
		}
		return event.isCanceled();
	}

	/** Calls the handler method, passing on what it throws as it is. */
	public static void call(Method method, Object target, Object arg)
	{
		try
		{
			method.setAccessible(true);
			method.invoke(target, arg);
		}
		catch (InvocationTargetException e)
		{
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
			{
				throw (RuntimeException)cause;
			}
			if (cause instanceof Error)
			{
				throw (Error)cause;
			}
			throw new RuntimeException(cause);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
}
