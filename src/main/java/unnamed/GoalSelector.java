package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The goals of a mob by priority (lower runs first). Each tick it stops the running goals that
 * can no longer go on and starts those that can, unless a more important running goal shares one
 * of their flags; a less important one that shares a flag is stopped when it can be interrupted.
 */
public class GoalSelector {
    /**
     * Kept in the order goals were added, not sorted by priority; every pass walks it in that
     * order.
     */
    private final List<Entry> entries = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        this.entries.add(new Entry(priority, goal));
    }

    /**
     * add, addTask and addChild all do the same as addGoal; a goal added twice gets two entries.
     */
    public void add(int priority, Goal goal) {
        this.addGoal(priority, goal);
    }

    public void addTask(int priority, Goal goal) {
        this.addGoal(priority, goal);
    }

    public void addChild(int priority, Goal goal) {
        this.addGoal(priority, goal);
    }

    /**
     * Stops the goal first if it runs, so a removed goal never stays started; every entry holding
     * it is removed.
     */
    public void removeGoal(Goal goal) {
        Iterator<Entry> it = this.entries.iterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            if (entry.goal == goal) {
                if (entry.running) {
                    entry.running = false;
                    entry.goal.stop();
                }
                it.remove();
            }
        }
    }

    public void tick() {
        for (Entry entry : this.entries) {
            // Pass one stops goals that lost their turn to a more important flag-sharing goal or
            // can no longer go on.
            if (entry.running && (!this.canCoexist(entry) || !entry.goal.canContinueToUse())) {
                entry.running = false;
                entry.goal.stop();
            }
        }
        for (Entry entry : this.entries) {
            // Pass two: canCoexist has already made sure every running goal sharing a flag is less
            // important and interruptable, so stopping them here is allowed.
            if (!entry.running && this.canCoexist(entry) && entry.goal.canUse()) {
                for (Entry other : this.entries) {
                    if (other != entry && other.running && (other.goal.getFlags() & entry.goal.getFlags()) != 0) {
                        other.running = false;
                        other.goal.stop();
                    }
                }
                entry.running = true;
                entry.goal.start();
            }
        }
        // Ticking comes last, so a goal started this tick also ticks once this tick.
        for (Entry entry : this.entries) {
            if (entry.running) {
                entry.goal.tick();
            }
        }
    }

    /** Whether no running goal of the same or a better priority, or that can't be interrupted, shares a flag. */
    private boolean canCoexist(Entry entry) {
        for (Entry other : this.entries) {
            // A goal with no flags never conflicts with anything.
            if (other == entry || !other.running || (other.goal.getFlags() & entry.goal.getFlags()) == 0) {
                continue;
            }
            // Equal priority counts as better: a running goal is never displaced by a peer.
            if (other.priority <= entry.priority || !other.goal.isInterruptable()) {
                return false;
            }
        }
        return true;
    }

    public boolean isRunning(Goal goal) {
        for (Entry entry : this.entries) {
            if (entry.goal == goal) {
                return entry.running;
            }
        }
        // Also false for a goal never added.
        return false;
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
