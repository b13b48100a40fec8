/*
 * Loads content packs from a "Call to Battle" folder in the game directory and turns their
 * plain-text item lists into registered items, names, recipes and client renders. loadContentPacks
 * finds each folder, zip or jar holding a META-INF entry, raises currentPackId once for it, and
 * passes every file inside to readFile. readFile chooses a record layout from the file name and
 * pulls "key: value;" statements through the read helpers into the static descriptor lists. The
 * helpers share one mark/reset protocol on the BufferedReader: each consumes a statement only if
 * it contains the key, and otherwise rewinds and returns a default, so keys are optional but must
 * come in a fixed order. After scanning, the descriptors become items in a fixed order, so later
 * kinds can look up earlier ones by registry name.
 */
package ww2.contentpacks;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLModContainer;
import cpw.mods.fml.common.MetadataCollection;
import cpw.mods.fml.common.discovery.ContainerType;
import cpw.mods.fml.common.discovery.ModCandidate;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.ClientProxy;
import ww2.WWII;
import ww2.items.AmmoType;
import ww2.items.AttachmentType;
import ww2.items.GunType;
import ww2.items.ItemAmmo;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemMG;
import ww2.items.ItemMaterial;
import ww2.items.ItemMelee;
import ww2.items.Type;
import ww2.models.ModelGrenade;
import ww2.models.ObjModelPlaceholder;
import ww2.models.melee.ModelUSTrenchKnife3;
import ww2.recipes.Recipes;
import ww2.renders.AnimationType;
import ww2.renders.RenderGun;

/**
 * Holds only static state and methods; the descriptor lists fill during parsing and empty nowhere,
 * so each call of loadContentPacks adds to what earlier calls left.
 */
public class ContentPackLoader
{
	/**
	 * Descriptor lists that readFile appends to while packs are scanned and that loadContentPacks
	 * then walks to build and register the matching items.
	 */
	public static ArrayList<ContentPackBullet> bullets = new ArrayList<ContentPackBullet>();
	public static ArrayList<ContentPackMag> mags = new ArrayList<ContentPackMag>();
	public static ArrayList<ContentPackGun> guns = new ArrayList<ContentPackGun>();
	public static ArrayList<ContentPackGrenade> grenades = new ArrayList<ContentPackGrenade>();
	public static ArrayList<ContentPackAttachment> attachments = new ArrayList<ContentPackAttachment>();
	public static ArrayList<ContentPackMelee> melees = new ArrayList<ContentPackMelee>();
	public static ArrayList<ContentPackMaterial> materials = new ArrayList<ContentPackMaterial>();
	/**
	 * Pack names with any ".zip" or ".jar" ending removed, added only for folders or archives that
	 * proved to be packs, at the same index as their id in contentPackIds.
	 */
	public static ArrayList<String> contentPackNames = new ArrayList<String>();
	/** The id each pack's recipes are stamped with, by the pack's index in contentPackNames. */
	public static ArrayList<Integer> contentPackIds = new ArrayList<Integer>();

	/**
	 * Read-ahead limit passed to every mark call; after reading this many characters from a mark,
	 * the reset that rewinds an unmatched statement may fail with an IOException.
	 */
	static int BUFFER_SIZE = 1000;

	/**
	 * Reads one statement and returns its trimmed value when the statement contains name;
	 * otherwise it rewinds the reader and returns the four-letter text "null", not a null
	 * reference.
	 */
	public static String readString(BufferedReader reader, String name) throws IOException, NullPointerException
	{
		reader.mark(BUFFER_SIZE);
		String line = reader.readLine();
		// Lines are joined with no separator until a ';' appears, so "name:" followed by "Rifle;"
		// on the next line becomes "name:Rifle;".
		while (line != null && !line.contains(";"))
		{
			String read = reader.readLine();
			if (read != null)
			{
				line += read;
			}
			else
			{
				line = null;
				// Reaching end of input inside an unfinished statement throws; readFile's record
				// loops catch this and treat it as the end of the list. At a clean end of input
				// the first readLine gives null and the default is returned instead.
				throw new NullPointerException();
			}
		}
		if (line != null)
		{
			// This is a substring test, so a key also matches any longer key containing it and any
			// value that contains its text; the fixed reading order is what keeps statements
			// apart.
			if (line.contains(name))
			{
				// Start index, for a statement with just one of ':' or '=': for "name: Rifle;"
				// indexOf(":") is 4 and indexOf("=") is -1, so 1 + 4 - 1 + 1 = 5, just past the
				// colon, and the trimmed result is "Rifle".
				return line.substring(1 + line.indexOf(":") + line.indexOf("=") + 1, line.indexOf(";")).trim();
			}
			else
			{
				// Rewinding leaves the statement unread, so the next helper call tests the same
				// text against its own key.
				reader.reset();
			}
		}
		return "null";
	}

