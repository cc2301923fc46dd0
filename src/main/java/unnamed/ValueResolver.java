package unnamed;

import app.geometry.Guard;

/**
 * Looks up the text of a translation key.
 */
public class ValueResolver
{
    /**
     * The widest value text of the shader pack's options: the option screens keep room for it
     * after an option's name.
     */
    public static String getSampleValue()
    {
        String widest = "";
        for (final app.geometry.BaseEntry entry : Guard.getAllEntries())
        {
            final String text = entry.getValueText(entry.getValue());
            // Longest by character count; on a tie the first found stays, and with no entries the
            // initial empty text is returned.
            if (text.length() > widest.length())
            {
                widest = text;
            }
        }
        return widest;
    }

    /** The text of the key, or the key itself where no text is known. */
    public static String resolve(final String key)
    {
        return resolve(key, key);
    }

    /** The text of the key, or the given fallback where no text is known. */
    public static String resolve(final String key, final String fallback)
    {
        // Checked first so a missing key yields the fallback; known keys are translated with no
        // arguments.
        return I18n.hasKey(key) ? I18n.translate(key, new Object[0]) : fallback;
    }
}
