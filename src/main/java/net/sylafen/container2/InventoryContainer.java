package net.sylafen.container2;

import unnamed.BL;
import unnamed.H2;
import unnamed.SG;
import unnamed.SP;
import unnamed.SY;
import unnamed.UH;
import unnamed.qH;
import unnamed.uE;

public class InventoryContainer extends H2 {

    public InventoryContainer(UH playerInventory, uE inventory) {
        this.h = inventory;
        String[] strings = ResourceStrings.getStrings();
        this.b(new SP(inventory, 0, 56, 51));
        this.b(new SP(inventory, 1, 79, 58));
        this.b(new SP(inventory, 2, 102, 51));
        this.l = this.b(new SG(inventory, 3, 79, 17));

        for (int row = 0; row < 3; ++row) {
            if (strings == null) break;
            for (int column = 0; column < 9; ++column) {
                this.b(new SY(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column) {
            this.b(new SY(playerInventory, column, 8 + column * 18, 142));
            if (strings == null) break;
        }

    }

    @Override
    public BL c(qH player, int index) {
        String[] strings = ResourceStrings.getStrings();
        BL result = BL.d;
        SY slot = (SY) this.j_2.get(index);

        if (strings == null) {
            BL stack = slot.b();
            result = stack.H();
            if (index == 0) {
                return BL.d;
            }
            slot.b(stack, result);
            return stack;
        }

        if (slot == null || !slot.a()) {
            return result;
        }

        BL stack = slot.b();
        result = stack.H();

        if (index >= 0 && index <= 3) {
            if (!this.b(stack, 4, 40, true)) {
                return BL.d;
            }
            slot.b(stack, result);
        } else if (this.l.d(stack)) {
            if (!this.b(stack, 3, 4, false)) {
                return BL.d;
            }
        } else if (SP.a_4(result) && result.I() == 1) {
            if (!this.b(stack, 0, 3, false)) {
                return BL.d;
            }
        } else if (index >= 4 && index < 31) {
            if (!this.b(stack, 31, 40, false)) {
                return BL.d;
            }
        } else if (index >= 31 && index < 40) {
            if (!this.b(stack, 4, 31, false)) {
                return BL.d;
            }
        } else if (!this.b(stack, 4, 40, false)) {
            return BL.d;
        }

        if (stack.G()) {
            slot.a(BL.d);
        } else {
            slot.c();
        }

        if (stack.I() == result.I()) {
            return BL.d;
        }

        slot.b(player, stack);

        return result;
    }
}
