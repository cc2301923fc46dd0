/*
 * Builds an options screen that lays a fixed list of game options out in a two-column grid, with a
 * done button and a framed background sized to the grid. init asks the Spinner panel to size
 * itself, takes over its buttons, then adds one widget per option and records the grid height in
 * nextY for drawScreen. Button clicks cycle option values through GameSettings, forward icon
 * buttons to the panel, and id 200 closes back to parent.
 */
package unnamed;

import java.io.IOException;

import net.sylafen.client.gui.Spinner;
import net.sylafen.client.widget.BaseWidget;
import net.sylafen.client.widget.IconButton2;
import net.sylafen.client.widget.ToggleButton;
import net.sylafen.ui.Hud;
import net.sylafen.ui.Listener;
import net.sylafen.ui.RenderConstants;

public class OptionsScreen2
extends Screen
implements Listener {

    /**
     * The array order fixes each option's grid cell: even positions go in the left column, odd
     * positions in the right.
     */
    private static final GameOption[] buttonTypes;
    private Screen parent;
    private final GameSettings styler;
    /**
     * Holds the logout option's button, whose enabled state follows MusicSession.current.
     */
    private Button2 selectedButton;
    /**
     * y of the row holding the done button; drawScreen extends the frame 30 pixels below it.
     */
    private int nextY = 100;
    private final Spinner panel;
    private static final String translationKey;

    static {
        // Decodes the obfuscated literal in place.
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int salt;
            switch (index % 7) {
                case 0: {
                    salt = 93;
                    break;
                }
                case 1: {
                    salt = 16;
                    break;
                }
                case 2: {
                    salt = 60;
                    break;
                }
                case 3: {
                    salt = 24;
                    break;
                }
                case 4: {
                    salt = 65;
                    break;
                }
                case 5: {
                    salt = 58;
                    break;
                }
                default: {
                    salt = 108;
                }
            }
            chars[index] = (char)(chars[index] ^ (56 ^ salt));
            ++index;
        } while (index < chars.length);
        translationKey = new String(chars).intern();
        // Options whose isSlider() is true get a ToggleButton in init; the rest get a Button2
        // showing their current text.
        buttonTypes = new GameOption[]{GameOption.SCREEN_SHAKE, GameOption.HIDE_ELYTRA, GameOption.CHAT_BOX_OPACITY, GameOption.INJURED_TEXTURES, GameOption.SNOW_EFFECT, GameOption.RAIN_EFFECT, GameOption.ITEM_PHYSICS, GameOption.BLOCK_OUTLINE, GameOption.CUSTOM_CROSSHAIR, GameOption.SHOW_COORDINATES, GameOption.SMOOTH_ZOOM, GameOption.SPOTIFY_LOGOUT};
    }

    public OptionsScreen2(Screen screen, Spinner spinner, GameSettings gameSettings) {
        this.parent = screen;
        this.styler = gameSettings;
        this.panel = spinner;
    }

    @Override
    public void init() {
        // Clearing first stops a repeated init from stacking duplicate buttons.
        this.buttons.clear();
        boolean bl3 = Flags.active();
        this.panel.onSize(this.width, this.height);
        this.buttons.addAll(this.panel.buttons);
        int n2 = 0;
        for (GameOption labelKey : buttonTypes) {
            boolean bl2 = labelKey.isSlider();
            if (!bl3) break;
            if (bl2) {
                // Cell position: for n2=5, column 5 % 2 = 1 gives x = width - 290, row 5 >> 1 = 2
                // gives y = 96.
                ToggleButton toggleButton = new ToggleButton(labelKey.getLabel(), this.width - 450 + n2 % 2 * 160, 36 + 30 * (n2 >> 1), labelKey);
                this.buttons.add(toggleButton);
            } else {
                Button2 button = new Button2(labelKey.getLabel(), this.width - 450 + n2 % 2 * 160, 36 + 30 * (n2 >> 1), labelKey, this.styler.getOptionText(labelKey));
                this.buttons.add(button);
                if (labelKey == GameOption.SPOTIFY_LOGOUT) {
                    this.selectedButton = button;
                    button.enabled = MusicSession.current.isEnabled();
                }
            }
            ++n2;
        }
        if (bl3) {
            // An odd count is rounded up so the done button starts a fresh row; 12 options give
            // row 6, y = 216.
            if (n2 % 2 == 1) {
                ++n2;
            }
            // Id 200 is the id actionPerformed treats as "close to parent".
            this.buttons.add(new BaseWidget(200, this.width - 393, 36 + 30 * (n2 >> 1), 200, 20, I18n.translate(translationKey, new Object[0])));
        }
        // Uses the rounded n2, so this equals the done button's y; with the flag off the loop
        // breaks at once and this is 36.
        this.nextY = 36 + 30 * (n2 >> 1);
    }

    @Override
    protected void keyPressed(char c, int n) throws IOException {
        boolean bl2 = Flags.bypass();
        if (bl2) {
            return;
        }
        // Key code 1 also stops all sounds before the base class handles the key.
        if (n == 1) {
            this.minecraft.getSoundHandler().stopAll();
        }
        super.keyPressed(c, n);
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        boolean bl2 = Flags.active();
        if (!bl2) {
            // Never returns while the flag is off.
            while (true) {
                this.parent = this.panel;
            }
        }
        if (!button.enabled) return;
        if (button instanceof IconButton2) {
            // Id 3 is rewritten to 200 and parent switched to the panel, so the id-200 branch
            // below closes to the panel in this same call.
            if (button.id == 3) {
                button.id = 200;
                this.parent = this.panel;
            }
            this.panel.renderOverlay(button);
        }
        // The label lookup uses GameOption.byId(button.id), so each Button2 below 100 must carry
        // its option's id.
        if (button.id < 100 && button instanceof Button2) {
            // Steps the option by one value, then refreshes the label so it shows the new setting.
            this.styler.setOptionValue(((Button2)button).getOption(), 1);
            button.label = this.styler.getOptionText(GameOption.byId(button.id));
        }
        if (button.id == 200) {
            this.minecraft.getSoundHandler().stopAll();
            this.minecraft.displayScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        boolean bl2 = Flags.active();
        boolean bl3 = this.panel instanceof ConfirmScreen;
        if (!bl2) {
            // Never returns while the flag is off.
            if (bl3) {
                this.minecraft.getTextureManager().bindTexture(Spinner.font);
            }
            while (true) {
                if (bl3) {
                    Spinner.drawSpinner(15, this.height - 80, 70, 70);
                }
                super.drawScreen(mouseX, mouseY, partialTicks);
                bl3 = true;
            }
        }
        if (bl3) {
            Hud.drawWidget(this.width, this.height, RenderConstants.BACKGROUND);
        }
        Hud.drawBorders(this.width, this.height);
        // The frame runs from the grid's top-left to 30 pixels below the done row, covering its
        // 20-pixel height plus margin.
        Hud.drawCheckbox(this.width - 470, 25, this.width - 120, this.nextY + 30, false);
        if (this.panel instanceof LoginScreen) {
            this.minecraft.getTextureManager().bindTexture(Spinner.font);
            Spinner.drawSpinner(15, this.height - 80, 70, 70);
        }
        // Called last so the buttons are drawn over the background, frame and spinner.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
