package ww2.items;

import ww2.models.ModelGunBase;

/**
 * A gun that arms races leave out when they draw their weapons; otherwise a machine gun item like
 * any other.
 */
public class ItemSpecialGun extends ItemMG {

	/**
	 * Takes exactly ItemMG's arguments and adds nothing, so only the class itself marks the gun
	 * special.
	 */
	public ItemSpecialGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, int switchAmmo, int playSoundTime, float speed, Type t, boolean specialSound, int flength, int endTime, int pDelay, int fSound, float arcDamage, String dName) {
		super(type, damage, recoil, delay, gunSounds, base, ammoTypes, switchAmmo, playSoundTime, speed, t, specialSound, flength, endTime, pDelay, fSound, arcDamage, dName);
	}

}
