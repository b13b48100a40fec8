/*
 * Round-trips a class kit through WW2Class.write and read using in-memory text. sample() and
 * assertSameKit are shared with WWIIDataHandlerTest, which stores the same kit in its data file
 * and compares it back. The kit mixes filled and empty strings in every array, so a passing test
 * shows that empty slots keep their places rather than letting later entries shift forward.
 */
package ww2.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class WW2ClassTest {

	/** A kit with filled and empty slots in every array, as the class editor saves it. */
	static WW2Class sample()
	{
		// Only some entries are set directly; the rest use the arrays the new WW2Class already
		// holds, whose shapes are checked at the end.
		WW2Class clas = new WW2Class();
		clas.cname = "Para Medic";
		clas.side = 2;
		clas.type = ClassType.medic;
		clas.paratrooper = true;
		clas.sPoints = 2.5F;
		clas.primaries = new String[]{"kar98", "", "mp40", "", "fg42"};
		// Index 4 is the fifth entry, the same column used in the ammo and attachment rows below.
		clas.secondaries[4] = "ppk";
		clas.primaryAmmo[0][0] = "kar98ammo";
		clas.primaryAmmo[3][4] = "fg42mag";
		clas.secondaryAmmo[1][4] = "ppkmag";
		clas.primaryAttach[2][0] = "zf4scope";
		clas.secondaryAttach[1][4] = "suppressor";
		clas.melee[3] = "knifeUS3";
		clas.grenades[1] = "millsBomb";
		clas.armor = new String[]{"germanHelm", "germanShirt", "", "germanBoots"};
		return clas;
	}

	static void assertSameKit(WW2Class a, WW2Class b)
	{
		assertEquals(a.cname, b.cname);
		assertEquals(a.side, b.side);
		assertEquals(a.type, b.type);
		assertEquals(a.paratrooper, b.paratrooper);
		assertEquals(a.sPoints, b.sPoints, 0);
		assertArrayEquals(a.primaries, b.primaries);
		assertArrayEquals(a.secondaries, b.secondaries);
		assertArrayEquals(a.primaryAmmo, b.primaryAmmo);
		assertArrayEquals(a.secondaryAmmo, b.secondaryAmmo);
		assertArrayEquals(a.primaryAttach, b.primaryAttach);
		assertArrayEquals(a.secondaryAttach, b.secondaryAttach);
		assertArrayEquals(a.melee, b.melee);
		assertArrayEquals(a.grenades, b.grenades);
		assertArrayEquals(a.armor, b.armor);
	}

	@Test
	public void writeThenReadGivesTheSameKitWithEmptySlotsInPlace() throws Exception
	{
		WW2Class clas = sample();
		StringWriter text = new StringWriter();
		BufferedWriter writer = new BufferedWriter(text);
		// The second argument appears before the cname entry in the text, as the contains check
		// below shows, and read is given the same string.
		clas.write(writer, "savedclass");
		// Closing flushes the BufferedWriter; without it the StringWriter could still be empty
		// when read.
		writer.close();
		assertTrue(text.toString(), text.toString().contains("savedclass cname: Para Medic;"));

		WW2Class back = new WW2Class();
		back.read(new BufferedReader(new StringReader(text.toString())), "savedclass");
		assertSameKit(clas, back);
		// the shapes the editor and the kit packet index
		assertEquals(4, back.primaryAmmo.length);
		assertEquals(5, back.primaryAmmo[3].length);
		assertEquals(2, back.secondaryAmmo.length);
		assertEquals(3, back.secondaryAttach.length);
	}
}
