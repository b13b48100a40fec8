package ww2.gui;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.items.AttachmentType;
import ww2.items.IAttach;
import ww2.items.ItemAttachment;
import ww2.packet.PacketClass;
import ww2.packet.PacketWW2Player;

/**
 * The loadout of the chosen class (GUI id 13): its primary, secondary and melee to pick, the
 * counts of the picked guns' ammo and of the class's grenades, each item one of the class's
 * points, and the class's attachments for the picked guns to fit or not. Done hands the picks to
 * WW2Player and the server gives the kit (PacketClass 0); with the flag set the spawn screen
 * (GUI 16) follows in Assault, Engagement and Escort.
 */
@SideOnly(Side.CLIENT)
public class GuiLoadout extends GuiScreen
{
	private WW2Class clas;
	private boolean spawnAfter;
	/** The picks as indexes into the class's primaries, secondaries and melee; -1 for none. */
	private int prim, seco, mel;
	/**
	 * Counts per row of the picked primary's and secondary's ammo and of the class's grenades;
	 * each item costs one point.
	 */
	private int[] prAmAm = new int[4];
	private int[] seAmAm = new int[2];
	private int[] grAm = new int[4];
	/** Which attachment rows are fitted: the primary's three, then the secondary's. */
	private boolean[] attach = new boolean[6];

	public GuiLoadout(WW2Class clas, boolean spawnAfter)
	{
		this.clas = clas;
		this.spawnAfter = spawnAfter;
		// Start on the first filled entry, or -1 if the class has none.
		prim = next(clas.primaries, -1);
		seco = next(clas.secondaries, -1);
		mel = next(clas.melee, -1);
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	/**
	 * The next filled entry after index, or -1 (none) after the last one.
	 */
	private static int next(String[] names, int index)
	{
		// Entries must not be null. Past the last one gives -1, and the next click starts again
		// from -1, so picks cycle through None.
		for(int i = index + 1; i < names.length; i++)
		{
			if(!names[i].isEmpty()) return i;
		}
		return -1;
	}

	private static String displayName(String name)
	{
		Item item = GameRegistry.findItem("ww2", name);
		// Names with no ww2 item show as they are.
		return item != null ? item.func_77653_i(new ItemStack(item)) : name;
	}

	/**
	 * Points spent: one for each item counted.
	 */
	private int used()
	{
		int sum = 0;
		for(int i : prAmAm) sum += i;
		for(int i : seAmAm) sum += i;
		for(int i : grAm) sum += i;
		return sum;
	}

	@Override
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		int w = this.field_146294_l / 2;
		this.field_146292_n.add(new GuiButton(0, w - 100, 20, 200, 20, "Primary: " + (prim >= 0 ? displayName(clas.primaries[prim]) : "None")));
		this.field_146292_n.add(new GuiButton(1, w - 100, 42, 200, 20, "Secondary: " + (seco >= 0 ? displayName(clas.secondaries[seco]) : "None")));
		this.field_146292_n.add(new GuiButton(2, w - 100, 64, 200, 20, "Melee: " + (mel >= 0 ? displayName(clas.melee[mel]) : "None")));
		int y = 90;
		// A count row has "-" (id 20, 40, 60 + row) and "+" with the name and count (10, 30, 50 + row).
		for(int i = 0; i < prAmAm.length; i++)
		{
			// The class's lists are indexed [row][gun] and need four primary ammo rows, two
			// secondary ones, four grenade entries and three attachment rows for each gun kind.
			if(prim >= 0 && !clas.primaryAmmo[i][prim].isEmpty()) y = addCount(10 + i, clas.primaryAmmo[i][prim], prAmAm[i], y);
		}
		for(int i = 0; i < seAmAm.length; i++)
		{
			if(seco >= 0 && !clas.secondaryAmmo[i][seco].isEmpty()) y = addCount(30 + i, clas.secondaryAmmo[i][seco], seAmAm[i], y);
		}
		for(int i = 0; i < grAm.length; i++)
		{
			if(!clas.grenades[i].isEmpty()) y = addCount(50 + i, clas.grenades[i], grAm[i], y);
		}
		// An attachment row's button (id 70 + row, the secondary's from 73) fits or leaves it.
		for(int i = 0; i < attach.length; i++)
		{
			String name = i < 3 ? (prim >= 0 ? clas.primaryAttach[i][prim] : "") : (seco >= 0 ? clas.secondaryAttach[i - 3][seco] : "");
			if(!name.isEmpty())
			{
				this.field_146292_n.add(new GuiButton(70 + i, w - 100, y, 200, 20, displayName(name) + ": " + (attach[i] ? "On" : "Off")));
				y += 22;
			}
		}
		this.field_146292_n.add(new GuiButton(100, w - 100, y + 4, 200, 20, "Done (" + used() + "/" + (int)clas.sPoints + " points)"));
	}

