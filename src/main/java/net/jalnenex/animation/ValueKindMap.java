/*
 * Maps each listed WorldSettings2 constant's ordinal to a fixed code, so switches can use stable
 * numbers instead of raw ordinals. The table is filled once, when the class initializes. Constants
 * that are not listed keep the default 0.
 */
package net.jalnenex.animation;

/**
 * Ordinal lookup table used by switches over {@link WorldSettings2}.
 *
 */
class ValueKindMap {
	/**
	 * The array is sized to the enum's constant count at run time, so every ordinal is a valid
	 * index.
	 */
	static final int[] kindOrdinals = new int[WorldSettings2.values().length];

	static {
		try {
			// Each assignment has its own try block, so a NoSuchFieldError for one absent constant
			// skips only that entry. For example, if AGE were missing, LIMB_SWING would still get
			// 1 and HEAD_YAW would still get 4.
			kindOrdinals[WorldSettings2.LIMB_SWING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.LIMB_SWING_SPEED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.AGE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.HEAD_YAW.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.HEAD_PITCH.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.SCALE.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.HEALTH.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.HURT_TIME.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.IDLE_TIME.ordinal()] = 9;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.MAX_HEALTH.ordinal()] = 10;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.MOVE_FORWARD.ordinal()] = 11;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.MOVE_STRAFING.ordinal()] = 12;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.POS_X.ordinal()] = 13;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.POS_Y.ordinal()] = 14;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.POS_Z.ordinal()] = 15;
		} catch (NoSuchFieldError e) {
		}
		try {
			kindOrdinals[WorldSettings2.REVENGE_TIME.ordinal()] = 16;
		} catch (NoSuchFieldError e) {
		}
		try {
			// Codes run from 1 to 17 in listing order with no gaps, and SWING_PROGRESS takes the
			// highest.
			kindOrdinals[WorldSettings2.SWING_PROGRESS.ordinal()] = 17;
		} catch (NoSuchFieldError e) {
		}
	}
}
