/*
 * Keeps at most one sound target active and counts ticks down between targets. Each tick drops the
 * target when the world key differs from its storage or the sound handler no longer has it
 * registered. It then clamps the countdown to getSpawnMax and calls reset once the countdown is
 * used up.
 */
package unnamed;

import java.util.Random;

public class SpawnController implements Container {
  private final Random random = new Random();
  private final GameClient manager;
  private SettingsSource target;
  private int spawnLimit = 100;

  public SpawnController(GameClient manager) {
    this.manager = manager;
  }

  @Override
  public void tick() {
    Game game = this.manager.getGame();
    if (this.target != null) {
      if (!game.getWorldInfo().getKey().equals(this.target.getStorage())) {
        this.manager.getSoundHandler().remove(this.target);
        this.spawnLimit = MathUtil2.randomInt(this.random, 0, game.getSpawnMin() / 2);
      }

      if (!this.manager.getSoundHandler().isRegistered(this.target)) {
        this.target = null;
        // Taking the minimum keeps any shorter delay that was drawn just above after a world
        // change.
        this.spawnLimit = Math.min(MathUtil2.randomInt(this.random, game.getSpawnMin(), game.getSpawnMax()), this.spawnLimit);
      }
    }

    this.spawnLimit = Math.min(this.spawnLimit, game.getSpawnMax());
    if (this.target != null) {
      return;
    }

    // Count down until the next one is started
    if (this.spawnLimit-- > 0) {
      return;
    }

    this.reset(game);
  }

  public void reset(Game game) {
    this.target = SoundEventFactory.create(game.getWorldInfo());
    this.manager.getSoundHandler().register(this.target);
    this.spawnLimit = 2147483647;
  }
}
