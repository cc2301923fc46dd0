/*
 * An ArrayList whose only non-private constructor takes an unused Void argument.
 */
package unnamed;

import java.util.ArrayList;

class SealedArrayList extends ArrayList {
    private SealedArrayList() {
    }

    SealedArrayList(Void odd) {
        this();
    }
}
