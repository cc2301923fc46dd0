/*
 * Renders area effect clouds through ModelRenderBase with no texture: the Entity2 overload casts
 * to AreaEffectCloud and the typed overload returns null.
 */
package unnamed;

import javax.annotation.Nullable;

public class EmptyShadowRenderer extends ModelRenderBase {
   public EmptyShadowRenderer(RenderContext a) {
      super(a);
   }

   @Nullable
   protected NamespacedId getTexture(AreaEffectCloud e) {
      return null;
   }

   @Override
   @Nullable
   protected NamespacedId getTexture(Entity2 o) {
      return this.getTexture((AreaEffectCloud)o);
   }
}
