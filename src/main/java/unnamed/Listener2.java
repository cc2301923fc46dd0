package unnamed;

import java.util.Map;

/**
 * Says which model each state of a block is drawn with.
 */
public interface Listener2 {
    /** Each state of the block, mapped to its model location. */
    Map collectEntries(Block block);
}
