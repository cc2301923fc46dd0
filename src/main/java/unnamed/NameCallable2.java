package unnamed;

class NameCallable2 implements CallableTask {

   final PlayerSettings settings;


   NameCallable2(PlayerSettings settings) {
      this.settings = settings;
   }

   public String computeName() throws Exception {
      return ListenerRegistry8.describe(this.settings.renderDistance, this.settings.chatWidth, this.settings.chatHeight);
   }

   @Override
   public Object call() throws Exception {
      return this.computeName();
   }
}
