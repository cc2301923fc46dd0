/*
 * Builds a random phrase of three or four words from a word list, wraps it to a width with the
 * given font renderer and joins the kept wrapped lines back into one string. One shared instance
 * holds the Random, which can be reseeded for repeatable phrases, and the word array split from a
 * list decoded once in the static initializer.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class PhraseGenerator {
    private static final PhraseGenerator INSTANCE;

    private final Random random = new Random();
    /**
     * Runs when the instance is constructed, so wordList must already be assigned; split on single
     * spaces.
     */
    private final String[] words = wordList.split(" ");
    private static final String wordList;

    private PhraseGenerator() { }

    public static PhraseGenerator getInstance() {
        return INSTANCE;
    }

    public String generatePhrase(FontRenderer fontRenderer, int maxWidth) {
        StringBuilder phraseBuilder = new StringBuilder();
        // nextInt(2) yields 0 or 1, so count is 3 or 4.
        int count = random.nextInt(2) + 3;
        boolean flag = Flags.isSet();

        for (int i = 0; i < count; ++i) {
            // Adds the separator only between words, so the phrase has no leading or trailing
            // space.
            if (i > 0) {
                phraseBuilder.append(" ");
            }

            phraseBuilder.append(words[random.nextInt(words.length)]);
            // With the flag set, words keep being appended without end
            while (flag) {
                phraseBuilder.append(words[random.nextInt(words.length)]);
            }
        }

        String phrase = phraseBuilder.toString();
        List<String> wrappedLines = fontRenderer.wrapFormattedText(phrase, maxWidth);

        // Keep at most the first two wrapped lines
        if (!flag && wrappedLines.size() >= 2) {
            wrappedLines = wrappedLines.subList(0, 2);
        }

        // Joins the wrapped lines with one space, so ["a b", "c"] becomes "a b c".
        return StringUtils.join(wrappedLines, " ");
    }

    /**
     * Reseeding with the same value and then making the same calls repeats the same word picks.
     */
    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    static {
        // Decode the word list: each char is XORed with 10 and a key cycling over seven values
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            // The key repeats every seven characters; for example, index 9 gives 9 % 7 = 2, so key
            // 50.
            switch (index % 7) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 35;
                    break;
                case 4:
                    key = 32;
                    break;
                case 5:
                    key = 46;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (10 ^ key));
            ++index;
        } while (index < chars.length);
        wordList = new String(chars).intern();

        // Created last because the words field reads wordList; building the instance earlier would
        // split a null string.
        INSTANCE = new PhraseGenerator();
    }
}
