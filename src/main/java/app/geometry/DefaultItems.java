package app.geometry;

import unnamed.ChunkHolder;
import unnamed.ElementType;
import unnamed.PartKey;
import unnamed.VertexFormat;

public class DefaultItems
{
    public static final VertexFormat defaults = createDefaults();

    public static VertexFormat createSpecialDefaults()
    {
        VertexFormat vf = new VertexFormat();
        vf.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.POSITION, 3));
        vf.add(new PartKey(0, ChunkHolder.SLOT_B, ElementType.COLOR, 4));
        vf.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.NORMAL, 2));
        vf.add(new PartKey(1, ChunkHolder.SLOT_E, ElementType.NORMAL, 2));
        vf.add(new PartKey(0, ChunkHolder.SLOT_C, ElementType.UV, 3));
        vf.add(new PartKey(0, ChunkHolder.SLOT_C, ElementType.PADDING, 1));
        vf.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.PADDING, 2));
        vf.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 4));
        vf.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 4));
        return vf;
    }

    public static VertexFormat createBaseDefaults()
    {
        VertexFormat vf = new VertexFormat();
        vf.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.POSITION, 3));
        vf.add(new PartKey(0, ChunkHolder.SLOT_B, ElementType.COLOR, 4));
        vf.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.NORMAL, 2));
        vf.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 2));
        vf.add(new PartKey(0, ChunkHolder.SLOT_C, ElementType.UV, 3));
        vf.add(new PartKey(0, ChunkHolder.SLOT_C, ElementType.PADDING, 1));
        vf.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.PADDING, 2));
        vf.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 4));
        vf.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 4));
        return vf;
    }

    public static VertexFormat createDefaults()
    {
        VertexFormat vf = new VertexFormat();
        vf.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.POSITION, 3));
        vf.add(new PartKey(0, ChunkHolder.SLOT_B, ElementType.PADDING, 4));
        vf.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.NORMAL, 2));
        vf.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 2));
        vf.add(new PartKey(0, ChunkHolder.SLOT_C, ElementType.UV, 3));
        vf.add(new PartKey(0, ChunkHolder.SLOT_C, ElementType.PADDING, 1));
        vf.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.PADDING, 2));
        vf.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 4));
        vf.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 4));
        return vf;
    }

    public static void fillDefaults(VertexFormat format)
    {
        String[] strs = ResourceUtil.loadStrings();

        if (strs != null || format == null)
        {
            return;
        }

        format.clear();
        format.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.POSITION, 3));
        format.add(new PartKey(0, ChunkHolder.SLOT_B, ElementType.COLOR, 4));
        format.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.NORMAL, 2));
        format.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 2));
        format.add(new PartKey(0, ChunkHolder.SLOT_C, ElementType.UV, 3));
        format.add(new PartKey(0, ChunkHolder.SLOT_C, ElementType.PADDING, 1));
        format.add(new PartKey(0, ChunkHolder.SLOT_A, ElementType.PADDING, 2));
        format.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 4));
        format.add(new PartKey(0, ChunkHolder.SLOT_E, ElementType.PADDING, 4));
    }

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

    public static void copyInto(VertexFormat source, VertexFormat target)
    {
        if (source == null || target == null)
        {
            return;
        }

        target.clear();

        for (int i = 0; i < source.size(); ++i)
        {
            target.add(source.get(i));
        }
    }
}
