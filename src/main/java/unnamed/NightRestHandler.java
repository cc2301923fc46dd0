/*
 * Extends the server world so each tick runs the normal world tick, then pins the time of day into
 * a window set by Log's day and night locks. It also consumes Log.pendingRefresh by passing Log's
 * config to SleepHelper.update. onUpdate calls wakeUpPlayer first when Log reports weather
 * disabled.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class NightRestHandler extends ServerWorld {
   private MinecraftServer connection;

   public NightRestHandler(MinecraftServer server, WorldAccess access, PlayerSettings playerSettings, int dimension, SectionProfiler profiler) {
      super(server, access, playerSettings, dimension, profiler);
      this.connection = server;
   }

   @Override
   public void tick() {
      boolean z = ControlFlags.isActive();
      if (z) {
         super.tick();
         if (!Log.isTimeSyncPaused()) {
            this.syncDayTime();
         }

         if (!Log.pendingRefresh) {
            return;
         }

         // The flag is cleared before SleepHelper.update runs, so one request leads to one update.
         Log.pendingRefresh = false;
      } else {
         super.tick();
         this.syncDayTime();
         if (!Log.pendingRefresh) {
            return;
         }

         Log.pendingRefresh = false;
      }

      SleepHelper.update(Log.getConfig(), this);
   }

   @Override
   protected void onUpdate() {
      boolean z = ControlFlags.isSuspended();
      if (z) {
         return;
      }

      if (!Log.isWeatherEnabled()) {
         this.wakeUpPlayer();
      }

      super.onUpdate();
   }

   private void wakeUpPlayer() {
      boolean suspended = ControlFlags.isSuspended();
      if (!suspended) {
         if (!this.settings.isFlagged() && !this.settings.isMuted()) {
            return;
         }

         this.settings.setMaxSlots(0);
         this.settings.setFlagged(false);
         this.setFlagLevel(0.0F);
         this.settings.setVolume(0);
      }

      // Only leaves the loop once state 8 has been sent
      while (true) {
         this.settings.setMuted(false);
         this.setMuteLevel(0.0F);
         this.connection.getPlayerList().sendToAll(new SPacketEntityEffect(2, 0.0F));
         this.connection.getPlayerList().sendToAll(new SPacketEntityEffect(7, 0.0F));
         if (!suspended) {
            this.connection.getPlayerList().sendToAll(new SPacketEntityEffect(8, 0.0F));
            return;
         }
      }
   }

   private void syncDayTime() {
      boolean flag = ControlFlags.isSuspended();
      if (!flag) {
         if (this.settings.getDifficulty().getId() != 1) {
            return;
         }
      }

      long time = this.getWorldTime();
      // dayTime is the position within a 24000-tick day. Each adjustment keeps the whole days
      // already passed, time - dayTime, and adds a new offset.
      long dayTime = time % 24000L;
      boolean dayLocked = Log.isDayLocked();
      if (!flag) {
         // Keep the time of day between 1001 and 11000
         if (dayLocked) {
            if (dayTime <= 1000L) {
               // Example: time 24500 has day time 500, so it becomes 24000 + 1001 = 25001.
               this.setWorldTime(time - dayTime + 1001L);
            }

            if (dayTime >= 11000L) {
               // At 11000 or later the clock moves into the next day. Time 35500 becomes 24000 +
               // 24001 = 48001, day time 1, which the check above lifts to 1001 on a later tick.
               this.setWorldTime(time - dayTime + 24001L);
            }
         }

         if (!Log.isNightLocked()) {
            return;
         }

         // Keep the time of day between 14001 and 22000
         if (dayTime <= 14000L) {
            this.setWorldTime(time - dayTime + 14001L);
         }

         if (dayTime < 22000L) {
            return;
         }
      }

      if (flag && (!Log.isNightLocked() || dayTime < 22000L)) {
         return;
      }

      // Example: with the night lock on, time 22500 becomes 0 + 24000 + 14001 = 38001, day time
      // 14001 of the following day.
      this.setWorldTime(time - dayTime + 24000L + 14001L);
   }
}
