/*
 * Adapts Guava's untyped Function so that each PredicateFactory passed to apply becomes a
 * Predicate built against the BlockStateContainer given at construction. The CompositeCondition is
 * kept alongside it in a field.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class LogicPredicateFunction
    implements Function
{

    LogicPredicateFunction(CompositeCondition condition, final BlockStateContainer blockstate)
    {
        entryLogic = condition;
        owner = blockstate;
    }

    @Nullable
    public Predicate toPredicate(@Nullable PredicateFactory input)
    {
        // A null input returns null only when Flags.isPrimary() is false.
        boolean flag = Flags.isPrimary();
        if(!flag && input == null)
        {
            return null;
        }
        return input.createPredicate(owner);
    }
    
    @Override
    @Nullable
    public Object apply(@Nullable Object input)
    {
        // The raw Object from the Function contract is cast, so an argument that is not a
        // PredicateFactory throws ClassCastException.
        return toPredicate((PredicateFactory)input);
    }

    final CompositeCondition entryLogic;
    final BlockStateContainer owner;
}
