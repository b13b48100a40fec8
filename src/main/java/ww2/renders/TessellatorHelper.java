package ww2.renders;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

/**
 * Quad helpers for block renderers, drawing through the Tessellator the caller has started. The
 * Inv forms take their position with x and z swapped (the caller passes z, y, x) and swap them
 * back as each vertex is added, so the same local offsets draw the shape turned by 90 degrees.
 */
public class TessellatorHelper {

	/** Adds the vertex (c, b, a): the swapped coordinates a, b, c written back in place. */
	public void addInvertexWithUV(double a, double b, double c, double u, double v, Tessellator tessellator) {
		tessellator.func_78374_a(c, b, a, u, v);
	}

	/** A box of width, height and depth at (x + offX, y + offY, z + offZ), each face showing the whole icon. */
	public void drawRect(Tessellator tessellator, double x, double y, double z, double offX, double offY, double offZ, double width, double height, double depth, IIcon icon) {
		// A lean of 0 gives an upright box.
		drawBox(tessellator, x + offX, y + offY, z + offZ, width, height, depth, icon, 0, false);
	}

	/** drawRect with x and z swapped. */
	public void drawRectInv(Tessellator tessellator, double z, double y, double x, double offX, double offY, double offZ, double width, double height, double depth, IIcon icon) {
		// After the swap, offX and width run along world z, and offZ and depth along world x.
		drawBox(tessellator, z + offX, y + offY, x + offZ, width, height, depth, icon, 0, true);
	}

	/** drawRect leaning: its top is moved by angle along z from its bottom, as a slanted post. */
	public void drawRectWithAngle(Tessellator tessellator, double x, double y, double z, double offX, double offY, double offZ, double width, double height, double depth, IIcon icon, double angle) {
		drawBox(tessellator, x + offX, y + offY, z + offZ, width, height, depth, icon, angle, false);
	}

	/** drawRectWithAngle with x and z swapped. */
	public void drawRectWithAngleInv(Tessellator tessellator, double z, double y, double x, double offX, double offY, double offZ, double width, double height, double depth, IIcon icon, double angle) {
		drawBox(tessellator, z + offX, y + offY, x + offZ, width, height, depth, icon, angle, true);
	}

	/**
	 * Six faces of the box from (x, y, z) to (x + w, y + h, z + d), with the top face moved by lean
	 * along z; inv swaps x and z of every vertex.
	 */
	private void drawBox(Tessellator t, double x, double y, double z, double w, double h, double d, IIcon icon, double lean, boolean inv) {
		// Every face maps the whole icon, from u1 to u2 and from v1 to v2.
		double u1 = icon.func_94209_e(), u2 = icon.func_94212_f(), v1 = icon.func_94206_g(), v2 = icon.func_94210_h();
		// lean moves only the top along z. For example, a lean of 0.5 shifts the top face half a
		// block while the bottom stays at z.
		double x2 = x + w, y2 = y + h, z2 = z + d, tz = z + lean, tz2 = z2 + lean;
		// bottom, top
		face(t, inv, x, y, z, x2, y, z, x2, y, z2, x, y, z2, u1, v1, u2, v2);
		// The top corners are listed in the reverse order of the bottom's, so both faces point out
		// of the box.
		face(t, inv, x, y2, tz2, x2, y2, tz2, x2, y2, tz, x, y2, tz, u1, v1, u2, v2);
		// north, south
		face(t, inv, x, y, z, x, y2, tz, x2, y2, tz, x2, y, z, u1, v1, u2, v2);
		face(t, inv, x2, y, z2, x2, y2, tz2, x, y2, tz2, x, y, z2, u1, v1, u2, v2);
		// west, east
		face(t, inv, x, y, z2, x, y2, tz2, x, y2, tz, x, y, z, u1, v1, u2, v2);
		face(t, inv, x2, y, z, x2, y2, tz, x2, y2, tz2, x2, y, z2, u1, v1, u2, v2);
	}

	/**
	 * Corners a, b, c and d go round the face. a and d sit at v2, and b and c at v1.
	 */
	private void face(Tessellator t, boolean inv, double ax, double ay, double az, double bx, double by, double bz, double cx, double cy, double cz, double dx, double dy, double dz, double u1, double v1, double u2, double v2) {
		// Swapping x and z mirrors the face, so the swapped face is wound the other way to keep
		// its front outside.
		vertex(t, inv, ax, ay, az, u1, v2);
		if (inv) {
			// Each corner keeps its own uv in both orders, so only the winding changes and the
			// texture is not flipped.
			vertex(t, inv, dx, dy, dz, u2, v2);
			vertex(t, inv, cx, cy, cz, u2, v1);
			vertex(t, inv, bx, by, bz, u1, v1);
		} else {
			vertex(t, inv, bx, by, bz, u1, v1);
			vertex(t, inv, cx, cy, cz, u2, v1);
			vertex(t, inv, dx, dy, dz, u2, v2);
		}
	}

	private void vertex(Tessellator t, boolean inv, double x, double y, double z, double u, double v) {
		if (inv) {
			// The same swap as addInvertexWithUV: the vertex goes out as (z, y, x).
			addInvertexWithUV(x, y, z, u, v, t);
		} else {
			t.func_78374_a(x, y, z, u, v);
		}
	}
}
