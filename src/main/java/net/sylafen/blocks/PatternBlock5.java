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

public class PatternBlock5 extends v0
{
    public static final unnamed.aS patternProperty = unnamed.aS.b("", PatternKind.class);

    public PatternBlock5()
    {
        super(LX.E);
        this.r(this.b.d().b(patternProperty, PatternKind.ORNATE));
        this.b(n0.c);
    }

    @Override
    public Sh b(FD worldIn, ik pos, i9 facing, float hitX, float hitY, float hitZ, int meta, qE placer)
    {
        int flag = ItemFlags.getAltFlag();
        int index = meta;

        if (flag != 0)
        {
            if (meta != PatternKind.LINES_Y.getMeta())
            {
                return this.g().b(patternProperty, PatternKind.fromMeta(meta));
            }

            // the line variant follows the axis of the clicked face
            index = PatternEnumMaps.axisOrdinals[facing.g().ordinal()];
        }

        switch (index)
        {
            case 1:
                return this.g().b(patternProperty, PatternKind.LINES_Z);

            case 2:
                return this.g().b(patternProperty, PatternKind.LINES_X);

            case 3:
                return this.g().b(patternProperty, PatternKind.LINES_Y);

            default:
                return this.g().b(patternProperty, PatternKind.fromMeta(meta));
        }
    }

    @Override
    public int c(Sh state)
    {
        int flag = ItemFlags.getFlag();
        PatternKind kind = (PatternKind)state.a(patternProperty);

        if (flag == 0 && (kind == PatternKind.LINES_X || kind == PatternKind.LINES_Z))
        {
            return PatternKind.LINES_Y.getMeta();
        }

        return kind.getMeta();
    }

    @Override
    protected BL i(Sh state)
    {
        int flag = ItemFlags.getFlag();
        PatternKind kind = (PatternKind)state.a(patternProperty);

        if (kind == PatternKind.LINES_X || (flag == 0 && kind == PatternKind.LINES_Z))
        {
            return new BL(adR.b(this), 1, PatternKind.LINES_Y.getMeta());
        }

        return super.i(state);
    }

    @Override
    public void b(n0 itemIn, uW listIn)
    {
        listIn.add(new BL(this, 1, PatternKind.ORNATE.getMeta()));
        listIn.add(new BL(this, 1, PatternKind.PANEL.getMeta()));
        listIn.add(new BL(this, 1, PatternKind.PRISM.getMeta()));
        listIn.add(new BL(this, 1, PatternKind.ROAD.getMeta()));
        listIn.add(new BL(this, 1, PatternKind.TILES_LARGE.getMeta()));
        listIn.add(new BL(this, 1, PatternKind.TILES_MEDIUM.getMeta()));
        listIn.add(new BL(this, 1, PatternKind.TILES_SMALL.getMeta()));
        listIn.add(new BL(this, 1, PatternKind.TWISTED.getMeta()));
        listIn.add(new BL(this, 1, PatternKind.LINES_Y.getMeta()));
    }

    @Override
    public Uu e(Sh state, _Q worldIn, ik pos)
    {
        return Uu.e;
    }

    @Override
    public Sh b(int meta)
    {
        return this.g().b(patternProperty, PatternKind.fromMeta(meta));
    }

    @Override
    public int f(Sh state)
    {
        return ((PatternKind)state.a(patternProperty)).getMeta();
    }

    @Override
    public Sh b(Sh state, X9 rot)
    {
        int flag = ItemFlags.getFlag();
        int index = PatternEnumMaps.rotationOrdinals[rot.ordinal()];

        if (flag == 0)
        {
            switch (index)
            {
                case 1:
                case 2:
                    break;

                default:
                    return state;
            }

            index = PatternEnumMaps.kindOrdinals[((PatternKind)state.a(patternProperty)).ordinal()];
        }

        switch (index)
        {
            case 1:
                return state.b(patternProperty, PatternKind.LINES_Z);

            case 2:
                return state.b(patternProperty, PatternKind.LINES_X);

            default:
                return state;
        }
    }

    @Override
    protected sn a_4()
    {
        return new sn(this, new om[] {patternProperty});
    }
}
