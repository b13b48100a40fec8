package ww2.contentpacks;

import ww2.items.GunType;
import ww2.items.Type;
import ww2.renders.AnimationType;

/**
 * A gun from a pack's gunList.txt. The float arrays are {x, y, z}: where the model is drawn in
 * first and third person and aiming, its pivot offset, rotation in degrees and scale.
 */
public class ContentPackGun
{
	/**
	 * A missing key leaves the text "null" in the names, including the def fields below.
	 */
	public String name = "null";
	public String shortName = "null";
	public String regName = "null";
	/** Fire mode and gun kind, both read from the entry's "type". */
	public GunType type = GunType.autosingle;
	public Type gtype = Type.rifle;
	public int capacity;
	public float damage;
	public float arcDamage;
	public float recoil;
	public int inaccuracy;
	public int delay;
	public float weight;
	/** Registry names of the ammo it takes. */
	public String[] ammos = new String[0];
	/** null when the entry has no recipe. */
	public ContentPackRecipe recipe;
	/**
	 * Each array is three values, x, y and z. All of them default to zero, scale included.
	 */
	public float[] transform = {0, 0, 0};
	public float[] tpTransform = {0, 0, 0};
	public float[] sightTransform = {0, 0, 0};
	public float[] offset = {0, 0, 0};
	public float[] rotation = {0, 0, 0};
	public float[] scale = {0, 0, 0};
	/** How far the bolt travels when it cycles. */
	public float boltPos;
	public AnimationType animType = AnimationType.normal;
	/** Read for bolt guns: the point the bolt handle turns about. */
	public float[] boltOffset = {0, 0, 0};
	/** Read for mg guns: the spacing of the drawn belt links and how many are drawn. */
	public float linkpos;
	public int renderAmount;
	/** Registry names of the attachments fitted when the gun is made. */
	public String defScope = "null";
	public String defStock = "null";
	public String defGrip = "null";
	public String defBarrel = "null";
	public ModelType mType = ModelType.normal;
}
