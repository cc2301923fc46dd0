package unnamed;

import net.sylafen.blocks.PatternKind;

final class NameResolver
implements DisplayNameSource {
    @Override
    public String getName(ItemStack sizeZ) {
        return PatternKind.fromItem(sizeZ.getItem()).getDisplayName();
    }
}
