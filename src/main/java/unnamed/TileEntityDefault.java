package unnamed;

/**
 * The block entity of the end portal ({@link Blocks#END_PORTAL}): it keeps no data; the End's dragon fight
 * ({@link SpawnerController}) looks for it to find the exit portal.
 */
public class TileEntityDefault extends TileEntity {
}
