/*
 * Gun attachments such as scopes, bipods and suppressors, each tied to the guns listed in guns and
 * stacking to one. Every constructor funnels into the array form. That constructor marks the item
 * a scope whenever zoom is non-zero and adds it to the shared item list. The tooltip names the
 * target guns and the attachment type.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import ww2.WWII;
import ww2.contentpacks.ModelType;

public class ItemAttachment extends Item implements IAttach
{
	public AttachmentType type;
	public float weight;
	public Item[] guns;
	public boolean scope;
	public float zoom;
	public boolean isBipod;
	public boolean suppressor;
	public float recoilRed;
	public double[][] gunPos;
	public ModelType mType;
	public String tpath;
	public double[][] rotation;
	public double[][] scale;
	public double[][] sightOff;
	public float sensitivity;
	public ItemAttachment(AttachmentType t,Item guns)
	{
		this(t,guns,0);
	}
	public ItemAttachment(AttachmentType t,Item[] guns)
	{
		this(t,guns,0);
	}
	/**AttachmentType t,Item guns, float zoomed*/
	public ItemAttachment(AttachmentType t,Item guns, float zoomed)
	{
		// A single gun is wrapped in a one-element array, so the tooltip loop handles both
		// constructor forms alike.
		this(t,new Item[]{guns},zoomed);
	}
	public ItemAttachment(AttachmentType t,Item[] guns, float zoomed)
	{
		type = t;
		this.guns = guns;
		zoom = zoomed;
		// Any non-zero zoom, negative included, makes this a scope; a zoom of 0 leaves scope
		// false.
		if(zoomed > 0 || zoomed < 0)
		{
			scope = true;
		}
		this.func_77637_a(WWII.guntab);
		this.func_77625_d(1);
		WWII.itemList.add(this);
	}


	public void setBipod(boolean h)
	{
		isBipod = h;
	}


	public void setWeight(float f)
	{
		weight = f;
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		this.field_77791_bV = par1IconRegister.func_94245_a("ww2:attach/" + this.func_77658_a().substring(5));
	}

	@SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
		return this.field_77791_bV;
    }
	@Override
	public void func_77624_a(ItemStack par1ItemStack,  EntityPlayer par2EntityPlayer, List par3List, boolean par4)
	{
		String t = "";
		int i = 0;
		// Joins the short names with ", ", so guns A and B give "For: A, B". Every entry must be
		// an ItemGun, or the cast throws.
		for(Item g: guns)
		{
			if(i == 0)
			{
				t = t + ((ItemGun)g).getShortName();
			}
			else
			{
				t = t + ", " + ((ItemGun)g).getShortName();
			}
			i++;
		}
		par3List.add("For: " + t);
		par3List.add("Type: " + type.toString());
		super.func_77624_a(par1ItemStack, par2EntityPlayer, par3List, par4);
	}



}
