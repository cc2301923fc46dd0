package net.sylafen.ai;

import javax.annotation.Nullable;

import unnamed.BL;
import unnamed.D0;
import unnamed.FD;
import unnamed.Gr;
import unnamed.JQ;
import unnamed.Zl;
import unnamed._z;
import unnamed.ek;
import unnamed.qO;
import unnamed.qe;
import unnamed.qw;
import unnamed.rS;
import unnamed.vX;

public class EquippedMob extends rS {

    public EquippedMob(FD worldIn) {
        super(worldIn);
        // Scales the inherited width and height by 1.5.
        this.b(this.m_2 * 1.5f, this.I * 1.5f);
    }

    @Override
    protected void aH_2() {
        super.aH_2();
        this.b(_z.m).b(250D);
        this.b(_z.e).b(0.4D);
        this.b(_z.a).b(10D);
    }

    public static void registerEntity(ek entityRegistry) {
        qw.b(entityRegistry, EquippedMob.class);
    }

    @Override
    @Nullable
    public vX b(unnamed.g difficulty, @Nullable vX livingdata) {
        livingdata = super.b(difficulty, livingdata);
        // An Integer.MAX_VALUE duration keeps the effect on for the mob's lifetime at amplifier 1.
        d(new JQ(D0.D, Integer.MAX_VALUE, 1));
        return livingdata;
    }
    
    @Override
    protected void b(unnamed.g difficulty) {
        super.b(difficulty);
        this.b(Gr.a, new BL(Zl.g4));
    }

    @Override
    protected qO b_15(float distanceFactor) {
        // The distance factor is raised by 3 before it reaches the superclass.
        qO pathnavigateflying = super.b_15(distanceFactor + 3);
        pathnavigateflying.b(4);
        ((qe) pathnavigateflying).b(new JQ(D0.t));
        ((qe) pathnavigateflying).b(new JQ(D0.y, 200));
        return pathnavigateflying;
    }

}
