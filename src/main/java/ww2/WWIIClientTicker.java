package ww2;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import ww2.entity.EntityMachineGun;
import ww2.items.ItemBinoculars;
import ww2.items.ItemGun;
import ww2.packet.PacketMisc;
import ww2.packet.PacketStance;

/**
 * Client state the items and renderers read, and its timers, counted down once per client tick;
 * it also reads the stance keys. Registered on the client tick bus by the client proxy.
 */
@SideOnly(Side.CLIENT)
public class WWIIClientTicker
{
	/** Sight mode: 0 from the hip, 1 aiming down the sights. */
	public static int sType;
	public static float recoil, sRecoil;
	/** Fire, cock and melee animation frames, counted down to 0. */
	public static int fireAnim, cockTime, hitTime;
	public static int sightTime, grenadeDelay, bipodSoundTime, smokeTime, hideTime;
	/** Grenade fuse; the grenade item counts it from 130, this ticker brings it down there from 145. */
	public static int fuse = 145;
	public static boolean pinPulled;
	/** Ticks the current gun has been held. */
	public static int heldTime;
	/** Breathing sway while aiming. */
	public static float cBreathe;
	public static float offGun, offGunY;
	public static float originalFOV, originalMouseSensitivity;
	public static boolean reloading, killing;
	/** The machine gun the player is mounted on, or null. */
	public static EntityMachineGun mg;
	/** Last tick's state of the fire button and the gun and stance keys, so a press acts once. */
	public static boolean triggerHeld, reloadHeld, modeHeld, boltHeld, meleeHeld, proneHeld, crouchHeld;
	private static ItemStack lastHeld;
	/** The screen keys (README), the GUI ids they open and last tick's state of each key. */
	private static final int[] screenKeys = {Keyboard.KEY_G, Keyboard.KEY_P, Keyboard.KEY_J, Keyboard.KEY_U, Keyboard.KEY_M};
	private static final int[] screenIds = {7, 10, 6, 15, 18};
	private static boolean[] screenHeld = new boolean[screenKeys.length];

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		// The event fires at both START and END of every tick, so counting only at END steps each
		// timer once a tick.
		if(event.phase != TickEvent.Phase.END)
		{
			return;
		}
		if(fireAnim > 0) fireAnim--;
		if(cockTime > 0) cockTime--;
		if(hitTime > 0) hitTime--;
		if(sightTime > 0) sightTime--;
		if(grenadeDelay > 0) grenadeDelay--;
		// The fuse stops at 130, where the grenade item's own count takes over.
		if(fuse > 130) fuse--;
		if(bipodSoundTime > 0) bipodSoundTime--;
		if(smokeTime > 0) smokeTime--;
		// Never reset; it only drives the breathing sine below.
		hideTime++;
		// Recoil settles back over a few ticks.
		recoil *= 0.6F;
		sRecoil *= 0.6F;
		// Recoil below 0.01 snaps to 0, or the product would shrink forever: a recoil of 1 goes
		// 0.6, 0.36, 0.216 and is 0 on the tenth tick.
		if(Math.abs(recoil) < 0.01F) recoil = 0;
		if(Math.abs(sRecoil) < 0.01F) sRecoil = 0;
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Z goes prone and C crouches; the same key again stands up.
		boolean free = Minecraft.func_71410_x().field_71462_r == null;
		boolean prone = free && Keyboard.isKeyDown(Keyboard.KEY_Z), crouch = free && Keyboard.isKeyDown(Keyboard.KEY_C);
		if(player != null && (prone && !proneHeld || crouch && !crouchHeld))
		{
			// If both keys go down in the same tick, prone wins. Asking for the stance already
			// held sends 0, standing.
			int stance = prone && !proneHeld ? 1 : 2;
			PacketStance message = new PacketStance(player.func_145782_y(), WW2Player.get(player).getStance() == stance ? 0 : stance);
			message.sendBack = true;
			WWII.ww2Channel.sendToServer(message);
		}
		// Stored every tick, even with no player, so a key held through a screen or a respawn does
		// not fire when it ends.
		proneHeld = prone;
		crouchHeld = crouch;
		ItemStack held = player != null ? player.func_71124_b(0) : null;
		// This compares stack objects, not contents, so a new stack of the same item also resets
		// heldTime.
		if(held != lastHeld)
		{
			// Binoculars put away while zoomed give back the view they saved; a gun taken up may
			// have cleared sType already, so the zoom is told by the field of view.
			if(lastHeld != null && lastHeld.func_77973_b() instanceof ItemBinoculars && Minecraft.func_71410_x().field_71474_y.field_74334_X == originalFOV - 50f)
			{
				Minecraft.func_71410_x().field_71474_y.field_74334_X = originalFOV;
				Minecraft.func_71410_x().field_71474_y.field_74341_c = originalMouseSensitivity;
				sType = 0;
			}
			heldTime = 0;
			lastHeld = held;
		}
		// A gun stack without a tag counts as no gun and clears sType below.
		if(held != null && held.func_77973_b() instanceof ItemGun && held.field_77990_d != null)
		{
			heldTime++;
			// The sway grows while aiming and is gone from the hip.
			cBreathe = sType == 1 ? (float)Math.sin(hideTime / 20.0D) * 2.0F : 0;
		}
		// The binoculars keep their own zoom in sType, so it must outlast the tick.
		else if(held == null || !(held.func_77973_b() instanceof ItemBinoculars))
		{
			sType = 0;
			reloading = false;
			cBreathe = 0;
		}
		// A screen key opens its screen once a press, while no screen is open; the attachment
		// editor (7) has a server container, so the server opens it.
		for(int i = 0; i < screenKeys.length; i++)
		{
			boolean down = player != null && free && Keyboard.isKeyDown(screenKeys[i]);
			if(down && !screenHeld[i] && screenIds[i] == 7)
			{
				WWII.ww2Channel.sendToServer(new PacketMisc(6, player, 7, 0));
			}
			else if(down && !screenHeld[i])
			{
				// Here player is never null, since down needs it.
				player.openGui(WWII.instance, screenIds[i], player.field_70170_p, 0, 0, 0);
			}
			screenHeld[i] = down;
		}
	}
}
