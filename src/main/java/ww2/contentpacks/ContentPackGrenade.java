package ww2.contentpacks;

/**
 * A grenade from a pack's grenadeList.txt.
 */
public class ContentPackGrenade
{
	/**
	 * A missing key leaves the text "null" in each name.
	 */
	public String name = "null";
	public String shortName = "null";
	public String regName = "null";
	public float radius;
	public int fuse;
	public float bouncyness;
	public float fallSpeed;
	public boolean impact;
	public boolean shrapnel;
	public boolean setFire;
	public boolean smoke;
	/** null when the entry has no recipe. */
	public ContentPackRecipe recipe;
	public ModelType mType = ModelType.normal;
}
