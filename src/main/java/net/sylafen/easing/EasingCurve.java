/*
 * Holds an easing paired with a boxed Double value and defines equality for that pair. When
 * Easing.token() returns a token, two curves match only if they share class, the same easing
 * constant and equal values. hashCode always hashes both fields.
 */
package net.sylafen.easing;

import java.util.Objects;

import unnamed.ErrorWrapper;

class EasingCurve {
    public final Easing easing;
    public final Double value;
    public EasingCurve(Easing easing, Double value) {
        this.easing = easing;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        String token = Easing.token();
        try {
            if (token == null) {
                // Without a token only the values of the two curves are compared
                EasingCurve other = (EasingCurve) o;
                return Objects.equals(value, other.value);
            }
            if (this == o) {
                return true;
            } else {
                return !(o == null || getClass() != o.getClass()) && easing == ((EasingCurve) o).easing && Objects.equals(value, ((EasingCurve) o).value);
            }
        } catch (ErrorWrapper error) {
            // An ErrorWrapper raised during the comparison is passed back unchanged and rethrown.
            throw rethrow(error);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(easing, value);
    }

    private static ErrorWrapper rethrow(ErrorWrapper error) {
        return error;
    }
}
