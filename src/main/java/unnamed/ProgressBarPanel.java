/*
 * Draws a panel with a title, an optional subtitle and, when visible is set, a progress bar easing
 * toward a target value. render returns SHOW until complete is called, and it carries its easing
 * state from one call to the next.
 */
package unnamed;

import javax.annotation.Nullable;

public class ProgressBarPanel implements Owner {
   private final Widget owner;
   private final String title;
   private final String subtitle;
   private Phase state = Phase.SHOW;
   private long startTime;
   private float currentValue;
   private float targetValue;
   private final boolean visible;

   public ProgressBarPanel(Widget owner, Packet2 title, @Nullable Packet2 subtitle, boolean visible) {
      this.owner = owner;
      this.title = title.getText();
      this.subtitle = subtitle == null?null:subtitle.getText();
      this.visible = visible;
   }

   @Override
   public Phase render(TaskSlotPool pool, long time) {
      pool.getOwner().getTextureManager().bindTexture(TEXTURE);
      GlStateManager.color3f(1.0F, 1.0F, 1.0F);
      pool.drawTexturedModalRect(0, 0, 0, 96, 160, 32);
      this.owner.draw(pool, 6, 6);
      // Without a subtitle the title sits at y 12; with one, the two lines sit at 7 and 18.
      if(this.subtitle == null) {
         pool.getOwner().fontRenderer.drawString(this.title, 30, 12, -11534256);
      } else {
         pool.getOwner().fontRenderer.drawString(this.title, 30, 7, -11534256);
         pool.getOwner().fontRenderer.drawString(this.subtitle, 30, 18, -16777216);
      }

      if(this.visible) {
         GuiRenderer.drawColoredRect(3, 28, 157, 29, -1);
         // Eases from the last shown value toward the target by the elapsed time divided by 100,
         // so 50 units after the last frame gives a factor of 0.5.
         float progress = (float)MathUtil2.lerp((double)this.currentValue, (double)this.targetValue, (double)((float)(time - this.startTime) / 100.0F));
         // dark green while the value rises or holds, dark red while it falls
         int color = this.targetValue >= this.currentValue?-16755456:-11206656;
         GuiRenderer.drawColoredRect(3, 28, (int)(3.0F + 154.0F * progress), 29, color);
         // Saved so the next frame continues from this value and time.
         this.currentValue = progress;
         this.startTime = time;
      }

      return this.state;
   }

   public void complete() {
      this.state = Phase.HIDE;
   }

   public void setTargetValue(float value) {
      this.targetValue = value;
   }
}
