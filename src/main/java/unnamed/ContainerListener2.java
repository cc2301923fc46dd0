package unnamed;

import javax.annotation.Nullable;

public interface ContainerListener2
{
    void update(EntityPlayer player);

    @Nullable
    CompoundTag2 findHolder(EntityPlayer player);

    String[] getSupportedNames();
}
