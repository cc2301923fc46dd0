/*
 * Resolves a string id through BaseMover.REGISTRY to its numeric id, returning fallback for an
 * unknown id when bypass is off.
 */
package unnamed;

public class IntRegistryLookup implements Registry6
{
    @Override
    public int lookupInt(String id, int fallback)
    {
        boolean flag = ControlFlags.bypass();
        BaseMover baseMover = (BaseMover) BaseMover.REGISTRY.getObject(new NamespacedId(id));

        if (!flag && baseMover == null)
        {
            return fallback;
        }

        return BaseMover.getId(baseMover);
    }
}
