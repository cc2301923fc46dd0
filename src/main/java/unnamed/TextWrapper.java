package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class TextWrapper {
    public static String normalizeText(final String s, final boolean b) {
        final boolean f = Flags.isActive();
        boolean keepColors = b;
        if (!f) {
            if (keepColors) {
                return s;
            }
            keepColors = GameClient.getInstance().store.colorsEnabled;
        }
        if (!keepColors) {
            return ChatFormat.strip(s);
        }
        return s;
    }

    public static List wrapLines(final Expression expression, final int n, final FontRenderer fontRenderer, final boolean b, final boolean b2) {
        int n2 = 0;
        Expression expression2 = new LiteralExpression("");
        final List list = Lists.newArrayList();
        final List list2 = Lists.newArrayList(expression);
        String lastColors = null;
        for (int i = 0; i < list2.size(); ++i) {
            final Expression expression3 = (Expression) list2.get(i);
            String s = expression3.getText();
            boolean newLine = false;
            if (s.contains("\n")) {
                final int index = s.indexOf(10);
                final String rest = s.substring(index + 1);
                s = s.substring(0, index + 1);
                final Expression expression4 = new LiteralExpression(rest);
                expression4.setStyle(expression3.getStyle().copy());
                list2.add(i + 1, expression4);
                newLine = true;
            }
            final String text = normalizeText(expression3.getStyle().getPrefix() + s, b2);
            final String trimmed = text.endsWith("\n") ? text.substring(0, text.length() - 1) : text;
            int length = fontRenderer.getStringWidth(trimmed);
            LiteralExpression part = new LiteralExpression(trimmed);
            part.setStyle(expression3.getStyle().copy());
            if (n2 + length > n) {
                String head = fontRenderer.trimStringToWidth(text, n - n2, false);
                String tail = head.length() < text.length() ? text.substring(head.length()) : null;
                if (tail != null && !tail.isEmpty()) {
                    int space = head.lastIndexOf(32);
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
                    final LiteralExpression tailPart = new LiteralExpression(tail);
                    tailPart.setStyle(expression3.getStyle().copy());
                    list2.add(i + 1, tailPart);
                }
                length = fontRenderer.getStringWidth(head);
                part = new LiteralExpression(head);
                part.setStyle(expression3.getStyle().copy());
                newLine = true;
            }
            // colors left open by the previous line are carried into the next part
            if (lastColors != null) {
                part = new LiteralExpression(lastColors + part.getRawText());
                part.setStyle(part.getStyle());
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
                expression2 = new LiteralExpression("");
            }
        }
        list.add(expression2);
        return list;
    }
}
