package unnamed;

import java.lang.reflect.Field;

/** Finds the field of a class by its type: the index-th field declared with that type. */
public class IndexedFieldResolver implements FieldProvider {
    private final LazyClass holder;
    private final Class<?> fieldType;
    private final int index;

    public IndexedFieldResolver(LazyClass holder, Class<?> fieldType, int index) {
        this.holder = holder;
        this.fieldType = fieldType;
        this.index = index;
    }

    @Override
    public Field getField() {
        Class<?> type = this.holder.resolve();
        // An unresolved class gives null, as does an index past the last field of the type.
        if (type == null) {
            return null;
        }
        int seen = 0;
        for (Field field : type.getDeclaredFields()) {
            // seen counts only fields of the type, as the && skips others; index 0 is the first
            // such field in getDeclaredFields order.
            if (field.getType() == this.fieldType && seen++ == this.index) {
                return field;
            }
        }
        return null;
    }
}
