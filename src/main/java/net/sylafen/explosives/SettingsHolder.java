/*
 * PrimedTnt subclass that also holds one static string shared by the whole class through a setter
 * and a getter. Its constructors only pass through to the parent.
 */
package net.sylafen.explosives;

import unnamed.Entity;
import unnamed.PrimedTnt;
import unnamed.World;

public class SettingsHolder extends PrimedTnt {
    private static String currentValue;

    public SettingsHolder(World worldIn) {
        super(worldIn);
    }

    public SettingsHolder(World worldIn, double x, double y, double z, Entity igniter){
        super(worldIn, x, y, z, igniter);
    }

    public static void setCurrentValue(String currentValue) {
        SettingsHolder.currentValue = currentValue;
    }

    public static String getCurrentValue() {
        return currentValue;
    }


    static {
        // Class initialization replaces null, so getCurrentValue is non-null until someone calls
        // setCurrentValue(null). TypedEntity.readEntityFromNBT branches on that check.
        if (getCurrentValue() == null) {
            setCurrentValue("");
        }
    }
}
