/*
 * Returns, as a FieldProvider, the reflected Field it was built with.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldWrapper implements FieldProvider {
	
	private Field field;
	
	public FieldWrapper(Field field) {
		this.field = field;
	}

	@Override
	public Field getField() {
		return field;
	}

}
