/*
 * Gives reflective access to one field, found once through a FieldProvider that the constructors
 * pick: by name, by type and index, or a given Field. The constructor resolves it unless lazy is
 * requested; otherwise the first resolveField or hasField call does. The result is made accessible
 * and cached behind a resolved flag. Reads and writes go through Attributes, with a null instance
 * for static access.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldAccessor {
    private FieldProvider resolver = null;
    /**
     * Set before the provider is asked, so a provider that throws or returns null is never asked
     * again; later calls return the cached field, which may be null.
     */
    private boolean resolved = false;
    private Field field = null;

    public FieldAccessor(LazyClass className, String fieldName) {
        this((FieldProvider) (new NamedFieldResolver(className, fieldName)));
    }

    public FieldAccessor(LazyClass className, String fieldName, boolean lazy) {
        this((FieldProvider) (new NamedFieldResolver(className, fieldName)), lazy);
    }

    public FieldAccessor(LazyClass className, Class fieldType) {
        this(className, fieldType, 0);
    }

    public FieldAccessor(LazyClass className, Class fieldType, int index) {
        this((FieldProvider) (new IndexedFieldResolver(className, fieldType, index)));
    }

    public FieldAccessor(Field field) {
        this((FieldProvider) (new FieldWrapper(field)));
    }

    public FieldAccessor(FieldProvider resolver) {
        this(resolver, false);
    }

    public FieldAccessor(FieldProvider resolver, boolean lazy) {
        this.resolver = resolver;
        if (!lazy) {
            this.resolveField();
        }

    }

    public Field resolveField() {
        try {
            if (this.resolved) {
                return this.field;
            }
        } catch (ErrorWrapper errorwrapper) {
            throw passThrough(errorwrapper);
        }

        try {
            this.resolved = true;
            this.field = this.resolver.getField();
            if (this.field != null) {
                this.field.setAccessible(true);
            }
        } catch (ErrorWrapper errorwrapper1) {
            throw passThrough(errorwrapper1);
        }

        return this.field;
    }

    /**
     * Passes a null instance, so this reads the field as a static one.
     */
    public Object getValue() {
        return Attributes.read((Object) null, this);
    }

    public void setValue(Object value) {
        Attributes.write((Object) null, this, value);
    }

    public void setValueOn(Object instance, Object value) {
        Attributes.write(instance, this, value);
    }

    public boolean hasField() {
        try {
            return this.resolveField() != null;
        } catch (ErrorWrapper errorwrapper) {
            throw passThrough(errorwrapper);
        }
    }

    private static ErrorWrapper passThrough(ErrorWrapper e) {
        return e;
    }
}
