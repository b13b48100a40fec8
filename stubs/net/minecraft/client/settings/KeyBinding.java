// Stand-in for Minecraft's net.minecraft.client.settings.KeyBinding: a named key code with pressed state.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding implements Comparable
{
	private static final List field_74516_a = new ArrayList();
	private final String field_74515_c;
	private final int field_151472_e;
	private final String field_151471_f;
	private int field_74512_d;

	public KeyBinding(String description, int keyCode, String category)
	{
		this.field_74515_c = description;
		this.field_74512_d = keyCode;
		this.field_151472_e = keyCode;
		this.field_151471_f = category;
		field_74516_a.add(this);
	}

	public int func_151463_i()
	{
		return field_74512_d;
	}

	public int compareTo(Object o)
	{
		// Orders by description only; Minecraft compares the translated category first, then the
		// description.
		return field_74515_c.compareTo(((KeyBinding)o).field_74515_c);
	}
}
