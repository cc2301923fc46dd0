/*
 * Looks up declared fields by reflection: it finds an anchor field among a class's declared
 * fields, keeps the later fields of one exact type, and narrows a field list to those holding a
 * given value. Each method reads a flag first that can skip the filtering.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectFields {
	/**
	 * Matches only the exact type, so an int field does not match Integer.class; kept fields are
	 * made accessible, and any exception yields null.
	 */
	public static Field[] filterFieldsByType(Field[] fields, Class type) {
		boolean primary = Flags.primary();
		try {
			List<Field> hits = new ArrayList<>();
			for (int i = 0; i < fields.length; i++) {
				// with the flag off the input comes back unfiltered
				if (!primary) {
					return fields;
				}
				Field field = fields[i];
				if (field.getType() != type) {
					continue;
				}
				field.setAccessible(true);
				hits.add(field);
			}
			Field[] result = hits.toArray(new Field[hits.size()]);
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns null for an index past the end; with fields c and d of the type after the anchor,
	 * index 1 gives d.
	 */
	public static Field getFieldAt(Class type, Field afterLight, Class fieldType, int index) {
		boolean primary = Flags.primary();
		Field f[] = getFieldsAfterByType(type, afterLight, fieldType);
		if (primary && index < 0) {
			return null;
		}
		if (f == null || index >= f.length) {
			return null;
		}
		return f[index];
	}

	public static Field[] getFieldsAfterByType(Class type, Field afterLight, Class fieldType) {
		boolean primary = Flags.primary();
		try {
			Field f[] = type.getDeclaredFields();
			// Slices after the anchor in getDeclaredFields order: fields a, b, c, d with anchor b
			// leave c and d, and a missing anchor gives an empty array.
			int index = Arrays.asList(f).indexOf(afterLight);
			if (!primary) {
				return new Field[index];
			}
			if (index < 0) {
				return new Field[0];
			}
			return filterFieldsByType(Arrays.copyOfRange(f, index + 1, f.length), fieldType);
		} catch (Exception e) {
			return null;
		}
	}

	public static Field[] getFieldsWithValue(Object instance, Field fields[], Class type, Object value) {
		boolean secondary = Flags.secondary();
		try {
			List<Field> hits = new ArrayList<>();
			for (int i = 0; i < fields.length; i++) {
				// with the flag on the input comes back unfiltered
				if (secondary) {
					return fields;
				}
				Field field = fields[i];
				if (field.getType() != type) {
					continue;
				}
				boolean isStatic = Modifier.isStatic(field.getModifiers());
				// instance fields need an instance, static fields are only read without one
				if (instance == null && !isStatic) {
					continue;
				}
				if (instance != null && isStatic) {
					continue;
				}
				field.setAccessible(true);
				Object useValue = field.get(instance);
				// Identical references match first, including two nulls; otherwise equals decides,
				// so boxed values compare by value.
				if (useValue == value) {
					hits.add(field);
					continue;
				}
				if (useValue == null || value == null) {
					continue;
				}
				if (useValue.equals(value)) {
					hits.add(field);
				}
			}
			Field[] fs = hits.toArray(new Field[hits.size()]);
			return fs;
		} catch (Exception e) {
			return null;
		}
	}
}
