package unnamed;

import java.util.List;
import java.util.Random;

public class MazeStructure extends ChunkFeature
{
    public MazeStructure()
    {
    }

    public MazeStructure(World world, Random random, int chunkX, int chunkZ)
    {
        super(chunkX, chunkZ);
        // Start room sits 2 blocks into the chunk: chunk 5 gives block 82.
        RoomLists roomlist = new RoomLists(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        components.add(roomlist);
        roomlist.addChildren(roomlist, components, random);
        boolean checked = Flags.isChecked();
        List<StructurePiece2> list = roomlist.allEntries;

        // Pending pieces are expanded in random order; addChildren may append new entries, so the
        // loop runs until none remain.
        while (!list.isEmpty())
        {
            int i = random.nextInt(list.size());
            StructurePiece2 structurepiece = list.remove(i);
            structurepiece.addChildren(roomlist, components, random);

            // unchecked, only one piece is expanded and the structure is left unfinished
            if (!checked)
            {
                return;
            }
        }

        calculateBoundingBox();
        // 48 and 70 are passed on as the lowest and highest y to initialize.
        initialize(world, random, 48, 70);
    }
}
