package ww2.models;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * A model part whose boxes may have fractional sizes (the host's box call takes whole numbers).
 * Each box is kept as {x, y, z, width, height, depth} and drawn as six textured quads; children
 * are drawn inside this part's transform.
 */
public class WW2ModelRenderer extends ModelRenderer {
	public List<float[]> boxes = new ArrayList<float[]>();
	public List<WW2ModelRenderer> children = new ArrayList<WW2ModelRenderer>();
	public int texU, texV;
	/**
	 * 64 by 32 matches the host's default texture size until setTextureSize changes it.
	 */
	public float texWidth = 64, texHeight = 32;

	public WW2ModelRenderer(ModelBase model, int u, int v) {
		super(model, u, v);
		texU = u;
		texV = v;
	}

	/**
	 * Kept only in boxes, which only func_78785_a here draws; returns this so boxes can be
	 * chained.
	 */
	public WW2ModelRenderer addBox(float x, float y, float z, float width, float height, float depth) {
		boxes.add(new float[] {x, y, z, width, height, depth});
		return this;
	}

	/**
	 * Children are drawn after this part's boxes, inside its translation and rotation.
	 */
	public void addChild(WW2ModelRenderer child) {
		children.add(child);
	}

	public void setRotation(float x, float y, float z) {
		field_78795_f = x;
		field_78796_g = y;
		field_78808_h = z;
	}

	public WW2ModelRenderer setTextureSize(int width, int height) {
		texWidth = width;
		texHeight = height;
		// The host gets the same size, so its own boxes map onto the sheet the same way.
		func_78787_b(width, height);
		return this;
	}

	/**
	 * Draws the boxes and children at the rotation point, turned Z, Y then X as the host's parts
	 * are; scale is the size of one model unit (0.0625 for a block's sixteenth).
	 */
	@Override
	public void func_78785_a(float scale) {
		// A hidden part or one not shown skips its children too.
		if (field_78807_k || !field_78806_j) return;
		GL11.glPushMatrix();
		// The rotation point is in model units, so it is scaled like the boxes.
		GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
		// Angles are held in radians; GL wants degrees, so pi/2 becomes 90.
		if (field_78808_h != 0) GL11.glRotatef(field_78808_h * (180F / (float) Math.PI), 0, 0, 1);
		if (field_78796_g != 0) GL11.glRotatef(field_78796_g * (180F / (float) Math.PI), 0, 1, 0);
		if (field_78795_f != 0) GL11.glRotatef(field_78795_f * (180F / (float) Math.PI), 1, 0, 0);
		Tessellator tess = Tessellator.field_78398_a;
		for (float[] b : boxes) {
			drawBox(tess, b, scale);
		}
		for (WW2ModelRenderer child : children) {
			child.func_78785_a(scale);
		}
		// Popping here keeps this part's transform from reaching the next part drawn.
		GL11.glPopMatrix();
	}

	/**
	 * One box as six quads with the box's texture laid out as the host lays it out: the top and
	 * bottom above, the four sides below, starting at (texU, texV); mirror swaps the x sides.
	 */
	private void drawBox(Tessellator tess, float[] b, float s) {
		float x1 = b[0] * s, y1 = b[1] * s, z1 = b[2] * s;
		float x2 = (b[0] + b[3]) * s, y2 = (b[1] + b[4]) * s, z2 = (b[2] + b[5]) * s;
		// Swapping the x ends moves each x face, with its texture, to the other side, mirroring
		// the box.
		if (field_78809_i) {
			float t = x1;
			x1 = x2;
			x2 = t;
		}
		float w = b[3], h = b[4], d = b[5];
		// Example: a box 4 wide, 6 high and 2 deep at (0, 0) takes its top from u 2 to 6 and v 0
		// to 2, and its sides from v 2 to 8.
		float u = texU, v = texV;
		// Each box is its own quad batch of 24 vertices.
		tess.func_78382_b();
		// +x, -x, -y (top), +y (bottom), -z (front), +z (back)
		quad(tess, x2, y1, z2, x2, y1, z1, x2, y2, z1, x2, y2, z2, u + d + w, v + d, u + d + w + d, v + d + h);
		quad(tess, x1, y1, z1, x1, y1, z2, x1, y2, z2, x1, y2, z1, u, v + d, u + d, v + d + h);
		quad(tess, x2, y1, z2, x1, y1, z2, x1, y1, z1, x2, y1, z1, u + d, v, u + d + w, v + d);
		quad(tess, x2, y2, z1, x1, y2, z1, x1, y2, z2, x2, y2, z2, u + d + w, v, u + d + w + w, v + d);
		quad(tess, x2, y1, z1, x1, y1, z1, x1, y2, z1, x2, y2, z1, u + d, v + d, u + d + w, v + d + h);
		quad(tess, x1, y1, z2, x2, y1, z2, x2, y2, z2, x1, y2, z2, u + d + w + d, v + d, u + d + w + d + w, v + d + h);
		tess.func_78381_a();
	}

	private void quad(Tessellator tess, float ax, float ay, float az, float bx, float by, float bz, float cx, float cy, float cz, float dx, float dy, float dz, float u1, float v1, float u2, float v2) {
		// u2 goes at a and d and u1 at b and c, so each face's texture runs from a toward b right
		// to left.
		tess.func_78374_a(ax, ay, az, u2 / texWidth, v1 / texHeight);
		tess.func_78374_a(bx, by, bz, u1 / texWidth, v1 / texHeight);
		tess.func_78374_a(cx, cy, cz, u1 / texWidth, v2 / texHeight);
		tess.func_78374_a(dx, dy, dz, u2 / texWidth, v2 / texHeight);
	}
}
