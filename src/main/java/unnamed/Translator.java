/*
 * Fills a map from key to text out of a bundled language resource when create runs, then answers
 * lookups from it. get falls back to the key itself, so a missing entry shows its key rather than
 * null. translate formats the text with the parameters and returns it unformatted when pattern and
 * arguments don't fit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * The translations of the current language: each key of a language file mapped to its text, which may
 * take format arguments.
 */
public class Translator
{
    private static final String DEFAULT_LANGUAGE = "/lang/default_language.lang"; // our own path: no file names it
    Map<String, String> languageMap = new HashMap<>();
    private long lastUpdate;

    public static Translator create()
    {
        final Translator translator = new Translator();
        // A missing resource leaves the map empty, so every get returns its key; only a read
        // failure raises an error.
        try (InputStream in = Translator.class.getResourceAsStream(DEFAULT_LANGUAGE))
        {
            if (in != null)
            {
                translator.load(IOUtils.readLines(in, StandardCharsets.UTF_8));
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        return translator;
    }

    void load(final List<String> lines)
    {
        for (final String line : lines)
        {
            final int split = line.indexOf('=');
            // Keeps lines that don't start with '#' and whose first '=' has at least one character
            // before it. Text after that '=' may hold more '='. For example "a.b=x=y" maps a.b to
            // "x=y", "=x" is skipped, and a repeated key keeps its last text.
            if (!line.isEmpty() && line.charAt(0) != '#' && split > 0)
            {
                this.languageMap.put(line.substring(0, split), line.substring(split + 1));
            }
        }
        this.lastUpdate = System.currentTimeMillis();
    }

    public String get(final String key)
    {
        final String text = this.languageMap.get(key);
        return text == null ? key : text;
    }

    public String translate(final String key, final Object[] parameters)
    {
        final String text = this.get(key);
        try
        {
            return String.format(text, parameters);
        }
        catch (IllegalFormatException e)
        {
            return text;
        }
    }

    public static String format(final String key, final Object[] parameters)
    {
        return I18n.translate(key, parameters);
    }

    public boolean has(final String key)
    {
        return this.languageMap.containsKey(key);
    }

    public boolean hasKey(final String key)
    {
        return this.has(key);
    }

    public long getLastUpdate()
    {
        return this.lastUpdate;
    }
}
