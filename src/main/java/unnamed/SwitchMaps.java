package unnamed;

/**
 * The switch tables of the structure block's outline (SelectionBoxRenderer): a mirror's and a
 * rotation's case number; unlisted values stay 0 (the default case).
 */
class SwitchMaps {
	/** Mirror ordinals: LEFT_RIGHT (flips z) 1, FRONT_BACK (flips x) 2, as StructureTemplate.transform flips them. */
	static final int[] typeOrdinals = new int[Mirror.values().length];
	/** Rotation ordinals: CLOCKWISE_90 1, CLOCKWISE_180 2, COUNTERCLOCKWISE_90 3, as StructureTemplate.transform turns them. */
	static final int[] shapeOrdinals = new int[Rotation.values().length];

	static {
		// These numbers must match SelectionBoxRenderer's case labels; SwitchMode numbers the same
		// rotations differently, so the two tables cannot stand in for each other.
		typeOrdinals[Mirror.LEFT_RIGHT.ordinal()] = 1;
		typeOrdinals[Mirror.FRONT_BACK.ordinal()] = 2;
		shapeOrdinals[Rotation.CLOCKWISE_90.ordinal()] = 1;
		shapeOrdinals[Rotation.CLOCKWISE_180.ordinal()] = 2;
		shapeOrdinals[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 3;
	}
}