	/**
	 * Reads a list of three-number rows such as "[[1,2,3],[4,5,6]]"; an unmatched key rewinds and
	 * gives the single row {0,0,0}.
	 */
	public static double[][] readCompoundDoubleArray(BufferedReader reader, String name) throws IOException, NullPointerException
	{
		reader.mark(BUFFER_SIZE);
		String line = reader.readLine();
		ArrayList<Double[]> doubleArrays = new ArrayList<Double[]>();
		while (line != null && !line.contains(";"))
		{
			String read = reader.readLine();
			if (read != null)
			{
				line += read;
			}
			else
			{
				line = null;
				throw new NullPointerException();
			}
		}
		if (line != null)
		{
			if (line.contains(name))
			{
				String valer = line.substring(1 + line.indexOf(":") + line.indexOf("=") + 1, line.indexOf(";")).trim();
				// For "[[1,2,3],[4,5,6]]" this keeps the text between the first '[' and the last
				// ']', giving "[1,2,3],[4,5,6]"; a single "[1,2,3]" is left as it is.
				if (valer.contains("[["))
				{
					valer = valer.substring(valer.indexOf("[") + 1, valer.lastIndexOf("]"));
				}
				// Each pass takes one bracketed group: "[1,2,3],[4,5,6]" yields 1,2,3 and leaves
				// ",[4,5,6]", the next pass yields 4,5,6 and leaves "", ending the loop. A value
				// with no ']' at all makes no rows.
				while (valer.contains("]"))
				{
					ArrayList<Double> doubles = new ArrayList<Double>();
					String value = valer.substring(valer.indexOf("[") + 1, valer.indexOf("]"));
					while (value.contains(","))
					{						
						String add = value.substring(0, value.indexOf(",")).trim();
						// An empty piece, from a doubled or trailing comma, is skipped.
						if (add != null && !add.isEmpty())
						{
							doubles.add(Double.parseDouble(add));
						}
						value = value.substring(value.indexOf(",") + 1).trim();
					}
					if (value != null && !value.isEmpty())
					{
						doubles.add(Double.parseDouble(value));
					}
					// Dropping everything up to and including this ']' moves the next group to the
					// front for the following pass.
					valer = valer.substring(valer.indexOf("]") + 1);
					Double[] dlist = new Double[doubles.size()];
					for(int i = 0; i < dlist.length; i++){
						dlist[i] = doubles.get(i);
					}
					doubleArrays.add(dlist);
				}
				// Every row gets three slots; a row given fewer numbers keeps zeros in the rest,
				// so a row must hold at most three values to fit.
				double[][] fList = new double[doubleArrays.size()][3];
				for(int i = 0; i < fList.length; i++){
					for(int j = 0; j < doubleArrays.get(i).length; j++){
						fList[i][j] = doubleArrays.get(i)[j];
					}
				}
				return fList;
			}
			else
			{
				reader.reset();
			}
		}
		return new double[][]{{0,0,0}};
	}

	/**
	 * Parses "[a,b,c]" or a bare "a,b,c" into doubles of any length; an unmatched key returns
	 * {0,0,0}. Empty items, from a doubled or trailing comma, are skipped.
	 */
	public static double[] readDoubleArray(BufferedReader reader, String name) throws IOException, NullPointerException
	{
		// Nothing is consumed when the key does not match, because the reset below returns to this
		// mark.
		reader.mark(BUFFER_SIZE);
		String line = reader.readLine();
		ArrayList<Double> strings = new ArrayList<Double>();
		while (line != null && !line.contains(";"))
		{
			String read = reader.readLine();
			if (read != null)
			{
				line += read;
			}
			else
			{
				line = null;
				throw new NullPointerException();
			}
		}
		if (line != null)
		{
			if (line.contains(name))
			{
				String value = line.substring(1 + line.indexOf(":") + line.indexOf("=") + 1, line.indexOf(";")).trim();
				// Only the first bracketed group is kept, so "[1,2,3]" becomes "1,2,3"; a list
				// without ']' is split as written.
				if (value.contains("]"))
				{
					value = value.substring(value.indexOf("[") + 1, value.indexOf("]"));
				}
				while (value.contains(","))
				{
					String add = value.substring(0, value.indexOf(",")).trim();
					if (add != null && !add.isEmpty())
					{
						strings.add(Double.parseDouble(add));
					}
					value = value.substring(value.indexOf(",") + 1).trim();
				}
				// The text after the last comma is the final item, so "1,2,3" gives {1,2,3} and a
				// single "7" gives {7}.
				if (!value.isEmpty())
				{
					strings.add(Double.parseDouble(value));
				}
				double[] stringList = new double[strings.size()];
				for(int i = 0; i < stringList.length; i++){
					stringList[i] = strings.get(i);
				}
				return stringList;
			}
			else
			{
				reader.reset();
			}
		}
		return new double[]{0,0,0};
	}

	/**
	 * Splits a "[a, b, c]" or bare "a, b, c" value into trimmed strings, skipping empty pieces; an
	 * unmatched key rewinds and yields an empty array.
	 */
	public static String[] readStringArray(BufferedReader reader, String name) throws IOException, NullPointerException
	{
		reader.mark(BUFFER_SIZE);
		String line = reader.readLine();
		ArrayList<String> strings = new ArrayList<String>();
		while (line != null && !line.contains(";"))
		{
			String read = reader.readLine();
			if (read != null)
			{
				line += read;
			}
			else
			{
				line = null;
				throw new NullPointerException();
			}
		}
		if (line != null)
		{
			if (line.contains(name))
			{
				String value = line.substring(1 + line.indexOf(":") + line.indexOf("=") + 1, line.indexOf(";")).trim();
				// As in readDoubleArray, only the first bracketed group is read: "[m1, m2]"
				// becomes the two names "m1" and "m2".
				if (value.contains("]"))
				{
					value = value.substring(value.indexOf("[") + 1, value.indexOf("]"));
				}
				while (value.contains(","))
				{
					String add = value.substring(0, value.indexOf(",")).trim();
					if (add != null && !add.isEmpty())
					{
						strings.add(add);
					}
					value = value.substring(value.indexOf(",") + 1).trim();
				}
				if (!value.isEmpty())
				{
					strings.add(value);
				}
				String[] stringList = new String[strings.size()];
				for(int i = 0; i < stringList.length; i++){
					stringList[i] = strings.get(i);
				}
				return stringList;
			}
			else
			{
				reader.reset();
			}
		}
		return new String[0];
	}

	/**
	 * Incremented once per pack holding a META-INF entry, so the first pack gets 100, however
	 * many META-INF entries it holds. readRecipe stamps the current value into each recipe.
	 */
	static int currentPackId = 99;
	
