/*
 * Static helpers over two Translators, both built when the class is initialized. The one from
 * Translator.create() answers lookups, formatting, existence checks and getTimestamp. The plainly
 * constructed one serves only translateFallback. getTimestamp is the only member not marked
 * deprecated.
 */
package unnamed;

@Deprecated
public class Translations {
	private static final Translator translator = Translator.create();
	private static final Translator fallbackTranslator = new Translator();

	@Deprecated
	public static String translate(String key) {
		return translator.get(key);
	}

	@Deprecated
	public static String translateFormat(String key, Object[] args) {
		return translator.format(key, args);
	}

	@Deprecated
	public static String translateFallback(String key) {
		return fallbackTranslator.get(key);
	}

	@Deprecated
	public static boolean hasTranslation(String key) {
		return translator.has(key);
	}

	public static long getTimestamp() {
		return Translations.translator.getLastUpdate();
	}
}
