/*
 * Render listener holding one DelegatingHolder, set once in the constructor.
 */
package unnamed;

public class ContainerHolder implements RenderListener {
   private final DelegatingHolder container;

   public ContainerHolder(DelegatingHolder container) {
      this.container = container;
   }
}
