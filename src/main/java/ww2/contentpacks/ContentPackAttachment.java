package ww2.contentpacks;

import ww2.items.AttachmentType;

/**
 * An attachment from a pack's attachmentList.txt. gunPos, rotation, scale and sightTransform hold
 * one {x, y, z} row per gun of guns, in the same order.
 */
public class ContentPackAttachment
{
	/**
	 * A missing key leaves the text "null" here, not a null reference.
	 */
	public String name = "null";
	public String shortName = "null";
	public String regName = "null";
	public AttachmentType type = AttachmentType.sight;
	/** Registry names of the guns it fits. */
	public String[] guns = new String[0];
	/**
	 * Each row array is looked up by the gun's index in guns, so it needs as many rows as guns has
	 * entries. The default has a single zero row.
	 */
	public double[][] gunPos = {{0, 0, 0}};
	public float weight;
	public float recoilRed;
	public double[][] rotation = {{0, 0, 0}};
	public double[][] scale = {{0, 0, 0}};
	/** Read for sights only. */
	public double[][] sightTransform = {{0, 0, 0}};
	/** Read for sights only; a positive zoom makes it a scope with a mouse sensitivity. */
	public float zoom;
	/**
	 * Read together with zoom.
	 */
	public float sensitivity;
	public boolean scope;
	/** Read for barrels and grips. */
	public boolean bipod;
	/** Read for barrels. */
	public boolean suppressor;
	/** null when the entry has no recipe. */
	public ContentPackRecipe recipe;
	public ModelType mType = ModelType.normal;
}
