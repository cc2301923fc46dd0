/*
 * Screen that shows a title and a word-wrapped message, with a back button that returns to the
 * parent screen. init wraps the message to the current width, and drawScreen lays out the wrapped
 * lines from the top down. tick counts ticksLeft down and enables every button on the tick it
 * reaches zero.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

public class MessageScreen extends Screen
{

    private Screen          parent;
    private String          title;
    private String          message;
    private final List      lines     = Lists.newArrayList();
    protected String        backLabel;
    private int             ticksLeft;
    private static final String backLabelKey = "".intern();

    public MessageScreen( final Screen parent, final String title, final String message )
    {
        this.parent = parent;
        this.title = title;
        this.message = message;
        this.backLabel = I18n.translate( MessageScreen.backLabelKey, new Object[0] );
    }

    @Override
    public void init()
    {
        this.buttons.add( new Button2( 0, this.width / 2 - 74, this.height / 6 + 96, this.backLabel ) );
        // Cleared first so that a repeated init does not append a second copy of the wrapped
        // lines.
        this.lines.clear();
        // Wraps to 50 pixels less than the screen width, which leaves 25 pixels on each side once
        // the lines are centred.
        this.lines.addAll( this.fontRenderer.wrapFormattedText( this.message, this.width - 50 ) );
    }

    @Override
    protected void actionPerformed( final Button button ) throws IOException
    {
        GameClient.getInstance().displayScreen( this.parent );
    }

    @Override
    public void drawScreen( final int mouseX, final int mouseY, final float partialTicks )
    {
        this.renderBackground();
        final boolean flag = FlowFlags.isFlagSet();

        this.drawCenteredString( this.fontRenderer, this.title, this.width / 2, 70, 16777215 );
        // Lines start 20 pixels below the title and move down one font height each, for example
        // 90, 99, 108 with a 9-pixel font.
        int lineY = 90;

        for ( final String line : (List<String>) this.lines )
        {
            this.drawCenteredString( this.fontRenderer, line, this.width / 2, lineY, 16777215 );
            lineY += this.fontRenderer.fontHeight;

            if ( flag )
            {
                return;
            }
        }

        super.drawScreen( mouseX, mouseY, partialTicks );
    }

    @Override
    public void tick()
    {
        final boolean flag = FlowFlags.isFlagSet();
        super.tick();

        // The pre-decrement means the enabling runs only on the tick where ticksLeft goes from 1
        // to 0.
        if ( flag || --this.ticksLeft == 0 )
        {
            for ( final Button button : this.buttons )
            {
                button.enabled = true;

                if ( flag )
                {
                    break;
                }
            }
        }
    }

}