	private int addCount(int id, String name, int count, int y)
	{
		int w = this.field_146294_l / 2;
		GuiButton plus = new GuiButton(id, w - 78, y, 178, 20, "+ " + displayName(name) + " (" + count + ")");
		// Disabled once one more item would pass the points; with 2.5 points at most 2 items fit.
		// The handler checks again.
		plus.field_146124_l = used() + 1 <= clas.sPoints;
		this.field_146292_n.add(new GuiButton(id + 10, w - 100, y, 20, 20, "-"));
		this.field_146292_n.add(plus);
		return y + 22;
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(!guibutton.field_146124_l)
		{
			return;
		}
		int id = guibutton.field_146127_k;
		if(id == 0)
		{
			prim = next(clas.primaries, prim);
			// A new gun clears its counts and attachments, since those rows belonged to the old
			// one.
			prAmAm = new int[4];
			attach[0] = attach[1] = attach[2] = false;
		}
		else if(id == 1)
		{
			seco = next(clas.secondaries, seco);
			seAmAm = new int[2];
			attach[3] = attach[4] = attach[5] = false;
		}
		else if(id == 2)
		{
			mel = next(clas.melee, mel);
		}
		else if(id == 100)
		{
			done();
			return;
		}
		else if(id >= 70)
		{
			// Done (100) is tested before id >= 70, or it would land here.
			attach[id - 70] = !attach[id - 70];
		}
		else
		{
			// Tens pick the list, units the row; the "-" ids sit 10 above their "+".
			int[] counts = id < 30 ? prAmAm : id < 50 ? seAmAm : grAm;
			// For example 41: the secondary list, row 1, and tens 4 is even, so a minus.
			int row = id % 10;
			boolean plus = (id / 10) % 2 == 1;
			if(plus && used() + 1 <= clas.sPoints) counts[row]++;
			if(!plus && counts[row] > 0) counts[row]--;
		}
		// Rebuilt so labels, counts and the + buttons' state follow the change.
		func_73866_w_();
	}

	private void done()
	{
		WW2Player wwp = WW2Player.get(this.field_146297_k.field_71439_g);
		wwp.selPrim = prim >= 0 ? clas.primaries[prim] : "";
		wwp.selSeco = seco >= 0 ? clas.secondaries[seco] : "";
		wwp.selMel = mel >= 0 ? clas.melee[mel] : "";
		// WW2Player's arrays must be at least as long as these.
		System.arraycopy(prAmAm, 0, wwp.prAmAm, 0, prAmAm.length);
		System.arraycopy(seAmAm, 0, wwp.seAmAm, 0, seAmAm.length);
		System.arraycopy(grAm, 0, wwp.grAm, 0, grAm.length);
		wwp.prAt = fitted(clas.primaryAttach, prim, 0);
		wwp.seAt = fitted(clas.secondaryAttach, seco, 3);
		// The picks are sent ahead of the kit request.
		WWII.ww2Channel.sendToServer(new PacketWW2Player(this.field_146297_k.field_71439_g, true));
		WWII.ww2Channel.sendToServer(new PacketClass(this.field_146297_k.field_71439_g, 0));
		this.field_146297_k.field_71439_g.func_71053_j();
		// Game types match whatever their case.
		if(spawnAfter && (WWIIDataHandler.gameType.equalsIgnoreCase("Assault")
				|| WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")
				|| WWIIDataHandler.gameType.equalsIgnoreCase("Escort")))
		{
			this.field_146297_k.field_71439_g.openGui(WWII.instance, 16, this.field_146297_k.field_71441_e, 0, 0, 0);
		}
	}

	/**
	 * The fitted attachments of a gun by the slot PacketClass reads them from: barrel, sight, grip
	 * and stock; "" for none. A bayonet goes on the barrel.
	 */
	private String[] fitted(String[][] rows, int gun, int first)
	{
		// Four slots in the order barrel, sight, grip, stock.
		String[] slots = {"", "", "", ""};
		for(int i = 0; gun >= 0 && i < rows.length; i++)
		{
			Item item = GameRegistry.findItem("ww2", rows[i][gun]);
			if(attach[first + i] && item instanceof IAttach)
			{
				// An ItemAttachment goes to its type's slot and any other IAttach to 0; if two
				// fitted rows share a slot, the later row's name stays.
				slots[item instanceof ItemAttachment ? Arrays.asList(AttachmentType.barrel, AttachmentType.sight, AttachmentType.grip, AttachmentType.stock).indexOf(((ItemAttachment)item).type) : 0] = rows[i][gun];
			}
		}
		return slots;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, clas.cname, this.field_146294_l / 2, 6, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
