/*
 * Returns the wrapped GameClient's name field each time it is called, reading it at call time.
 */
package unnamed;

class NameCallable3 implements CallableTask {
	
	final GameClient client;
	
	NameCallable3(GameClient gameClient) {
		client = gameClient;
	}
	
	public String getName() throws Exception {
		return client.name;
	}
	
	@Override
	public Object call() throws Exception {
		return getName();
	}
}
