/*
 * Guava Function that turns a PredicateFactory into a predicate built over the BlockStateContainer
 * held from construction.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class PredicateFunction implements Function
{
    final BlockStateContainer filter;
    final OrPredicateProvider outer;
    PredicateFunction(OrPredicateProvider provider, BlockStateContainer predicates)
    {
    	this.outer = provider;
        this.filter = predicates;
    }

  @Nullable
  public Predicate apply(@Nullable PredicateFactory factory)
  {
	boolean flag = Flags.isActive(); 
      // With Flags.isActive() false, a null factory maps to null; otherwise the factory's
      // createPredicate receives the stored filter.
      return (flag || factory != null) ? factory.createPredicate(this.filter) : null;
  }

    @Override
    @Nullable
    public Object apply(@Nullable Object o)
    {
        // Raw entry point for Guava; a non-null argument that is not a PredicateFactory fails the
        // cast.
        return apply((PredicateFactory)o);
    }
}
