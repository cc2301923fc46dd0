package app.uniform;

import java.util.Arrays;

import org.lwjgl.opengl.ARBShaderObjects;

import app.geometry.Guard;

/**
 * A class representing a uniform of GLSL.
 * It caches the uniform location per index, the subclasses cache the values.
 */
public abstract class Uniform {
	/**
	 * Name of uniform
	 */
	private String name;
	
	/**
	 * Current index into the cached locations and values
	 */
	private int index = 0;
	
	/**
	 * Cached uniform locations, one per index.
	 */
	private int[] values = new int[] { -1 };
	
	/**
	 * Is running in safe mode 
	 */
	private static boolean safeMode = false;
	
	static {
		// The class initializer turns safe mode on, so every instance starts in safe mode unless
		// setSafeMode(false) is called later.
		if (!Uniform.isSafeMode())
			Uniform.setSafeMode(true);
	}
	
	/**
	 * Constructor
	 * @param name uniform name
	 */
	public Uniform(String name) {
		this.name = name;
	}
	
	/**
	 * Set the current index
	 * @param index
	 */
	public void setIndex(int index) {
		// In safe mode a repeated index is a no-op; otherwise the stored index is left unchanged
		// and only the subclass storage is resized.
		if (Uniform.isSafeMode()) {
			if (this.index == index)
				return;
			this.index = index;
			this.growValues();
		}
		this.ensureCapacity(index);
	}
	
	/**
	 * Grow the cached locations so that they cover the index
	 */
	private void growValues() {
		int factor;
		// Outside safe mode the array is multiplied by its own length; in safe mode it doubles
		// from the index, e.g. index 3 gives 6 slots.
		if (Uniform.disabled())
			factor = this.values.length;
		else if (this.index < this.values.length)
			return;
		else
			factor = 2;
		// Locations not looked up yet are marked with Integer.MIN_VALUE
		int[] values = new int [this.index * factor];
		Arrays.fill(values, Integer.MIN_VALUE);
		// Copying after the fill keeps the looked-up locations and leaves only the new slots
		// marked Integer.MIN_VALUE.
		System.arraycopy(this.values, 0, values, 0, this.values.length);
		this.values = values;
	}
	
	/**
	 * Makes the value storage of the subclass cover the index.
	 * @param index
	 */
	protected abstract void ensureCapacity(int index);

	/**
	 * Get name 
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Get index
	 */
	public int getIndex() {
		return this.index;
	}
	
	
	/**
	 * Get the location of uniform, looked up once per index and then cached
	 */
	public int getLocation() {
		// Outside safe mode the index itself is returned as the location, with no lookup.
		if (Uniform.disabled())
			return this.index;
		// Index 0 never has a location, so slot 0 of the cache is never read here.
		if (this.index <= 0)
			return -1;
		int location = this.values[this.index];
		if (location == Integer.MIN_VALUE) {
			// The index is passed as the program handle, so each index names its own program.
			location = ARBShaderObjects.glGetUniformLocationARB(this.index, this.name);
			// Updates cache
			this.values[this.index] = location;
		}
		return location;
	}
	
	public boolean hasLocation() {
		int location = this.getLocation();
		// Outside safe mode an odd index counts as having a location.
		if (Uniform.disabled())
			return (location & 1) != 0;
		else
			return location >= 0;
	}
	
	/**
	 * Marks the cached location at the current index as missing
	 */
	public void invalidate() {
		this.values[this.index] = -1;
	}
	
	/**
	 * Reset 
	 */
	public void reset() {
		this.index = 0;
		// Storage is rebuilt as well, so values cached for the old indices do not survive.
		this.values = new int [] {-1};
		this.initStorage();
	}
	
	/**
	 * Init storage 
	 */
	protected abstract void initStorage();
	
	/**
	 * Reports the uniform by name after a value was uploaded
	 */
	protected void markDirty() {
		Guard.check(this.name);
	}

	/**
	 * To string
	 */
	@Override
	public String toString() {
		return this.name;
	}
	
	/**
	 * Set safe mode
	 * @param safeMode
	 */
	public static void setSafeMode(boolean safeMode) {
		Uniform.safeMode = safeMode;
	}
	
	public static boolean isSafeMode() {
		return Uniform.safeMode;
	}
	
	public static boolean disabled() {
		return !Uniform.isSafeMode();
	}

}
