/*
 * Predicate comparing an entity's name with a fixed name, where inverted flips the result. A null
 * entity gives false.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class NameMatcher
  implements Predicate
{
  final String name;
  final boolean inverted;
  
  NameMatcher(String name, boolean inverted)
  {
    this.name = name;
    this.inverted = inverted;
  }
  
  public boolean matches(@Nullable Entity2 entity)
  {
    int i = Flags.isHalted() ? 1 : 0;
    if ((i == 0) && (entity == null)) {
      return false;
    }
    boolean flag = entity.getName().equals(name);
    // With the halted flag set, the inversion is not applied.
    if (i != 0) {
      return flag;
    }
    return flag != inverted;
  }
  
  @Override
  public boolean apply(@Nullable Object obj)
  {
    return matches((Entity2)obj);
  }
}
