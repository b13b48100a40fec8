// Stand-in for Minecraft's net.minecraft.util.ChatComponentStyle: siblings and style of a chat component.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent
{
	protected List field_150264_a = new ArrayList();
	private ChatStyle field_150263_b;

	public ChatStyle func_150256_b()
	{
		if (field_150263_b == null)
		{
			field_150263_b = new ChatStyle();
		}
		return field_150263_b;
	}

	public Iterator iterator()
	{
		List all = new ArrayList();
		all.add(this);
		for (Object o : field_150264_a)
		{
			for (Object c : (IChatComponent)o)
			{
				all.add(c);
			}
		}
		return all.iterator();
	}

	/** The text of this component and all siblings, without formatting. */
	public final String func_150260_c()
	{
		StringBuilder sb = new StringBuilder();
		for (Object o : this)
		{
			sb.append(((IChatComponent)o).func_150261_e());
		}
		return sb.toString();
	}

	public String toString()
	{
		// Gives the plain text in this stub; Minecraft's toString prints the component's fields.
		return func_150260_c();
	}
}
