/*
 * A small Move event drives one shared static float. A Controller sequence is built from a grouped
 * move, a back-and-forth move and an instant move. The sequence is added to a tracker timeline,
 * which is started on a manager timeline. Fixed 50 ms updates then trace the value and the
 * completion event.
 */
package net.sylafen.curves.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ControllerTest {
    /**
     * The value is static, so Move, its seek steps and the assertions all share it. Each run of
     * the check resets it to zero first.
     */
    private static float value;

    /** Moves the shared value from where it is when begun to the target, as a pose keyframe does. */
    private static class Move extends Event {
        private final float target;
        private float start;

        Move(float duration, float target) {
            this.duration = duration;
            this.target = target;
        }

        @Override
        protected void initialize() {
            // The start point is captured when the event begins, not when it is built, so the
            // second move starts from 1.0, where the first one left the value.
            start = value;
        }

        @Override
        protected void seek(float position) {
            // A zero duration jumps straight to the target and never divides by zero.
            value = (duration <= 0.0F) ? target : start + (target - start) * position / duration;
        }
    }

    @Test
    void sequenceRunsGroupsInOrderGoesBackAndForthAndCompletesOnTheManager() {
        value = 0.0F;
        Controller controller = Controller.sequence().beginGroup().add(new Move(100.0F, 1.0F)).endGroup()
                .add(new Move(100.0F, 0.0F).withOption(2, 0.0F)).add(new Move(0.0F, 5.0F));
        boolean[] completed = new boolean[1];
        // The flag is ORed, so only a COMPLETE event sets it, and any later event cannot clear it.
        controller.setListener((type, source) -> completed[0] |= type == Event.COMPLETE);
        Timeline tracker = new Timeline();
        controller.addTo(tracker);
        Timeline manager = new Timeline();
        tracker.start(manager);
        // The repeated start is expected to add no second run, because the traced values match a
        // single pass.
        tracker.start(manager);

        // The first move gives 0.5 and 1.0. The second move then eases to 0.0, back to 1.0 and
        // down again over 300 ms.
        float[] expected = { 0.5F, 1.0F, 0.5F, 0.0F, 0.5F, 1.0F, 0.5F };
        for (float step : expected) {
            manager.update(50.0F);
            assertEquals(step, value, 1.0E-5F);
            assertFalse(completed[0]);
        }
        // At 400 ms the second move ends at 0.0, and the zero-length move sets 5 in the same
        // update.
        manager.update(50.0F);
        assertEquals(5.0F, value);
        assertTrue(completed[0]);
        assertTrue(manager.isFinished());
    }
}
