/*
 * Bridges a RealmsButton into the Button widget system. The Button superclass holds position,
 * size, label and enabled state and does the hit testing. Clicks, releases, background drawing and
 * the hover image index are forwarded to the wrapped RealmsButton. Accessors expose the Button's
 * enabled flag, label and height to callers.
 */
package unnamed;

import net.minecraft.realms.RealmsButton;

public class RealmsButtonWrapper extends Button
{

	/**
	 * Button constructor:
	 * 
	 * @param button
	 * @param id
	 * @param x
	 * @param y
	 * @param text
	 */
    public RealmsButtonWrapper(RealmsButton button, int id, int x, int y, String text)
    {
        super(id, x, y, text);
        this.button = button;
    }

	/**
	 * Button constructor:
	 * 
	 * @param button
	 * @param id
	 * @param x
	 * @param y
	 * @param text
	 * @param width
	 * @param height
	 */
    public RealmsButtonWrapper(RealmsButton button, int id, int x, int y, String text, int width, int height)
    {
        // The superclass takes width and height before the text, unlike the order of this
        // constructor's own parameters.
        super(id, x, y, width, height, text);
        this.button = button;
    }

    public int getWidth2()
    {
        return id;
    }

    public boolean isEnabledFlag()
    {
        return enabled;
    }

    public void setEnabledFlag(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setLabel(String text)
    {
        label = text;
    }
    
    @Override
    public int getWidth()
    {
        return super.getWidth();
    }

    public int getHeight()
    {
        return height;
    }

    @Override
    public boolean mousePressed(GameClient minecraft2, int mouseX, int mouseY)
    {
        // When Flags.isEnabled() is true, a hit is reported to the RealmsButton with the cursor
        // coordinates, and the hit test is then run again and that second result is returned.
        // Otherwise the first result is returned unchanged.
        boolean flag = Flags.isEnabled();
        boolean result = super.mousePressed(minecraft2, mouseX, mouseY);
        if(!flag)
        {
            return result;
        }
        if(result)
        {
            button.clicked(mouseX, mouseY);
        }
        result = super.mousePressed(minecraft2, mouseX, mouseY);
        return result;
    }
    
    @Override
    public void mouseReleased(int mouseX, int mouseY)
    {
        button.released(mouseX, mouseY);
    }

    @Override
    public void drawContent(GameClient minecraft2, int mouseX, int mouseY)
    {
        // This override does not call super, so only the RealmsButton's background is drawn here.
        button.renderBg(mouseX, mouseY);
    }

    public RealmsButton getButton()
    {
        return button;
    }

    @Override
    public int getHoverState(boolean mouseOver)
    {
        // The hover image index comes from the RealmsButton instead of the Button's own logic.
        return button.getYImage(mouseOver);
    }
    
    /**
     * Gives callers the superclass hover value, which getHoverState above replaces.
     */
    public int getYImageOffset(boolean mouseOver) { return super.getHoverState(mouseOver); }

    public int getIndex()
    {
        return height;
    }

    private final RealmsButton button;
}
