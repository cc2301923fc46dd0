/*
 * Builds three lookup tables, indexed by enum ordinal, that turn Rotation, PatternStyle and Axis
 * constants into small fixed case numbers for switch statements; any constant not set here reads
 * as 0. Each store sits in its own try block, so a NoSuchFieldError for one constant skips only
 * that entry.
 */
package net.sylafen.blocks;

import unnamed.Rotation;
import unnamed.Axis;

class EnumIndexMaps {
	static final int[] axisOrdinals;
	static final int[] variantOrdinals;
	static final int[] rotationOrdinals = new int[Rotation.values().length];
	
	static {
		try {
			rotationOrdinals[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 1;
		} catch (NoSuchFieldError e) {

		};
		try {
			rotationOrdinals[Rotation.CLOCKWISE_90.ordinal()] = 2;
		} catch (NoSuchFieldError e) {

		};
		
		variantOrdinals = new int[PatternStyle.values().length];
		try {
			variantOrdinals[PatternStyle.LINES_X.ordinal()] = 1;
		} catch (NoSuchFieldError e) {

		};
		try {
			variantOrdinals[PatternStyle.LINES_Z.ordinal()] = 2;
		} catch (NoSuchFieldError e) {

		};
		
		// Z maps to 1, X to 2 and Y to 3; any other axis constant stays 0.
		axisOrdinals = new int[Axis.values().length];
		try {
			axisOrdinals[Axis.Z.ordinal()] = 1;
		} catch (NoSuchFieldError e) {

		};
		try {
			axisOrdinals[Axis.X.ordinal()] = 2;
		} catch (NoSuchFieldError e) {

		};
		try {
			axisOrdinals[Axis.Y.ordinal()] = 3;
		} catch (NoSuchFieldError e) {

		};

	}
}
