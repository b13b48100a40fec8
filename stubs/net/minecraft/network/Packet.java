// Stand-in for Minecraft's net.minecraft.network.Packet: only the type the ww2 mod hands the host.
package net.minecraft.network;

public abstract class Packet
{
}
