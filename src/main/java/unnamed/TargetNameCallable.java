/*
 * Callable task whose result is the canonical name of the given Screen's runtime class;
 * getCanonicalName returns null for anonymous and local classes.
 */
package unnamed;

class TargetNameCallable implements CallableTask {

    final Screen target;

    TargetNameCallable(Screen layout) {
        this.target = layout;
    }

    public String getTargetName() throws Exception {
        return this.target.getClass().getCanonicalName();
    }

    @Override
    public Object call() throws Exception {
        return getTargetName();
    }
}
