/*
 * Breaks styled text components into lines no wider than a pixel limit, measured with a
 * FontRenderer. wrapLines walks a work list that grows as it goes: each component is split at its
 * first newline, passed through normalizeText's color rules, measured, and cut at the last space
 * that fits, with each leftover piece inserted right after it. Parts are appended to the current
 * line until it ends or overflows, and color codes still open at a line's end are prefixed to the
 * next part.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class TextWrapper {
    /**
     * With Flags.isDisabled() false, b true returns s untouched and b false falls back to the
     * client's colorsEnabled option; with it true, b alone decides. Formatting codes are stripped
     * only when the chosen value is false, e.g. b false with colors off gives stripped text.
     */
    public static String normalizeText(final String s, final boolean b) {
        final boolean f = Flags.isDisabled();
        boolean keepColors = b;
        if (!f) {
            if (keepColors) {
                return s;
            }
            keepColors = GameClient.getInstance().options.colorsEnabled;
        }
        if (!keepColors) {
            return ChatFormat.strip(s);
        }
        return s;
    }

    public static List wrapLines(final Packet2 expression, final int n, final FontRenderer fontRenderer, final boolean b, final boolean b2) {
        int n2 = 0;
        Packet2 expression2 = new ErrorWithMessage("");
        final List list = Lists.newArrayList();
        // Pieces split off later are inserted at i + 1, so each is the very next one visited.
        final List list2 = Lists.newArrayList(expression);
        String lastColors = null;
        for (int i = 0; i < list2.size(); ++i) {
            final Packet2 expression3 = (Packet2) list2.get(i);
            String s = expression3.getText();
            boolean newLine = false;
            if (s.contains("\n")) {
                final int index = s.indexOf(10);
                final String rest = s.substring(index + 1);
                s = s.substring(0, index + 1);
                final Packet2 expression4 = new ErrorWithMessage(rest);
                expression4.setStyle(expression3.getStyle().copy());
                list2.add(i + 1, expression4);
                newLine = true;
            }
            final String text = normalizeText(expression3.getStyle().describe() + s, b2);
            final String trimmed = text.endsWith("\n") ? text.substring(0, text.length() - 1) : text;
            int length = fontRenderer.getStringWidth(trimmed);
            ErrorWithMessage part = new ErrorWithMessage(trimmed);
            part.setStyle(expression3.getStyle().copy());
            if (n2 + length > n) {
                // Example: limit 100 with 60 already used and a part 70 wide needs 130, so only a
                // head up to 40 pixels wide stays and the rest becomes the tail.
                String head = fontRenderer.trimStringToWidth(text, n - n2, false);
                String tail = head.length() < text.length() ? text.substring(head.length()) : null;
                if (tail != null && !tail.isEmpty()) {
                    int space = head.lastIndexOf(32);
                    // Break at the last space only if the text before it has some width; b decides
                    // whether that space is dropped from the tail. With no usable space, a part
                    // with no spaces at all moves whole to a fresh line when the current one
                    // already has content.
                    if (space >= 0 && fontRenderer.getStringWidth(text.substring(0, space)) > 0) {
                        head = text.substring(0, space);
                        if (b) {
                            ++space;
                        }
                        tail = text.substring(space);
                    } else if (n2 > 0 && !text.contains(" ")) {
                        head = "";
                        tail = text;
                    }
                    final ErrorWithMessage tailPart = new ErrorWithMessage(tail);
                    tailPart.setStyle(expression3.getStyle().copy());
                    list2.add(i + 1, tailPart);
                }
                length = fontRenderer.getStringWidth(head);
                part = new ErrorWithMessage(head);
                part.setStyle(expression3.getStyle().copy());
                newLine = true;
            }
            // colors left open by the previous line are carried into the next part
            if (lastColors != null) {
                part = new ErrorWithMessage(lastColors + part.getText());
                part.setStyle(expression3.getStyle().copy());
                lastColors = null;
            }
            if (n2 + length <= n) {
                n2 += length;
                expression2.append(part);
            } else {
                newLine = true;
            }
            if (newLine) {
                list.add(expression2);
                lastColors = ChatFormat.getLastColors(expression2.getFormattedText());
                n2 = 0;
                expression2 = new ErrorWithMessage("");
            }
        }
        // The last line is added unconditionally, so the result always holds at least one line.
        list.add(expression2);
        return list;
    }
}
