/*
 * Sorts LWJGL DisplayMode objects in ascending order, comparing one property at a time and moving
 * to the next only on a tie.
 */
package unnamed;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {

        // When Flags.isActive() is false, every pair compares as 0 (equal), so the order of a
        // sorted list is left as given.
        int flag = Flags.isActive() ? 1 : 0;
        // Arguments that are not DisplayMode instances throw ClassCastException here. Example:
        // width 1280 against 1920 returns -640, so the 1280-wide mode sorts first.
        DisplayMode mcDisplayMode = (DisplayMode)o1;
        DisplayMode mcDisplayMode1 = (DisplayMode)o2;

        // Orders by width, then height, then bit depth, then refresh rate
        return flag != 0 ? mcDisplayMode.getWidth() != mcDisplayMode1.getWidth() ? mcDisplayMode.getWidth() - mcDisplayMode1.getWidth() : (flag != 0 ? mcDisplayMode.getHeight() != mcDisplayMode1.getHeight() ? mcDisplayMode.getHeight() - mcDisplayMode1.getHeight() : (flag != 0 ? mcDisplayMode.getBitsPerPixel() != mcDisplayMode1.getBitsPerPixel() ? mcDisplayMode.getBitsPerPixel() - mcDisplayMode1.getBitsPerPixel() : (flag != 0 ? mcDisplayMode.getFrequency() != mcDisplayMode1.getFrequency() ? mcDisplayMode.getFrequency() - mcDisplayMode1.getFrequency() : 0 : 0) : 0) : 0) : 0;
    }
}
