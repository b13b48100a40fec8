/*
 * Melee weapon that also attaches to the listed guns. It behaves as its ItemMelee parent, except
 * that the per-tick update runs only while usable is true. Its tooltip lists each gun it fits.
 */
package ww2.items;

import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemBayonet extends ItemMelee implements IAttach
{
	public Item[] guns;
	public boolean usable = true;
	public ItemBayonet(ModelBase model, float damage, int speed,float range, float width,
			boolean twoHanded,Item[] guns)
	{
		super(model, damage, speed, range, width, twoHanded);
		this.guns = guns;
	}



	@Override
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5)
	{
		// With usable false, the parent's tick logic is skipped entirely for this stack.
		if(usable)
		{
			super.func_77663_a(par1ItemStack, par2World, par3Entity, par4, par5);
		}

	}


	@Override
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List,
			boolean par4)
	{
		par3List.add("Attaches To: ");
		for(Item i : this.guns)
		{
			// Each entry must be an ItemGun, and each gun gets its own line such as "-A".
			par3List.add("-" + ((ItemGun)i).getShortName());
		}
		super.func_77624_a(par1ItemStack, par2EntityPlayer, par3List, par4);
	}
}
