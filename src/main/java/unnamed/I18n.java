/*
 * Routes translation lookups through one static translator. setTranslator must run before
 * translate, hasKey or getLanguageMap, because each of them reads that field.
 */
package unnamed;

import java.util.Map;

public class I18n
{
    private static Translator translator;

    static void setTranslator(Translator translationMap)
    {
        translator = translationMap;
    }

    public static String translate(String translateKey, Object[] parameters)
    {
        return translator.translate(translateKey, parameters);
    }

    public static boolean hasKey(String key)
    {
        return translator.hasKey(key);
    }

    public static Map getLanguageMap()
    {
        return translator.languageMap;
    }
}
