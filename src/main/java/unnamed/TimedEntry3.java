/*
 * Timed entry that stores one extra string, its source, under a JSON key built once in the static
 * block and interned. The JSON constructor reads that key before handing the object to the base,
 * and writeJson adds the key before the base fields.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.Date;

public class TimedEntry3 extends TimedEntryBase
{
    private static final String jsonKey;

    public TimedEntry3(String source, Date who, String what, Date start, String end)
    {
        super(source, who, what, start, end);
    }

    public TimedEntry3(JsonObject innerMap)
    {
        // The key is read through a static helper because nothing on the instance can be used
        // before the super call.
        super(readStringKey(innerMap), innerMap);
    }

    private static String readStringKey(JsonObject outerMap)
    {
        boolean flag = Flags.isEnabled();
        // With Flags.isEnabled() true, a missing key yields null; with it false, the key is read
        // unconditionally.
        return !flag || outerMap.has(jsonKey) ? outerMap.get(jsonKey).getAsString() : null;
    }

    @Override
    protected void writeJson(JsonObject json)
    {
        boolean flag = Flags.isEnabled();
        if (flag)
        {
            // With Flags.isEnabled() true, an entry whose source is null writes nothing, not even
            // the base fields.
            if (this.getSource() == null)
            {
                return;
            }

            json.addProperty(jsonKey, (String)this.getSource());
        }

        super.writeJson(json);
    }

    static
    {
        // Each character is XORed with constants chosen by its index modulo 7, and the result is
        // interned so that equal keys share one instance.
        char[] achar = "".toCharArray();
        int i = 0;

        // the first character is decoded before the length is checked
        do
        {
            char c0 = achar[i];

            switch (i % 7)
            {
                case 0:
                    achar[i] = (char)(c0 ^ 113 ^ 5);
                    break;

                case 1:
                    achar[i] = (char)(c0 ^ 113 ^ 43);
                    break;

                case 2:
                    achar[i] = (char)(c0 ^ 113 ^ 12);
                    break;

                case 3:
                    achar[i] = (char)(c0 ^ 113 ^ 27);
                    break;

                case 4:
                    achar[i] = (char)(c0 ^ 113 ^ 116);
                    break;

                case 5:
                    achar[i] = (char)(c0 ^ 113 ^ 39);
                    break;

                default:
                    achar[i] = (char)(c0 ^ 113 ^ 21);
            }

            ++i;
        }
        while (i < achar.length);

        jsonKey = (new String(achar)).intern();
    }
}