	// Recipe format: optional "(amount)," followed by entries "[name, size]" or "[name, size, meta]"
	public static ContentPackRecipe readRecipe(BufferedReader reader, String name) throws IOException, NullPointerException
	{
		// Returns null when the statement lacks the key; every caller checks for null before
		// building a recipe.
		reader.mark(BUFFER_SIZE);
		String line = reader.readLine();
		ArrayList<ContentPackRecipe> recs = new ArrayList<ContentPackRecipe>();
		while (line != null && !line.contains(";"))
		{
			String read = reader.readLine();
			if (read != null)
			{
				line += read;
			}
			else
			{
				line = null;
				throw new NullPointerException();
			}
		}
		if (line != null)
		{
			if (line.contains(name))
			{
				String value = line.substring(1 + line.indexOf(":") + line.indexOf("=") + 1, line.indexOf(";")).trim();
				ContentPackRecipe recipe = new ContentPackRecipe();
				// The amount must come before the first comma, since everything up to that comma
				// is then dropped: "(2), [iron, 3]" sets amount 2 and leaves " [iron, 3]".
				if(value.contains("(")){
					String amount = value.substring(value.indexOf("(") + 1, value.indexOf(")"));
					recipe.amount = Integer.parseInt(amount);
					value = value.substring(value.indexOf(",") + 1);
				}
				// Each bracket adds to three parallel lists: "[iron, 3]" adds name "iron", size 3
				// and meta 0; "[stick, 1, 5]" adds "stick", size 1, meta 5. A bracket with no
				// comma adds nothing.
				while (value.contains("["))
				{
					String array = value.substring(value.indexOf("[") + 1, value.indexOf("]")).trim();
					int iter = 0;
					while (array.contains(","))
					{
						String add = array.substring(0, array.indexOf(",")).trim();
						if (add != null && !add.isEmpty())
						{
							// The first piece of an entry is its name and any later piece parsed
							// here is its size; the last piece, after the final comma, is handled
							// below.
							if (iter == 0)
							{
								recipe.names.add(add);
							}
							else
							{
								int size = Integer.parseInt(add);
								recipe.sizes.add(size);
							}
						}
						array = array.substring(array.indexOf(",") + 1).trim();
						// With two items the last piece is the size and meta defaults to 0; with
						// three items it is the meta. Sizes and metas that are not integers throw
						// NumberFormatException.
						if (!array.contains(","))
						{
							if (iter == 0)
							{
								int size = Integer.parseInt(array);
								recipe.sizes.add(size);
								recipe.metas.add(0);
							}
							else if (iter == 1)
							{
								int meta = Integer.parseInt(array);
								recipe.metas.add(meta);
							}
							recs.add(recipe);
						}
						iter++;
					}
					value = value.substring(value.indexOf("]") + 1);
				}
				// Stamped at parse time, so every recipe read while a pack is being scanned
				// carries the id loadContentPacks gave that pack just before.
				recipe.packid = currentPackId;
				return recipe;
			}
			else
			{
				reader.reset();
			}
		}
		return null;
	}

	/**
	 * Parses the value with Double.parseDouble and returns 0 when the key is absent; a malformed
	 * number throws NumberFormatException, which nothing in this class catches.
	 */
	public static Double readDouble(BufferedReader reader, String name) throws IOException, NullPointerException
	{
		reader.mark(BUFFER_SIZE);
		String line = reader.readLine();
		while (line != null && !line.contains(";"))
		{
			String read = reader.readLine();
			if (read != null)
			{
				line += read;
			}
			else
			{
				line = null;
				throw new NullPointerException();
			}
		}
		if (line != null)
		{
			if (line.contains(name))
			{
				return Double.parseDouble(line.substring(1 + line.indexOf(":") + line.indexOf("=") + 1, line.indexOf(";")).trim());
			}
			else
			{
				reader.reset();
			}
		}
		return 0d;
	}

	/**
	 * Boolean.parseBoolean yields true only for "true" in any letter case, so any other value, or
	 * a missing key, gives false.
	 */
	public static boolean readBoolean(BufferedReader reader, String name) throws IOException
	{
		reader.mark(BUFFER_SIZE);
		String line = reader.readLine();
		while (line != null && !line.contains(";"))
		{
			String read = reader.readLine();
			if (read != null)
			{
				line += read;
			}
			else
			{
				line = null;
				throw new NullPointerException();
			}
		}
		if (line != null)
		{
			if (line.contains(name))
			{
				return Boolean.parseBoolean(line.substring(1 + line.indexOf(":") + line.indexOf("=") + 1, line.indexOf(";")).trim());
			}
			else
			{
				reader.reset();
			}
		}
		return false;
	}

	/**
	 * Returns 0 when the key is absent; the value must be a plain integer such as "30", since
	 * "30.0" throws NumberFormatException.
	 */
	public static int readInteger(BufferedReader reader, String name) throws IOException, NullPointerException
	{
		reader.mark(BUFFER_SIZE);
		String line = reader.readLine();
		while (line != null && !line.contains(";"))
		{
			String read = reader.readLine();
			if (read != null)
			{
				line += read;
			}
			else
			{
				line = null;
				throw new NullPointerException();
			}
		}
		if (line != null)
		{
			if (line.contains(name))
			{
				return Integer.parseInt(line.substring(1 + line.indexOf(":") + line.indexOf("=") + 1, line.indexOf(";")).trim());
			}
			else
			{
				reader.reset();
			}
		}
		return 0;
	}

