// Stand-in for Minecraft's net.minecraft.entity.IEntityLivingData: spawn data passed between spawns.
package net.minecraft.entity;

public interface IEntityLivingData
{
}
