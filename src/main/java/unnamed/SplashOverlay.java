/*
 * Supplies a fixed, always-active controller entry. It forwards handling to the hotbar's change
 * callback, reports a translated chat component keyed by a constant built during class
 * initialization, and draws a fixed icon from the hotbar icon sheet. Outside code builds it
 * through the package-private constructor that takes an AccessMarker.
 */
package unnamed;

class SplashOverlay implements Controller {
   private static final String KEY;

   private SplashOverlay() {
   }

   @Override
   public void handle(Hotbar a) {
      a.onChanged();
   }

   @Override
   public Packet2 getStream() {
      return new ChatComponentTranslation(KEY, new Object[0]);
   }

   @Override
   public void setSpeed(float f, int w) {
      GameClient.getInstance().getTextureManager().bindTexture(HotbarHud.ICONS_TEXTURE);
      // Both parameters are ignored; the call draws the 16x16 region at u 128, v 0 of a 256x256
      // sheet at the origin, using the texture bound on the line above.
      GuiRenderer.drawScaledTexture(0, 0, 128.0F, 0.0F, 16, 16, 256.0F, 256.0F);
   }

   @Override
   public boolean isActive() {
      return true;
   }

   /**
    * The AccessMarker argument is unused and only gives package code a way to reach the private
    * constructor.
    */
   SplashOverlay(AccessMarker a) {
      this();
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int i = 0;
      // Decodes in place: each char is XOR-ed with 79 and a mask repeating every seven chars
      do {
         int mask;
         switch (i % 7) {
            case 0:
               mask = 108;
               break;
            case 1:
               mask = 86;
               break;
            case 2:
               mask = 62;
               break;
            case 3:
               mask = 38;
               break;
            case 4:
               mask = 121;
               break;
            case 5:
               mask = 27;
               break;
            default:
               mask = 27;
               break;
         }
         chars[i] = (char) (chars[i] ^ (79 ^ mask));
         i++;
      } while (i < length);

      KEY = (new String(chars)).intern();
   }
}
