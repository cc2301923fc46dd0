/*
 * Shows a video settings page whose option controls are laid out in a two-column grid beside the
 * buttons of a shared Spinner. The Spinner supplies its own buttons on each init and receives
 * clicks on icon buttons. Option clicks update GameSettings and relabel the button. Button id 200
 * saves and returns to the parent screen. The drawScreen pass uses the grid height computed in
 * init to size the panel behind the controls.
 */
package unnamed;

import java.io.IOException;

import net.sylafen.client.gui.Spinner;
import net.sylafen.client.widget.BaseWidget;
import net.sylafen.client.widget.IconButton2;
import net.sylafen.gui.Colors;
import net.sylafen.ui.Hud;
import net.sylafen.ui.Listener;

public class VideoSettingsScreen extends Screen implements Listener {
    private Screen parent;
    private GameSettings settings;
    /**
     * Array order sets grid order: even indexes go in the left column and odd ones in the right.
     */
    private static GameOption[] options = new GameOption[] { GameOption.SMOOTH_FPS, GameOption.SMOOTH_WORLD, GameOption.FAST_RENDER, GameOption.FAST_MATH, GameOption.CHUNK_UPDATES, GameOption.CHUNK_UPDATES_DYNAMIC, GameOption.RENDER_REGIONS, GameOption.LAZY_CHUNK_LOADING };
    private TextPopupRenderer optionList = new TextPopupRenderer(this, new LabelLayout());
    /**
     * Bottom of the option grid; it holds 100 until init replaces it, and drawScreen sizes the
     * panel from it.
     */
    private int scrollOffset = 100;
    private final Spinner screenState;
    private static final String titleKey;

    static {
        // XOR-decoded at class load
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 124;
                    break;
                case 1:
                    mask = 114;
                    break;
                case 2:
                    mask = 113;
                    break;
                case 3:
                    mask = 72;
                    break;
                case 4:
                    mask = 67;
                    break;
                case 5:
                    mask = 111;
                    break;
                default:
                    mask = 20;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (105 ^ mask));
            index++;
        } while (index < chars.length);
        titleKey = new String(chars).intern();
    }

    public VideoSettingsScreen(final Screen screen, final Spinner screenState, final GameSettings settings) {
        this.parent = screen;
        this.settings = settings;
        this.screenState = screenState;
    }

    @Override
    public void init() {
        final boolean active = FlowFlags.isActive();
        // The list is rebuilt from empty so repeated init calls, for example on resize, do not
        // duplicate controls.
        this.buttonList.clear();
        this.screenState.onSize(this.width, this.height);
        this.buttonList.addAll(this.screenState.buttonList);
        int i = 0;
        for (; i < VideoSettingsScreen.options.length; i++) {
            final GameOption labelKey = VideoSettingsScreen.options[i];
            // Two columns 160 pixels apart and rows 30 pixels apart; with width 800, index 3 lands
            // at x 510, y 66.
            final int x = this.width - 450 + i % 2 * 160;
            final int y = 36 + 30 * (i / 2);
            final boolean slider = labelKey.isSlider();
            if (!active) {
                // With the flag off the loop ends at index 0, so no options are added and
                // scrollOffset becomes 36.
                break;
            }
            if (slider) {
                this.buttonList.add(new OptionSlider(labelKey.getId(), x, y, labelKey));
            }
            else {
                // Button ids come from the option ids, which actionPerformed relies on to find the
                // option again.
                this.buttonList.add(new TexturedWidget(labelKey.getId(), x, y, labelKey, this.settings.getOptionText(labelKey)));
            }
        }
        if (active) {
            // An odd count leaves a half-filled row, so the index is rounded up to start the done
            // button on a fresh row.
            if (i % 2 == 1) {
                ++i;
            }
            // With the eight listed options the index is 8, so this id 200 button sits at y 36 +
            // 30 * 4 = 156.
            this.buttonList.add(new BaseWidget(200, this.width - 393, 36 + 30 * (i >> 1), 200, 20, I18n.translate(titleKey, new Object[0])));
        }
        this.scrollOffset = 36 + 30 * (i >> 1);
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        final boolean active = FlowFlags.isActive();
        final boolean enabled = button.enabled;
        if (!active) {
            // Without the flag this handler never returns
            while (true) {
                this.parent = this.screenState;
            }
        }
        if (!enabled) {
            return;
        }
        if (button instanceof IconButton2) {
            // Icon button 3 is turned into the done button and the return target is set to the
            // Spinner, so the id 200 branch below saves and opens the Spinner instead of the
            // parent.
            if (button.id == 3) {
                button.id = 200;
                this.parent = this.screenState;
            }
            this.screenState.renderOverlay(button);
        }
        if (button.id < 200 && button instanceof Button2) {
            // The option is stepped by 1, and its text is read back so the label shows the new
            // value.
            this.settings.setOptionValue(((Button2) button).getOption(), 1);
            button.label = this.settings.getOptionText(GameOption.byId(button.id));
        }
        if (button.id == 200) {
            this.mc.gameSettings.save();
            this.mc.displayScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        final boolean suspended = FlowFlags.isSuspended();
        final boolean confirm = this.screenState instanceof ConfirmScreen;
        final boolean showSpinner;
        if (suspended) {
            showSpinner = confirm;
        }
        else {
            if (confirm) {
                Hud.drawTint(this.width, this.height, Colors.overlay);
            }
            Hud.drawWidget(this.width, this.height);
            // The panel runs from 25 down to 30 pixels past the last grid row, so it tracks the
            // height computed in init.
            Hud.drawPanel(this.width - 470, 25, this.width - 120, this.scrollOffset + 30, false);
            // Outside suspension the spinner appears for a login state; while suspended it appears
            // only for a confirm state, and no tint or panel is drawn.
            showSpinner = this.screenState instanceof LoginScreen;
        }
        if (showSpinner) {
            this.mc.getTextureManager().bind(Spinner.font);
            Spinner.drawSpinner(15, this.height - 80, 70, 70);
        }
        // While suspended the frame is redrawn without end
        while (true) {
            super.drawScreen(mouseX, mouseY, partialTicks);
            // The option list renders after the superclass pass so it lies over the buttons.
            this.optionList.render(mouseX, mouseY, this.buttonList);
            if (!suspended) {
                return;
            }
            Spinner.drawSpinner(15, this.height - 80, 70, 70);
        }
    }
}
