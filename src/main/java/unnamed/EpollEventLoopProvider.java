/*
 * Lazily builds a Netty epoll event loop group whose threads are daemon threads named from a
 * format string built once in the static initializer. The inherited compute hook only delegates to
 * createEventLoopGroup, so the group is created when LazyValue first asks for its value.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.epoll.EpollEventLoopGroup;

final class EpollEventLoopProvider extends LazyValue {
   private static final String threadNameFormat;

   static {
      char[] chars = "".toCharArray();
      int index = 0;

      // XOR-decodes the literal; the first character is always processed
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 43;
               break;
            case 1:
               key = 103;
               break;
            case 2:
               key = 72;
               break;
            case 3:
               key = 56;
               break;
            case 4:
               key = 36;
               break;
            case 5:
               key = 21;
               break;
            default:
               key = 29;
               break;
         }

         // Each character is XORed with 56 ^ key, where key cycles through seven constants by
         // position, so index 7 reuses the key of index 0.
         chars[index] = (char) (chars[index] ^ (56 ^ key));
         index++;
      } while (index < chars.length);

      threadNameFormat = new String(chars).intern();
   }

   protected EpollEventLoopGroup createEventLoopGroup() {
      ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
      // A thread count of 0 lets Netty pick its default number of event loops, and daemon threads
      // do not keep the JVM running at exit.
      return new EpollEventLoopGroup(0, builder.setNameFormat(threadNameFormat).setDaemon(true).build());
   }

   @Override
   protected Object compute() {
      return this.createEventLoopGroup();
   }
}
