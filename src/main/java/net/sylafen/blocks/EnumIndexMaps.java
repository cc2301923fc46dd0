package net.sylafen.blocks;

import unnamed.X9;
import unnamed.mF;

class EnumIndexMaps {
	static final int[] axisOrdinals;
	static final int[] variantOrdinals;
	static final int[] rotationOrdinals = new int[X9.values().length];
	
	static {
		try {
			rotationOrdinals[X9.d.ordinal()] = 1;
		} catch (NoSuchFieldError e) {

		};
		try {
			rotationOrdinals[X9.b.ordinal()] = 2;
		} catch (NoSuchFieldError e) {

		};
		
		variantOrdinals = new int[PillarVariant.values().length];
		try {
			variantOrdinals[PillarVariant.LINES_X.ordinal()] = 1;
		} catch (NoSuchFieldError e) {

		};
		try {
			variantOrdinals[PillarVariant.LINES_Z.ordinal()] = 2;
		} catch (NoSuchFieldError e) {

		};
		
		axisOrdinals = new int[mF.values().length];
		try {
			axisOrdinals[mF.c.ordinal()] = 1;
		} catch (NoSuchFieldError e) {

		};
		try {
			axisOrdinals[mF.a.ordinal()] = 2;
		} catch (NoSuchFieldError e) {

		};
		try {
			axisOrdinals[mF.b.ordinal()] = 3;
		} catch (NoSuchFieldError e) {

		};

	}
}
