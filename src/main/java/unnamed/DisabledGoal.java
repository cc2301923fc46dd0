/*
 * Block behaviour on a colour palette that drops light and reports itself as not see-through,
 * without side faces and not solid.
 */
package unnamed;

public class DisabledGoal extends BlockBehavior
{
    public DisabledGoal(final ColorPalette colorPalette) {
        super(colorPalette);
        this.setDropsLight();
    }
    
    @Override
    public boolean isSeeThrough() {
        return false;
    }
    
    @Override
    public boolean hasSideFaces() {
        return false;
    }
    
    @Override
    public boolean isSolidBlock() {
        return false;
    }
}
