package ww2.contentpacks;

/**
 * How a pack item is drawn: obj reads a Wavefront model from the pack's models folder, normal is
 * the plain model drawn from code.
 */
public enum ModelType
{
	obj, normal;

	/**
	 * Case-insensitive; any other string (the readers' "null" for a missing key included) gives
	 * normal.
	 */
	public static ModelType fromString(String type)
	{
		// A null reference throws here; only the text "null" is mapped to normal.
		return type.equalsIgnoreCase("obj") ? obj : normal;
	}
}
