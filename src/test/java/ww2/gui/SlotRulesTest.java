/*
 * Checks which stacks the editors' slots accept, and how the attachment inventory keeps slots 1 to
 * 4 in step with the tag of the gun in slot 0. A server is started once before the tests. The
 * helpers build stacks of registered items, and gun() also fills the gun's tag, which the
 * attachment tests need because the inventory reads and writes named keys on field_77990_d. Each
 * attachment slot is given the gun slot, so the attachment test sets slot 0 before its attachments
 * can be accepted.
 */
package ww2.gui;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

import ww2.TestHost;
import ww2.WWII;
import ww2.gui.container.AttachmentSlot;
import ww2.gui.container.ClassSlot;
import ww2.gui.container.InventoryAttachments;
import ww2.gui.container.InventoryCreateClass;
import ww2.gui.container.SlotArmor;
import ww2.items.ItemGun;

/**
 * What the editors' slots take, and how the attachment inventory mirrors a gun's tag.
 */
public class SlotRulesTest
{
	@BeforeClass
	public static void start()
	{
		// Runs once for the whole class, before any test builds a stack of WWII items.
		TestHost.server();
	}

	private static String name(Item item)
	{
		// This is the name written into a gun's tag. The load test stores these names and expects
		// the inventory to turn them back into the same items.
		return GameRegistry.findUniqueIdentifierFor(item).name;
	}

	private static ItemStack gun(Item item)
	{
		ItemStack stack = new ItemStack(item);
		((ItemGun)item).createNBTData(stack);
		return stack;
	}

	@Test
	public void classSlotTakesOnlyItsType()
	{
		// The last argument is the class the slot admits: an m1917 passes and acp45 does not.
		ClassSlot slot = new ClassSlot(new InventoryCreateClass(), 0, 0, 0, ItemGun.class);
		assertTrue(slot.func_75214_a(new ItemStack(WWII.m1917)));
		assertFalse(slot.func_75214_a(new ItemStack(WWII.acp45)));
	}

	@Test
	public void attachmentSlotsFollowTheGunInSlotZero()
	{
		InventoryAttachments inv = new InventoryAttachments();
		// The gun slot has no gun slot of its own (null). Slots 1 and 2 are tied to it, so their
		// answers depend on what slot 0 holds.
		AttachmentSlot gunSlot = new AttachmentSlot(inv, 0, 0, 0, null);
		AttachmentSlot barrel = new AttachmentSlot(inv, 1, 0, 0, gunSlot);
		AttachmentSlot sight = new AttachmentSlot(inv, 2, 0, 0, gunSlot);
		ItemStack scope = new ItemStack(WWII.zf41scope);
		// The gun slot accepts a null stack but refuses a non-gun such as the scope.
		assertTrue(gunSlot.func_75214_a(null));
		assertFalse(gunSlot.func_75214_a(scope));
		// No gun: every attachment is refused.
		assertFalse(sight.func_75214_a(scope));
		// A kar98 in slot 0 lets the sight slot take the scope.
		inv.func_70299_a(0, gun(WWII.kar98));
		assertTrue(gunSlot.func_75214_a(gun(WWII.kar98)));
		assertTrue(sight.func_75214_a(scope));
		// A sight is refused in the barrel slot, and on a gun it does not list.
		assertFalse(barrel.func_75214_a(scope));
		assertFalse(barrel.func_75214_a(new ItemStack(WWII.barbipod)));
		// Swapping the gun in slot 0 for a bar flips both answers: the scope is now refused and
		// the bipod taken. The rule is therefore read from the current gun each time.
		inv.func_70299_a(0, gun(WWII.bar));
		assertFalse(sight.func_75214_a(scope));
		assertTrue(barrel.func_75214_a(new ItemStack(WWII.barbipod)));
	}

	@Test
	public void armorSlotTakesOnlyArmourOfItsType()
	{
		SlotArmor helmet = new SlotArmor(TestHost.player("Slots"), new InventoryCreateClass(), 68, 0, 0, 0);
		assertTrue(helmet.func_75214_a(new ItemStack(WWII.usHelm)));
		assertTrue(helmet.func_75214_a(new ItemStack(WWII.germanHelm)));
		assertFalse(helmet.func_75214_a(new ItemStack(WWII.usShirt)));
		assertFalse(helmet.func_75214_a(new ItemStack(WWII.m1917)));
		assertFalse(helmet.func_75214_a(null));
		assertEquals(1, helmet.func_75219_a());
	}

	@Test
	public void attachmentInventoryLoadsAndSavesTheFourNames()
	{
		InventoryAttachments inv = new InventoryAttachments();
		ItemStack stack = gun(WWII.bar);
		// The keys are in slot order (barrel, sight, stock, grip), so keys[i] is expected back in
		// slot i + 1.
		String[] keys = {"barrelAttach", "sightAttach", "stockAttach", "gripAttach"};
		Item[] items = {WWII.barbipod, WWII.zf4scope, WWII.zf41scope, WWII.barhandle};
		for(int i = 0; i < 4; i++)
		{
			stack.field_77990_d.func_74778_a(keys[i], name(items[i]));
		}
		// Putting the tagged gun into slot 0 is what fills slots 1 to 4 from the four names.
		inv.func_70299_a(0, stack);
		for(int i = 0; i < 4; i++)
		{
			assertEquals(keys[i], items[i], inv.func_70301_a(i + 1).func_77973_b());
		}
		// The same gun saves the slots back: an emptied slot becomes "".
		inv.func_70299_a(3, null);
		assertEquals("", stack.field_77990_d.func_74779_i("stockAttach"));
		assertEquals(name(WWII.barbipod), stack.field_77990_d.func_74779_i("barrelAttach"));
		assertEquals(name(WWII.zf4scope), stack.field_77990_d.func_74779_i("sightAttach"));
		assertEquals(name(WWII.barhandle), stack.field_77990_d.func_74779_i("gripAttach"));
		// Taking the gun out empties the attachment slots.
		inv.func_70299_a(0, null);
		for(int i = 1; i < 5; i++)
		{
			assertNull(inv.func_70301_a(i));
		}
	}
}
