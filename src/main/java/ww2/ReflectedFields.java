package ww2;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.launchwrapper.Launch;

public class ReflectedFields 
{

            /*
             * Reads a private field, looked up by either its deobfuscated or obfuscated name.
             */
            public static Object doJavaReflectionForGettingField (Class TargetClass, Object TargetClassInstance, String unobfuscatedField, String obfuscatedField)
            {
            	// Both names are tried, so one call works in a development or release runtime.
            	return ReflectionHelper.getPrivateValue(	TargetClass, TargetClassInstance, new String[]{unobfuscatedField, obfuscatedField} );
            }
            
            public static void doJavaReflectionForSettingField (Class TargetClass, Object TargetClassInstance, String unobfuscatedField, String obfuscatedField, Object setValue)
            {
            	ReflectionHelper.setPrivateValue(	TargetClass, TargetClassInstance, setValue, new String[]{unobfuscatedField, obfuscatedField} );
            }
	
	/**
	 * Read once at class load; throws if the blackboard lacks the key.
	 */
	public static boolean isObfuscated = !(Boolean)Launch.blackboard.get("fml.deobfuscatedEnvironment");
	public static Method setSizeMethod;

	/*
	 * Calls setSize on entities through reflection, falling back to setting the size fields directly.
	 */
	public static void forceSetSize(Entity ent, float width, float height)
	{
		// The method lookup is cached after the first success; a failed lookup is retried on each
		// call.
		if (setSizeMethod == null)
		{
			try {
				// The method is declared on Entity; a failed lookup writes width and height directly.
				setSizeMethod = Entity.class.getDeclaredMethod(isObfuscated ? "func_70105_a" : "setSize", float.class, float.class);
			} 
			catch (NoSuchMethodException nsme)
			{
				ent.field_70130_N = width;
				ent.field_70131_O = height;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		if (setSizeMethod != null)
		{
			try
			{
				// setSize is not public, so access must be granted before invoke.
				setSizeMethod.setAccessible(true);
				setSizeMethod.invoke(ent, width, height);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
}
