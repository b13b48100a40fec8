/*
 * Carries a tile position, an action id and up to four ints from the sender to a client, where the
 * handler changes the item shown by a TileItemS. Each constructor fills a different set of fields,
 * and the fields it leaves out are sent as 0. toBytes writes nine ints and then an optional list
 * of ints, and fromBytes reads them back in the same order. On the client the handler finds the
 * player by entity id. Action 0 clears the tile's item, and action 1 rebuilds it from an item id
 * and a count, then sets ammo values for guns and ammo items.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import ww2.items.AmmoType;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;
import ww2.tileentity.TileItemS;

public class PacketTileClient implements IMessage{

	
	/**
	 * In action 1, i1 is the stack size, i2 is the gun's current ammo and i3 is the value written
	 * under the "ammo" tag key.
	 */
	private int id,x,y,z,pID,itemID,i1,i2,i3;
	
	public PacketTileClient(){
		
	}
	
	public PacketTileClient(EntityPlayer player,int tid,int x,int y,int z)
	{
		id = tid;
		pID = player.func_145782_y();
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public PacketTileClient(EntityPlayer player,int tid,TileEntity tile,Item item,int i1,int i2,int i3)
	{
		id = tid;
		// With a null player, pID stays 0, and the handler acts only if entity 0 in the client
		// world is a player.
		if(player != null)pID = player.func_145782_y();
		x = tile.field_145851_c;
		y = tile.field_145848_d;
		z = tile.field_145849_e;
		this.itemID = Item.func_150891_b(item);
		this.i1 = i1;
		this.i2 = i2;
		this.i3 = i3;
	}
	public PacketTileClient(EntityPlayer player,int tid,TileEntity tile,int item,int i1,int i2)
	{
		id = tid;
		pID = player.func_145782_y();
		x = tile.field_145851_c;
		y = tile.field_145848_d;
		z = tile.field_145849_e;	
		itemID = item;
		this.i1 = i1;
		this.i2 = i2;
	}
	
	/**
	 * Every element must be an Integer, because toBytes casts each one and any other type throws
	 * ClassCastException while encoding.
	 */
	private ArrayList info;
	public PacketTileClient(EntityPlayer player,int tid,TileEntity tile,ArrayList info)
	{
		id = tid;
		pID = player.func_145782_y();
		x = tile.field_145851_c;
		y = tile.field_145848_d;
		z = tile.field_145849_e;
		this.info = info;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.pID = buf.readInt();
		this.x = buf.readInt();
		this.y = buf.readInt();
		this.z = buf.readInt();
		this.i1 = buf.readInt();
		this.i2 = buf.readInt();
		this.i3 = buf.readInt();
		this.itemID = buf.readInt();
		// The flag says whether a list follows: for a list of three entries the tail is true, 3
		// and then three ints.
		boolean hasArray = buf.readBoolean();
		if(hasArray){
			info = new ArrayList();
			length = buf.readInt();
			for(int i = 0;i < length;i++){
				info.add(buf.readInt());
			}
		}
		
	}
	
	/**
	 * Only fromBytes sets this, as the count of list entries still to read.
	 */
	private int length;
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
		buf.writeInt(this.x);
		buf.writeInt(this.y);
		buf.writeInt(this.z);
		buf.writeInt(i1);
		buf.writeInt(i2);
		buf.writeInt(i3);
		buf.writeInt(itemID);
		// Without a list the message is 9 ints and one boolean, which is 37 bytes, and a list of n
		// entries adds 4 + 4n bytes.
		if(info != null){
			buf.writeBoolean(true);
			buf.writeInt(info.size());
			for(int i = 0;i < info.size();i++){
				buf.writeInt((Integer) info.get(i));
			}
		}else{
		    buf.writeBoolean(false);
		}
	}
	
	public static class Handler implements IMessageHandler<PacketTileClient,IMessage>
	{

		@Override
		public IMessage onMessage(PacketTileClient message, MessageContext ctx) 
		{
			EntityPlayer player = null;
			Minecraft mc = Minecraft.func_71410_x();
			// The id is looked up in the client's world, and if that entity is not a player the
			// message is dropped without effect.
			if(mc.field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer)player = (EntityPlayer)mc.field_71441_e.func_73045_a(message.pID);
			if(player != null)
			{
				if(message.id == 0)
				{
					TileEntity e = player.field_70170_p.func_147438_o(message.x, message.y, message.z);
					if(e != null && e instanceof TileItemS)
					{
						TileItemS tis = (TileItemS)e;
						tis.currentItem = null;
					}
				}else
				if(message.id == 1)
				{
					TileEntity e = player.field_70170_p.func_147438_o(message.x, message.y, message.z);
					if(e != null && e instanceof TileItemS)
					{
						TileItemS tis = (TileItemS)e;
						// An unknown item id leaves the tile's current item as it was.
						if(Item.func_150899_d(message.itemID) != null){
							tis.currentItem = new ItemStack(Item.func_150899_d(message.itemID),message.i1);
							if(tis.currentItem.func_77973_b() instanceof ItemGun){
								ItemGun gun = (ItemGun)tis.currentItem.func_77973_b();
								// The tag write two lines below uses the stack's tag directly, so
								// this call has to come first.
								gun.createNBTData(tis.currentItem);
								gun.setCurrentAmmo(tis.currentItem, message.i2);
								tis.currentItem.field_77990_d.func_74768_a("ammo", message.i3);
							}
							if(tis.currentItem.func_77973_b() instanceof ItemAmmo){
								ItemAmmo iammo = (ItemAmmo)tis.currentItem.func_77973_b();
								createAmmo(tis.currentItem, (ItemAmmo)tis.currentItem.func_77973_b());
								// Only magazines take i3 as their stored ammo, and other ammo
								// types keep whatever createAmmo set.
								if(iammo.type == AmmoType.mag)tis.currentItem.field_77990_d.func_74768_a("ammo", message.i3);
							}
						}
					}
				}
			}
			return message;
		}
	    public void createAmmo(ItemStack par1ItemStack, ItemAmmo ammo)
	    {
	        // A compound is registered with maxAmmo only when the stack has no tag yet and the
	        // ammo is not a bullet, so a stack that already has a tag keeps it.
	        if (par1ItemStack.field_77990_d == null && ammo.type != AmmoType.bullet)
	        {
	        	ammo.registerCompound(par1ItemStack, ammo.maxAmmo);
	        }
	    }
	}

}
