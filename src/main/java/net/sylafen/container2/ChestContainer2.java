/*
 * Builds a screen controller whose children, when ResourceStrings.getStrings() returns non-null,
 * are 27 slots over chestInventory indices 9 to 35 in three rows, a row of 9 slots over indices 0
 * to 8, and a 6 by 8 grid of ToggleWidget entries over the shared 48-entry inventory. The
 * constructor adds every child and then enables the toggles. canAccept returns false and
 * getChildValue returns ItemStack.EMPTY, so this controller hands out no stacks. On release, the
 * player is passed to inventory.insertEntry.
 */
package net.sylafen.container2;

import java.util.Iterator;

import net.sylafen.client.gui.widget.toggle.ToggleWidget;

import unnamed.AbstractController;
import unnamed.ContainerListener;
import unnamed.ContainerView;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.SimpleContainer;
import unnamed.Slot;

public class ChestContainer2
        extends AbstractController {
    /**
     * Holds the toggle grid; 6 rows of 8 give indices 0 to 47, which fits the size of 48 given
     * here.
     */
    public ContainerView inventory = new SimpleContainer(label, true, 48);
    private final EntityPlayer playerInventory;
    /**
     * Slots read this container at indices 0 to 35: the three rows use 9 to 35 and the bottom row
     * uses 0 to 8.
     */
    private ContainerView chestInventory;
    private static final String label;

    public ChestContainer2(ContainerView chestInventory, EntityPlayer player) {
        this.playerInventory = player;
        this.chestInventory = chestInventory;
        // updateSlotStates walks the children list, so the children must be added before it runs.
        this.addSlots();
        this.updateSlotStates(true);
    }

    private void addSlots() {
        String[] arrstring = ResourceStrings.getStrings();
        int n = 0;
        String[] arrstring2 = arrstring;
        if (arrstring2 != null) {
            while (n < 3) {
                int n2 = 0;
                while (n2 < 9) {
                    // Row n, column n2 maps to container index n2 + n*9 + 9; row 2, column 8 gives
                    // 35 at x = 111 + 144 = 255, y = 140 + 36 = 176.
                    this.addChild(new Slot(this.chestInventory, n2 + n * 9 + 9, 111 + n2 * 18, 140 + n * 18));
                    ++n2;
                }
                ++n;
            }
        }
        n = 0;
        while (n < 9) {
            // The bottom row sits at y = 198, 22 pixels below the last grid row at 176, and uses
            // indices 0 to 8.
            this.addChild(new Slot(this.chestInventory, n, 111 + n * 18, 198));
            ++n;
            if (arrstring2 == null) {
                break;
            }
        }
        if (arrstring2 != null) {
            // n still holds 9 from the bottom row and must start from 0 for the toggle grid.
            n = 0;
        }
        while (n < 6) {
            int n3 = 0;
            while (n3 < 8) {
                // Row n, column n3 maps to inventory index n3 + n*8; row 5, column 7 gives 47, the
                // last index of the 48-entry inventory, at x = 246, y = 102.
                this.addChild(new ToggleWidget(this.inventory, n3 + n * 8, 120 + n3 * 18, 12 + n * 18, false));
                ++n3;
                if (arrstring2 == null) {
                    break;
                }
            }
            if (arrstring2 == null) {
                return;
            }
            ++n;
        }
    }

    @Override
    public void addListener(ContainerListener containerListener) {
        super.addListener(containerListener);
    }

    /**
     * Sets the enabled flag on the ToggleWidget children and leaves plain slots as they are.
     */
    public void updateSlotStates(boolean enabled) {
        String[] arrstring = ResourceStrings.getStrings();
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            Slot slot = (Slot) iterator.next();
            if (arrstring == null || slot instanceof ToggleWidget) {
                ((ToggleWidget) slot).setEnabled(enabled);
            }
            if (arrstring == null) {
                break;
            }
        }
    }

    @Override
    public void releaseTarget(EntityPlayer player) {
        super.releaseTarget(player);
        // The base release runs first, and only then is the player handed to the toggle inventory.
        this.inventory.insertEntry(player);
    }

    @Override
    public boolean canAccept(EntityPlayer player) {
        return false;
    }

    @Override
    public ItemStack getChildValue(EntityPlayer player, int index) {
        return ItemStack.EMPTY;
    }

    static {
        // label must be set here because the inventory field initializer passes it to
        // SimpleContainer when each instance is built.
        char[] arrc = "".toCharArray();
        int n = arrc.length;
        int n2 = 0;
        int n3 = n;
        char[] arrc2 = arrc;
        int n4 = 104;
        int n5 = n <= 1 ? 0 : 1;
        int n6;
        int n7;
        char[] arrc3;
        while (true) {
            if (n5 == 0) {
                int n8 = n4;
                arrc3 = arrc2;
                int n9 = n2;
                while (true) {
                    n6 = n9;
                    n7 = n8;
                    int n10 = arrc2[n2];
                    int n11 = n2;
                    int n12 = 0;
                    switch (n11 % 7) {
                        case 0: {
                            n12 = 32;
                            break;
                        }
                        case 1: {
                            n12 = 59;
                            break;
                        }
                        case 2: {
                            n12 = 101;
                            break;
                        }
                        case 3: {
                            n12 = 75;
                            break;
                        }
                        case 4: {
                            n12 = 120;
                            break;
                        }
                        case 5: {
                            n12 = 58;
                            break;
                        }
                        default: {
                            n12 = 25;
                        }
                    }
                    // arrc2 is the same array as arrc, so each character is rewritten in place
                    // with a key based on its position mod 7, and new String(arrc) reads the
                    // rewritten characters.
                    arrc2[n6] = (char) (n10 ^ (n7 ^ n12));
                    ++n2;
                    if (n4 != 0) break;
                    n8 = n4;
                    char[] arrc4 = arrc2;
                    n9 = n4;
                    arrc2 = arrc4;
                }
                n5 = 1;
                continue;
            }
            n6 = n3;
            arrc3 = arrc2;
            n7 = n4;
            n3 = n6;
            if (n6 > n2) {
                n5 = 0;
                continue;
            }
            break;
        }
        label = new String(arrc).intern();
    }
}
