/*
 * A 22-by-22 button. It first draws a background that depends on its state, taken from the shared
 * ScreenWidget.CONTEXT sheet, and then draws an 18-by-18 icon from its own texture at (u, v).
 * Callers set the pressed flag through setPressed, and it picks the pressed background only while
 * the button is enabled.
 */
package unnamed;

class IconButton extends Button
{

    /**
     * The texture holding the icon; u and v give the icon's top-left corner within it.
     */
    private final NamespacedId texture7;
    private final int          u;
    private final int          v;
    private boolean            pressed;

    protected IconButton( final int id, final int x, final int y, final NamespacedId texture, final int u, final int v )
    {
        super( id, x, y, 22, 22, "" );
        this.texture7 = texture;
        this.u = u;
        this.v = v;
    }

    @Override
    public void drawButton( final GameClient gc, final int mouseX, final int mouseY, final float partialTicks )
    {
        final boolean flag = Flags.isFlagSet();
        if ( !flag )
        {
            if ( !this.visible )
            {
                return;
            }
            gc.getTextureManager().bindTexture( ScreenWidget.CONTEXT );
            GlStateManager.color4f( 1f, 1f, 1f, 1f );
        }
        if ( flag )
        {
            this.hovered = mouseX < this.x;
        }
        else
        {
            // Bounds test that includes the left and top edges and excludes the right and bottom
            // ones, so with x = 10 and width 22, pixels 10 to 31 count as hovered.
            this.hovered = mouseX >= this.x && mouseY >= this.y
                    && mouseX < this.x + this.width
                    && mouseY < this.y + this.height;
        }
        int u = 0;
        final int v = 219;
        if ( flag )
        {
            if ( !this.enabled )
            {
                gc.getTextureManager().bindTexture( this.texture7 );
            }
        }
        else
        {
            // Background sprite column: disabled, pressed or hovered state
            if ( !this.enabled )
            {
                // Columns are one button-width apart, so at width 22: normal 0, pressed 22,
                // disabled 44, hovered 66. Disabled takes precedence over pressed, and pressed
                // over hovered.
                u += this.width * 2;
            }
            else if ( this.pressed )
            {
                u += this.width * 1;
            }
            else if ( this.hovered )
            {
                u += this.width * 3;
            }
            this.drawTexturedModalRect( this.x, this.y, u, v, this.width, this.height );
            // The background came from CONTEXT, so rebinding is skipped when the icon lives on
            // that same sheet.
            if ( !ScreenWidget.CONTEXT.equals( this.texture7 ) )
            {
                gc.getTextureManager().bindTexture( this.texture7 );
            }
        }
        // The icon is inset by 2 pixels on each side of the 22-pixel face.
        this.drawTexturedModalRect( this.x + 2, this.y + 2, this.u, this.v, 18, 18 );
    }

    public boolean isPressed()
    {
        return this.pressed;
    }

    public void setPressed( final boolean pressed )
    {
        this.pressed = pressed;
    }
}
