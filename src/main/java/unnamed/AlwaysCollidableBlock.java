/*
 * Reports every stack of this item as able to collide.
 */
package unnamed;

public class AlwaysCollidableBlock extends Item
    {
    @Override
    public boolean canCollide(ItemStack stack)
        {
        return true;
        }

    }
