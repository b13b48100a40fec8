/*
 * Keeps the game's rules, lists, classes, bases and spawn points in static fields and converts
 * them to and from text of "key: value;" lines. writeRules and writeClasses produce the text, and
 * readRules and readClasses parse it; writeFile and readFile run them against the world's data
 * file, rules first and then classes. For the network, rulesText and classTexts render the same
 * lines into strings, writeTexts and readTexts frame the class strings with a count, and takeOver
 * parses received strings back into the statics. A message object holds only what it received;
 * what it sends is read from the statics when it is encoded.
 */
package ww2.handlers;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

import ww2.contentpacks.ContentPackLoader;

/**
 * The game's shared state: the rules /ww2Gamerule sets, the life pools, the arms race lists, the
 * classes, the bases and the spawn points. It is saved to one text file in the world's folder, in
 * the "key: value;" form the content pack readers parse. As a message it carries all of it:
 * a client takes it over, the server takes it over and saves it.
 */
public class WWIIDataHandler implements IMessage {

	public static String gameType = "none";

	public static boolean nametags = true;
	public static boolean zombieReal = false;
	public static boolean giveMoney = true;
	public static boolean placeFlames = true;
	public static boolean explosionBreak = true;
	public static boolean countBotDeaths = false;
	public static boolean western = false;
	public static boolean teamDamage = false;
	public static boolean arcadeMode = false;
	public static boolean bleed = true;
	public static boolean tdmenu = true;
	public static boolean fullWeight = false;

	/** 1 allies, 2 axis; the other side defends. */
	public static int attackingSide = 1;
	public static int armsRaceAmount = 10;
	public static int axisBotCount = 0;
	public static int allyBotCount = 0;
	public static int genBotCount = 0;
	public static int axisLifePool = 100;
	public static int allyLifePool = 100;
	public static int ffaKillCount = 20;
	/** What is left of the life pools in the running round. */
	public static int axisLives = 100;
	public static int allyLives = 100;

	/** Item ids of the arms race levels, and for each the index into that gun's ammos. */
	public static ArrayList<Integer> armsRaceGuns = new ArrayList<Integer>();
	public static ArrayList<Integer> armsRaceAmmo = new ArrayList<Integer>();

	public static ArrayList<WW2Class> classes = new ArrayList<WW2Class>();
	public static ArrayList<WW2Base> bases = new ArrayList<WW2Base>();
	public static ArrayList<Position> spawnPosTDM = new ArrayList<Position>();
	public static ArrayList<Position> attackSpawns = new ArrayList<Position>();
	/** All zeros means no lobby is set. */
	public static Position lobbySpawn = new Position(0, 0, 0);

	/** What a received message carries, taken over by its handler. */
	private String rules;
	/**
	 * Both stay null on an instance that is only sent; fromBytes fills them, and takeOver skips a
	 * null part.
	 */
	private ArrayList<String> classList;

	/**
	 * The network code creates messages through this no-argument constructor before calling
	 * fromBytes.
	 */
	public WWIIDataHandler()
	{
	}

	public static int getDefendingSide()
	{
		// Any value other than 1 is treated as axis attacking: 1 gives 2, while 2, or an
		// unexpected 0, gives 1.
		return attackingSide == 1 ? 2 : 1;
	}

	/**
	 * Mirrors the field initializers. Lists are cleared in place rather than replaced, so code
	 * holding a reference to one sees it emptied; lobbySpawn gets a new all-zero Position, so an
	 * old reference keeps its coordinates.
	 */
	public static void setDefaultValues()
	{
		gameType = "none";
		nametags = true;
		zombieReal = false;
		giveMoney = true;
		placeFlames = true;
		explosionBreak = true;
		countBotDeaths = false;
		western = false;
		teamDamage = false;
		arcadeMode = false;
		bleed = true;
		tdmenu = true;
		fullWeight = false;
		attackingSide = 1;
		armsRaceAmount = 10;
		axisBotCount = 0;
		allyBotCount = 0;
		genBotCount = 0;
		axisLifePool = 100;
		allyLifePool = 100;
		ffaKillCount = 20;
		axisLives = 100;
		allyLives = 100;
		armsRaceGuns.clear();
		armsRaceAmmo.clear();
		classes.clear();
		bases.clear();
		spawnPosTDM.clear();
		attackSpawns.clear();
		lobbySpawn = new Position(0, 0, 0);
	}

