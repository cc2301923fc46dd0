package unnamed;

import java.lang.reflect.Field;

/** Finds a field to read or write by reflection; null when it cannot be found. */
public interface FieldProvider {
    Field getField();
}
