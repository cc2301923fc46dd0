/*
 * Runs one low-priority background thread that keeps sweeping a shared list of ChunkSaver tasks,
 * calling needsSave on each and dropping those that report no more work. addTask adds a saver once
 * while Flags reports enabled and counts it as submitted, and each removal counts as completed.
 * awaitDrained sets the volatile flushing flag, which removes the pause between tasks, then polls
 * until both counters match.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class BackgroundTaskQueue implements Runnable {
   private static final BackgroundTaskQueue instance;
   /**
    * Shared by the worker thread and callers of addTask; each single list call is synchronized.
    */
   private final List tasks = Collections.synchronizedList(Lists.newArrayList());
   /**
    * awaitDrained treats the queue as drained when this equals completedCount.
    */
   private volatile long submittedCount;
   private volatile long completedCount;
   private volatile boolean flushing;
   private static final String threadName;

   static {
      // The name must exist before the singleton starts its worker thread.
      threadName = decode("");
      instance = new BackgroundTaskQueue();
   }

   private BackgroundTaskQueue() {
      Thread worker = new Thread(this, threadName);
      worker.setPriority(1);
      worker.start();
   }

   public static BackgroundTaskQueue getInstance() {
      return instance;
   }

   @Override
   public void run() {
      while (true) {
         pollTasks();
      }
   }

   private void pollTasks() {
      boolean enabled = Flags.isEnabled();
      boolean idle;
      int i = 0;

      while (true) {
         if (i >= this.tasks.size()) {
            idle = this.tasks.isEmpty();
            break;
         }

         ChunkSaver chunkSaver = (ChunkSaver)this.tasks.get(i);
         boolean hasMoreWork = chunkSaver.needsSave();
         if (!enabled) {
            idle = hasMoreWork;
            break;
         }

         if (!hasMoreWork) {
            // Decrementing after removal keeps the next task from being skipped: with tasks [a, b]
            // and a finished, i goes from 0 to -1, then the i++ below brings it back to 0, which
            // is now b.
            this.tasks.remove(i--);
            this.completedCount++;
         }

         try {
            // No pause between tasks while someone waits for the queue to drain.
            Thread.sleep(this.flushing ? 0L : 10L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         i++;
      }

      try {
         // When idle is set, wait 25 ms before the next pass; otherwise run starts the next pass
         // at once.
         if (idle) {
            Thread.sleep(25L);
         }
      } catch (InterruptedException e) {
         e.printStackTrace();
      }
   }

   public void addTask(ChunkSaver saver) {
      if (Flags.isEnabled() && !this.tasks.contains(saver)) {
         this.submittedCount++;
         this.tasks.add(saver);
      }
   }

   public void awaitDrained() throws InterruptedException {
      boolean enabled = Flags.isEnabled();
      this.flushing = true;

      while (this.submittedCount != this.completedCount) {
         Thread.sleep(10L);
         if (!enabled) {
            return;
         }
      }

      this.flushing = false;
   }

   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int i = 0;

      do {
         // Each char is XORed with 103 and with a key from keyAt that repeats every 7 positions.
         chars[i] = (char)(chars[i] ^ (103 ^ keyAt(i % 7)));
         i++;
      } while (i < chars.length);

      return new String(chars).intern();
   }

   private static int keyAt(int position) {
      switch (position) {
         case 0:
            return 72;
         case 1:
            return 77;
         case 2:
            return 63;
         case 3:
            return 57;
         case 4:
            return 58;
         case 5:
            return 113;
         default:
            return 70;
      }
   }
}