	/**
	 * The data file, in the save folder of the server's overworld.
	 */
	public static File getFile(MinecraftServer srv)
	{
		return new File(srv.func_71218_a(0).func_72860_G().func_75765_b(), "WWIIData.txt");
	}

	public static void writeFile(MinecraftServer srv)
	{
		try
		{
			File file = getFile(srv);
			// FileWriter cannot create missing directories, so the world folder path is created
			// first.
			file.getParentFile().mkdirs();
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			// Rules go first and classes second, the order readFile parses them in. An exception
			// is only printed, so a failed save can leave a partly written file.
			writeRules(writer);
			writeClasses(writer);
			writer.close();
		}
		catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Without a file the values stay as they are (the defaults after a world load).
	 */
	public static void readFile(MinecraftServer srv)
	{
		File file = getFile(srv);
		if(!file.exists()) return;
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(file));
			// A failure part way through is printed, and the fields read up to that point stay
			// changed.
			readRules(reader);
			readClasses(reader);
			reader.close();
		}
		catch (Exception e) {e.printStackTrace();}
	}

	private static void line(BufferedWriter writer, String key, Object value) throws IOException
	{
		// String concatenation formats each value: booleans as true or false, lists by
		// ArrayList.toString as [a, b], and a Position by its toString as [x, y, z]. These are the
		// bracketed forms the array readers take back.
		writer.write(key + ": " + value + ";\n");
	}

	/**
	 * Everything but the classes: rules, lives, arms race lists, spawn points and bases.
	 */
	static void writeRules(BufferedWriter writer) throws IOException
	{
		line(writer, "gameType", gameType);
		line(writer, "nametags", nametags);
		// Several file keys differ from their field names (zombieReal as realisticZombies, western
		// as oldwest, bleed as bleeding, tdmenu as tdmmenu, genBotCount as genericBotCount,
		// ffaKillCount as ffaKills); readRules must ask for the same keys.
		line(writer, "realisticZombies", zombieReal);
		line(writer, "giveMoney", giveMoney);
		line(writer, "placeFlames", placeFlames);
		line(writer, "explosionBreak", explosionBreak);
		line(writer, "countBotDeaths", countBotDeaths);
		line(writer, "oldwest", western);
		line(writer, "teamDamage", teamDamage);
		line(writer, "arcadeMode", arcadeMode);
		line(writer, "bleeding", bleed);
		line(writer, "tdmmenu", tdmenu);
		line(writer, "fullWeight", fullWeight);
		line(writer, "attackingSide", attackingSide);
		line(writer, "armsRaceAmount", armsRaceAmount);
		line(writer, "axisBotCount", axisBotCount);
		line(writer, "allyBotCount", allyBotCount);
		line(writer, "genericBotCount", genBotCount);
		line(writer, "axisLifePool", axisLifePool);
		line(writer, "allyLifePool", allyLifePool);
		line(writer, "ffaKills", ffaKillCount);
		line(writer, "axisLives", axisLives);
		line(writer, "allyLives", allyLives);
		// An empty list is written as "armsRaceGuns: [];", which readIntegers reads back as an
		// empty list.
		line(writer, "armsRaceGuns", armsRaceGuns);
		line(writer, "armsRaceAmmo", armsRaceAmmo);
		line(writer, "lobbySpawn", lobbySpawn);
		// Each position list is a count line followed by indexed keys; for example, two spawns
		// give "spawnPosTDM: 2;", "spawnPosTDM0: [1.0, 64.0, 3.0];" and a "spawnPosTDM1" line.
		writePositions(writer, "spawnPosTDM", spawnPosTDM);
		writePositions(writer, "attackSpawns", attackSpawns);
		// The base count comes first so readRules knows how many groups to read; each base's keys
		// carry its index, e.g. "base0 side: 1;".
		line(writer, "bases", bases.size());
		for(int i = 0; i < bases.size(); i++)
		{
			WW2Base base = bases.get(i);
			line(writer, "base" + i + " name", base.name);
			line(writer, "base" + i + " position", base.position);
			line(writer, "base" + i + " side", base.side);
			line(writer, "base" + i + " originalSide", base.originalSide);
			line(writer, "base" + i + " requires", base.requires);
			line(writer, "base" + i + " enRequires", base.enRequires);
			line(writer, "base" + i + " progress", base.progress);
		}
	}

	static void readRules(BufferedReader reader) throws IOException
	{
		gameType = ContentPackLoader.readString(reader, "gameType");
		nametags = ContentPackLoader.readBoolean(reader, "nametags");
		zombieReal = ContentPackLoader.readBoolean(reader, "realisticZombies");
		giveMoney = ContentPackLoader.readBoolean(reader, "giveMoney");
		placeFlames = ContentPackLoader.readBoolean(reader, "placeFlames");
		explosionBreak = ContentPackLoader.readBoolean(reader, "explosionBreak");
		countBotDeaths = ContentPackLoader.readBoolean(reader, "countBotDeaths");
		western = ContentPackLoader.readBoolean(reader, "oldwest");
		teamDamage = ContentPackLoader.readBoolean(reader, "teamDamage");
		arcadeMode = ContentPackLoader.readBoolean(reader, "arcadeMode");
		bleed = ContentPackLoader.readBoolean(reader, "bleeding");
		tdmenu = ContentPackLoader.readBoolean(reader, "tdmmenu");
		fullWeight = ContentPackLoader.readBoolean(reader, "fullWeight");
		attackingSide = ContentPackLoader.readInteger(reader, "attackingSide");
		armsRaceAmount = ContentPackLoader.readInteger(reader, "armsRaceAmount");
		axisBotCount = ContentPackLoader.readInteger(reader, "axisBotCount");
		allyBotCount = ContentPackLoader.readInteger(reader, "allyBotCount");
		genBotCount = ContentPackLoader.readInteger(reader, "genericBotCount");
		axisLifePool = ContentPackLoader.readInteger(reader, "axisLifePool");
		allyLifePool = ContentPackLoader.readInteger(reader, "allyLifePool");
		ffaKillCount = ContentPackLoader.readInteger(reader, "ffaKills");
		axisLives = ContentPackLoader.readInteger(reader, "axisLives");
		allyLives = ContentPackLoader.readInteger(reader, "allyLives");
		readIntegers(reader, "armsRaceGuns", armsRaceGuns);
		readIntegers(reader, "armsRaceAmmo", armsRaceAmmo);
		// The stored array must hold at least three numbers, since Position reads indexes 0, 1 and
		// 2.
		lobbySpawn = new Position(ContentPackLoader.readDoubleArray(reader, "lobbySpawn"));
		readPositions(reader, "spawnPosTDM", spawnPosTDM);
		readPositions(reader, "attackSpawns", attackSpawns);
		// The list is cleared before reading, so the stored bases replace it, and a stored count
		// of 0 leaves it empty.
		bases.clear();
		int count = ContentPackLoader.readInteger(reader, "bases");
		for(int i = 0; i < count; i++)
		{
			String name = ContentPackLoader.readString(reader, "base" + i + " name");
			// The side given to the constructor is overwritten just below by the stored side and
			// originalSide. A base therefore keeps its mid-round owner and capture progress, while
			// reset still returns it to its starting owner.
			WW2Base base = new WW2Base(new Position(ContentPackLoader.readDoubleArray(reader, "base" + i + " position")), 0);
			base.name = name;
			base.side = ContentPackLoader.readInteger(reader, "base" + i + " side");
			base.originalSide = ContentPackLoader.readInteger(reader, "base" + i + " originalSide");
			base.requires = ContentPackLoader.readInteger(reader, "base" + i + " requires");
			base.enRequires = ContentPackLoader.readInteger(reader, "base" + i + " enRequires");
			base.progress = ContentPackLoader.readInteger(reader, "base" + i + " progress");
			bases.add(base);
		}
	}

	static void writeClasses(BufferedWriter writer) throws IOException
	{
		line(writer, "classes", classes.size());
		for(int i = 0; i < classes.size(); i++)
		{
			// Each class writes its fields under the prefix class0, class1 and so on, which
			// readClasses asks for by the same index.
			classes.get(i).write(writer, "class" + i);
		}
	}

	static void readClasses(BufferedReader reader) throws IOException
	{
		// The list is cleared first, so it ends up holding exactly the stored classes, in index
		// order, each in a new WW2Class.
		classes.clear();
		int count = ContentPackLoader.readInteger(reader, "classes");
		for(int i = 0; i < count; i++)
		{
			WW2Class clas = new WW2Class();
			clas.read(reader, "class" + i);
			classes.add(clas);
		}
	}

	/**
	 * Lists are written as [a, b]; "[]" reads back as one empty item, which is skipped.
	 */
	private static void readIntegers(BufferedReader reader, String key, ArrayList<Integer> list) throws IOException
	{
		list.clear();
		for(String s : ContentPackLoader.readStringArray(reader, key))
		{
			if(!s.isEmpty()) list.add(Integer.parseInt(s));
		}
	}

	private static void writePositions(BufferedWriter writer, String key, ArrayList<Position> list) throws IOException
	{
		// The count is written before the entries because readPositions needs it to know which
		// indexed keys to ask for.
		line(writer, key, list.size());
		for(int i = 0; i < list.size(); i++)
		{
			line(writer, key + i, list.get(i));
		}
	}

	private static void readPositions(BufferedReader reader, String key, ArrayList<Position> list) throws IOException
	{
		list.clear();
		int count = ContentPackLoader.readInteger(reader, key);
		for(int i = 0; i < count; i++)
		{
			list.add(new Position(ContentPackLoader.readDoubleArray(reader, key + i)));
		}
	}

	/**
	 * The rules part as the text the file holds, for a message.
	 */
	static String rulesText()
	{
		StringWriter text = new StringWriter();
		try
		{
			BufferedWriter writer = new BufferedWriter(text);
			writeRules(writer);
			// BufferedWriter keeps text in its buffer until it is flushed; without this flush the
			// StringWriter could miss the end of the rules.
			writer.flush();
		}
		catch (IOException e) {e.printStackTrace();}
		return text.toString();
	}

	/**
	 * Each class as its own text, so no string of a message grows with the number of classes.
	 */
	static ArrayList<String> classTexts()
	{
		ArrayList<String> texts = new ArrayList<String>();
		for(WW2Class clas : classes)
		{
			StringWriter text = new StringWriter();
			try
			{
				BufferedWriter writer = new BufferedWriter(text);
				// Every class text uses the same prefix "class" rather than "class" plus an index,
				// because takeOver parses each text on its own under that prefix.
				clas.write(writer, "class");
				writer.flush();
			}
			catch (IOException e) {e.printStackTrace();}
			texts.add(text.toString());
		}
		return texts;
	}

	static void writeTexts(ByteBuf buf, ArrayList<String> texts)
	{
		// The count comes first so that readTexts, called at the same point in the buffer, reads
		// back exactly that many strings.
		buf.writeInt(texts.size());
		for(String text : texts)
		{
			ByteBufUtils.writeUTF8String(buf, text);
		}
	}

	static ArrayList<String> readTexts(ByteBuf buf)
	{
		ArrayList<String> texts = new ArrayList<String>();
		int count = buf.readInt();
		for(int i = 0; i < count; i++)
		{
			texts.add(ByteBufUtils.readUTF8String(buf));
		}
		return texts;
	}

	/**
	 * Takes over received state; a null part was not carried and stays as it is.
	 */
	static void takeOver(String rules, ArrayList<String> classList)
	{
		try
		{
			// Rules are null when the message carried only classes, as a DataRecieveClient with a
			// non-zero id does.
			if(rules != null)
			{
				readRules(new BufferedReader(new StringReader(rules)));
			}
			if(classList != null)
			{
				// Only a non-null list replaces the classes; an empty list still clears them all,
				// since the clear runs before the loop.
				classes.clear();
				for(String text : classList)
				{
					WW2Class clas = new WW2Class();
					clas.read(new BufferedReader(new StringReader(text)), "class");
					classes.add(clas);
				}
			}
		}
		catch (IOException e) {e.printStackTrace();}
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		// Both parts are rendered from the statics at encode time; the instance itself carries
		// nothing to send.
		ByteBufUtils.writeUTF8String(buf, rulesText());
		writeTexts(buf, classTexts());
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Reads in the order toBytes writes: the rules string first, then the counted class texts.
		rules = ByteBufUtils.readUTF8String(buf);
		classList = readTexts(buf);
	}

	public static class Handler implements IMessageHandler<WWIIDataHandler, IMessage> {

		@Override
		public IMessage onMessage(WWIIDataHandler message, MessageContext ctx)
		{
			takeOver(message.rules, message.classList);
			// On the server the received state is also saved to the world file; a client only
			// keeps it in memory.
			if(ctx.side == Side.SERVER)
			{
				writeFile(MinecraftServer.func_71276_C());
			}
			return null;
		}
	}
}
