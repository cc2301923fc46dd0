/*
 * Task that formats a PlayerSettings session into a text line. It reads the game type's name and
 * id, the invite flag and the hardcore flag, and formats them with a template built in the static
 * initializer. call returns describe's result, so the report is built only when the task runs.
 */
package unnamed;

class StatusReporter implements CallableTask {
   final PlayerSettings session;
   private static final String template;

   StatusReporter(PlayerSettings session) {
      this.session = session;
   }

   public String describe() throws Exception {
      // Arguments are passed in the fixed order name, id, allowInvites, hardcore, and the
      // template's placeholders must follow this order.
      return String.format(template, this.session.gameType.name(), this.session.gameType.getId(), this.session.allowInvites, this.session.hardcore);
   }

   @Override
   public Object call() throws Exception {
      // Delegates to describe, so any formatting exception reaches the caller of the task.
      return this.describe();
   }

   static {
      // XOR-decodes the literal with a fixed key and a seven-step rotation
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 101;
            break;
         case 1:
            key = 21;
            break;
         case 2:
            key = 59;
            break;
         case 3:
            key = 20;
            break;
         case 4:
            key = 112;
            break;
         case 5:
            key = 1;
            break;
         default:
            key = 37;
         }

         chars[index] = (char) (chars[index] ^ (83 ^ key));
         index++;
      } while(index < chars.length);

      // The formatted template is interned once when the class loads and shared by every reporter.
      template = new String(chars).intern();
   }
}
