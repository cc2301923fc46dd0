/*
 * Finds a field by name on a lazily resolved class, searching up through its superclasses, makes
 * it accessible and returns it. Any failure is logged or printed and gives null.
 */
package unnamed;

import java.lang.reflect.Field;

public class NamedFieldResolver implements FieldProvider {

	private LazyClass holder = null;
	private String fieldName = null;
	
	private static final String logPrefix = "";
	
	public NamedFieldResolver(LazyClass holder, String fieldName) {
		this.holder = holder;
		this.fieldName = fieldName;
	}
	
	@Override
	public Field getField() {
		// resolve() runs before the try, so an exception it throws reaches the caller instead of
		// turning into null.
		final Class clazz = holder.resolve();
		try {
			if(clazz == null)
				return null;
			
			final Field field = findField(clazz, fieldName);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			Log.warn(logPrefix + clazz.getName() + "" + fieldName);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}
	
    // Searches the class and then its superclasses for a declared field with the given name
    private Field findField(Class type, String name) throws NoSuchFieldException
    {
    	int toggled = Flags.primary() ? 1 : 0;
        // A field matches only when the primary flag is on, and the first match in the most
        // derived class wins, which hides superclass fields with the same name.
        for (Field field  : type.getDeclaredFields())
        {
            if (toggled != 0 && field.getName().equals(name))
            {
                return field;
            }
        }

        if (type == Object.class)
        {
            throw new NoSuchFieldException(name);
        }
        else
        {
            return findField(type.getSuperclass(), name);
        }
    }


}