	/**
	 * Parses one pack file into descriptors according to its name; files with other names are read
	 * no further, and the reader is closed either way.
	 */
	public static void readFile(BufferedReader reader, String fileName) throws IOException
	{
		if (reader != null)
		{
			// This mark lets the probe readLine in each loop below be undone, so the probed line
			// stays part of the record.
			reader.mark(BUFFER_SIZE);
			// The name is compared after its first '/', so a zip entry "guns/gunList.txt" and a
			// plain file name "gunList.txt" both match, while "a/b/gunList.txt" does not.
			if (fileName.substring(fileName.indexOf("/") + 1).equalsIgnoreCase("ammoList.txt"))
			{
				// One pass per record: probe for more input, rewind, read the record's keys in
				// order, then mark again. Records have no delimiter; the next one starts where the
				// previous one's keys end.
				while (reader.readLine() != null)
				{
					reader.reset();
					String name = ContentPackLoader.readString(reader, "name");
					String regname = ContentPackLoader.readString(reader, "registryname");
					String type = ContentPackLoader.readString(reader, "type");
					try{
						// A type of "bullet" in any case makes a cartridge; every other type makes
						// a magazine whose ammo type comes from AmmoType.getType.
						if (type.equalsIgnoreCase("bullet"))
						{
							ContentPackBullet ammo = new ContentPackBullet();
							ammo.name = name;
							ammo.regName = regname;
							ammo.stackSize = ContentPackLoader.readInteger(reader, "stacksize");
							ammo.dropoff = ContentPackLoader.readDouble(reader, "dropoff").floatValue();
							ammo.recipe = ContentPackLoader.readRecipe(reader, "recipe");
							ContentPackLoader.bullets.add(ammo);
						}
						else
						{
							ContentPackMag ammo = new ContentPackMag();
							ammo.type = AmmoType.getType(type);
							ammo.name = name;
							ammo.regName = regname;
							ammo.capacity = ContentPackLoader.readInteger(reader, "capacity");
							ammo.stackSize = ContentPackLoader.readInteger(reader, "stacksize");
							ammo.cartridge = ContentPackLoader.readString(reader, "cartridge");
							ammo.recipe = ContentPackLoader.readRecipe(reader, "recipe");
							if (type.equalsIgnoreCase("belt"))
							{
								ammo.belt = true;
							}
							ContentPackLoader.mags.add(ammo);
						}
					}
					catch(NullPointerException e){
						// A statement cut off at end of file ends the list; any record already
						// added stays.
						break;
					}
					// Re-marking here makes the next probe-and-reset start at the first statement
					// of the following record.
					reader.mark(BUFFER_SIZE);
				}
			}
			else if (fileName.substring(fileName.indexOf("/") + 1).equalsIgnoreCase("grenadeList.txt"))
			{
				while (reader.readLine() != null)
				{
					reader.reset();
					try{
						ContentPackGrenade grenade = new ContentPackGrenade();
						grenade.name = ContentPackLoader.readString(reader, "name");
						grenade.shortName = ContentPackLoader.readString(reader, "shortname");
						grenade.regName = ContentPackLoader.readString(reader, "registryname");
						grenade.radius = ContentPackLoader.readDouble(reader, "radius").floatValue();
						grenade.fuse = ContentPackLoader.readInteger(reader, "fuse");
						grenade.bouncyness = ContentPackLoader.readDouble(reader, "bouncyness").floatValue();
						grenade.fallSpeed = ContentPackLoader.readDouble(reader, "fallSpeed").floatValue();
						grenade.impact = ContentPackLoader.readBoolean(reader, "impact");
						grenade.shrapnel = ContentPackLoader.readBoolean(reader, "shrapnel");
						grenade.setFire = ContentPackLoader.readBoolean(reader, "setfire");
						grenade.smoke = ContentPackLoader.readBoolean(reader, "setsmoke");
						grenade.recipe = ContentPackLoader.readRecipe(reader, "recipe");
						// The model type is read last, so in a grenade record it must follow the
						// recipe statement.
						grenade.mType = ModelType.fromString(ContentPackLoader.readString(reader, "modeltype"));
						ContentPackLoader.grenades.add(grenade);
					}
					catch(NullPointerException e){
						break;
					}
					reader.mark(BUFFER_SIZE);
				}
			}
			else if (fileName.substring(fileName.indexOf("/") + 1).equalsIgnoreCase("gunList.txt"))
			{
				while (reader.readLine() != null)
				{
					reader.reset();
					try{
						ContentPackGun gun = new ContentPackGun();
						gun.name = ContentPackLoader.readString(reader, "name");
						gun.shortName = ContentPackLoader.readString(reader, "shortname");
						gun.regName = ContentPackLoader.readString(reader, "registryname");
						// Both of these read a "type" statement; each call consumes the statement
						// it matches, so they do not read the same one.
						gun.type = GunType.fromString(ContentPackLoader.readString(reader, "type"));
						gun.gtype = Type.fromString(ContentPackLoader.readString(reader, "type"));
						gun.capacity = ContentPackLoader.readInteger(reader, "capacity");
						gun.damage = ContentPackLoader.readDouble(reader, "damage").floatValue();
						gun.arcDamage = ContentPackLoader.readDouble(reader, "arcadedamage").floatValue();
						gun.recoil = ContentPackLoader.readDouble(reader, "recoil").floatValue();
						gun.inaccuracy = ContentPackLoader.readInteger(reader, "inaccuracy");
						gun.delay = ContentPackLoader.readInteger(reader, "delay");
						gun.weight = ContentPackLoader.readDouble(reader, "weight").floatValue();
						gun.ammos = ContentPackLoader.readStringArray(reader, "ammo");
						gun.recipe = ContentPackLoader.readRecipe(reader, "recipe");
						gun.transform = toFloatArray(ContentPackLoader.readDoubleArray(reader, "transform"));
						gun.tpTransform = toFloatArray(ContentPackLoader.readDoubleArray(reader, "thirdPersonTransform"));
						gun.sightTransform = toFloatArray(ContentPackLoader.readDoubleArray(reader, "sightTransform"));
						gun.offset = toFloatArray(ContentPackLoader.readDoubleArray(reader, "offset"));
						gun.rotation = toFloatArray(ContentPackLoader.readDoubleArray(reader, "rotation"));
						gun.scale = toFloatArray(ContentPackLoader.readDoubleArray(reader, "scale"));
						gun.boltPos = ContentPackLoader.readDouble(reader, "boltPos").floatValue();
						gun.animType = AnimationType.getType(ContentPackLoader.readString(reader, "animtype"));
						// Only bolt-action guns read "boltoffset", and only mg guns read
						// "linkspace" and "renderamount"; other animation types expect neither
						// key.
						if (gun.animType == AnimationType.bolt)
						{
							gun.boltOffset = toFloatArray(ContentPackLoader.readDoubleArray(reader, "boltoffset"));
						}
						else if (gun.animType == AnimationType.mg)
						{
							gun.linkpos = ContentPackLoader.readDouble(reader, "linkspace").floatValue();
							gun.renderAmount = ContentPackLoader.readInteger(reader, "renderamount");
						}
						gun.defScope = ContentPackLoader.readString(reader, "defaultScope");
						gun.defStock = ContentPackLoader.readString(reader, "defaultStock");
						gun.defGrip = ContentPackLoader.readString(reader, "defaultGrip");
						gun.defBarrel = ContentPackLoader.readString(reader, "defaultBarrel");
						gun.mType = ModelType.fromString(ContentPackLoader.readString(reader, "modeltype"));
						ContentPackLoader.guns.add(gun);
					}
					catch(NullPointerException e){
						break;
					}
					reader.mark(BUFFER_SIZE);
				}
			}
			else if (fileName.substring(fileName.indexOf("/") + 1).equalsIgnoreCase("attachmentList.txt"))
			{
				while (reader.readLine() != null)
				{
					reader.reset();
					try{
						ContentPackAttachment attach = new ContentPackAttachment();
						attach.name = ContentPackLoader.readString(reader, "name");
						attach.shortName = ContentPackLoader.readString(reader, "shortname");
						attach.regName = ContentPackLoader.readString(reader, "registryname");
						attach.type = AttachmentType.fromString(ContentPackLoader.readString(reader, "type"));
						attach.guns = ContentPackLoader.readStringArray(reader, "guns");
						attach.gunPos = ContentPackLoader.readCompoundDoubleArray(reader, "gunPos");
						attach.weight = ContentPackLoader.readDouble(reader, "weight").floatValue();
						attach.recoilRed = ContentPackLoader.readDouble(reader, "recoilreduction").floatValue();
						attach.rotation = ContentPackLoader.readCompoundDoubleArray(reader, "rotation");
						attach.scale = ContentPackLoader.readCompoundDoubleArray(reader, "scale");
						// Sights read a sight transform and zoom, and only a zoom above 0 reads a
						// sensitivity and marks the sight as a scope; barrels read bipod and
						// suppressor, grips only bipod.
						if (attach.type == AttachmentType.sight)
						{
							attach.sightTransform = ContentPackLoader.readCompoundDoubleArray(reader, "sightTransform");
							attach.zoom = ContentPackLoader.readDouble(reader, "zoom").floatValue();
							if (attach.zoom > 0)
							{
								attach.sensitivity = ContentPackLoader.readDouble(reader, "sensitivity").floatValue();
								attach.scope = true;
							}
						}
						else if (attach.type == AttachmentType.barrel)
						{
							attach.bipod = ContentPackLoader.readBoolean(reader, "bipod");
							attach.suppressor = ContentPackLoader.readBoolean(reader, "suppressed");
						}
						else if (attach.type == AttachmentType.grip)
						{
							attach.bipod = ContentPackLoader.readBoolean(reader, "bipod");
						}
						attach.recipe = ContentPackLoader.readRecipe(reader, "recipe");
						attach.mType = ModelType.fromString(ContentPackLoader.readString(reader, "modeltype"));
						ContentPackLoader.attachments.add(attach);
					}
					catch(NullPointerException e){
						break;
					}
					reader.mark(BUFFER_SIZE);
				}
			}
			else if (fileName.substring(fileName.indexOf("/") + 1).equalsIgnoreCase("materialList.txt"))
			{
				while (reader.readLine() != null)
				{
					reader.reset();
					try{
						ContentPackMaterial material = new ContentPackMaterial();
						material.name = ContentPackLoader.readString(reader, "name");
						material.regName = ContentPackLoader.readString(reader, "registryname");
						material.stackSize = ContentPackLoader.readInteger(reader, "stacksize");
						material.recipe = ContentPackLoader.readRecipe(reader, "recipe");
						ContentPackLoader.materials.add(material);
					}
					catch(NullPointerException e){
						break;
					}
					reader.mark(BUFFER_SIZE);
				}
			}
			// Closes the reader for every file name, including unrecognised ones; the callers
			// close it again, which has no further effect.
			reader.close();
		}
	}
	
