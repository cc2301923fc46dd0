/*
 * On accept, the event's data is passed to the NetworkManager first, and then a JoinTask for the
 * same server and manager is installed on it. Expression events are ignored.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class JoinHandler implements Acceptor {
	
	private final MinecraftServer server;
	private final NetworkManager handler;

	public JoinHandler(MinecraftServer server, NetworkManager handler) {
		this.server = server;
		this.handler = handler;
	}

	@Override
	public void accept(ServerEvent event) {
		this.handler.update(event.getData());
		this.handler.setTask(new JoinTask(this.server, this.handler));
	}
	
	@Override
	public void handle(Expression event) {
	}

}
