package ww2.contentpacks;

/**
 * A melee weapon; one that lists guns is a bayonet fitting them. No pack list fills these yet.
 */
public class ContentPackMelee
{
	/**
	 * A missing key leaves the text "null".
	 */
	public String name = "null";
	public String regName = "null";
	public String[] guns = new String[0];
	public float damage;
	public int speed;
	public float range;
	public float width;
	public boolean twohands;
}