	/**
	 * Narrows each double to float, keeping the length, so {0.5, 1.0} becomes {0.5f, 1.0f}.
	 */
	public static float[] toFloatArray(double[] doubleArray){
		float[] floatArray = new float[doubleArray.length];
		for(int i = 0; i < doubleArray.length; i++){
			floatArray[i] = (float)doubleArray[i];
		}
		return floatArray;
	}
	
	// A content pack is a folder, zip or jar that contains a META-INF entry
	public static void loadContentPacks(FMLPreInitializationEvent event)
	{
		// Scans the pack folder, creating it if absent, then registers the parsed items; it must
		// run before anything that looks up the pack's "ww2" items by name.
		File folder = new File(WWII.mcDir, "Call to Battle");
		if (!folder.exists())
		{
			folder.mkdir();
		}
		// listFiles gives null when the path is not a readable directory, and then no pack is
		// scanned.
		File[] packs = folder.listFiles();
		try
		{
			if (packs != null)
			{
				for (int i = 0; i < packs.length; i++)
				{
						// An entry with this name, in any letter case, is never treated as a pack.
						if(!packs[i].getName().equalsIgnoreCase("WWIISoundLoader")){
							boolean isPack = false;
							File[] content = packs[i].listFiles();
							if (content != null && packs[i].isDirectory())
							{
								InputStream stream = null;
								for (int j = 0; j < content.length; j++)
								{
									// Only the folder's direct children are checked, and any child
									// whose name contains "META-INF" counts; the id goes up once
									// however many match, so the first pack gets 100.
									if (content[j].getName().contains("META-INF"))
									{
										if (!isPack) currentPackId++;
										isPack = true;
									}
								}
								if (isPack)
								{
									// Every top-level file of the pack is offered to readFile;
									// files in subfolders are not read.
									for (int j = 0; j < content.length; j++)
									{
										stream = null;
										try
										{
											// Opening a directory, such as META-INF itself, throws
											// FileNotFoundException, which is printed here and
											// leaves stream null.
											stream = new FileInputStream(content[j]);
										}
										catch (FileNotFoundException e)
										{
											e.printStackTrace();
										}
										// A file that cannot be opened (the META-INF folder) leaves
										// stream null and is skipped.
										if (stream != null)
										{
											InputStreamReader isr = new InputStreamReader(stream);
											BufferedReader reader = new BufferedReader(isr);
											try
											{
												ContentPackLoader.readFile(reader, content[j].getName());
											}
											finally
											{
												reader.close();
											}
										}
									}
								}
							}
							else if (packs[i].toString().endsWith(".zip") || packs[i].toString().endsWith(".jar"))
							{
								InputStream stream = null;
								// ZipFile throws an IOException for an unreadable archive, which
								// ends the scan through the outer catch.
								ZipFile zipFile = new ZipFile(packs[i].toString());
								try
								{
									Enumeration zipEntries = zipFile.entries();
									while (zipEntries.hasMoreElements())
									{
										ZipEntry entry = (ZipEntry) zipEntries.nextElement();
										if (entry.getName().contains("META-INF"))
										{
											if (!isPack) currentPackId++;
											isPack = true;
										}
									}
									// The enumeration was used up by the META-INF check, so a
									// fresh one is needed for the second pass over the entries.
									zipEntries = zipFile.entries();
									if (isPack)
									{
										while (zipEntries.hasMoreElements())
										{
											ZipEntry entry = (ZipEntry) zipEntries.nextElement();
											try
											{
												stream = zipFile.getInputStream(entry);
											}
											catch (FileNotFoundException e)
											{
												e.printStackTrace();
											}
											if (stream != null)
											{
												InputStreamReader isr = new InputStreamReader(stream);
												BufferedReader reader = new BufferedReader(isr);
												// Full entry names such as "data/ammoList.txt" are
												// passed, and readFile keeps only the part after the
												// first '/'.
												ContentPackLoader.readFile(reader, entry.getName());
												reader.close();
											}
										}
									
									}
								}
								finally
								{
									zipFile.close();
								}
							}
							// A pack is recorded only after all its files are parsed, so its
							// descriptors are already in the lists when its name and id are added.
							if ((packs[i].isDirectory() || packs[i].toString().endsWith(".zip") || packs[i].toString().endsWith(".jar")) && isPack)
							{
								HashMap<String, Object> map = new HashMap<String, Object>();
								String name = packs[i].getName();
								if (name.endsWith(".zip"))
								{
									name = name.substring(0, name.indexOf(".zip"));
								}
								if (name.endsWith(".jar"))
								{
									name = name.substring(0, name.indexOf(".jar"));
								}
								map.put("modid", "ww2");
								map.put("name", "Call to Battle- " + name);
								map.put("version", "1.0");
								// The pack gets a mod container under the "ww2" id with a display
								// name of "Call to Battle- " plus the pack name, using its file or
								// folder as the source.
								FMLModContainer container = new FMLModContainer("ww2.WWII", new ModCandidate(packs[i], packs[i], packs[i].isDirectory() ? ContainerType.DIR : ContainerType.JAR), map);
								container.bindMetadata(MetadataCollection.from(null, ""));
								if (event.getSide().isClient())
								{
									// Only on the client is the container added as a resource
									// source, so the pack's assets can be loaded alongside the
									// mod's own.
									FMLClientHandler.instance().addModAsResource(container);
								}
								contentPackNames.add(name);
								// Added right after the name, so both lists grow together and
								// share indexes.
								contentPackIds.add(currentPackId);
								System.out.println("Call to Battle: Loaded Content Pack <" + name + ">");
							}
						}
				}
			}
		}
		catch (IOException e)
		{
			// One failing pack stops the scan of the packs after it, but the descriptors gathered
			// so far are still registered below.
			e.printStackTrace();
		}
		
		// Materials are registered first so that every later kind can use them as recipe
		// ingredients.
		for (ContentPackMaterial material : materials)
		{
			Item mat = new ItemMaterial(material.stackSize).func_77655_b(material.regName);
			LanguageRegistry.addName(mat, material.name);
			GameRegistry.registerItem(mat, material.regName);
			if (material.recipe != null)
			{
				ItemStack[] stacks = new ItemStack[material.recipe.names.size()];
				boolean failed = false;
				for (int i = 0; i < stacks.length; i++)
				{
					// Each ingredient name is looked up first among "ww2" items and then through
					// Item.field_150901_e, so it must name a game item or an item registered
					// before this loop.
					if(GameRegistry.findItem("ww2", material.recipe.names.get(i)) == null){
						stacks[i] = new ItemStack((Item)Item.field_150901_e.func_82594_a(material.recipe.names.get(i)), material.recipe.sizes.get(i), material.recipe.metas.get(i));
					}
					else{
						stacks[i] = new ItemStack(GameRegistry.findItem("ww2",material.recipe.names.get(i)), material.recipe.sizes.get(i), material.recipe.metas.get(i));
					}
					// A name registered nowhere gives a stack with no item, and no recipe is added.
					if (stacks[i].func_77973_b() == null)
					{
						failed = true;
						break;
					}
				}
				if (!failed)
				{
					// The result stack holds the recipe's amount of the new item, so "(4)" crafts
					// four at a time.
					Recipes.addRecipeFor(material.recipe.packid, new ItemStack(mat, material.recipe.amount), stacks);
				}
			}
		}
		// Bullets come before magazines, since each magazine looks up its cartridge by registry
		// name.
		for (ContentPackBullet bullet : bullets)
		{
			// Every bullet is made with a capacity of 1, and its stack size and dropoff come from
			// the pack.
			Item item = new ItemAmmo(AmmoType.bullet, 1, bullet.stackSize, bullet.dropoff).func_77655_b(bullet.regName);
			LanguageRegistry.addName(item, bullet.name);
			GameRegistry.registerItem(item, bullet.regName);
			if (bullet.recipe != null)
			{
				ItemStack[] stacks = new ItemStack[bullet.recipe.names.size()];
				boolean failed = false;
				for (int i = 0; i < stacks.length; i++)
				{
					if(GameRegistry.findItem("ww2", bullet.recipe.names.get(i)) == null){
						stacks[i] = new ItemStack((Item)Item.field_150901_e.func_82594_a(bullet.recipe.names.get(i)), bullet.recipe.sizes.get(i), bullet.recipe.metas.get(i));
					}
					else{
						stacks[i] = new ItemStack(GameRegistry.findItem("ww2",bullet.recipe.names.get(i)), bullet.recipe.sizes.get(i), bullet.recipe.metas.get(i));
					}
					if (stacks[i].func_77973_b() == null)
					{
						failed = true;
						break;
					}
				}
				if (!failed)
				{
					Recipes.addRecipeFor(bullet.recipe.packid, new ItemStack(item, bullet.recipe.amount), stacks);
				}
			}
		}
		// A magazine given a bullet name that is not registered gets a null cartridge, since the
		// lookup result is cast without a check.
		for (ContentPackMag mag : mags)
		{
			Item item = new ItemAmmo(mag.type, mag.capacity, mag.stackSize, ((ItemAmmo) GameRegistry.findItem("ww2", mag.cartridge))).func_77655_b(mag.regName);
			LanguageRegistry.addName(item, mag.name);
			GameRegistry.registerItem(item, mag.regName);
			((ItemAmmo) item).link = mag.belt;
			if (mag.recipe != null)
			{
				ItemStack[] stacks = new ItemStack[mag.recipe.names.size()];
				boolean failed = false;
				for (int i = 0; i < stacks.length; i++)
				{
					if(GameRegistry.findItem("ww2", mag.recipe.names.get(i)) == null){
						stacks[i] = new ItemStack((Item)Item.field_150901_e.func_82594_a(mag.recipe.names.get(i)), mag.recipe.sizes.get(i), mag.recipe.metas.get(i));
					}
					else{
						stacks[i] = new ItemStack(GameRegistry.findItem("ww2", mag.recipe.names.get(i)), mag.recipe.sizes.get(i), mag.recipe.metas.get(i));
					}
					// Same ingredient check as for materials: one unresolved name drops the whole
					// recipe while the item stays registered.
					if (stacks[i].func_77973_b() == null)
					{
						failed = true;
						break;
					}
				}
				if (!failed)
				{
					Recipes.addRecipeFor(mag.recipe.packid, new ItemStack(item, mag.recipe.amount), stacks);
				}
			}
		}
		// Guns come after all ammo so that their ammo names resolve; names not registered become
		// null entries in the ammo array.
		for (ContentPackGun gun : guns)
		{
			ItemAmmo[] ammos = new ItemAmmo[gun.ammos.length];
			for (int i = 0; i < gun.ammos.length; i++)
			{
				ammos[i] = (ItemAmmo) GameRegistry.findItem("ww2", gun.ammos[i]);
			}
			Item item;
			ObjModelPlaceholder objm = new ObjModelPlaceholder();
			// The three branches build the same gun except that bolt and shotgun guns pass two
			// extra integers the default branch omits.
			if(gun.animType == AnimationType.bolt){
				// Weight 25 becomes -0.25 here; a delay below 7 is raised to 7 for that argument
				// while the raw delay is passed too; arcadedamage 5 becomes 8.
				item = new ItemMG(gun.type, gun.damage, gun.recoil, gun.delay, gun.regName, objm, ammos, 19, 10, -1*((1f*gun.weight)/100f), gun.gtype, true, gun.delay<7?7:gun.delay, 0, 0, 1, 41, 18, gun.arcDamage+3f, gun.shortName).func_77655_b(gun.regName);		
			}
			else if(gun.animType == AnimationType.shotgun){
				item = new ItemMG(gun.type, gun.damage, gun.recoil, gun.delay, gun.regName, objm, ammos, 19, 10, -1*((1f*gun.weight)/100f), gun.gtype, true, gun.delay<7?7:gun.delay, 0, 0, 1, 33, 13, gun.arcDamage+3f, gun.shortName).func_77655_b(gun.regName);		
			}
			else{
				item = new ItemMG(gun.type, gun.damage, gun.recoil, gun.delay, gun.regName, objm, ammos, 19, 10, -1*((1f*gun.weight)/100f), gun.gtype, true, gun.delay<7?7:gun.delay, 0, 0, 1, gun.arcDamage+3f, gun.shortName).func_77655_b(gun.regName);		
			}
			ItemGun g = (ItemGun) item;
			g.transform = gun.transform;
			g.tpTransform = gun.tpTransform;
			g.sightTransform = gun.sightTransform;
			g.offset = gun.offset;
			g.rotation = gun.rotation;
			g.scale = gun.scale;
			g.boltMove = gun.boltPos;
			g.bulletCount = gun.capacity;
			g.animType = gun.animType;
			g.boltOffset = gun.boltOffset;
			g.inaccuracy = gun.inaccuracy;
			g.linkSpace = gun.linkpos;
			g.renderAmount = gun.renderAmount;
			// The default attachments are looked up now, before the attachment loop below
			// registers this call's attachments, so only items already registered by then are
			// found.
			g.defaultScope = GameRegistry.findItem("ww2", gun.defScope);
			g.defaultBarrel = GameRegistry.findItem("ww2", gun.defBarrel);
			g.defaultGrip = GameRegistry.findItem("ww2", gun.defGrip);
			g.defaultStock = GameRegistry.findItem("ww2", gun.defStock);
			// For obj models the placeholder gets the gun through setGun on the client and by
			// plain assignment elsewhere, and the reload lengths are then read from it.
			if(gun.mType == ModelType.obj){
				if(event.getSide() == Side.CLIENT){
					objm.setGun(g);
				}
				else{
					objm.gun = g;
				}
				g.reloadLength = objm.getAnimLength();
				g.reloadLengthC = objm.getAnimLengthC();
			}
			LanguageRegistry.addName(item, gun.name);
			GameRegistry.registerItem(item, gun.regName);
			// The renderer takes the first three sight-transform values, so a sightTransform given
			// with fewer than three numbers cannot be used; a missing key gives {0,0,0}, which
			// works.
			if (event.getSide() == Side.CLIENT)
			{
				if(gun.mType == ModelType.obj){
					ClientProxy.registerObjGunRender(item, new RenderGun(0f, 0F, 0, gun.regName, 0.1F, g.sightTransform[0], g.sightTransform[1], g.sightTransform[2]));
				}
				else{
					ClientProxy.registerGunRender(item, new RenderGun(0f, 0F, 0, gun.regName, 0.1F, g.sightTransform[0], g.sightTransform[1], g.sightTransform[2]));
				}
			}
			if (gun.recipe != null)
			{
				ItemStack[] stacks = new ItemStack[gun.recipe.names.size()];
				boolean failed = false;
				for (int i = 0; i < stacks.length; i++)
				{
					if(GameRegistry.findItem("ww2", gun.recipe.names.get(i)) == null){
						stacks[i] = new ItemStack((Item)Item.field_150901_e.func_82594_a(gun.recipe.names.get(i)), gun.recipe.sizes.get(i), gun.recipe.metas.get(i));
					}
					else{
						stacks[i] = new ItemStack(GameRegistry.findItem("ww2",gun.recipe.names.get(i)), gun.recipe.sizes.get(i), gun.recipe.metas.get(i));
					}
					if (stacks[i].func_77973_b() == null)
					{
						failed = true;
						break;
					}
				}
				if (!failed)
				{
					// Guns pass the item itself rather than a stack, so the recipe's "(amount)" is
					// not applied to guns here.
					Recipes.addRecipeFor(gun.recipe.packid, item, stacks);
				}
			}
		}
		// Shrapnel and short name go to the constructor, and radius, bounce, fall speed and impact
		// are set on the item afterwards.
		for (ContentPackGrenade grenade : grenades)
		{
			Item item = new ItemGrenade(new ModelGrenade(), grenade.shrapnel, grenade.shortName).func_77655_b(grenade.regName);
			ItemGrenade g = (ItemGrenade) item;
			g.radius = grenade.radius;
			g.bouncyness = grenade.bouncyness;
			g.fallSpeed = grenade.fallSpeed;
			g.impact = grenade.impact;
			LanguageRegistry.addName(item, grenade.name);
			GameRegistry.registerItem(item, grenade.regName);
			if (grenade.recipe != null)
			{
				ItemStack[] stacks = new ItemStack[grenade.recipe.names.size()];
				boolean failed = false;
				for (int i = 0; i < stacks.length; i++)
				{
					if(GameRegistry.findItem("ww2", grenade.recipe.names.get(i)) == null){
						stacks[i] = new ItemStack((Item)Item.field_150901_e.func_82594_a(grenade.recipe.names.get(i)), grenade.recipe.sizes.get(i), grenade.recipe.metas.get(i));
					}
					else{
						stacks[i] = new ItemStack(GameRegistry.findItem("ww2",grenade.recipe.names.get(i)), grenade.recipe.sizes.get(i), grenade.recipe.metas.get(i));
					}
					if (stacks[i].func_77973_b() == null)
					{
						failed = true;
						break;
					}
				}
				if (!failed)
				{
					Recipes.addRecipeFor(grenade.recipe.packid, new ItemStack(item, grenade.recipe.amount), stacks);
				}
			}
		}
		// Attachments come after guns so their gun names resolve; an unknown name becomes a null
		// entry.
		for (ContentPackAttachment attachment : attachments)
		{
			ItemGun[] guns = new ItemGun[attachment.guns.length];
			for (int i = 0; i < attachment.guns.length; i++)
			{
				guns[i] = (ItemGun) GameRegistry.findItem("ww2", attachment.guns[i]);
			}
			Item item = new ItemAttachment(attachment.type, guns).func_77655_b(attachment.regName);
			LanguageRegistry.addName(item, attachment.name);
			GameRegistry.registerItem(item, attachment.regName);
			ItemAttachment at = (ItemAttachment) item;
			at.type = attachment.type;
			// Pack weights are divided by 100, so a weight of 50 becomes 0.5.
			at.weight = attachment.weight / 100f;
			at.recoilRed = attachment.recoilRed;
			at.zoom = attachment.zoom;
			at.scope = attachment.scope;
			at.sensitivity = attachment.sensitivity;
			at.isBipod = attachment.bipod;
			at.suppressor = attachment.suppressor;
			at.scope = attachment.scope;
			at.gunPos = attachment.gunPos;
			at.mType = attachment.mType;
			at.tpath = attachment.regName;
			at.rotation = attachment.rotation;
			at.scale = attachment.scale;
			at.sightOff = attachment.sightTransform;
			// Recipe ingredients can name any item registered above, including guns and ammo from
			// this or an earlier pack.
			if (attachment.recipe != null)
			{
				ItemStack[] stacks = new ItemStack[attachment.recipe.names.size()];
				boolean failed = false;
				for (int i = 0; i < stacks.length; i++)
				{
					if(GameRegistry.findItem("ww2", attachment.recipe.names.get(i)) == null){
						stacks[i] = new ItemStack((Item)Item.field_150901_e.func_82594_a(attachment.recipe.names.get(i)), attachment.recipe.sizes.get(i), attachment.recipe.metas.get(i));
					}
					else{
						stacks[i] = new ItemStack(GameRegistry.findItem("ww2",attachment.recipe.names.get(i)), attachment.recipe.sizes.get(i), attachment.recipe.metas.get(i));
					}
					if (stacks[i].func_77973_b() == null)
					{
						failed = true;
						break;
					}
				}
				if (!failed)
				{
					Recipes.addRecipeFor(attachment.recipe.packid, new ItemStack(item, attachment.recipe.amount), stacks);
				}
			}
		}
		// Melee weapons are registered last; one with gun names becomes a bayonet tied to those
		// guns, and one with an empty list becomes a plain melee item.
		for (ContentPackMelee melee : melees)
		{
			if (melee.guns.length > 0)
			{
				ItemGun[] guns = new ItemGun[melee.guns.length];
				for (int i = 0; i < melee.guns.length; i++)
				{
					// As with attachments, each gun name is looked up among "ww2" items, and an
					// unknown name becomes null.
					guns[i] = (ItemGun) GameRegistry.findItem("ww2", melee.guns[i]);
				}
				Item item = new ItemBayonet(new ModelUSTrenchKnife3(), melee.damage, melee.speed, melee.range, melee.width, melee.twohands, guns).func_77655_b(melee.regName);
				LanguageRegistry.addName(item, melee.name);
				GameRegistry.registerItem(item, melee.regName);
			}
			else
			{
				Item item = new ItemMelee(new ModelUSTrenchKnife3(), melee.damage, melee.speed, melee.range, melee.width, melee.twohands).func_77655_b(melee.regName);
				LanguageRegistry.addName(item, melee.name);
				GameRegistry.registerItem(item, melee.regName);
			}
		}
	}
}
