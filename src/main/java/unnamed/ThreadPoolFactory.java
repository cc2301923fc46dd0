/*
 * Supplies a Netty NIO event loop group whose threads are daemons named from a format built once
 * when the class loads. compute() returns a new group from createEventLoopGroup on each call.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.nio.NioEventLoopGroup;

final class ThreadPoolFactory extends LazyValue {
    private static final String threadNamePrefix;

    static {
        // Decode the stored name format
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 54;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 5;
                    break;
                case 4:
                    key = 89;
                    break;
                case 5:
                    key = 10;
                    break;
                default:
                    key = 58;
                    break;
            }
            // Each character is XORed with 88 XOR a key picked by index % 7, so the key pattern
            // repeats every seven characters.
            chars[index] = (char) (chars[index] ^ (88 ^ key));
            index++;
        } while (index < chars.length);
        threadNamePrefix = (new String(chars)).intern();
    }

    protected NioEventLoopGroup createEventLoopGroup() {
        // A thread count of 0 lets Netty choose its default number of threads, the name format is
        // filled in with each thread's number, and daemon threads do not keep the JVM running.
        return new NioEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(threadNamePrefix).setDaemon(true).build());
    }

    @Override
    protected Object compute() {
        return this.createEventLoopGroup();
    }
}
