/*
 * Holds a mutable 3D position built from x and z. The y coordinate stays 0 unless it is set later.
 */
package unnamed;

public class Coords {

	public int x = 0;
	public int y = 0;
	public int z = 0;

	public Coords(int x, int z) {
		this.x = x;
		this.z = z;
	}
}
