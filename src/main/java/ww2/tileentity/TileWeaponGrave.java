/*
 * Saves the grave's gun and helmet stacks to the tile's tag, each under its own key, and reads
 * them back.
 */
package ww2.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * The gun and the helmet laid on a weapon grave, kept with the tile.
 */
public class TileWeaponGrave extends TileEntity
{
	public ItemStack gun;
	public ItemStack helm;

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		gun = tag.func_74764_b("gun") ? ItemStack.func_77949_a(tag.func_74775_l("gun")) : null;
		helm = tag.func_74764_b("helm") ? ItemStack.func_77949_a(tag.func_74775_l("helm")) : null;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		// A null item writes no key, and loading then finds the key absent and sets that field to
		// null.
		if(gun != null)
		{
			tag.func_74782_a("gun", gun.func_77955_b(new NBTTagCompound()));
		}
		if(helm != null)
		{
			tag.func_74782_a("helm", helm.func_77955_b(new NBTTagCompound()));
		}
	}
}
