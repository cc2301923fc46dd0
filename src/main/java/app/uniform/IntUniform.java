package app.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

/**
 * Int uniform class notation
 *
 */
public class IntUniform extends Uniform {
	
	/**
	 * Values in int type
	 */
	private int[] values3;

	/**
	 * Constructor
	 * @param name uniform name
	 */
	public IntUniform(String name) {
		super(name);
		this.initStorage();
	}
	
	/**
	 * Set value 
	 * @param value
	 */
	public void setValue(int value) {
		int id = this.getIndex();
		// Reading before the safe mode check means an uncovered index throws in both modes.
		int current = this.values3[id];
		// Outside safe mode the value itself is used as the location
		int location = value;
		if (Uniform.isSafeMode()) {
			// Integer.MIN_VALUE is the start value, so setting exactly that value first is skipped
			// as unchanged.
			if (value == current)
				return;
			this.values3[id] = value;
			location = this.getLocation();
			// The new value stays cached even when the uniform has no location.
			if (location < 0)
				return;
		}
		ARBShaderObjects.glUniform1iARB(location, value);
		this.markDirty();
	}

	/**
	 * Get the value at the current index
	 */
	public int getValue() {
		return this.values3[this.getIndex()];
	}
	
	/* (non-Javadoc)
	 * @see app.uniform.Uniform#ensureCapacity(int)
	 */
	@Override
	protected void ensureCapacity(int index) {
		boolean safeMode = Uniform.isSafeMode();
		if (index < this.values3.length)
			return;
		else {
			// Ten spare slots beyond the index, e.g. index 5 gives length 15.
			int[] values = new int [index + 10];
			System.arraycopy(this.values3, 0, values, 0, this.values3.length);
			int len = this.values3.length;
			while (len < values.length) {
				// Integer.MIN_VALUE marks a slot that has never been set.
				values[len] = Integer.MIN_VALUE;
				len++;
				// Outside safe mode the grown array is dropped
				if (!safeMode)
					return;
				if (safeMode)
					continue;
			}
			this.values3 = values;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see app.uniform.Uniform#initStorage()
	 */
	@Override
	protected void initStorage() {
		// A single slot for index 0 holding Integer.MIN_VALUE.
		this.values3 = new int[] { Integer.MIN_VALUE };
	}
}
