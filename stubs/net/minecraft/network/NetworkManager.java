// Stand-in for Minecraft's net.minecraft.network.NetworkManager: only the type the ww2 mod is handed.
package net.minecraft.network;

public class NetworkManager
{
}
