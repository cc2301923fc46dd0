/*
 * Immutable holder of two doubles and a boolean, set once by the protected constructor and read
 * back through getters.
 */
package unnamed;

public class Reading {
	private final double first;
	private final double second;
	private final boolean flag;

	protected Reading(double firstIn, double secondIn, boolean statusIn) {
		this.first = firstIn;
		this.second = secondIn;
		this.flag = statusIn;
	}

	public double getFirst() {
		return this.first;
	}

	public double getSecond() {
		return this.second;
	}

	public boolean isFlag() {
		return this.flag;
	}
}
