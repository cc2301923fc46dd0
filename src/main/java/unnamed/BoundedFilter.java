/*
 * Narrows the inherited flag check: unless the runtime pass-through switch is on, a set flag
 * counts only when its value exceeds 5, so flag 3 reads false.
 */
package unnamed;

final class BoundedFilter extends ClassSlot {

	BoundedFilter(Class slot, int x, int y) {
		super(slot, x, y);
	}

	@Override
	public boolean isFlagSet(int flag) {
		// The switch is read once, before the inherited check, so each call uses a single setting.
		boolean passThrough = RuntimeFlags.passThrough();

		try{
			boolean match = super.isFlagSet(flag);

			if(passThrough) {
				return match;
			}

			if(!match) {
				return false;
			}

			// otherwise only flags above 5 are accepted
			return flag > 5;
		}catch(ErrorWrapper ex){
			throw rethrow(ex);
		}
	}

	private static ErrorWrapper rethrow(ErrorWrapper x) {
		return x;
	}
}
