package unnamed;

import net.sylafen.names.ContainerNames;

final class ContainerNameResolver implements NameProvider2
{
    @Override
    public String getName(ItemStack stack)
    {
        return ContainerNames.get(stack.getItem()).getName();
    }
}
