/*
 * Holds the settings of one call: five values fixed at construction, passed directly or read from
 * a PlayerSettings, plus flagged and finished states and a label that can change later. The mark
 * methods and setLabel return the same instance, so they can be chained after construction.
 */
package unnamed;

public final class CallConfig {
   private final long identifier;
   private final Difficulty headers;
   private final boolean secure;
   private final boolean cached;
   private final ChatVisibility listener;
   /**
    * Both states start false and can only be switched on, since no method clears them.
    */
   private boolean flagged;
   private boolean finished;
   /**
    * Starts as an empty string, not null, so getLabel returns a value even if setLabel is never
    * called.
    */
   private String label = "";

   public CallConfig(long identifier, Difficulty headers, boolean secure, boolean cached, ChatVisibility listener) {
      this.identifier = identifier;
      this.headers = headers;
      this.secure = secure;
      this.cached = cached;
      this.listener = listener;
   }

   public CallConfig(PlayerSettings settings) {
      // Argument order maps the session id to identifier, visible-to-friends to secure and
      // allow-invites to cached.
      this(settings.getSessionId(), settings.getDifficulty(), settings.isVisibleToFriends(), settings.isAllowInvites(), settings.getVisibility());
   }

   public CallConfig markFinished() {
      this.finished = true;
      return this;
   }

   public CallConfig markFlagged() {
      this.flagged = true;
      return this;
   }

   public CallConfig setLabel(String label) {
      this.label = label;
      return this;
   }

   public boolean getFinished() {
      return this.finished;
   }

   public long getIdentifier() {
      return this.identifier;
   }

   public Difficulty getHeaders() {
      return this.headers;
   }

   public boolean isCached() {
      return this.cached;
   }

   public boolean isSecure() {
      return this.secure;
   }

   public ChatVisibility getListener() {
      return this.listener;
   }

   public boolean getFlagged() {
      return this.flagged;
   }

   /**
    * Only delegates to Difficulty.fromId, so it handles ids outside the known range however that
    * method does.
    */
   public static Difficulty headersFor(int id) {
      return Difficulty.fromId(id);
   }

   public String getLabel() {
      return this.label;
   }
}
