/*
 * Lazily builds a Netty LocalEventLoopGroup whose threads are daemons named by the format string.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.local.LocalEventLoopGroup;

final class LocalEventLoopSupplier extends LazyValue {

	private static final String threadNameFormat = "";
	
    protected LocalEventLoopGroup createEventLoopGroup()
    {
        // Zero threads lets Netty pick its default count, and daemon threads do not keep the JVM
        // alive.
        return new LocalEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(threadNameFormat).setDaemon(true).build());
    }
	
	@Override
	protected Object compute() {
		return createEventLoopGroup();
	}

}
