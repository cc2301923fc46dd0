/*
 * Typed block whose getVariant always reports RenderType2.VARIANT.
 */
package unnamed;

public class BlockRenderSettings extends AbstractTypedBlock
{
    @Override
    public RenderType2 getVariant() {
        return RenderType2.VARIANT;
    }
}
