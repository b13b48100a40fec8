package ww2.handlers;

/**
 * The role of a class: a commander also gets binoculars, a medic bandages and morphine. The
 * class editor cycles through them by index.
 */
public enum ClassType {

	soldier("Soldier"),
	commander("Commander"),
	medic("Medic");

	private final String label;

	ClassType(String label)
	{
		this.label = label;
	}

	/**
	 * The type at index 0 to 2, the order of the constants; getValue is the reverse.
	 */
	public static ClassType getClassType(int value)
	{
		// An index outside 0 to 2 throws ArrayIndexOutOfBoundsException. Saved classes store the
		// ordinal, so reordering the constants changes what they read back as.
		return values()[value];
	}

	public static int getValue(ClassType type)
	{
		return type.ordinal();
	}

	@Override
	public String toString()
	{
		return label;
	}
}
