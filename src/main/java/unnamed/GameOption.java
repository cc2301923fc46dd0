/*
 * Lists the settings options, each built by one of two constructors: three floats make a slider
 * with a range and step, and one int makes an option that cycles through that many choices over
 * the range 0 to choices minus 1. An option's id is its ordinal, so ids follow declaration order.
 * snap is the single rule for keeping a value in range, shared by the slider conversions and the
 * settings.
 */
package unnamed;

import java.util.Locale;

/**
 * An option of the client's settings. A slider holds a value between its minimum and maximum, taken in steps;
 * any other option holds one of its choices, which clicks go through in turn.
 */
public enum GameOption
{
    /**
     * A step of 0 keeps any value in range, as the 0 to 1 volumes do.
     */
    MAIN_OPTION(30.0F, 110.0F, 1.0F),
    DEFAULT_SOUND_VOLUME(0.0F, 1.0F, 0.0F),
    PLAYER_SOUND_VOLUME(0.0F, 1.0F, 0.0F),
    RADIO_SOUND_VOLUME(0.0F, 1.0F, 0.0F),
    VOCAL_VOLUME(0.0F, 1.0F, 0.0F),
    VOCAL_ENABLE(2),
    VOCAL_SPAWN_ENABLE(2),
    PLAYER_MUTE(2),
    key(2),
    RENDER_DISTANCE(2.0F, 32.0F, 1.0F),
    FRAMERATE_LIMIT(10.0F, 260.0F, 10.0F),
    GAMMA(0.0F, 1.0F, 0.0F),
    CHAT_BOX_OPACITY(0.0F, 1.0F, 0.0F),
    AO_LEVEL(0.0F, 1.0F, 0.0F),
    /**
     * With step 2, a value of 5 snaps to 6: 5/2 is 2.5, Math.round gives 3, and 3 times 2 is 6.
     */
    AA_LEVEL(0.0F, 16.0F, 2.0F),
    AF_LEVEL(1.0F, 16.0F, 1.0F),
    /**
     * Four choices give the values 0 to 3.
     */
    GUI_SCALE(4),
    GRAPHICS(2),
    VIEW_BOBBING(2),
    USE_VBO(2),
    AMBIENT_OCCLUSION(2),
    DYNAMIC_FOV(2),
    DYNAMIC_LIGHTS(3),
    MIPMAP_TYPE(4),
    CHUNK_UPDATES(5),
    CHUNK_UPDATES_DYNAMIC(2),
    SMOOTH_FPS(2),
    SMOOTH_WORLD(2),
    FAST_RENDER(2),
    FAST_MATH(2),
    RENDER_REGIONS(2),
    LAZY_CHUNK_LOADING(2),
    RANDOM_ENTITIES(2),
    NATURAL_TEXTURES(2),
    EMISSIVE_TEXTURES(2),
    CUSTOM_SKY(2),
    CUSTOM_ITEMS(2),
    CUSTOM_GUIS(2),
    CUSTOM_FONTS(2),
    CUSTOM_ENTITY_MODELS(2),
    CUSTOM_COLORS(2),
    CUSTOM_CROSSHAIR(2),
    CONNECTED_TEXTURES(3),
    CLEAR_WATER(2),
    BETTER_SNOW(2),
    BETTER_GRASS(3),
    BLOCK_OUTLINE(2),
    HIDE_ELYTRA(2),
    INJURED_TEXTURES(2),
    ITEM_PHYSICS(2),
    RAIN_EFFECT(2),
    SNOW_EFFECT(2),
    SCREEN_SHAKE(2),
    SHOW_COORDINATES(2),
    SMOOTH_ZOOM(2),
    SPOTIFY_LOGOUT(2),
    FIRST_CONTROL(2),
    SECOND_CONTROL(2),
    THIRD_CONTROL(2),
    FOURTH_CONTROL(2);

    private final boolean slider;
    private final float min;
    private final float max;
    private final float step;
    private final int choices;

    GameOption(final float min, final float max, final float step)
    {
        this.slider = true;
        this.min = min;
        this.max = max;
        this.step = step;
        // choices 0 marks a slider.
        this.choices = 0;
    }

    GameOption(final int choices)
    {
        this.slider = false;
        this.min = 0.0F;
        // For example, 3 choices give a max of 2.
        this.max = choices - 1;
        this.step = 1.0F;
        this.choices = choices;
    }

    public static GameOption byId(final int id)
    {
        // An id outside the range gives null rather than an exception.
        return id >= 0 && id < values().length ? values()[id] : null;
    }

    public static GameOption fromId(final int id)
    {
        return byId(id);
    }

    public int getId()
    {
        // Adding a constant in the middle shifts the id of every later one.
        return this.ordinal();
    }

    public int getLabel()
    {
        return this.getId();
    }

    /** The translation key of the option's name. */
    public String getKey()
    {
        // For example, GUI_SCALE gives "options.gui_scale".
        return "options." + this.name().toLowerCase(Locale.ROOT);
    }

    public boolean isSlider()
    {
        return this.slider;
    }

    public boolean isFloat()
    {
        return this.slider;
    }

    public boolean isToggle()
    {
        return this.slider;
    }

    public int getChoices()
    {
        return this.choices;
    }

    public float getMin()
    {
        return this.min;
    }

    public float getMax()
    {
        return this.max;
    }

    /** The value a slider at the given place between 0 and 1 stands for, taken to the nearest step. */
    public float denormalize(final float position)
    {
        // The position is clamped to 0 to 1 first; MAIN_OPTION at 0.5 gives 30 + 80 × 0.5 = 70,
        // which step 1 keeps.
        return this.snap(this.min + (this.max - this.min) * Math.max(0.0F, Math.min(1.0F, position)));
    }

    /** The place between 0 and 1 of the given value on the slider. */
    public float normalize(final float value)
    {
        // FRAMERATE_LIMIT at 123 snaps to 120, giving (120 − 10) / 250 = 0.44.
        return (this.snap(value) - this.min) / (this.max - this.min);
    }

    public float snap(float value)
    {
        if (this.step > 0.0F)
        {
            // Rounds to the nearest multiple of step counted from zero, not from min.
            value = this.step * (float) Math.round(value / this.step);
        }
        // Clamping comes after rounding, so a rounded value never leaves the range.
        return Math.max(this.min, Math.min(this.max, value));
    }
}
