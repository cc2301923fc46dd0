package net.sylafen.key;

import org.lwjgl.util.vector.Vector3f;

/**
 * Named node holding a mesh, a material and a position.
 */
public class SceneNode {

	private String name;
	public MeshData mesh;
	public Material material;
	public Vector3f position;
	
	public SceneNode(String name) {
		this.name = name;
	}

}
