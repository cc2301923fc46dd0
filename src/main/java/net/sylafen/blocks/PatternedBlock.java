package net.sylafen.blocks;

import unnamed.BL;
import unnamed.FD;
import unnamed.LX;
import unnamed.Sh;
import unnamed.Uu;
import unnamed.X9;
import unnamed._Q;
import unnamed.adR;
import unnamed.i9;
import unnamed.ik;
import unnamed.n0;
import unnamed.om;
import unnamed.qE;
import unnamed.sn;
import unnamed.uW;
import unnamed.v0;

public class PatternedBlock extends v0 {

	public static final unnamed.aS variantKey;
	
	static {
		String s = "".intern();
		char[] arr = s.toCharArray();
		// Decodes the string in place
		for (int i = 0; i < arr.length; i++) {
			switch (i % 7) {
				case 0: {
					arr[i] = (char) (arr[i]  ^ 7);
					break;
				}
				case 1: {
					arr[i] = (char) (arr[i]  ^ 83);
					break;
				}
				case 2: {
					arr[i] = (char) (arr[i] ^ 27);
					break;
				}
				case 3: {
					arr[i] = (char) (arr[i] ^ 65);
					break;
				}
				case 4: {
					arr[i] = (char) (arr[i] ^ 86);
					break;
				}
				case 5: {
					arr[i] = (char) (arr[i] ^ 50);
					break;
				}
				default:
					arr[i] = (char) (arr[i] ^ 56);
			}
		}
		variantKey = unnamed.aS.b(new String(arr).intern(), PatternStyle.class);
	}

	public PatternedBlock() {
		super(LX.E);
		r(b.d().b(variantKey, PatternStyle.ORNATE));
		b(n0.c);
	}

	@Override
	public Sh b(FD worldIn, ik pos, i9 facing, float hitX, float hitY, float hitZ,
			int meta, qE placer) {
		// The LINES_Y item is placed along the axis of the clicked face
		if (meta == PatternStyle.LINES_Y.getMetadata()) {
			switch (PatternedBlockMaps.axisOrdinals[facing.g().ordinal()]) {
				case 1:
					return this.g().b(variantKey, PatternStyle.LINES_Z);
				case 2:
					return this.g().b(variantKey, PatternStyle.LINES_X);
				case 3:
					return this.g().b(variantKey, PatternStyle.LINES_Y);
			}
		}
		return this.g().b(variantKey, PatternStyle.byMetadata(meta));
	}

	@Override
	public int c(Sh state) {
		PatternStyle variant = (PatternStyle) state.a(variantKey);
		// Every line orientation drops as LINES_Y
		if (variant == PatternStyle.LINES_X || variant == PatternStyle.LINES_Z) {
			return PatternStyle.LINES_Y.getMetadata();
		}
		return variant.getMetadata();
	}

	@Override
	protected BL i(Sh state) {
		PatternStyle variant = (PatternStyle) state.a(variantKey);
		if (variant == PatternStyle.LINES_X || variant == PatternStyle.LINES_Z) {
			return new BL(adR.b(this), 1, PatternStyle.LINES_Y.getMetadata());
		}
		return super.i(state);
	}

	@Override
	public void b(n0 itemIn, uW list) {
		list.add(new BL(this, 1, PatternStyle.ORNATE.getMetadata()));
		list.add(new BL(this, 1, PatternStyle.PANEL.getMetadata()));
		list.add(new BL(this, 1, PatternStyle.PRISM.getMetadata()));
		list.add(new BL(this, 1, PatternStyle.ROAD.getMetadata()));
		list.add(new BL(this, 1, PatternStyle.TILES_LARGE.getMetadata()));
		list.add(new BL(this, 1, PatternStyle.TILES_MEDIUM.getMetadata()));
		list.add(new BL(this, 1, PatternStyle.TILES_SMALL.getMetadata()));
		list.add(new BL(this, 1, PatternStyle.TWISTED.getMetadata()));
		list.add(new BL(this, 1, PatternStyle.LINES_Y.getMetadata()));
	}

	@Override
	public Uu e(Sh state, _Q worldIn, ik pos) {
		return Uu.e;
	}

	@Override
	public Sh b(int meta) {
		return g().b(variantKey, PatternStyle.byMetadata(meta));
	}

	@Override
	public int f(Sh state) {
		return ((PatternStyle) state.a(variantKey)).getMetadata();
	}

	@Override
	public Sh b(Sh state, X9 rot) {
		// Quarter turns swap LINES_X and LINES_Z
		switch (PatternedBlockMaps.rotationOrdinals[rot.ordinal()]) {
			case 1:
			case 2:
				switch (PatternedBlockMaps.variantOrdinals[((PatternStyle) state.a(variantKey)).ordinal()]) {
					case 1:
						return state.b(variantKey, PatternStyle.LINES_Z);
					case 2:
						return state.b(variantKey, PatternStyle.LINES_X);
					default:
						return state;
				}
			default:
				return state;
		}
	}

	@Override
	protected sn a_4() {
		return new sn(this, new om[] { variantKey });
	}

}
