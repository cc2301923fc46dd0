/*
 * Adapts a RealmsScreen to the game's Screen type. Lifecycle, rendering and input callbacks are
 * forwarded to the wrapped screen; some replace the base behaviour and some are followed by it.
 * Buttons are stored as proxies taken from RealmsButton.getProxy and mapped back through
 * RealmsButtonWrapper.getButton when clicked or listed. Helper methods give callers the font
 * renderer's measuring, wrapping and drawing.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import net.minecraft.realms.RealmsButton;
import net.minecraft.realms.RealmsScreen;

public class RealmsScreenProxy extends Screen
{

    private final RealmsScreen screen;

    public RealmsScreenProxy( final RealmsScreen screen )
    {
        this.screen = screen;
        // Replaces the inherited button list with a synchronized one, so single add, remove and
        // clear calls are serialized.
        this.buttons = Collections.synchronizedList( Lists.newArrayList() );
    }

    public RealmsScreen getScreen()
    {
        return this.screen;
    }

    @Override
    public void init()
    {
        this.screen.init();
        super.init();
    }

    public void drawString( final String text, final int x, final int y, final int color )
    {
        // Centres the text horizontally on x instead of starting it there.
        Screen.drawCenteredString( this.fontRenderer, text, x, y, color );
    }

    public void drawString( final String text, final int x, final int y, final int color, final boolean shadow )
    {
        if ( !Flags.checkFlag() )
        {
            return;
        }
        if ( shadow )
        {
            super.drawString( this.fontRenderer, text, x, y, color );
        }
        else
        {
            this.fontRenderer.drawString( text, x, y, color );
        }
    }

    @Override
    public void drawTexturedModalRect( final int x, final int y, final int textureX, final int textureY, final int width,
            final int height )
    {
        // Draws through the wrapped screen's blit and then again through the base method, so the
        // region is drawn twice.
        this.screen.blit( x, y, textureX, textureY, width, height );
        super.drawTexturedModalRect( x, y, textureX, textureY, width, height );
    }

    @Override
    public void drawGradientRect( final int left, final int top, final int right, final int bottom, final int startColor,
            final int endColor )
    {
        super.drawGradientRect( left, top, right, bottom, startColor, endColor );
    }

    @Override
    public void renderBackground()
    {
        super.renderBackground();
    }

    @Override
    public boolean isPauseScreen()
    {
        return super.isPauseScreen();
    }

    @Override
    public void keyboardDown( final int key )
    {
        super.keyboardDown( key );
    }

    @Override
    public void drawScreen( final int mouseX, final int mouseY, final float partialTicks )
    {
        // Rendering is handed over entirely; the base drawScreen is not called here.
        this.screen.render( mouseX, mouseY, partialTicks );
    }

    @Override
    public void renderTooltip( final ItemStack stack, final int x, final int y )
    {
        super.renderTooltip( stack, x, y );
    }

    @Override
    public void renderTooltip( final String text, final int x, final int y )
    {
        super.renderTooltip( text, x, y );
    }

    @Override
    public void renderTooltip( final List lines, final int x, final int y )
    {
        super.renderTooltip( lines, x, y );
    }

    @Override
    public void tick()
    {
        this.screen.tick();
        super.tick();
    }

    public int getScrollAmount()
    {
        // The scroll step is one text line, meaning the font height in pixels.
        return this.fontRenderer.fontHeight;
    }

    public int getStringWidth( final String text )
    {
        return this.fontRenderer.getStringWidth( text );
    }

    public void drawStringAt( final String text, final int x, final int y, final int color )
    {
        // Unlike drawString, this draws at the given position without centring, converting the
        // coordinates to float.
        this.fontRenderer.drawString( text, (float) x, (float) y, color );
    }

    public List wrapText( final String text, final int width )
    {
        return this.fontRenderer.wrapFormattedText( text, width );
    }

    @Override
    public final void actionPerformed( final Button button ) throws IOException
    {
        // Every button in the list must be a RealmsButtonWrapper, or the cast throws
        // ClassCastException; the wrapped screen receives the original RealmsButton.
        this.screen.buttonClicked( ( (RealmsButtonWrapper) button ).getButton() );
    }

    public void clearButtons()
    {
        this.buttons.clear();
    }

    public void addButton( final RealmsButton button )
    {
        // Stores the button's proxy, not the RealmsButton itself; removeButton relies on getProxy
        // yielding an object equal to the stored one.
        this.buttons.add( button.getProxy() );
    }

    public List getButtons()
    {
        // Sized to the current button count; each stored proxy is turned back into its
        // RealmsButton.
        final List list = Lists.newArrayListWithExpectedSize( this.buttons.size() );
        final boolean flag = Flags.isFlagSet();

        for ( final Button button : (List<Button>) this.buttons )
        {
            if ( flag )
            {
                break;
            }

            list.add( ( (RealmsButtonWrapper) button ).getButton() );
        }

        return list;
    }

    public void removeButton( final RealmsButton button )
    {
        this.buttons.remove( button.getProxy() );
    }

    @Override
    public void mouseClicked( final int mouseX, final int mouseY, final int mouseButton ) throws IOException
    {
        // The wrapped screen sees the click before the base handler processes it.
        this.screen.mouseClicked( mouseX, mouseY, mouseButton );
        super.mouseClicked( mouseX, mouseY, mouseButton );
    }

    @Override
    public void handleMouse() throws IOException
    {
        this.screen.mouseEvent();
        super.handleMouse();
    }

    @Override
    public void handleKeyboard() throws IOException
    {
        this.screen.keyboardEvent();
        super.handleKeyboard();
    }

    /**
     * Release, drag and key presses go only to the wrapped screen, and base handling is skipped
     * for these.
     */
    @Override
    public void mouseReleased( final int mouseX, final int mouseY, final int state )
    {
        this.screen.mouseReleased( mouseX, mouseY, state );
    }

    @Override
    public void mouseDragged( final int mouseX, final int mouseY, final int mouseButton, final long timeSinceLastClick )
    {
        this.screen.mouseDragged( mouseX, mouseY, mouseButton, timeSinceLastClick );
    }

    @Override
    public void keyPressed( final char typedChar, final int keyCode ) throws IOException
    {
        this.screen.keyPressed( typedChar, keyCode );
    }

    @Override
    public void confirmResult( final boolean result, final int id )
    {
        this.screen.confirmResult( result, id );
    }

    @Override
    public void removed()
    {
        // The wrapped screen is notified before the base removal runs.
        this.screen.removed();
        super.removed();
    }

}
