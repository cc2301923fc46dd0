package unnamed;

/**
 * A class named by text that may or may not be on the class path; it is looked up once, when first
 * asked for, and answers null when it is absent.
 */
public class LazyClass {
    private final String className;
    private boolean checked;
    private Class<?> resolved;

    public LazyClass(String className) {
        this.className = className;
    }

    public Class<?> resolve() {
        if (!this.checked) {
            // Set before the lookup, so a class that fails is never looked up again.
            this.checked = true;
            try {
                this.resolved = Class.forName(this.className);
            } catch (ClassNotFoundException | LinkageError e) {
                this.resolved = null;
            }
        }
        return this.resolved;
    }

    public boolean isResolvable() {
        return this.resolve() != null;
    }

    public boolean isInstance(Object object) {
        Class<?> type = this.resolve();
        return type != null && type.isInstance(object);
    }
}
