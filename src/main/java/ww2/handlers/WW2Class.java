package ww2.handlers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

import ww2.contentpacks.ContentPackLoader;

/**
 * A class players choose before they spawn: the registry names (without the mod id) of the
 * weapons it offers and their kit. primaryAmmo[row][i] and primaryAttach[row][i] belong to
 * primaries[i], likewise for the secondaries. An empty slot is "".
 */
public class WW2Class {

	public String cname = "Class";
	public int side = 1;
	public ClassType type = ClassType.soldier;
	public boolean paratrooper = false;
	public float sPoints = 0;

	public String[] primaries = empty(5);
	public String[] secondaries = empty(5);
	/**
	 * There are four primary ammo rows but two secondary ones. write and read walk rows.length, so
	 * changing a row count changes the keys, such as primaryAmmo0 to primaryAmmo3.
	 */
	public String[][] primaryAmmo = new String[][]{empty(5), empty(5), empty(5), empty(5)};
	public String[][] secondaryAmmo = new String[][]{empty(5), empty(5)};
	public String[][] primaryAttach = new String[][]{empty(5), empty(5), empty(5)};
	public String[][] secondaryAttach = new String[][]{empty(5), empty(5), empty(5)};
	public String[] melee = empty(4);
	public String[] grenades = empty(4);
	public String[] armor = empty(4);

	/**
	 * Every slot holds a string from the start, so the writers never have to turn null into "null"
	 * for a fresh class.
	 */
	private static String[] empty(int size)
	{
		String[] slots = new String[size];
		for(int i = 0; i < size; i++) slots[i] = "";
		return slots;
	}

	/**
	 * Writes the class as "key: value;" lines, each key led by name, in the order read expects.
	 */
	public void write(BufferedWriter writer, String name) throws IOException
	{
		writer.write(name + " cname: " + cname + ";\n");
		writer.write(name + " side: " + side + ";\n");
		// The type is stored as its ordinal, so the file depends on the order of the ClassType
		// constants.
		writer.write(name + " type: " + ClassType.getValue(type) + ";\n");
		writer.write(name + " paratrooper: " + paratrooper + ";\n");
		writer.write(name + " sPoints: " + sPoints + ";\n");
		writeSlots(writer, name + " primaries", primaries);
		writeSlots(writer, name + " secondaries", secondaries);
		writeRows(writer, name + " primaryAmmo", primaryAmmo);
		writeRows(writer, name + " secondaryAmmo", secondaryAmmo);
		writeRows(writer, name + " primaryAttach", primaryAttach);
		writeRows(writer, name + " secondaryAttach", secondaryAttach);
		writeSlots(writer, name + " melee", melee);
		writeSlots(writer, name + " grenades", grenades);
		writeSlots(writer, name + " armor", armor);
	}

	/**
	 * Reads what write stored under name, through the content pack readers; a missing entry
	 * leaves its field as it is.
	 */
	public void read(BufferedReader reader, String name) throws IOException
	{
		String s = ContentPackLoader.readString(reader, name + " cname");
		// A "null" from the reader leaves cname at its current value.
		if(!s.equals("null")) cname = s;
		side = ContentPackLoader.readInteger(reader, name + " side");
		type = ClassType.getClassType(ContentPackLoader.readInteger(reader, name + " type"));
		paratrooper = ContentPackLoader.readBoolean(reader, name + " paratrooper");
		// sPoints is read through the double reader and narrowed to float.
		sPoints = ContentPackLoader.readDouble(reader, name + " sPoints").floatValue();
		readSlots(reader, name + " primaries", primaries);
		readSlots(reader, name + " secondaries", secondaries);
		readRows(reader, name + " primaryAmmo", primaryAmmo);
		readRows(reader, name + " secondaryAmmo", secondaryAmmo);
		readRows(reader, name + " primaryAttach", primaryAttach);
		readRows(reader, name + " secondaryAttach", secondaryAttach);
		readSlots(reader, name + " melee", melee);
		readSlots(reader, name + " grenades", grenades);
		readSlots(reader, name + " armor", armor);
	}

	/**
	 * The list reader drops empty items, so an empty slot is written as "null", the readers' own
	 * word for nothing, and read back as "".
	 */
	private static void writeSlots(BufferedWriter writer, String key, String[] slots) throws IOException
	{
		writer.write(key + ": [");
		for(int i = 0; i < slots.length; i++)
		{
			// A null slot is also written as "null", so it reads back as "".
			writer.write((i > 0 ? ", " : "") + (slots[i] == null || slots[i].isEmpty() ? "null" : slots[i]));
		}
		writer.write("];\n");
	}

	private static void writeRows(BufferedWriter writer, String key, String[][] rows) throws IOException
	{
		for(int i = 0; i < rows.length; i++)
		{
			// Row i is written under the key with i appended, for example "class0 primaryAmmo2".
			writeSlots(writer, key + i, rows[i]);
		}
	}

	private static void readSlots(BufferedReader reader, String key, String[] slots) throws IOException
	{
		String[] read = ContentPackLoader.readStringArray(reader, key);
		// Items beyond the array are dropped, and slots past the end of the read list keep their
		// value. For example, three items fill slots 0 to 2 of 5.
		for(int i = 0; i < read.length && i < slots.length; i++)
		{
			slots[i] = read[i].equals("null") ? "" : read[i];
		}
	}

	private static void readRows(BufferedReader reader, String key, String[][] rows) throws IOException
	{
		for(int i = 0; i < rows.length; i++)
		{
			readSlots(reader, key + i, rows[i]);
		}
	}
}
