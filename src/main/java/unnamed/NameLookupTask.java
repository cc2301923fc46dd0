/*
 * Task that, when called, yields the version string reported by GL, with call simply delegating to
 * getVersion.
 */
package unnamed;

class NameLookupTask implements CallableTask {
    final GameClient gameClient;

    NameLookupTask(GameClient client) {
        this.gameClient = client;
    }

    public String getVersion() throws Exception {
        return GL.getVersion();
    }

    @Override
    public Object call() throws Exception {
        return this.getVersion();
    }
}
