/*
 * Returns the canonical class name of the client's current screen when called as a CallableTask.
 */
package unnamed;

class ClassNameCallable implements CallableTask {
    final GameClient this$0;

    ClassNameCallable(GameClient client) {
        this.this$0 = client;
    }

    public String getClassName() throws Exception {
        return this.this$0.screen.getClass().getCanonicalName();
    }

    @Override
    public Object call() throws Exception {
        return getClassName();
    }
}
