package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import ww2.contentpacks.ContentPackLoader;
import ww2.recipes.Recipe;
import ww2.recipes.Recipes;

/**
 * The crafting station (GUI id 15): the recipes of each content pack loaded, each with whether the
 * player holds what it needs.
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
	 * One line a recipe, under the name of its pack. ContentPackLoader numbers the packs it loads
	 * from 100 in load order, and their recipes are kept under those numbers.
	 */
	public List<String> getLines()
	{
		List<String> lines = new ArrayList<String>();
		for(int i = 0; i < ContentPackLoader.contentPackNames.size(); i++)
		{
			lines.add(ContentPackLoader.contentPackNames.get(i));
			List<Recipe> recipes = Recipes.getRecipes(100 + i);
			if(recipes == null) continue;
			for(Recipe recipe : recipes)
			{
				lines.add("  " + recipe.getCrafted().field_77994_a + " x " + recipe.getCrafted().func_82833_r() + (recipe.canCraft(this.field_146297_k.field_71439_g) ? ": can craft" : ": missing items"));
			}
		}
		return lines;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, "Crafting Station", this.field_146294_l / 2, 6, 16777215);
		List<String> lines = getLines();
		for(int i = 0; i < lines.size(); i++)
		{
			this.func_73731_b(this.field_146289_q, lines.get(i), this.field_146294_l / 2 - 120, 20 + i * 12, 16777215);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
