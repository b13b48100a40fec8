/*
 * Ammunition items: loose bullets, magazines and clips. Loose bullets always count as one round,
 * and every other type keeps its round count in the stack's "ammo" NBT entry. On each inventory
 * tick a non-bullet stack without a tag is given a full one, and the stack's damage value is kept
 * at 1 when empty and 0 otherwise. The icon lookups read that damage value to show the empty
 * texture for stripper clips. Right-clicking a magazine pulls its cartridge item out of the
 * player's inventory one round at a time, and the tooltip reports the count.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ww2.WWII;

public class ItemAmmo extends Item
{

	/**
	 * Template tag copied into a stack when it is registered full; compoundEmpty is the one copied
	 * for a stack registered empty.
	 */
	public NBTTagCompound compound;
	public NBTTagCompound compoundEmpty;
	public AmmoType type;
	public int maxAmmo;
	public float weight;
	public boolean link = false;
	public boolean eTexture=false;
	public ItemAmmo cartridge;
	public float dropOff;
	public IIcon eIcon;

	public ItemAmmo(AmmoType t, int ma, int ss)
	{
		this(t,ma,ss,0);
	}
	public ItemAmmo(AmmoType t, int ma, int ss,float dropoffAm)
	{

		type = t;
		maxAmmo = ma;
		// Loose bullets go to one creative tab and every other ammo type to the other; ss becomes
		// the maximum stack size.
		this.func_77637_a(t == AmmoType.bullet ? WWII.tabammo2 : WWII.tabammo);
		compound = new NBTTagCompound();
		compoundEmpty = new NBTTagCompound();
		this.func_77625_d(ss);
		// Only stripper clips get a second, empty-state icon.
		if(t == AmmoType.sclip)
		{
			eTexture = true;
		}
		dropOff = dropoffAm;
		WWII.itemList.add(this);
	}
	public ItemAmmo(AmmoType t, int ma, int ss,Item ctrdg)
	{
		this(t,ma,ss);
		// The cast requires ctrdg to be an ItemAmmo; any other Item throws ClassCastException
		// here.
		cartridge = (ItemAmmo) ctrdg;
	}
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		// substring(5) strips the unlocalized name's "item." prefix, so "item.clip" loads
		// "ww2:ammo/clip" and, for clips, the empty icon "ww2:ammo/Eclip".
		this.field_77791_bV = par1IconRegister.func_94245_a("ww2:ammo/" + this.func_77658_a().substring(5));
		if(eTexture)
		{
			eIcon = par1IconRegister.func_94245_a("ww2:ammo/E" + this.func_77658_a().substring(5));
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{

		if(type == AmmoType.mag)
		{
			// Adds one round per pass until the magazine is full or no cartridge is left, so 27 of
			// 30 with two cartridges ends at 29. Creative players lose no cartridges, so a single
			// held cartridge fills the magazine.
			while(this.getAmmo(par1ItemStack)  < maxAmmo)
			{
				if(par3EntityPlayer.field_71071_by.func_146028_b(cartridge))
				{
					this.setAmmo(par1ItemStack, this.getAmmo(par1ItemStack) + 1);
					if(!par3EntityPlayer.field_71075_bZ.field_75098_d)
					{
						par3EntityPlayer.field_71071_by.func_146026_a(cartridge);
					}
				}
				else
				{
					break;
				}
			}
		}

		return par1ItemStack;
	}

	public int getAmmo(ItemStack i)
	{
		// Bullets report 1 without reading a tag; every other type needs a tag on the stack.
		return type == AmmoType.bullet ? 1 :i.field_77990_d.func_74762_e("ammo");
	}
	public void setAmmo(ItemStack i,int am)
	{
		// Writes into the stack's existing tag, so the stack must already have one.
		i.field_77990_d.func_74768_a("ammo", am);
	}
	@Override
	public void func_77624_a(ItemStack par1ItemStack,  EntityPlayer par2EntityPlayer, List par3List, boolean par4)
	{
		if(par1ItemStack.field_77990_d != null)
		{
			if(type != AmmoType.bullet)
			{
				// Single-round items show no count line, and an empty one reads "Empty" in red
				// instead of a count such as "12/30".
				if(maxAmmo > 1)
				{
					par3List.add(getAmmo(par1ItemStack) > 0 ? "" + EnumChatFormatting.BLUE + getAmmo(par1ItemStack) + "/" + maxAmmo : EnumChatFormatting.DARK_RED + "Empty");
					if(cartridge != null)
					{
						// Blank line separating the count from the cartridge lines that follow.
						par3List.add("");
					}
				}

			}
		}
		if(cartridge != null)
		{
			par3List.add("Cartridge: ");
			par3List.add(" " + cartridge.func_77653_i(null));
		}
		super.func_77624_a(par1ItemStack, par2EntityPlayer, par3List, par4);
	}




	@Override
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5)
	{
		EntityPlayer p = (EntityPlayer) par3Entity;
		// A non-bullet stack without a tag starts full: it gets a copy of compound and ammo set to
		// maxAmmo.
		if(par1ItemStack.field_77990_d == null && type != AmmoType.bullet)
		{
			 this.registerCompound(par1ItemStack, maxAmmo);

		}
		// damage value 1 marks an empty item, 0 a loaded one
		if(par1ItemStack.field_77990_d != null)
		{
			// The damage value is written only when it differs, so a stack already in the right
			// state is left untouched.
			if(par1ItemStack.field_77990_d.func_74762_e("ammo") == 0 && par1ItemStack.func_77960_j() != 1)
			{
				par1ItemStack.func_77964_b(1);
			}
			else if(par1ItemStack.field_77990_d.func_74762_e("ammo") != 0 && par1ItemStack.func_77960_j() != 0)
			{
				par1ItemStack.func_77964_b(0);
			}
		}
	}

	/**
	 * Full and empty loads start from a copy of the item's compounds; partial loads get a fresh
	 * compound. Each stack keeps its own, so loading or draining one leaves the others.
	 */
	public void registerCompound(ItemStack i, int ammo)
	{
		if(ammo == maxAmmo)
		{
			i.func_77982_d((NBTTagCompound)compound.func_74737_b());
			i.field_77990_d.func_74768_a("ammo", this.maxAmmo);
		}
		else if(ammo == 0)
		{
			i.func_77982_d((NBTTagCompound)compoundEmpty.func_74737_b());
			i.field_77990_d.func_74768_a("ammo", ammo);
		}
		else
		{
			// A partial load takes neither template, so nothing stored in compound or
			// compoundEmpty reaches it.
			i.func_77982_d(new NBTTagCompound());
			i.field_77990_d.func_74768_a("ammo", ammo);
		}
	}

	@Override
	public IIcon func_77617_a(int par1)
	{
		// Damage 1 selects eIcon only for items that registered one; every other item keeps its
		// normal icon whatever the damage.
		return par1 == 1 && eTexture ? eIcon : this.field_77791_bV;
	}
	@SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
        return stack.func_77960_j() == 1 && eTexture ? eIcon : this.field_77791_bV;

    }


}
