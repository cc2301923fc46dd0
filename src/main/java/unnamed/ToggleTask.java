/*
 * Runs the inherited chase behaviour and marks the given creature active after super.start,
 * clearing that mark after super.stop.
 */
package unnamed;

class ToggleTask extends ChaseGoal {
    final EntityMover creature;

    ToggleTask(EntityMover creature, MobBase creatureEntity, double speed, boolean pauseWhenMobIdle) {
        super(creatureEntity, speed, pauseWhenMobIdle);
        this.creature = creature;
    }

    @Override
    public void stop() {
        super.stop();
        this.creature.setActive(false);
    }

    @Override
    public void start() {
        super.start();
        this.creature.setActive(true);
    }
}
