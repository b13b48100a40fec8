package ww2.contentpacks;

/**
 * A loose cartridge from a pack's ammoList.txt (an entry of type bullet).
 */
public class ContentPackBullet
{
	/**
	 * A missing key leaves the text "null".
	 */
	public String name = "null";
	public String regName = "null";
	/**
	 * This stays 0 until the list sets it.
	 */
	public int stackSize;
	/** Damage drop-off over distance, given to the ammo item. */
	public float dropoff;
	/** null when the entry has no recipe. */
	public ContentPackRecipe recipe;
}
