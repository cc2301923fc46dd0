/*
 * Names a stack by the name of the Cell its metadata maps to.
 */
package unnamed;

final class NameDescriber implements NameProvider2 {

    @Override
    public String getName(ItemStack parameter) {
        return Cell.fromMeta(parameter.getMetadata()).getName();
    }

}
