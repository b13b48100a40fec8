package ww2.items;

/**
 * Kinds of gun; fromString maps unknown names to rifle.
 */
public enum Type {
	pistol, rifle, shotgun, flamethrower, rocket;

	/**
	 * Case-insensitive; any other string gives rifle.
	 */
	public static Type fromString(String type){
		// A null name throws; "PISTOL" gives pistol, and "smg" or "" give rifle.
		return type.equalsIgnoreCase("pistol") ? pistol : type.equalsIgnoreCase("shotgun") ? shotgun : type.equalsIgnoreCase("flamethrower") ? flamethrower : type.equalsIgnoreCase("rocket") ? rocket : rifle;
	}

}
