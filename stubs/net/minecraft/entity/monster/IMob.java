// Stand-in for Minecraft's net.minecraft.entity.monster.IMob: marks hostile mobs.
package net.minecraft.entity.monster;

public interface IMob
{
}
