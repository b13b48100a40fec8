/*
 * Hand grenade whose cooking and throwing run on the client. While the stack is held, each client
 * tick runs onUpdateClient, which counts down WWIIClientTicker.fuse. Once the throw is due, it
 * sends a PacketGrenade to the server and resets the shared fuse, pin and delay state. The same
 * per-tick update clears the held stack from the hand once its count reaches 0.
 */
package ww2.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.lwjgl.input.Mouse;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.models.ModelGrenadeBase;
import ww2.packet.PacketGrenade;
import ww2.packet.PacketSound;

public class ItemGrenade extends Item
{

	public boolean shrapnel = true;
	/** What the thrown grenade takes: its blast radius, bounce, fall each tick and going off where it hits. */
	public float radius = 4.0F;
	public float bouncyness = 0.4F;
	public float fallSpeed = 0.04F;
	public boolean impact;
	public String shortName = "";
	public ModelGrenadeBase model;
	public String tex;
	public ItemGrenade(ModelGrenadeBase md,boolean shrapnel,String sn)
	{
		// Stacks to four.
		field_77777_bU = 4;
		this.func_77637_a(WWII.guntab);
		this.shrapnel = shrapnel;
		this.func_77645_m();
		shortName = sn;
		model  = md;
		WWII.itemList.add(this);
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World par2World, EntityPlayer par3EntityPlayer)
	{
		// On the client, right-click only makes a renderer call three times and returns the stack
		// unchanged; the throw itself comes from onUpdateClient.
		if(par2World.field_72995_K)
		{
			for(int i = 0;i < 3;i++)
			{
				Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
			}
		}


		return stack;
	}
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		this.field_77791_bV = par1IconRegister.func_94245_a("ww2:" + this.func_77658_a().substring(5));
	}
	@SideOnly(Side.CLIENT)
	public void onUpdateClient(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer, int par4, boolean par5)
	{
		// Nothing runs while fuse is above 130. Each throw resets fuse to 145 and sets
		// grenadeDelay to 20, which must fall to 0 before right click cooks again.
		if(WWIIClientTicker.fuse <= 130)
		{
			// holding right click cooks the grenade, releasing it throws
			if(Mouse.isButtonDown(1)  && FMLClientHandler.instance().getClient().field_71462_r == null && WWIIClientTicker.grenadeDelay <= 0)
			{
				WWIIClientTicker.sightTime = 10;
				WWIIClientTicker.fuse -= 1;
				WWIIClientTicker.pinPulled = true;
				// The fuse passes 127 only once per countdown, so the pin sound is sent once per
				// cook, whichever branch is counting.
				if(WWIIClientTicker.fuse == 127)
				{
					WWII.ww2Channel.sendToServer(new PacketSound("ww2:pinPull",par3EntityPlayer));
				}
				// Holding until the fuse reaches 0 sends PacketGrenade with 1 and no fuse value.
				if(WWIIClientTicker.fuse <= 0)
				{
					WWII.ww2Channel.sendToServer(new PacketGrenade(par3EntityPlayer,1));
					WWIIClientTicker.pinPulled = false;
					WWIIClientTicker.grenadeDelay = 20;
					WWIIClientTicker.fuse = 145;
				}
			}
			else if(WWIIClientTicker.pinPulled)
			{
				// After release the countdown continues, and the throw is sent with 0 once fuse is
				// at most 120. If fuse is 125 at release, the throw goes with 120; if it is 50,
				// the next tick throws with 49.
				WWIIClientTicker.fuse -= 1;
				if(WWIIClientTicker.fuse == 127)
				{
					WWII.ww2Channel.sendToServer(new PacketSound("ww2:pinPull",par3EntityPlayer));
				}
				if(WWIIClientTicker.fuse <= 120)
				{

					WWII.ww2Channel.sendToServer(new PacketGrenade(par3EntityPlayer,0,WWIIClientTicker.fuse));
					WWIIClientTicker.pinPulled = false;
					WWIIClientTicker.grenadeDelay = 20;
					WWIIClientTicker.fuse = 145;
				}
			}
		}


	}
	@Override
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5)
	{

		if(par3Entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)par3Entity;
			if(par2World.field_72995_K)
			{
				// Only the stack in the player's hand runs the cook logic.
				if(((EntityPlayer) par3Entity).func_71124_b(0) !=null && ((EntityPlayer) par3Entity).func_71124_b(0) == par1ItemStack)
				{
					onUpdateClient(par1ItemStack, par2World, player, par4, par5);
				}
			}
			if(((EntityPlayer) par3Entity).func_71124_b(0) !=null && ((EntityPlayer) par3Entity).func_71124_b(0) == par1ItemStack)
			{
				// An empty held stack is cleared from the hand on both sides.
				if(par1ItemStack.field_77994_a <= 0)
				{
					((EntityPlayer) par3Entity).func_71028_bD();
				}
			}

		}

	}

	public String getShortName()
	{
		return shortName;
	}

}
