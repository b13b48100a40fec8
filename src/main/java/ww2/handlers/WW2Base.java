package ww2.handlers;

/**
 * A capture point. side is its current owner (0 none, 1 allies, 2 axis), originalSide the owner
 * a round starts with; requires and enRequires are indexes into WWIIDataHandler.bases (-1 for
 * none) of the base that must be held first, while the base is with its original owner and after
 * the enemy took it. progress counts the ticks of an ongoing capture.
 */
public class WW2Base {

	public String name = "Base";
	public Position position;
	public int side;
	public int originalSide;
	public int requires = -1;
	public int enRequires = -1;
	public int progress = 0;

	public WW2Base(Position position, int side)
	{
		this.position = position;
		this.side = side;
		// originalSide starts equal to side; readRules overwrites both after construction.
		this.originalSide = side;
	}

	/**
	 * Gives the base back to the side it started the round with.
	 */
	public void reset()
	{
		side = originalSide;
		// Clearing progress also drops a capture that is under way.
		progress = 0;
	}

	/**
	 * Players spawn on top of the base block.
	 */
	public Position getSpawnPos()
	{
		// One block above the stored position.
		return new Position(position.x, position.y + 1, position.z);
	}
}
