/*
 * Memoizes a per-entity yes/no visibility check made through the world object's canEntityBeSeen,
 * keeping entities that passed and entities that failed in two separate lists. tryAdd consults
 * both lists before asking the world. reset empties them so the next round recomputes every
 * answer.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PendingTracker {
    Entity3 world;
    List accepted = Lists.newArrayList();
    List rejected = Lists.newArrayList();
    private static final String SECTION_NAME;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 16;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 55;
                    break;
                case 4:
                    key = 82;
                    break;
                case 5:
                    key = 2;
                    break;
                default:
                    key = 92;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (97 ^ key));
            i++;
        } while (i < length);
        SECTION_NAME = new String(chars).intern();
    }

    public PendingTracker(Entity3 world) {
        this.world = world;
    }

    public void reset() {
        this.accepted.clear();
        this.rejected.clear();
    }

    /**
     * When Flags.active() is true, an entity already in accepted returns true and one already in
     * rejected returns false, with no new check. Otherwise the check runs inside a profiler
     * section and its result is stored in exactly one list. The lists are searched with contains,
     * so each lookup takes time linear in the number of cached entities.
     */
    public boolean tryAdd(Entity2 entityIn) {
        boolean active = Flags.active();
        boolean result = this.accepted.contains(entityIn);
        if(active) {
            if(result) {
                return true;
            }

            if(this.rejected.contains(entityIn)) {
                return false;
            }

            this.world.world.profiler.beginSection(SECTION_NAME);
            result = this.world.canEntityBeSeen(entityIn);
        }

        this.world.world.profiler.endSection();
        if(active) {
            if(result) {
                this.accepted.add(entityIn);
            } else {
                this.rejected.add(entityIn);
            }
        }

        return result;
    }
}
