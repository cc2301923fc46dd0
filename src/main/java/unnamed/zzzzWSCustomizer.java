/*
 * Picks a config value and expands a list of cells, with global flags deciding which steps run.
 * expandAll may return early or filter the input, then clears the list from draw.getEntries() and
 * refills it with each cell's expansion from expandNode. For each expanded cell that has a
 * successor, it applies the kind state for the normalized mode to that successor and marks draw
 * dirty.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class zzzzWSCustomizer {
    private static final List EMPTY = ImmutableList.of();

    /**
     * Returns fallback unchanged unless draw is enabled, in which case Resolver3 resolves it
     * against state.
     */
    public static ConfigValue pick(ConfigValue fallback, BlockContext state, DrawState draw) {
        boolean active = Flags.isDebug();
        ConfigValue result = fallback;
        if (draw.isEnabled()) {
            result = Resolver3.resolve(fallback, state);
        }

        // nothing further to do while the guard is off
        if (!active) {
        }

        return result;
    }

    public static List expandAll(List cells, ItemInventory inventory, BlockContext state, BlockPos2 from, Direction2 dir, RenderMode mode, long approachZ, DrawState draw) {
        boolean active = Flags.isDebug();
        if (dir != null) {
            boolean skipFilter = draw.isEnabled();
            if (active) {
                // With debug on and draw enabled, a flagged slot one step from `from` toward dir
                // ends the call with the shared empty list.
                if (skipFilter && Resolver3.resolveFlag(inventory.getSlot(from.step(dir)), state)) {
                    return EMPTY;
                }

                // Under debug, the skip decision becomes whether draw holds a flagged entry among
                // the cells, so the enabled check above only governs the early return.
                skipFilter = draw.hasFlaggedEntry(cells);
            }

            if (!skipFilter && Log.isActive()) {
                cells = SettingsLoader.filterItems(inventory, state, from, dir, cells);
            }
        }

        if (!active) {
            // fetches the entries once while the guard is off
            draw.getEntries();
        }

        List out = draw.getEntries();
        // The output reuses draw's entries list, so any earlier contents are discarded before
        // refilling.
        out.clear();

        for (int i = 0; i < cells.size(); ++i) {
            CellData cd = (CellData) cells.get(i);
            CellData[] full = expandNode(cd, inventory, state, from, dir, approachZ, draw);

            // a single cell that expands to itself and has no successor leaves the input untouched
            if (i == 0 && cells.size() == 1 && full.length == 1 && full[0] == cd && cd.getNext() == null) {
                return cells;
            }

            for (CellData it : full) {
                out.add(it);
                CellData next = it.getNext();
                if (next != null) {
                    // The kind state is looked up by normalized mode, so a null or ANY mode uses
                    // NORMAL's state unless strict.
                    draw.getKindState(normalizeMode(mode)).applyTo(it.getNext(), state);
                    draw.setDirty(true);
                }
            }
        }

        return out;
    }

    /**
     * In strict mode the mode passes through unchanged; otherwise null and ANY both become NORMAL.
     */
    private static RenderMode normalizeMode(RenderMode mode) {
        if (Flags.isStrict()) {
            return mode;
        }

        if (mode == null || mode == RenderMode.ANY) {
            return RenderMode.NORMAL;
        }

        return mode;
    }

    /**
     * Strict mode or a true updateFlag keeps the cell alone; with verbose logging, a Finder result
     * other than just this cell wins; with tracing, ConfigLoader may substitute another cell.
     */
    private static CellData[] expandNode(CellData cd, ItemInventory inventory, BlockContext state, BlockPos2 from, Direction2 dir, long approachZ, DrawState draw) {
        if (Flags.isStrict() || draw.updateFlag(cd)) {
            return draw.asSingle(cd);
        }

        CellData original = cd;
        if (Log.isVerbose()) {
            CellData[] found = Finder.find(inventory, state, from, cd, draw);
            if (found.length != 1 || found[0] != cd) {
                return found;
            }
        }

        if (Log.isTracing()) {
            cd = ConfigLoader.resolve(from, cd);
            if (cd != original) {
                return draw.asSingle(cd);
            }
        }

        return draw.asSingle(cd);
    }
}
