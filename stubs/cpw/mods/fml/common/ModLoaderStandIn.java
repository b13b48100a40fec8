// Stand-in for FML's mod loader (cpw.mods.fml.common.Loader's job): constructs @Mod classes and runs their lifecycle.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class ModLoaderStandIn
{
	/** Every mod instance constructed so far, in load order. */
	public static final List<Object> mods = new ArrayList<Object>();

	/**
	 * Does what FML does for one @Mod class: constructs it, injects @Mod.Instance and @SidedProxy
	 * fields (client side: clientSide if that class exists, else serverSide) and runs preInit, init and
	 * postInit with gameDir as the game folder (its "config" folder is the configuration directory).
	 */
	public static Object loadMod(Class<?> modClass, File gameDir)
	{
		Object mod = constructMod(modClass);
		Mod info = modClass.getAnnotation(Mod.class);
		File source = new File(gameDir, "mods");
		try
		{
			source = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		}
		catch (Exception e)
		{
		}
		new File(gameDir, "config").mkdirs();
		// FML runs each phase on every mod before the next; here this mod gets all three at once.
		fire(mod, new FMLPreInitializationEvent(gameDir, source, info.modid()));
		fire(mod, new FMLInitializationEvent());
		fire(mod, new FMLPostInitializationEvent());
		return mod;
	}

	/** Constructs the @Mod class and injects its @Mod.Instance and @SidedProxy fields. */
	public static Object constructMod(Class<?> modClass)
	{
		Mod info = modClass.getAnnotation(Mod.class);
		if (info == null)
		{
			throw new IllegalArgumentException(modClass + " carries no @Mod annotation");
		}
		try
		{
			Object mod = modClass.getDeclaredConstructor().newInstance();
			for (Field f : modClass.getDeclaredFields())
			{
				f.setAccessible(true);
				Object target = Modifier.isStatic(f.getModifiers()) ? null : mod;
				Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
				if (inst != null && (inst.value().isEmpty() || inst.value().equals(info.modid())))
				{
					f.set(target, mod);
				}
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null)
				{
					Class<?> proxyClass;
					try
					{
						proxyClass = Class.forName(proxy.clientSide(), true, modClass.getClassLoader());
					}
					catch (ClassNotFoundException e)
					{
						// FML does not fall back; a missing clientSide class fails the load there.
						proxyClass = Class.forName(proxy.serverSide(), true, modClass.getClassLoader());
					}
					f.set(target, proxyClass.getDeclaredConstructor().newInstance());
				}
			}
			mods.add(mod);
			return mod;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not construct mod " + modClass.getName(), e);
		}
	}

	/** Calls the mod's @Mod.EventHandler methods whose parameter accepts the event. */
	public static void fire(Object mod, FMLEvent event)
	{
		for (Method m : mod.getClass().getDeclaredMethods())
		{
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1
					&& m.getParameterTypes()[0].isInstance(event))
			{
				EventBus.call(m, mod, event);
			}
		}
	}

	public static void fireAll(FMLEvent event)
	{
		for (Object mod : new ArrayList<Object>(mods))
		{
			fire(mod, event);
		}
	}

	/** Fires FMLServerStartingEvent (commands get registered) and FMLServerStartedEvent on every mod. */
	public static void serverStarting(MinecraftServer server)
	{
		fireAll(new FMLServerStartingEvent(server));
		fireAll(new FMLServerStartedEvent());
	}

	public static void serverStopping()
	{
		fireAll(new FMLServerStoppingEvent());
	}
}
