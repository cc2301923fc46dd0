package unnamed;

public class NoOpaqueBlock extends ServiceTypeU {
   @Override
   public boolean isOpaque() {
      return false;
   }
}
