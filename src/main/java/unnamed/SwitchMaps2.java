/*
 * Two ordinal-indexed tables turn enum constants into case numbers. PushReaction BLOCK, DESTROY
 * and PUSH_ONLY map to 1 to 3. Direction2 DOWN, UP, NORTH, SOUTH, WEST and EAST map to 1 to 6.
 * Unlisted constants keep 0, and catching NoSuchFieldError keeps one absent constant from blocking
 * the others.
 */
package unnamed;

class SwitchMaps2 {
	static final int[] sizeOrdinals = new int[PushReaction.values().length];
	static final int[] shapeOrdinals;

	static {
		try {
			sizeOrdinals[PushReaction.BLOCK.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			sizeOrdinals[PushReaction.DESTROY.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			sizeOrdinals[PushReaction.PUSH_ONLY.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
			;
		}

		// Assigned inside the static block, so this final field is set after the first table is
		// filled.
		shapeOrdinals =
				new int[Direction2.values().length];

		try {
			shapeOrdinals[Direction2.DOWN.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			shapeOrdinals[Direction2.UP.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			shapeOrdinals[Direction2.NORTH.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			shapeOrdinals[Direction2.SOUTH.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			shapeOrdinals[Direction2.WEST.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			shapeOrdinals[Direction2.EAST.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) {
			;
		}

	}
}
