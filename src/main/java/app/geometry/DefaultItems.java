/*
 * Builds nine-element VertexFormat layouts that share position, normal, UV and padding entries and
 * differ in two slots: whether the second slot is colour or padding, and whether the fourth is a
 * normal at index 1 or padding. The shared defaults instance is built once when the class loads.
 * The create methods return fresh formats, fillDefaults rewrites an existing one in place, and
 * copyOf and copyInto duplicate a layout element by element.
 */
package app.geometry;

import unnamed.VertexFormatElement.Type;
import unnamed.VertexUsage;
import unnamed.VertexFormatElement;
import unnamed.VertexFormat;

public class DefaultItems
{
    /**
     * Uses the createDefaults layout, where the four unsigned bytes after the position are padding
     * rather than colour.
     */
    public static final VertexFormat defaults = createDefaults();

    /**
     * Same as createBaseDefaults, except the fourth element is a two-short normal at index 1
     * instead of two shorts of padding.
     */
    public static VertexFormat createSpecialDefaults()
    {
        VertexFormat vf = new VertexFormat();
        vf.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.POSITION, 3));
        vf.add(new VertexFormatElement(0, Type.UBYTE, VertexUsage.COLOR, 4));
        vf.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.NORMAL, 2));
        vf.add(new VertexFormatElement(1, Type.SHORT, VertexUsage.NORMAL, 2));
        vf.add(new VertexFormatElement(0, Type.BYTE, VertexUsage.UV, 3));
        vf.add(new VertexFormatElement(0, Type.BYTE, VertexUsage.PADDING, 1));
        vf.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.PADDING, 2));
        vf.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 4));
        vf.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 4));
        return vf;
    }

    /**
     * Position, four-byte colour, two-float normal, then UV and padding; fillDefaults writes
     * exactly this sequence into an existing format.
     */
    public static VertexFormat createBaseDefaults()
    {
        VertexFormat vf = new VertexFormat();
        vf.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.POSITION, 3));
        vf.add(new VertexFormatElement(0, Type.UBYTE, VertexUsage.COLOR, 4));
        vf.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.NORMAL, 2));
        vf.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 2));
        vf.add(new VertexFormatElement(0, Type.BYTE, VertexUsage.UV, 3));
        vf.add(new VertexFormatElement(0, Type.BYTE, VertexUsage.PADDING, 1));
        vf.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.PADDING, 2));
        vf.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 4));
        vf.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 4));
        return vf;
    }

    /**
     * Like createBaseDefaults, but the colour slot is marked as padding, so those four bytes stay
     * in the layout while carrying no colour usage.
     */
    public static VertexFormat createDefaults()
    {
        VertexFormat vf = new VertexFormat();
        vf.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.POSITION, 3));
        vf.add(new VertexFormatElement(0, Type.UBYTE, VertexUsage.PADDING, 4));
        vf.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.NORMAL, 2));
        vf.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 2));
        vf.add(new VertexFormatElement(0, Type.BYTE, VertexUsage.UV, 3));
        vf.add(new VertexFormatElement(0, Type.BYTE, VertexUsage.PADDING, 1));
        vf.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.PADDING, 2));
        vf.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 4));
        vf.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 4));
        return vf;
    }

    /**
     * Clears the given format and appends the same nine elements as createBaseDefaults. A null
     * format, or a non-null result from ResourceUtil.loadStrings, leaves it untouched.
     */
    public static void fillDefaults(VertexFormat format)
    {
        String[] strs = ResourceUtil.loadStrings();

        if (strs != null || format == null)
        {
            return;
        }

        format.clear();
        format.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.POSITION, 3));
        format.add(new VertexFormatElement(0, Type.UBYTE, VertexUsage.COLOR, 4));
        format.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.NORMAL, 2));
        format.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 2));
        format.add(new VertexFormatElement(0, Type.BYTE, VertexUsage.UV, 3));
        format.add(new VertexFormatElement(0, Type.BYTE, VertexUsage.PADDING, 1));
        format.add(new VertexFormatElement(0, Type.FLOAT, VertexUsage.PADDING, 2));
        format.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 4));
        format.add(new VertexFormatElement(0, Type.SHORT, VertexUsage.PADDING, 4));
    }

    /**
     * Returns null for null input; otherwise returns a new format filled through copyInto.
     */
    public static VertexFormat copyOf(VertexFormat source)
    {
        if (source == null)
        {
            return null;
        }

        VertexFormat vf = new VertexFormat();
        copyInto(source, vf);
        return vf;
    }

    /**
     * Replaces the target's elements with the source's, in the same order, and does nothing if
     * either argument is null.
     */
    public static void copyInto(VertexFormat source, VertexFormat target)
    {
        if (source == null || target == null)
        {
            return;
        }

        // Clearing first makes the result match the source instead of appending to whatever the
        // target already held.
        target.clear();

        for (int i = 0; i < source.size(); ++i)
        {
            target.add(source.get(i));
        }
    }
}
