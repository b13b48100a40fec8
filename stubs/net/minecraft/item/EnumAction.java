// Stand-in for Minecraft's net.minecraft.item.EnumAction: the item use actions.
package net.minecraft.item;

public enum EnumAction
{
	none, eat, drink, block, bow
}
