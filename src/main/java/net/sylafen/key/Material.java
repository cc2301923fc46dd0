package net.sylafen.key;

import org.lwjgl.util.vector.Vector3f;

/**
 * Class to store the material-level properties.
 */
public class Material {
	
	private String name;
	public Vector3f position;
	public Vector3f normal;
	public int offset;
	public int length;
	public float scale = 1f;

	public Material(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}

}
