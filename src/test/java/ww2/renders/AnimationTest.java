package ww2.renders;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import ww2.CommonProxy;
import ww2.TestHost;
import ww2.WWII;
import ww2.items.AmmoType;
import ww2.items.GunType;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;
import ww2.items.ItemMG;
import ww2.items.Type;
import ww2.models.ModelGunBase;
import ww2.models.ObjModelPlaceholder;

public class AnimationTest
{
	@BeforeClass
	public static void start()
	{
		// Called only to have the host running before any test reads items, animations or
		// renderers.
		TestHost.server();
	}

	/** Each type reads its own four tracks (bolt its eight), each group of one length and {x, y, z} frames. */
	@Test
	public void eachTypeHasItsTrackGroup()
	{
		ReloadAnimations a = AnimationType.anims;
		// Rows are in AnimationType ordinal order. A null entry is a track expected as zero
		// frames.
		float[][][][] expected = {
			{a.rifleAnimPos, a.rifleAnimRot, a.rifleHandPos, a.rifleHandRot},
			{a.pistolAnimPos, a.pistolAnimRot, a.pistolHandPos, a.pistolHandRot},
			{a.revolverAnimPos, a.revolverAnimRot, a.revolverHandPos, a.revolverHandRot},
			{a.boltRifleAnimPos, null, a.boltRifleHandPos, a.boltRifleHandRot, a.boltRifleAnimPosC, null, a.boltRifleHandPosC, a.boltRifleHandRotC},
			{a.shotgunAnimPos, a.shotgunAnimRot, a.shotgunHandPos, a.shotgunHandRot},
			{a.mgAnimPos, a.mgAnimRot, a.mgHandPos, a.mgHandRot},
			{a.sideAnimPos, a.sideAnimRot, a.sideHandPos, a.sideHandRot},
			{a.topAnimPos, a.topAnimRot, a.topHandPos, a.topHandRot},
			{a.frontAnimPos, a.frontAnimRot, a.frontHandPos, a.frontHandRot},
			{a.rocketAnimPos, a.rocketAnimRot, a.rocketHandPos, a.rocketHandRot}};
		for (AnimationType type : AnimationType.values())
		{
			float[][][] an = AnimationType.getAnim(type);
			float[][][] want = expected[type.ordinal()];
			assertEquals(type.name(), want.length, an.length);
			for (int i = 0; i < an.length; i++)
			{
				if (want[i] != null) assertSame(type + " track " + i, want[i], an[i]);
				// bolt has no body rotation: zero frames as long as its position track
				else for (float[] frame : an[i]) assertArrayEquals(new float[3], frame, 0);
				assertTrue(an[i].length > 0);
				// i - i % 4 is the first track of its group, so each group shares one length. For
				// example, i = 6 compares with track 4.
				assertEquals(type + " track " + i, an[i - i % 4].length, an[i].length);
				for (float[] frame : an[i]) assertEquals(3, frame.length);
			}
			// The lookup takes the upper-case name; an unknown name such as "null" gives normal.
			assertSame(type, AnimationType.getType(type.name().toUpperCase()));
		}
		assertSame(AnimationType.normal, AnimationType.getType("null"));
		float[][][] clip = AnimationType.getClipAnim();
		assertSame(a.boltRifleAnimPosC, clip[0]);
		// The clip's body rotation is checked only by length, as the bolt's zero track is.
		assertEquals(a.boltRifleAnimPosC.length, clip[1].length);
		assertSame(a.boltRifleHandPosC, clip[2]);
		assertSame(a.boltRifleHandRotC, clip[3]);
	}

	/** A gun's reload runs the length of its type's tracks; a clip reload the length of the clip tracks. */
	@Test
	public void objGunAnimationLengths()
	{
		ReloadAnimations a = AnimationType.anims;
		ObjModelPlaceholder bolt = new ObjModelPlaceholder();
		bolt.setGun(gun(bolt, AnimationType.bolt, Type.rifle));
		assertEquals(a.boltRifleAnimPos.length, bolt.getAnimLength());
		assertEquals(a.boltRifleAnimPosC.length, bolt.getAnimLengthC());
		assertSame(a.boltRifleHandRot, bolt.handRot);
		assertSame(a.boltRifleHandPosC, bolt.handPosC);

		// the server side only sets the gun
		ObjModelPlaceholder pistol = new ObjModelPlaceholder();
		pistol.gun = gun(pistol, AnimationType.pistol, Type.pistol);
		assertEquals(a.pistolAnimPos.length, pistol.getAnimLength());
		assertEquals(a.boltRifleAnimPosC.length, pistol.getAnimLengthC());
		// The two lengths differ, so a model reading the wrong type's tracks would show here.
		assertNotEquals(bolt.getAnimLength(), pistol.getAnimLength());
	}

	/**
	 * RenderGun reads a reload's frames backwards from its length: every gun's reload, with each
	 * of its ammos, fits the hand tracks of its model (a pistol's left hand reads them even through
	 * a clip reload, the C96's) and, for a clip, the clip hand tracks; an OBJ gun's also the body
	 * tracks RenderWavefrontObjGun picks.
	 */
	@Test
	public void everyReloadFitsTheTracksItIsDrawnWith()
	{
		for (Item item : CommonProxy.weapons)
		{
			ItemGun gun = (ItemGun) item;
			ModelGunBase m = ((RenderGun) MinecraftForgeClient.getItemRenderer(new ItemStack(gun), IItemRenderer.ItemRenderType.EQUIPPED)).model;
			for (ItemAmmo ammo : gun.ammos)
			{
				// Stripper-clip ammo reloads with reloadLengthC and the clip tracks. Every other
				// ammo uses reloadLength.
				boolean clip = ammo.type == AmmoType.sclip;
				int reload = clip ? gun.reloadLengthC : gun.reloadLength;
				int body = (clip ? AnimationType.getClipAnim() : AnimationType.getAnim(gun.animType))[0].length;
				String name = gun.func_77658_a() + (clip ? " clip" : "");
				// Frames are read backwards from the reload length, so a reload longer than a hand
				// track would read before its start.
				assertTrue(name, reload <= Math.min(m.handRot.length, m.handPos.length));
				if (clip) assertTrue(name, reload <= Math.min(m.handRotC.length, m.handPosC.length));
				if (m instanceof ObjModelPlaceholder) assertTrue(name, reload <= body);
			}
		}
	}

	private static ItemGun gun(ObjModelPlaceholder model, AnimationType anim, Type type)
	{
		ItemGun g = new ItemMG(GunType.single, 5, 1, 10, "animtest", model, new ItemAmmo[0], 19, 10, 0, type, true, 10, 0, 0, 1, 5, "Test");
		g.animType = anim;
		// not a gun of the game: out of the lists the other tests read
		WWII.itemList.remove(g);
		CommonProxy.weapons.remove(g);
		return g;
	}
}
