/*
 * Drives GoalSelector with a stub goal whose wish to run and interruptibility the test switches,
 * counting its ticks and stops. Goals are added with a priority, and the lower number wins: 1
 * beats 5. Each tick decides which goals run. Goals whose flag bits overlap compete, while goals
 * with disjoint bits run side by side. The second test adds its goals through addTask and add
 * instead of addGoal.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GoalSelectorTest {
    /** A goal that wants to run while its switch is on and counts its ticks. */
    private static final class SwitchGoal extends Goal {
        boolean wanted = true;
        boolean interruptable = true;
        int ticks;
        int stops;

        SwitchGoal(int flags) {
            this.setFlags(flags);
        }

        @Override
        public boolean canUse() {
            return this.wanted;
        }

        @Override
        public boolean isInterruptable() {
            return this.interruptable;
        }

        @Override
        public void tick() {
            ++this.ticks;
        }

        @Override
        public void stop() {
            ++this.stops;
        }
    }

    @Test
    void betterGoalTakesOverSharedFlagAndOthersRunBeside() {
        GoalSelector selector = new GoalSelector();
        SwitchGoal wander = new SwitchGoal(1);
        // attack holds bits 1 and 2 and so overlaps wander on bit 1; look's bit 4 overlaps
        // neither.
        SwitchGoal attack = new SwitchGoal(1 | 2);
        SwitchGoal look = new SwitchGoal(4);
        attack.wanted = false;
        selector.addGoal(5, wander);
        selector.addGoal(1, attack);
        selector.addGoal(8, look);

        // On the first tick attack does not want to run, so wander takes bit 1 and look takes bit
        // 4.
        selector.tick();
        assertTrue(selector.isRunning(wander));
        assertTrue(selector.isRunning(look));

        attack.wanted = true;
        // attack, at priority 1, now claims bit 1 from wander at priority 5, which is stopped and
        // has that stop counted once.
        selector.tick();
        assertTrue(selector.isRunning(attack));
        assertFalse(selector.isRunning(wander), "the less important goal sharing a flag is interrupted");
        assertEquals(1, wander.stops);
        assertTrue(selector.isRunning(look), "a goal with other flags keeps running");

        selector.tick();
        assertFalse(selector.isRunning(wander), "it may not start again while the better goal runs");

        attack.wanted = false;
        // Once attack no longer wants to run it is dropped, and wander, still wanted, is running
        // again after this same tick.
        selector.tick();
        assertFalse(selector.isRunning(attack));
        assertTrue(selector.isRunning(wander));
    }

    @Test
    void goalThatCannotBeInterruptedKeepsItsFlags() {
        GoalSelector selector = new GoalSelector();
        SwitchGoal busy = new SwitchGoal(1);
        SwitchGoal urgent = new SwitchGoal(1);
        busy.interruptable = false;
        urgent.wanted = false;
        selector.addTask(3, busy);
        selector.add(1, urgent);

        // busy starts on this tick because urgent does not want to run yet.
        selector.tick();
        urgent.wanted = true;
        // urgent has the better priority, but busy refuses interruption, so busy keeps bit 1 and
        // has now ticked twice.
        selector.tick();
        assertTrue(selector.isRunning(busy));
        assertFalse(selector.isRunning(urgent));
        assertEquals(2, busy.ticks);

        // removeGoal stops the running goal, counted once, and frees bit 1, so urgent starts on
        // the next tick.
        selector.removeGoal(busy);
        assertEquals(1, busy.stops);
        selector.tick();
        assertTrue(selector.isRunning(urgent));
    }
}
