package ww2.contentpacks;

/**
 * A crafting material from a pack's materialList.txt.
 */
public class ContentPackMaterial
{
	/**
	 * A missing key leaves the text "null".
	 */
	public String name = "null";
	public String regName = "null";
	public int stackSize;
	/** null when the entry has no recipe. */
	public ContentPackRecipe recipe;
}
