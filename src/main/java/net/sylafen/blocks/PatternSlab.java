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

public class PatternSlab extends v0
{
    public static final unnamed.aS slabProperty = unnamed.aS.b("", PatternStyle.class);

    public PatternSlab()
    {
        super(LX.E);
        this.r(this.b.d().b(slabProperty, PatternStyle.ORNATE));
        this.b(n0.c);
    }

    @Override
    public Sh b(FD worldIn, ik pos, i9 facing, float hitX, float hitY, float hitZ, int meta, qE placer)
    {
        int flag = ItemFlags.getFlag();
        int index = meta;

        if (flag == 0)
        {
            if (meta != PatternStyle.LINES_Y.getMeta())
            {
                return this.g().b(slabProperty, PatternStyle.fromMeta(meta));
            }

            // the line variant follows the axis of the clicked face
            index = PatternOrdinalMap.modeOrdinalMap[facing.g().ordinal()];
        }

        switch (index)
        {
            case 1:
                return this.g().b(slabProperty, PatternStyle.LINES_Z);

            case 2:
                return this.g().b(slabProperty, PatternStyle.LINES_X);

            case 3:
                return this.g().b(slabProperty, PatternStyle.LINES_Y);

            default:
                return this.g().b(slabProperty, PatternStyle.fromMeta(meta));
        }
    }

    @Override
    public int c(Sh state)
    {
        int flag = ItemFlags.getFlag();
        PatternStyle shape = (PatternStyle)state.a(slabProperty);

        if (flag == 0 && (shape == PatternStyle.LINES_X || shape == PatternStyle.LINES_Z))
        {
            return PatternStyle.LINES_Y.getMeta();
        }

        return shape.getMeta();
    }

    @Override
    protected BL i(Sh state)
    {
        int flag = ItemFlags.getFlag();
        PatternStyle shape = (PatternStyle)state.a(slabProperty);

        if (shape == PatternStyle.LINES_X || (flag == 0 && shape == PatternStyle.LINES_Z))
        {
            return new BL(adR.b(this), 1, PatternStyle.LINES_Y.getMeta());
        }

        return super.i(state);
    }

    @Override
    public void b(n0 itemIn, uW listIn)
    {
        listIn.add(new BL(this, 1, PatternStyle.ORNATE.getMeta()));
        listIn.add(new BL(this, 1, PatternStyle.PANEL.getMeta()));
        listIn.add(new BL(this, 1, PatternStyle.PRISM.getMeta()));
        listIn.add(new BL(this, 1, PatternStyle.ROAD.getMeta()));
        listIn.add(new BL(this, 1, PatternStyle.TILES_LARGE.getMeta()));
        listIn.add(new BL(this, 1, PatternStyle.TILES_MEDIUM.getMeta()));
        listIn.add(new BL(this, 1, PatternStyle.TILES_SMALL.getMeta()));
        listIn.add(new BL(this, 1, PatternStyle.TWISTED.getMeta()));
        listIn.add(new BL(this, 1, PatternStyle.LINES_Y.getMeta()));
    }

    @Override
    public Uu e(Sh state, _Q worldIn, ik pos)
    {
        return Uu.e;
    }

    @Override
    public Sh b(int meta)
    {
        return this.g().b(slabProperty, PatternStyle.fromMeta(meta));
    }

    @Override
    public int f(Sh state)
    {
        return ((PatternStyle)state.a(slabProperty)).getMeta();
    }

    @Override
    public Sh b(Sh state, X9 rot)
    {
        int flag = ItemFlags.getAltFlag();
        int index = PatternOrdinalMap.shapeOrdinalMap[rot.ordinal()];

        if (flag != 0)
        {
            switch (index)
            {
                case 1:
                case 2:
                    break;

                default:
                    return state;
            }

            index = PatternOrdinalMap.lineOrdinalMap[((PatternStyle)state.a(slabProperty)).ordinal()];
        }

        switch (index)
        {
            case 1:
                return state.b(slabProperty, PatternStyle.LINES_Z);

            case 2:
                return state.b(slabProperty, PatternStyle.LINES_X);

            default:
                return state;
        }
    }

    @Override
    protected sn a_4()
    {
        return new sn(this, new om[] {slabProperty});
    }
}
