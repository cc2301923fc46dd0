package net.sylafen.explosives;

import javax.annotation.Nullable;

import unnamed.FD;
import unnamed.Fa;
import unnamed.Gv;
import unnamed.Je;
import unnamed.T3;
import unnamed.eG;
import unnamed.qu;
import unnamed.tw;

/**
 * Hostile mob whose damage check flips depending on whether SettingsHolder holds a current value.
 */
public class HostileMob extends qu {

    private static final Je DATA_FLAGS = T3.b(HostileMob.class, tw.k);

    public HostileMob(FD worldIn) {
        super(worldIn);
        // Sets the size to 4.06 wide by 2.3 tall.
        this.b(4.06F, 2.3F);
        this.b = true;
    }

    public HostileMob(FD worldIn, double x, double y, double z) {
        this(worldIn);
        this.c(x, y, z);
    }

    @Override
    public void c(double x, double y, double z) {
        // The cast truncates toward zero, so -2.7 becomes -2 and 2.7 becomes 2.
        super.c((int) x, (int) y, (int) z);
    }

    @Override
    protected void ax_2() {
        this.Q.b(DATA_FLAGS, 0f);
    }

    @Override
    @Nullable
    public Fa h(qu entityIn) {
        return entityIn.aW();
    }

    @Override
    @Nullable
    public Fa o() {
        return this.aW();
    }

    @Override
    protected void c(eG compound) {};

    @Override
    protected void a(eG compound) {};

    @Override
    public boolean aA_2() {
        return true;
    }

    @Override
    public boolean b(Gv source, float amount) {
        String currentValue = SettingsHolder.getCurrentValue();
        boolean result = this.a(source);
        // With no current value, the result of a(source) is returned unchanged.
        if (currentValue == null) {
            return result;
        }
        // With a current value present the check is inverted
        return !result;
    }

}
