/*
 * Holds one sampled point's position, Axis material, scale and solid flag in public final fields.
 * The Vector3f is kept by reference, so later changes to it show through.
 */
package unnamed;

import org.lwjgl.util.vector.Vector3f;

public class SampledPoint {

	public final Vector3f position;
	public final Axis material;
	public final float scale;
	public final boolean solid;

	public SampledPoint(final Vector3f posicion, final Axis material, final float scale, final boolean solid) {
		this.position = posicion;
		this.material = material;
		this.scale = scale;
		this.solid = solid;
	}

}
