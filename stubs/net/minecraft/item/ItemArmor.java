// Stand-in for Minecraft's net.minecraft.item.ItemArmor: armour of a material for one slot (0 helmet to 3 boots), one to a stack.
package net.minecraft.item;

public class ItemArmor extends Item
{
	public final int field_77881_a;

	/**
	 * Material ignored; no durability set.
	 */
	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		this.field_77881_a = armorType;
		this.field_77777_bU = 1;
	}

	/** The armour materials the mod names. */
	public static class ArmorMaterial
	{
		public static final ArmorMaterial CHAIN = new ArmorMaterial();
		public static final ArmorMaterial IRON = new ArmorMaterial();
	}
}
