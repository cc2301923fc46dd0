/*
 * Widget for one ShaderSetting whose label is the setting's translated name, a suffix, and a
 * description of its current value. The widget id comes from the setting's ordinal. In this class
 * the label is set only in the constructor and in refreshLabel, so the text changes only when
 * refreshLabel is called.
 */
package app.geometry;

import net.sylafen.client.widget.BaseWidget;
import unnamed.I18n;

public class VideoOptionButton extends BaseWidget
{
    private ShaderSetting option = null;
    private static final String labelSuffix;

    static
    {
        // The literal is stored XOR-encoded and decoded once at class load
        char[] chars = "".toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 7)
            {
                case 0:
                    key = 124;
                    break;

                case 1:
                    key = 66;
                    break;

                case 2:
                    key = 52;
                    break;

                case 3:
                    key = 17;
                    break;

                case 4:
                    key = 123;
                    break;

                case 5:
                    key = 87;
                    break;

                default:
                    key = 75;
                    break;
            }

            chars[i] = (char)(chars[i] ^ (58 ^ key));
        }

        labelSuffix = new String(chars).intern();
    }

    public VideoOptionButton(ShaderSetting option, int x, int y, int width, int height)
    {
        // buildLabel is static because it runs inside the super call, before the instance exists.
        super(option.ordinal(), x, y, width, height, buildLabel(option));
        this.option = option;
    }

    public ShaderSetting getOption()
    {
        return this.option;
    }

    private static String buildLabel(ShaderSetting option)
    {
        String[] strs = ResourceUtil.loadStrings();
        String s = I18n.translate(option.getTranslationKey(), new Object[0]);
        String s1 = s + labelSuffix;

        // The ordinal is mapped to a case number first, so cases 1 to 11 each pick a specific
        // ResourceUtil key and its describing method, and any other setting falls to the default.
        switch (EnumLookup.ordinalMap[option.ordinal()])
        {
            case 1:
                return s1 + GoalUtil.describeLevel(ResourceUtil.ANTIALIASING_KEY);

            case 2:
                return s1 + GoalUtil.describeKey(ResourceUtil.NORMAL_MAP_KEY);

            case 3:
                return s1 + GoalUtil.describeKey(ResourceUtil.SPECULAR_MAP_KEY);

            case 4:
                // Render and shadow resolution use describeKeyRaw instead of describeKey.
                return s1 + GoalUtil.describeKeyRaw(ResourceUtil.RENDER_RES_KEY);

            case 5:
                return s1 + GoalUtil.describeKeyRaw(ResourceUtil.SHADOW_RES_KEY);

            case 6:
                return s1 + GoalUtil.describeKey(ResourceUtil.HAND_DEPTH_KEY);

            case 7:
                return s1 + GoalUtil.describeKey(ResourceUtil.OLD_HAND_LIGHT_KEY);

            case 8:
                // Cases 8 and 9 ask the key itself to describe its value instead of going through
                // GoalUtil.
                return s1 + ResourceUtil.OLD_LIGHTING_KEY.describe();

            case 9:
                return s1 + ResourceUtil.TWEAK_BLOCK_DAMAGE_KEY.describe();

            case 10:
                return s1 + GoalUtil.describeKey(ResourceUtil.CLOUD_SHADOW_KEY);

            case 11:
                return s1 + GoalUtil.describeKey(ResourceUtil.TEX_MIN_FIL_KEY);

            default:
                // Settings without a case of their own get their text from ResourceUtil.keyFor,
                // appended directly.
                String s2 = s1 + ResourceUtil.keyFor(option);

                if (strs == null)
                {
                    return s2;
                }

                return s2;
        }
    }

    public void refreshLabel()
    {
        // Rebuilds the label from the setting so it shows the value at the time of this call.
        this.label = buildLabel(this.option);
    }
}
