/*
 * A callable task that returns the canonical class name of the client's current screen; call
 * delegates to getTypeName.
 */
package unnamed;

class NameSupplier2 implements CallableTask {
  final GameClient client;

  NameSupplier2(GameClient client) {
    this.client = client;
  }

  public String getTypeName() throws Exception {
    // getCanonicalName gives null when the screen is an anonymous or local class.
    return client.currentScreen.getClass().getCanonicalName();
  }

  @Override
  public Object call() throws Exception {
    return getTypeName();
  }
}
