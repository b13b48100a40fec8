package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import ww2.WWII;
import ww2.contentpacks.ContentPackLoader;
import ww2.packet.PacketMisc;
import ww2.recipes.Recipe;
import ww2.recipes.Recipes;

/**
 * The crafting station (GUI id 15): the recipes of each content pack loaded, each with whether the
 * player holds what it needs and a Craft button (id pack index x 1000 + recipe index) that asks
 * the server to craft it.
 */
@SideOnly(Side.CLIENT)
public class GuiCraftStation extends GuiScreen
{
	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	/**
	 * One line a recipe, under the name of its pack. Each pack's recipes are kept under the id
	 * ContentPackLoader stamped on them (contentPackIds).
	 */
	public List<String> getLines()
	{
		List<String> lines = new ArrayList<String>();
		// A pack's name takes a line even when it has no recipes, just as the button loop counts
		// it.
		for(int i = 0; i < ContentPackLoader.contentPackNames.size(); i++)
		{
			lines.add(ContentPackLoader.contentPackNames.get(i));
			List<Recipe> recipes = Recipes.getRecipes(ContentPackLoader.contentPackIds.get(i));
			if(recipes == null) continue;
			for(Recipe recipe : recipes)
			{
				lines.add("  " + recipe.getCrafted().field_77994_a + " x " + recipe.getCrafted().func_82833_r() + (recipe.canCraft(this.field_146297_k.field_71439_g) ? ": can craft" : ": missing items"));
			}
		}
		return lines;
	}

	/**
	 * A Craft button beside each recipe's line.
	 */
	@Override
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		for(int i = 0, line = 0; i < ContentPackLoader.contentPackNames.size(); i++, line++)
		{
			List<Recipe> recipes = Recipes.getRecipes(ContentPackLoader.contentPackIds.get(i));
			for(int j = 0; recipes != null && j < recipes.size(); j++)
			{
				// line follows getLines' indexes: the outer loop steps past each pack's name and
				// ++line gives each recipe the next one, so pack 0's first recipe sits at 20 + 1 *
				// 12 = 32, beside its line. A pack needs fewer than 1000 recipes or its ids run
				// into the next pack's.
				this.field_146292_n.add(new GuiButton(i * 1000 + j, this.field_146294_l / 2 + 130, 20 + ++line * 12, 40, 12, "Craft"));
			}
		}
	}

	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		if(guibutton.field_146124_l)
		{
			// The id splits back into pack and recipe: 2003 is pack 2, recipe 3.
			WWII.ww2Channel.sendToServer(new PacketMisc(7, this.field_146297_k.field_71439_g, ContentPackLoader.contentPackIds.get(guibutton.field_146127_k / 1000), guibutton.field_146127_k % 1000));
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, "Crafting Station", this.field_146294_l / 2, 6, 16777215);
		// Built again every frame, so the can-craft state follows the player's inventory.
		List<String> lines = getLines();
		for(int i = 0; i < lines.size(); i++)
		{
			this.func_73731_b(this.field_146289_q, lines.get(i), this.field_146294_l / 2 - 120, 20 + i * 12, 16777215);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
