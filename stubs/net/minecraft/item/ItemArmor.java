// Stand-in for Minecraft's net.minecraft.item.ItemArmor: armour of a material for one slot.
package net.minecraft.item;

public class ItemArmor extends Item
{
	private static final int[] field_77882_bY = new int[] {11, 16, 15, 13};
	public final int field_77881_a;
	public final int field_77879_b;
	public final int field_77880_c;
	private final ArmorMaterial field_77878_bZ;

	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		this.field_77878_bZ = material;
		this.field_77881_a = armorType;
		this.field_77880_c = renderIndex;
		this.field_77879_b = material.func_78044_b(armorType);
		this.func_77656_e(material.func_78046_a(armorType));
		this.field_77777_bU = 1;
		this.func_77637_a(net.minecraft.creativetab.CreativeTabs.field_78037_j);
	}

	public static class ArmorMaterial
	{
		public static final ArmorMaterial CLOTH = new ArmorMaterial("CLOTH", 5, new int[] {1, 3, 2, 1}, 15);
		public static final ArmorMaterial CHAIN = new ArmorMaterial("CHAIN", 15, new int[] {2, 5, 4, 1}, 12);
		public static final ArmorMaterial IRON = new ArmorMaterial("IRON", 15, new int[] {2, 6, 5, 2}, 9);
		public static final ArmorMaterial GOLD = new ArmorMaterial("GOLD", 7, new int[] {2, 5, 3, 1}, 25);
		public static final ArmorMaterial DIAMOND = new ArmorMaterial("DIAMOND", 33, new int[] {3, 8, 6, 3}, 10);
		private final String name;
		private final int field_78048_f;
		private final int[] field_78049_g;
		private final int field_78055_h;

		public ArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability)
		{
			this.name = name;
			this.field_78048_f = durability;
			this.field_78049_g = reductionAmounts;
			this.field_78055_h = enchantability;
		}

		public int func_78046_a(int armorType)
		{
			return field_77882_bY[armorType] * field_78048_f;
		}

		public int func_78044_b(int armorType)
		{
			return field_78049_g[armorType];
		}

		public String name()
		{
			return name;
		}

		public String toString()
		{
			return name;
		}
	}
}
