// Stand-in for FML's cpw.mods.fml.relauncher.ReflectionHelper: only what the ww2 mod calls, using real reflection.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper
{
	public static class UnableToFindFieldException extends RuntimeException
	{
		public UnableToFindFieldException(String[] names, Exception e)
		{
			super("Unable to find field " + java.util.Arrays.toString(names), e);
		}
	}

	public static class UnableToAccessFieldException extends RuntimeException
	{
		public UnableToAccessFieldException(String[] names, Exception e)
		{
			super("Unable to access field " + java.util.Arrays.toString(names), e);
		}
	}

	public static Field findField(Class<?> clazz, String... fieldNames)
	{
		Exception failed = null;
		for (String name : fieldNames)
		{
			try
			{
				Field f = clazz.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			}
			catch (Exception e)
			{
				failed = e;
			}
		}
		throw new UnableToFindFieldException(fieldNames, failed);
	}

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames)
	{
		try
		{
			return (T)findField(classToAccess, fieldNames).get(instance);
		}
		catch (UnableToFindFieldException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new UnableToAccessFieldException(fieldNames, e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, int fieldIndex)
	{
		try
		{
			Field f = classToAccess.getDeclaredFields()[fieldIndex];
			f.setAccessible(true);
			return (T)f.get(instance);
		}
		catch (Exception e)
		{
			throw new UnableToAccessFieldException(new String[0], e);
		}
	}

	public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String... fieldNames)
	{
		try
		{
			findField(classToAccess, fieldNames).set(instance, value);
		}
		catch (UnableToFindFieldException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new UnableToAccessFieldException(fieldNames, e);
		}
	}
}
