/*
 * Sends the shared game data from server to client in one of two parts chosen by id: 0 carries the
 * rules text, and any other id carries the counted class texts. The content is read from
 * WWIIDataHandler's statics when the message is encoded, and fromBytes branches on the id it reads
 * first.
 */
package ww2.handlers;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

/**
 * Server to client: brings a joining player the game data in two parts, id 0 the rules and
 * bases, id 1 the classes.
 */
public class DataRecieveClient implements IMessage {

	private int id;
	private String rules;
	private ArrayList<String> classList;

	public DataRecieveClient()
	{
	}

	public DataRecieveClient(int id)
	{
		this.id = id;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(id);
		if(id == 0)
		{
			ByteBufUtils.writeUTF8String(buf, WWIIDataHandler.rulesText());
		}
		else
		{
			WWIIDataHandler.writeTexts(buf, WWIIDataHandler.classTexts());
		}
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		id = buf.readInt();
		if(id == 0)
		{
			rules = ByteBufUtils.readUTF8String(buf);
		}
		else
		{
			classList = WWIIDataHandler.readTexts(buf);
		}
	}

	public static class Handler implements IMessageHandler<DataRecieveClient, IMessage> {

		@Override
		public IMessage onMessage(DataRecieveClient message, MessageContext ctx)
		{
			// Only the part that was received is non-null, so takeOver updates just that part and
			// leaves the other as it is.
			WWIIDataHandler.takeOver(message.rules, message.classList);
			return null;
		}
	}
}
