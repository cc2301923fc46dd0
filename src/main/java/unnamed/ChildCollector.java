/*
 * Resolves a ChildHolder for the current context through a LazyOptional, then queues one Task2 per
 * child visitor at the front of the shared deque. This keeps the children in their original order,
 * so the first child runs next. The count is capped so the deque does not grow beyond the into
 * limit.
 */
package unnamed;

import java.util.ArrayDeque;

public class ChildCollector implements Visitor {

    /**
     * Looks up the holder for each context; a null holder means nothing is queued unless inverted
     * is set.
     */
    private final LazyOptional delegate;
    private static final String tag;

    public ChildCollector(ChildHolder holder) {
        delegate = new LazyOptional(holder);
    }

    @Override
    public void collectChildren(Context2 event, ICommandSender commands, ArrayDeque remaining, int into) {
        boolean inverted = FlowGuard.inverted();
        ChildHolder injectedChildren = delegate.resolve(event);
        if (!inverted && injectedChildren == null) {
            return;
        }

        Visitor[] toInject = injectedChildren.getChildren();
        // Example: 5 children, into 8, 6 tasks queued gives count 2, so only the first two
        // children are added; a deque already at or past the limit adds none.
        int count = Math.min(toInject.length, into - remaining.size());

        // pushed in reverse so the first child ends up at the head
        int i = count - 1;
        while (i >= 0) {
            Task2 task = new Task2(event, commands, toInject[i]);
            remaining.addFirst(task);
            --i;
            // When inverted, only the last child within the cap is pushed, and then the loop
            // stops.
            if (inverted) {
                break;
            }
        }
    }

    @Override
    public String toString() {
        return tag + delegate;
    }

    static {
        int index = 0;
        int seed = 5;
        char[] chars = "".toCharArray();

        do {
            switch (index % 7) {
                case 0:
                    chars[index] = (char) (chars[index] ^ (seed ^ 5));
                    break;
                case 1:
                    chars[index] = (char) (chars[index] ^ (seed ^ 13));
                    break;
                case 2:
                    chars[index] = (char) (chars[index] ^ (seed ^ 42));
                    break;
                case 3:
                    chars[index] = (char) (chars[index] ^ (seed ^ 18));
                    break;
                case 4:
                    chars[index] = (char) (chars[index] ^ (seed ^ 124));
                    break;
                case 5:
                    chars[index] = (char) (chars[index] ^ (seed ^ 103));
                    break;
                default:
                    chars[index] = (char) (chars[index] ^ (seed ^ 13));
            }
            ++index;
        } while (index < chars.length);

        tag = new String(chars).intern();
    }
}
