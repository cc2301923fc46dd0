/*
 * Holds one mutable public int, set through the constructor.
 */
package unnamed;

public class ValueWrapper implements Marker4 {

	public int value;

	public ValueWrapper(int value) {
		this.value = value;
	}

}
