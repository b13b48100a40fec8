/*
 * Round-trips the crate, item selector and shop tiles through their NBT write and read methods and
 * through the description packet. It also drives the selector's shown item with PacketTileClient
 * messages sent to the client player. For the shop and chooser, labels() opens each screen on the
 * client and collects its button labels, so a copy counts as equal when its screen shows the same
 * buttons. The message test first swaps the client's player for a test player and places the
 * selector in that player's world at 7, 60, 7, which the coordinate form of the message names. It
 * puts the previous player back at the end.
 */
package ww2.gui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

import org.junit.Test;

import ww2.TestHost;
import ww2.WWII;
import ww2.packet.PacketTileClient;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileShop;

/**
 * The screens' tile entities keep their contents with the tile and hand them to their client copy
 * in the description packet, and the selector's item on show comes from the server's message.
 */
public class TilesTest
{
	@Test
	public void crateAndSelectorKeepTheirContents()
	{
		TestHost.server();
		TileCrate crate = new TileCrate();
		// Slot 26 is filled and slot 0 left empty, so the round trip must return a count of 5 and
		// a null.
		crate.func_70299_a(26, new ItemStack(WWII.acp45, 5));
		NBTTagCompound tag = new NBTTagCompound();
		crate.func_145841_b(tag);
		TileCrate loaded = new TileCrate();
		loaded.func_145839_a(tag);
		assertEquals(5, loaded.func_70301_a(26).field_77994_a);
		assertNull(loaded.func_70301_a(0));

		TileItemS selector = new TileItemS();
		selector.items.add(WWII.m1917);
		// A null in the middle of the list checks that gaps keep their place, because assertEquals
		// compares the two lists element by element.
		selector.items.add(null);
		selector.items.add(WWII.kar98);
		// The selector's shown stack is saved too, with its count of 3 and its item.
		selector.currentItem = new ItemStack(WWII.acp45, 3);
		tag = new NBTTagCompound();
		selector.func_145841_b(tag);
		TileItemS back = new TileItemS();
		back.func_145839_a(tag);
		assertEquals(selector.items, back.items);
		assertEquals(3, back.currentItem.field_77994_a);
		assertEquals(WWII.acp45, back.currentItem.func_77973_b());
	}

	@Test
	public void tileMessageSetsTheSelectorsItemOnTheClient()
	{
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();
		TestHost.server();
		EntityPlayerMP previous = (EntityPlayerMP)mc.field_71439_g;
		EntityPlayerMP player = TestHost.player("Tiles");
		mc.setPlayer(player);
		TileItemS selector = new TileItemS();
		player.field_70170_p.func_147455_a(7, 60, 7, selector);
		// After this message the selector shows an m1917, and the last argument, 6, is read back
		// as the tag's ammo value.
		WWII.ww2Channel.sendTo(new PacketTileClient(player, 1, selector, WWII.m1917, 1, 4, 6), player);
		assertEquals(WWII.m1917, selector.currentItem.func_77973_b());
		assertEquals(6, selector.currentItem.field_77990_d.func_74762_e("ammo"));
		// The form with 0 and coordinates clears the item shown by the tile at 7, 60, 7.
		WWII.ww2Channel.sendTo(new PacketTileClient(player, 0, 7, 60, 7), player);
		assertNull(selector.currentItem);
		mc.setPlayer(previous);
	}

	/**
	 * The labels of the buttons the screen shows once opened on the client.
	 */
	private static List<String> labels(GuiScreen screen)
	{
		// Opening the screen through the client is what creates its buttons. Setting the screen to
		// null afterwards leaves the client with no screen open for the next call.
		Minecraft.func_71410_x().func_147108_a(screen);
		List<String> labels = new ArrayList<String>();
		for(Object button : screen.getButtons())
		{
			labels.add(((GuiButton)button).field_146126_j);
		}
		Minecraft.func_71410_x().func_147108_a(null);
		return labels;
	}

	@Test
	public void aFreshTileReadingTheDescriptionPacketOffersTheSameShopStacksAndChooserItems()
	{
		TestHost.server();
		TileShop shop = new TileShop();
		shop.inventory.func_70299_a(2, new ItemStack(WWII.acp45, 5));
		shop.inventory.func_70299_a(7, new ItemStack(WWII.m1917));
		TileShop shopCopy = new TileShop();
		// A null network manager is passed, so only the packet's contents are used by onDataPacket
		// here.
		shopCopy.onDataPacket(null, (S35PacketUpdateTileEntity)shop.func_145844_m());
		List<String> sold = labels(new GuiShop(shop));
		// Two stacks in the shop yield three labels, and the copy must show the same three in the
		// same order.
		assertEquals(3, sold.size());
		assertEquals(sold, labels(new GuiShop(shopCopy)));

		TileItemS selector = new TileItemS();
		selector.items.add(WWII.kar98);
		selector.items.add(WWII.m1917);
		TileItemS selectorCopy = new TileItemS();
		selectorCopy.onDataPacket(null, (S35PacketUpdateTileEntity)selector.func_145844_m());
		// The copy's item list must match the original before the two chooser screens are
		// compared.
		assertEquals(selector.items, selectorCopy.items);
		assertEquals(labels(new GuiChooseItem(selector)), labels(new GuiChooseItem(selectorCopy)));
	}
}
