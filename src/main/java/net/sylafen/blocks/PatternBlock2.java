package net.sylafen.blocks;

import unnamed.BL;
import unnamed.FD;
import unnamed.LX;
import unnamed.Sh;
import unnamed.Uu;
import unnamed.X9;
import unnamed._Q;
import unnamed.aS;
import unnamed.adR;
import unnamed.i9;
import unnamed.ik;
import unnamed.n0;
import unnamed.om;
import unnamed.qE;
import unnamed.sn;
import unnamed.uW;
import unnamed.v0;

/**
 * Decorative block with several pattern styles; the line styles are oriented along an axis.
 */
public class PatternBlock2 extends v0 {

    public static final aS STYLE;

    public PatternBlock2() {
        super(LX.E);
        this.r(b.d().b(STYLE, PatternStyle.ORNATE));
        this.b(n0.c);
    }

    @Override
    public Sh b(FD world, ik pos, i9 facing, float hitX, float hitY, float hitZ, int meta, qE placer) {
        int flag = ControlFlags.placementFlag();
        if (flag == 0 || meta == PatternStyle.LINES_Y.getMetadata()) {
            // without the flag the meta itself selects the line style
            switch (flag == 0 ? meta : PatternSwitchMap.axisOrdinals[facing.g().ordinal()]) {
                case 1:
                    return this.g().b(STYLE, PatternStyle.LINES_Z);
                case 2:
                    return this.g().b(STYLE, PatternStyle.LINES_X);
                case 3:
                    return this.g().b(STYLE, PatternStyle.LINES_Y);
            }
        }

        return this.g().b(STYLE, PatternStyle.byMetadata(meta));
    }

    @Override
    public int c(Sh state) {
        int flag = ControlFlags.stateFlag();
        PatternStyle patternstyle = (PatternStyle) state.a(STYLE);
        PatternStyle patternstyle1;
        if (flag == 0 && (patternstyle == PatternStyle.LINES_X || patternstyle == PatternStyle.LINES_Z)) {
            patternstyle1 = PatternStyle.LINES_Y;
        } else {
            patternstyle1 = patternstyle;
        }
        return patternstyle1.getMetadata();
    }

    @Override
    protected BL i(Sh state) {
        PatternStyle patternstyle = (PatternStyle) state.a(STYLE);
        int flag = ControlFlags.stateFlag();
        if (patternstyle == PatternStyle.LINES_X || flag == 0 && patternstyle == PatternStyle.LINES_Z) {
            return new BL(adR.b(this), 1, PatternStyle.LINES_Y.getMetadata());
        } else {
            return super.i(state);
        }
    }

    @Override
    public void b(n0 tab, uW list) {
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
    public Uu e(Sh state, _Q world, ik pos) {
        return Uu.e;
    }

    @Override
    public Sh b(int meta) {
        return this.g().b(STYLE, PatternStyle.byMetadata(meta));
    }

    @Override
    public int f(Sh state) {
        return ((PatternStyle) state.a(STYLE)).getMetadata();
    }

    @Override
    public Sh b(Sh state, X9 rotation) {
        int flag = ControlFlags.stateFlag();
        int key = PatternSwitchMap.rotationOrdinals[rotation.ordinal()];
        if (flag == 0) {
            switch (key) {
                case 1:
                case 2:
                    key = PatternSwitchMap.styleOrdinals[((PatternStyle) state.a(STYLE)).ordinal()];
                    break;
                default:
                    return state;
            }
        }
        switch (key) {
            case 1:
                return state.b(STYLE, PatternStyle.LINES_Z);
            case 2:
                return state.b(STYLE, PatternStyle.LINES_X);
            default:
                return state;
        }
    }

    @Override
    protected sn a_4() {
        return new sn(this, new om[]{STYLE});
    }

    static {
        String s = "".intern();
        byte byte0 = 31;
        char[] achar = s.toCharArray();

        for (int i = 0; i < achar.length; i++) {
            int j;
            switch (i % 7) {
                case 0:
                    j = 96;
                    break;
                case 1:
                    j = 98;
                    break;
                case 2:
                    j = 85;
                    break;
                case 3:
                    j = 48;
                    break;
                case 4:
                    j = 25;
                    break;
                case 5:
                    j = 74;
                    break;
                default:
                    j = 6;
            }

            achar[i] = (char) (achar[i] ^ byte0 ^ j);
        }

        s = new String(achar).intern();
        STYLE = aS.b(s, PatternStyle.class);
    }
}
