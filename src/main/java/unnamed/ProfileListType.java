package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of the profile cache's file: a list of {@link ProfileRecord}.
 */
final class ProfileListType implements ParameterizedType {
    @Override
    public Type[] getActualTypeArguments() {
        // Makes the file read as a List of ProfileRecord.
        return new Type[] {ProfileRecord.class};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        // List is a top-level class, so there is no owner type.
        return null;
    }
}
