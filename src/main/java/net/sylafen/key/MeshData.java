package net.sylafen.key;

/**
 * Class to store model data for rendering.
 */
public class MeshData {
	public Triangle[] faces;
	public int[] indices;
}
