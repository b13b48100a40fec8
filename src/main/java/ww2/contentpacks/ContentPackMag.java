package ww2.contentpacks;

import ww2.items.AmmoType;

/**
 * A magazine, stripper clip or belt from a pack's ammoList.txt (any entry type but bullet),
 * filled with the cartridge of the registry name cartridge.
 */
public class ContentPackMag
{
	public AmmoType type = AmmoType.mag;
	public String name = "null";
	public String regName = "null";
	public int capacity;
	public int stackSize;
	/**
	 * The registry name of a ContentPackBullet.
	 */
	public String cartridge = "null";
	/** null when the entry has no recipe. */
	public ContentPackRecipe recipe;
	/** Set for entries of type belt: the ammo is drawn as linked rounds. */
	public boolean belt;
}
