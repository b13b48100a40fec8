/*
 * Applies a per-tick rotation about the z axis for a reload animation.
 */
package ww2.renders;

import org.lwjgl.opengl.GL11;

public class Animations {
	
	
	/**
	 * Multiplies the current GL matrix, so the turn adds to earlier transforms. Ticks above 24
	 * apply nothing.
	 */
	public void rotateM1A1(int ticks) {
		if (ticks <= 24) {
			// The angle steps by 5 degrees from -5 at 24 to -40 at 17, holds -40 at 16, reaches
			// -55 at 13 and climbs back to -5 at 3; ticks of 2 and below rotate by 0. For ticks 14
			// that gives -50.
			if (ticks == 24)
				GL11.glRotatef(-5f, 0F, 0F, 1F);
			else if (ticks == 23)
				GL11.glRotatef(-10f, 0F, 0F, 1F);
			else if (ticks == 22)
				GL11.glRotatef(-15f, 0F, 0F, 1F);
			else if (ticks == 21)
				GL11.glRotatef(-20f, 0F, 0F, 1F);
			else if (ticks == 20)
				GL11.glRotatef(-25f, 0F, 0F, 1F);
			else if (ticks == 19)
				GL11.glRotatef(-30f, 0F, 0F, 1F);
			else if (ticks == 18)
				GL11.glRotatef(-35f, 0F, 0F, 1F);
			else if (ticks == 17)
				GL11.glRotatef(-40f, 0F, 0F, 1F);
			else if (ticks == 16)
				GL11.glRotatef(-40f, 0F, 0F, 1F);
			else if (ticks == 15)
				GL11.glRotatef(-45f, 0F, 0F, 1F);
			else if (ticks == 14)
				GL11.glRotatef(-50f, 0F, 0F, 1F);
			else if (ticks == 13)
				GL11.glRotatef(-55f, 0F, 0F, 1F);
			else if (ticks == 12)
				GL11.glRotatef(-50f, 0F, 0F, 1F);
			else if (ticks == 11)
				GL11.glRotatef(-45f, 0F, 0F, 1F);
			else if (ticks == 10)
				GL11.glRotatef(-40f, 0F, 0F, 1F);
			else if (ticks == 9)
				GL11.glRotatef(-35f, 0F, 0F, 1F);
			else if (ticks == 8)
				GL11.glRotatef(-30f, 0F, 0F, 1F);
			else if (ticks == 7)
				GL11.glRotatef(-25f, 0F, 0F, 1F);
			else if (ticks == 6)
				GL11.glRotatef(-20f, 0F, 0F, 1F);
			else if (ticks == 5)
				GL11.glRotatef(-15f, 0F, 0F, 1F);
			else if (ticks == 4)
				GL11.glRotatef(-10f, 0F, 0F, 1F);
			else if (ticks == 3)
				GL11.glRotatef(-5f, 0F, 0F, 1F);
			else
				GL11.glRotatef(0f, 0F, 0F, 1F);
		}
	}
	
}
