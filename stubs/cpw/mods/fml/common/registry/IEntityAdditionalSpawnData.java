// Stand-in for FML's cpw.mods.fml.common.registry.IEntityAdditionalSpawnData: an entity's own data sent with its spawn to the client copy.
package cpw.mods.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(ByteBuf buffer);

	void readSpawnData(ByteBuf additionalData);
}
