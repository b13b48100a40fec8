package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import ww2.WWII;

/**
 * Uniform piece; field_77881_a is its armour slot (0 helmet, 1 shirt, 2 trousers, 3 boots) and
 * texture names its sheets, textures/model/armor/texture_1 and _2 (trousers).
 */
public class ItemWW2Armor extends ItemArmor
{
	public String texture;

	public ItemWW2Armor(ItemArmor.ArmorMaterial material, int slot, String texture)
	{
		// Render index 0 is passed; getArmorTexture below picks the sheet from texture instead.
		super(material, 0, slot);
		this.texture = texture;
		this.func_77637_a(WWII.tabweapons);
		WWII.itemList.add(this);
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
	{
		// Goes by field_77881_a, not the slot argument: only trousers read sheet _2, so "german"
		// boots give ww2:textures/model/armor/german_1.png.
		return "ww2:textures/model/armor/" + texture + "_" + (field_77881_a == 2 ? 2 : 1) + ".png";
	}

	/** The host draws the uniform with the proxy's armour model (a ModelWW2Player on the client). */
	@Override
	@SideOnly(Side.CLIENT)
	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot)
	{
		return WWII.proxy.getArmorModel();
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		// Armour icons sit under armor/, named without the "item." prefix.
		this.field_77791_bV = par1IconRegister.func_94245_a("ww2:armor/" + this.func_77658_a().substring(5));
	}
}
