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
		variantKey = unnamed.aS.b(new String(arr).intern(), LineVariant.class);
	}

	public PatternedBlock() {
		super(LX.E);
		r(b.d().b(variantKey, LineVariant.ORNATE));
		b(n0.c);
	}

	@Override
	public Sh b(FD worldIn, ik pos, i9 facing, float hitX, float hitY, float hitZ,
			int meta, qE placer) {
		// The LINES_Y item is placed along the axis of the clicked face
		if (meta == LineVariant.LINES_Y.getMetadata()) {
			switch (PatternedBlockMaps.axisOrdinals[facing.g().ordinal()]) {
				case 1:
					return this.g().b(variantKey, LineVariant.LINES_Z);
				case 2:
					return this.g().b(variantKey, LineVariant.LINES_X);
				case 3:
					return this.g().b(variantKey, LineVariant.LINES_Y);
			}
		}
		return this.g().b(variantKey, LineVariant.byMetadata(meta));
	}

	@Override
	public int c(Sh state) {
		LineVariant variant = (LineVariant) state.a(variantKey);
		// Every line orientation drops as LINES_Y
		if (variant == LineVariant.LINES_X || variant == LineVariant.LINES_Z) {
			return LineVariant.LINES_Y.getMetadata();
		}
		return variant.getMetadata();
	}

	@Override
	protected BL i(Sh state) {
		LineVariant variant = (LineVariant) state.a(variantKey);
		if (variant == LineVariant.LINES_X || variant == LineVariant.LINES_Z) {
			return new BL(adR.b(this), 1, LineVariant.LINES_Y.getMetadata());
		}
		return super.i(state);
	}

	@Override
	public void b(n0 itemIn, uW list) {
		list.add(new BL(this, 1, LineVariant.ORNATE.getMetadata()));
		list.add(new BL(this, 1, LineVariant.PANEL.getMetadata()));
		list.add(new BL(this, 1, LineVariant.PRISM.getMetadata()));
		list.add(new BL(this, 1, LineVariant.ROAD.getMetadata()));
		list.add(new BL(this, 1, LineVariant.TILES_LARGE.getMetadata()));
		list.add(new BL(this, 1, LineVariant.TILES_MEDIUM.getMetadata()));
		list.add(new BL(this, 1, LineVariant.TILES_SMALL.getMetadata()));
		list.add(new BL(this, 1, LineVariant.TWISTED.getMetadata()));
		list.add(new BL(this, 1, LineVariant.LINES_Y.getMetadata()));
	}

	@Override
	public Uu e(Sh state, _Q worldIn, ik pos) {
		return Uu.e;
	}

	@Override
	public Sh b(int meta) {
		return g().b(variantKey, LineVariant.byMetadata(meta));
	}

	@Override
	public int f(Sh state) {
		return ((LineVariant) state.a(variantKey)).getMetadata();
	}

	@Override
	public Sh b(Sh state, X9 rot) {
		// Quarter turns swap LINES_X and LINES_Z
		switch (PatternedBlockMaps.rotationOrdinals[rot.ordinal()]) {
			case 1:
			case 2:
				switch (PatternedBlockMaps.variantOrdinals[((LineVariant) state.a(variantKey)).ordinal()]) {
					case 1:
						return state.b(variantKey, LineVariant.LINES_Z);
					case 2:
						return state.b(variantKey, LineVariant.LINES_X);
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
