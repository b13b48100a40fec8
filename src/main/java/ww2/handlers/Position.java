package ww2.handlers;

/**
 * A point in the world: spawn points, the lobby, base positions and the link offsets of belt-fed
 * guns.
 */
public class Position {

	public double x;
	public double y;
	public double z;

	public Position(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Reads a position saved as {x, y, z}.
	 */
	public Position(double[] xyz)
	{
		// The array needs at least three entries; any past the third are ignored.
		this(xyz[0], xyz[1], xyz[2]);
	}

	@Override
	public String toString()
	{
		// The data file stores positions in this "[x, y, z]" form, and the double array reader
		// takes them back.
		return "[" + x + ", " + y + ", " + z + "]";
	}
}
