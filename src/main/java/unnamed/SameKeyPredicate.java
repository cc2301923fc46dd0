/*
 * A Guava predicate that tests a WorldSettings against the one it was built with. apply casts its
 * argument and passes it to matchesKey.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class SameKeyPredicate implements Predicate {
  
  final WorldSettings source;
  
  SameKeyPredicate(WorldSettings source) {
    this.source = source;
  }
  
  public boolean matchesKey(@Nullable WorldSettings other) {
    boolean checkType = Flags.primaryFlag();
    WorldSettings compared = other;
    try {
      // With the flag set, other must be of type KEYED, and its key is then compared with the
      // source's key.
      if (checkType) {
        if (other.type != WorldType.KEYED) {
          return false;
        }
        compared = this.source;
      }

      return compared.key.equals(other.key);
    } catch (ErrorWrapper e) {
      throw rethrow(e);
    }
  }
  
  @Override
  public boolean apply(@Nullable Object o) {
    // An argument that is not a WorldSettings makes this cast throw ClassCastException.
    return this.matchesKey((WorldSettings) o);
  }
  
  private static ErrorWrapper rethrow(ErrorWrapper e) {
    return e;
  }
  
}
