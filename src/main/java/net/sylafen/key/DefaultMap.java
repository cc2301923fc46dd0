package net.sylafen.key;

import java.util.HashMap;

/**
 * Hash map that will return a default object when no object is stored for the given key.
 */
public class DefaultMap extends HashMap {
	private static final long serialVersionUID = 5995791692010816132L;
	private Object defaultValue;

	public void setDefaultValue(Object value) {
		this.defaultValue = value;
	}
	
	public Object get(Object key) {
		if(this.containsKey(key)) {
			return super.get(key);
		}
		return defaultValue;
	}
}
