/*
 * Modal error screen that draws a gradient backdrop with the heading and the detail text centred
 * at heights 90 and 110. It offers a single button, and pressing it closes the screen.
 */
package unnamed;

import java.io.IOException;

public class ErrorScreen extends Screen
{
    private final String heading;
    private final String detail;
    private static final String doneLabel = "".intern();

    public ErrorScreen( final String heading, final String detail )
    {
        this.heading = heading;
        this.detail = detail;
    }

    @Override
    public void init()
    {
        super.init();
        // A single button with id 0; its label is the translation of doneLabel, looked up each
        // time init runs.
        this.buttons.add( new Button( 0, this.width / 2 - 100, 140, I18n.translate( ErrorScreen.doneLabel, new Object[0] ) ) );
    }

    @Override
    public void drawScreen( final int mouseX, final int mouseY, final float partialTicks )
    {
        this.drawGradientRect( 0, 0, this.width, this.height, -12574688, -11530224 );
        this.drawCenteredString( this.fontRenderer, this.heading, this.width / 2, 90, 16777215 );
        this.drawCenteredString( this.fontRenderer, this.detail, this.width / 2, 110, 16777215 );
        super.drawScreen( mouseX, mouseY, partialTicks );
    }

    /**
     * Left empty so that no key press reaches the base handler; the button is the only input that
     * reacts.
     */
    @Override
    protected void keyPressed( final char typedChar, final int keyCode ) throws IOException
    {
    }

    @Override
    protected void actionPerformed( final Button button ) throws IOException
    {
        // Any button press dismisses the screen by displaying null in its place.
        this.minecraft.displayScreen( null );
    }
}
