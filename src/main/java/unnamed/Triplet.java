/*
 * Holds a key, a Filter handler and a value in final fields.
 */
package unnamed;

class Triplet {
	final Object key;
	final Filter handler;
	final Object value;

	public Triplet(final Object key, final Filter handler, final Object val) {
		this.key = key;
		this.handler = handler;
		this.value = val;
	}
}
