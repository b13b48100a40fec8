// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.BaseAttributeMap: the attributes of one entity.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseAttributeMap
{
	protected final Map<IAttribute, IAttributeInstance> field_111154_a = new LinkedHashMap<IAttribute, IAttributeInstance>();
	protected final Map<String, IAttributeInstance> field_111153_b = new LinkedHashMap<String, IAttributeInstance>();

	public IAttributeInstance func_111151_a(IAttribute attribute)
	{
		return field_111154_a.get(attribute);
	}

	public IAttributeInstance func_111150_b(IAttribute attribute)
	{
		IAttributeInstance inst = new ModifiableAttributeInstance(this, attribute);
		field_111154_a.put(attribute, inst);
		field_111153_b.put(attribute.func_111108_a(), inst);
		return inst;
	}
}
