package unnamed;

class NameCallable
implements CallableTask {
    final PlayerSettings source;

    NameCallable(PlayerSettings source) {
        this.source = source;
    }

    /**
     * Returns the generator options of the settings, despite the method name.
     */
    public String getName() throws Exception {
        return this.source.generatorSettings;
    }

    @Override
    public Object call() throws Exception {
        return this.getName();
    }
}
