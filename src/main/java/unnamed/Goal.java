package unnamed;

/**
 * Base for AI goals; by default a goal keeps running as long as it could start.
 */
public abstract class Goal {
	private int flags;

	public abstract boolean canUse();

	public boolean canContinueToUse() {
		return this.canUse();
	}

	public boolean isInterruptable() {
		return true;
	}

	public void start() {
	}

	public void stop() {
	}

	public void tick() {
	}

	/**
	 * The flag value replaces any earlier one rather than being combined with it.
	 */
	public void setFlags(int flagIn) {
		this.flags = flagIn;
	}

	public int getFlags() {
		return this.flags;
	}

	/** The same as {@link #setFlags}, under the name some goals call. */
	public void setMutexBits(int flagIn) {
		this.setFlags(flagIn);
	}
}
