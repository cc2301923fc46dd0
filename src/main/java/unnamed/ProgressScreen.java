/*
 * Shows a progress screen that takes label, status and progress values through MessageSink
 * callbacks and draws them over a background. The callbacks chain downward: setting the label
 * resets the status to a class constant, and setting the status resets the progress to 0. A caller
 * that wants all three values must therefore send label, then status, then progress. A close
 * request only sets a flag, and the screen dismisses itself on the next draw.
 */
package unnamed;

public class ProgressScreen extends Screen implements MessageSink
{
    private String label;
    private String status;
    private int progress;
    private boolean cancelled;
    private ProgressRenderer progressRenderer;
    private static final String defaultStatus;
    
    public ProgressScreen() {
        this.label = "";
        this.status = "";
        // The renderer can be null, and drawScreen then falls back to the plain background.
        this.progressRenderer = RendererFactory.create();
    }
    
    @Override
    public void onName(final String s) {
        // Sent to the same path as onText, so a name also resets the status and the progress.
        this.onText(s);
    }
    
    @Override
    public void onText(final String label) {
        this.label = label;
        // Replacing the label clears any earlier status and, through onTitle, the progress too.
        this.onTitle(ProgressScreen.defaultStatus);
    }
    
    @Override
    public void onTitle(final String status) {
        this.status = status;
        // Progress 0 hides both text lines in drawScreen until a positive index arrives.
        this.onIndex(0);
    }
    
    @Override
    public void onIndex(final int progress) {
        this.progress = progress;
    }
    
    @Override
    public void onClose() {
        this.cancelled = true;
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        final boolean active = Flags.isActive();
        // Nothing is drawn on a cancelled frame; the screen stays open while the client reports it
        // as locked.
        if (active && this.cancelled) {
            if (!this.mc.isScreenLocked()) {
                this.mc.displayScreen((Screen)null);
            }
            return;
        }
        // The custom renderer is used only when no world is loaded; with a world, or with no
        // renderer, the standard background is drawn instead.
        if (active && this.progressRenderer != null && this.mc.world == null) {
            this.progressRenderer.render(this.width, this.height);
        }
        else {
            this.renderBackground();
        }
        if (active && this.progress > 0) {
            this.drawCenteredString(this.textRenderer, this.label, this.width / 2, 70, 16777215);
            // Status and number are joined with one space, so status "Loading" and progress 42
            // show as "Loading 42" at y 90, below the label at y 70.
            this.drawCenteredString(this.textRenderer, this.status + " " + this.progress + "", this.width / 2, 90, 16777215);
        }
        // The superclass draws last, so its widgets sit above the text.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    static {
        // XOR-decoded at class load
        final char[] chars = "".toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 34;
                    break;
                case 1:
                    mask = 89;
                    break;
                case 2:
                    mask = 92;
                    break;
                case 3:
                    mask = 23;
                    break;
                case 4:
                    mask = 29;
                    break;
                case 5:
                    mask = 38;
                    break;
                default:
                    mask = 69;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (25 ^ mask));
            index++;
        } while (index < chars.length);
        defaultStatus = new String(chars).intern();
    }
}
