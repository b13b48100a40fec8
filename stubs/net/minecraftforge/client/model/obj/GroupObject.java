// Stand-in for Forge's net.minecraftforge.client.model.obj.GroupObject: a named group of a model; rendering draws nothing.
package net.minecraftforge.client.model.obj;

public class GroupObject
{
	public String name;

	public GroupObject(String name)
	{
		this.name = name;
	}

	/**
	 * Draws nothing; Forge draws the group's faces.
	 */
	public void render()
	{
	}
}
