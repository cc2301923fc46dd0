/*
 * Builds a two-column grid of video option buttons next to a shared layout object, whose own
 * buttons are added first and which also handles icon buttons. init lays out the options from the
 * static list, appends a done button on the next free row, and records that row as the content
 * height. drawScreen uses the content height to size the backing panel. actionPerformed cycles
 * option values, saves and returns to the parent screen on the done id, and resizes the screen
 * after most clicks.
 */
package unnamed;

import java.io.IOException;
import net.sylafen.client.gui.Spinner;
import net.sylafen.client.widget.BaseWidget;
import net.sylafen.client.widget.IconButton2;
import net.sylafen.ui.BackgroundStyle;
import net.sylafen.ui.Hud;
import net.sylafen.ui.Listener;

public class VideoOptionsScreen extends Screen implements Listener {
    private static final String doneLabelKey;

    private Screen parentScreen;
    private GameSettings optionsManager;
    /**
     * Array order sets grid position: index i goes to column i % 2 and row i / 2.
     */
    private static GameOption[] videoOptions;
    private TextPopupRenderer listRenderer;
    private int contentHeight;
    private final Spinner layout;

    static {
        doneLabelKey = decrypt("").intern();
        videoOptions = new GameOption[]{GameOption.GRAPHICS, GameOption.MIPMAP_TYPE, GameOption.AF_LEVEL, GameOption.AA_LEVEL, GameOption.CLEAR_WATER, GameOption.RANDOM_ENTITIES, GameOption.BETTER_GRASS, GameOption.BETTER_SNOW, GameOption.CUSTOM_FONTS, GameOption.CUSTOM_COLORS, GameOption.CONNECTED_TEXTURES, GameOption.NATURAL_TEXTURES, GameOption.CUSTOM_SKY, GameOption.CUSTOM_ITEMS, GameOption.CUSTOM_ENTITY_MODELS, GameOption.CUSTOM_GUIS, GameOption.EMISSIVE_TEXTURES};
    }

    public VideoOptionsScreen(Screen parent, Spinner layout, GameSettings settings) {
        this.listRenderer = new TextPopupRenderer(this, new LabelLayout());
        this.contentHeight = 100;
        this.parentScreen = parent;
        this.optionsManager = settings;
        this.layout = layout;
    }

    // Reverses the per-character XOR applied to stored string constants
    private static String decrypt(String encrypted) {
        char[] chars = encrypted.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 119;
                    break;
                case 4:
                    key = 36;
                    break;
                case 5:
                    key = 102;
                    break;
                default:
                    key = 120;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (101 ^ key));
        }
        return new String(chars);
    }

    @Override
    public void init() {
        // Cleared first so that repeated init calls don't stack duplicate buttons.
        this.buttons.clear();
        this.layout.onSize(this.width, this.height);
        this.buttons.addAll(this.layout.buttons);

        int i;
        for (i = 0; i < videoOptions.length; ++i) {
            GameOption optionsEnumVideo = videoOptions[i];
            // Columns are 160 pixels apart and rows are 30 pixels apart. For example, index 5
            // lands at x = width - 290, y = 96.
            int buttonX = this.width - 450 + i % 2 * 160;
            int buttonY = 36 + 30 * (i / 2);

            if (optionsEnumVideo.isSlider()) {
                this.buttons.add(new OptionSlider(optionsEnumVideo.getId(), buttonX, buttonY, optionsEnumVideo));
            } else {
                this.buttons.add(new OptionButton(optionsEnumVideo.getId(), buttonX, buttonY, optionsEnumVideo, this.optionsManager.getOptionText(optionsEnumVideo)));
            }
        }

        // Start the done button on a fresh row
        if (i % 2 == 1) {
            // With the 17 listed options, the loop ends at i = 17, which is bumped to 18. The done
            // button then takes row 9, at y 306.
            ++i;
        }

        this.buttons.add(new BaseWidget(200, this.width - 393, 36 + 30 * (i >> 1), 200, 20, I18n.translate(doneLabelKey, new Object[0])));
        // Kept for drawScreen, where the panel's bottom edge is this value plus 30.
        this.contentHeight = 36 + 30 * (i >> 1);
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (!button.enabled) {
            return;
        }

        if (button instanceof IconButton2) {
            // Icon button 3 is given the done id and the return target is switched to the layout.
            // The id-200 branch below then saves and leaves to that layout.
            if (button.id == 3) {
                button.id = 200;
                this.parentScreen = this.layout;
            }
            this.layout.renderOverlay(button);
        }

        if (button.id < 200 && button instanceof OptionButton) {
            // Advances the option by one step. The new label is then looked up by button id, which
            // init set to the option's id.
            this.optionsManager.setOptionValue(((OptionButton) button).getOption(), 1);
            button.label = this.optionsManager.getOptionText(GameOption.byId(button.id));
        }

        if (button.id == 200) {
            this.client.gameSettings.save();
            this.client.displayScreen(this.parentScreen);
        }

        // This check runs after the done branch as well, so it applies to every enabled click
        // except one whose id equals the AA_LEVEL ordinal.
        if (button.id != GameOption.AA_LEVEL.ordinal()) {
            this.setSize(this.client, this.width, this.height);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (this.layout instanceof ConfirmScreen) {
            Hud.drawBackground(this.width, this.height, BackgroundStyle.MENU);
        }

        Hud.drawOverlay(this.width, this.height);
        // The panel starts 20 pixels left of the first column at width - 450 and extends 30 pixels
        // below the done row.
        Hud.drawPanel(this.width - 470, 25, this.width - 120, this.contentHeight + 30, false);

        if (this.layout instanceof LoginScreen) {
            this.client.getTextureManager().bind(Spinner.font);
            Spinner.drawSpinner(15, this.height - 80, 70, 70);
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
        // Rendered last so the popup text draws over the buttons.
        this.listRenderer.render(mouseX, mouseY, this.buttons);
    }
}
