package unnamed;

import java.util.function.Function;

/**
 * The steps of the tutorial, by what the step before asks for (DelegatingHolder.swapBackend); the settings keep the
 * current one. Read from the steps: looking at a target block (BLOCK_HIT) leads to hitting it (EffectTicker); having
 * its item (ITEM_READY, ITEM_FOUND) or having broken it (PROGRESS_COMPLETE) leads on to the hint toast
 * (ScheduledTask), whose restart goes back to the start (OPEN: finding the target, TaskScheduler2); a player out of
 * the tutorial's game mode (CLOSE, ABORT, CANCELLED) ends it (the empty step, ContainerHolder).
 */
public enum HostAction {
   OPEN(TaskScheduler2::new),
   BLOCK_HIT(EffectTicker::new),
   /**
    * Three steps share the hint toast; only what led there differs.
    */
   ITEM_READY(ScheduledTask::new),
   ITEM_FOUND(ScheduledTask::new),
   PROGRESS_COMPLETE(ScheduledTask::new),
   /**
    * The three ending steps all build the same empty step.
    */
   CLOSE(ContainerHolder::new),
   ABORT(ContainerHolder::new),
   CANCELLED(ContainerHolder::new);

   private final Function<DelegatingHolder, RenderListener> factory;

   HostAction(Function<DelegatingHolder, RenderListener> factory) {
      this.factory = factory;
   }

   public RenderListener createListener(DelegatingHolder tutorial) {
      // Builds a fresh listener on every call; a step keeps none of its own.
      return this.factory.apply(tutorial);
   }
}
