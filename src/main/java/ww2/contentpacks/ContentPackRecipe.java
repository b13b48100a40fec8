package ww2.contentpacks;

import java.util.ArrayList;

/**
 * A pack recipe: the item names, stack sizes and metadata it needs, one index per ingredient in
 * all three lists, how many items it makes, and the recipe list (pack id) it goes to.
 */
public class ContentPackRecipe
{
	/**
	 * The three lists must stay the same length: ingredient i is names[i], sizes[i] and metas[i].
	 */
	public ArrayList<String> names = new ArrayList<String>();
	public ArrayList<Integer> sizes = new ArrayList<Integer>();
	public ArrayList<Integer> metas = new ArrayList<Integer>();
	/** Items made; 1 unless the entry starts with "(amount),". */
	public int amount = 1;
	public int packid;
}
