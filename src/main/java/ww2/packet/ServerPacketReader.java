/*
 * Declares an empty class with no members.
 */
package ww2.packet;

public class ServerPacketReader 
{
}
