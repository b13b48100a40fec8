package ww2.models;

import static org.junit.Assert.*;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ww2.TestHost;
import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntitySoldier;

/**
 * The pose calls of the player and soldier models as the host makes them, frame after frame (a
 * soldier's twice a frame); the player is seen in third person, as the game shows others.
 */
public class PoseTest
{
	private EntityPlayerMP player;
	private int view;

	@Before
	public void thirdPerson()
	{
		player = TestHost.player("Poser");
		view = Minecraft.func_71410_x().field_71474_y.field_74320_O;
		// Saved just above and put back in back().
		Minecraft.func_71410_x().field_71474_y.field_74320_O = 1;
	}

	@After
	public void back()
	{
		Minecraft.func_71410_x().field_71474_y.field_74320_O = view;
		// Tests leave stance 2 set; it is cleared before logout.
		WW2Player.get(player).setStance(0);
		TestHost.server().logoutPlayer("Poser");
	}

	/**
	 * A gun held in one pose over frames: the arms stay where the first frame put them, standing
	 * and in stance 2, with the drawn model and with the armour model the proxy gives the host.
	 */
	@Test
	public void playerPoseHeldOverFramesStays()
	{
		for (int stance : new int[] {0, 2})
		{
			for (int sType : new int[] {0, 2})
			{
				WW2Player.get(player).setStance(stance);
				player.func_70062_b(0, gun(WWII.garand, sType, false));
				for (ModelWW2Player model : new ModelWW2Player[] {new ModelWW2Player(), new ModelWW2Player(1.0F, null)})
				{
					ModelRenderer[] arms = {model.rightarm, model.leftarm, model.field_78112_f, model.field_78113_g};
					float[] first = frame(model, player, arms);
					// The second frame gets the same arguments, so any difference comes from state
					// the model carried over from the first.
					assertArrayEquals("stance " + stance + ", sType " + sType, first, frame(model, player, arms), 1e-5F);
				}
			}
		}
	}

	/** A soldier's arms keep their height whether he aims a pistol at himself or holds a gun in sType 2. */
	@Test
	public void soldierArmsKeepTheirHeight()
	{
		EntitySoldier soldier = new EntitySoldier(TestHost.world());
		ModelWW2Soldier model = new ModelWW2Soldier();
		for (ItemStack held : new ItemStack[] {gun(WWII.colt, 0, true), gun(WWII.garand, 2, false)})
		{
			soldier.func_70062_b(0, held);
			float[] first = frame(model, soldier, model.field_78112_f, model.field_78113_g);
			float[] next = frame(model, soldier, model.field_78112_f, model.field_78113_g);
			// Each part has six floats (three angles, then pivot x, y, z). Index 4 is the first
			// part's pivot y, and 10 (6 + 4) the second's.
			assertEquals(first[4], next[4], 1e-5F);
			assertEquals(first[10], next[10], 1e-5F);
		}
	}

	/** A random part (where an arrow sticks) is always one of the model's parts. */
	@Test
	public void randomBoxIsAPart()
	{
		Random first = new Random()
		{
			@Override
			public int nextInt(int bound)
			{
				// Always 0, so the first candidate part is the one picked.
				return 0;
			}
		};
		assertNotNull(new ModelWW2Player().func_85181_a(first));
	}

	private static ItemStack gun(Item gun, int sType, boolean killing)
	{
		ItemStack stack = new ItemStack(gun);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("sType", sType);
		tag.func_74757_a("killing", killing);
		stack.func_77982_d(tag);
		return stack;
	}

	/** One pose call; each part's angles and pivot after it. */
	private static float[] frame(ModelBiped model, Entity entity, ModelRenderer... parts)
	{
		// The same fixed arguments every call, so frames of one pose can be compared.
		model.func_78087_a(0.3F, 0.5F, 0, 20F, 10F, 0.0625F, entity);
		float[] pose = new float[parts.length * 6];
		for (int i = 0; i < parts.length; i++)
		{
			ModelRenderer p = parts[i];
			System.arraycopy(new float[] {p.field_78795_f, p.field_78796_g, p.field_78808_h, p.field_78800_c, p.field_78797_d, p.field_78798_e}, 0, pose, i * 6, 6);
		}
		return pose;
	}
}
