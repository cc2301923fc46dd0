/*
 * Pairs an integer texture id with a GlToggle; the private constructor prevents construction from
 * other classes.
 */
package unnamed;

class TextureHolder {
	public int textureId;
	public GlToggle texture = new GlToggle(3553);

	private TextureHolder() {
	}
}
