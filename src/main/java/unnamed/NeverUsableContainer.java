/*
 * Container tied to a sheep whose canAccept always returns false, so no player can use it.
 */
package unnamed;

class NeverUsableContainer extends AbstractController {
    final EntitySheep owner;

    NeverUsableContainer(EntitySheep sheep) {
        this.owner = sheep;
    }

    @Override
    public boolean canAccept(EntityPlayer player) {
        return false;
    }
}
