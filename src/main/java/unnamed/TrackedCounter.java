/*
 * Holds a named int value for a ResourceRegistry owner and tells the owner, through
 * onBindingAdded, when the value is set. The increase, decrease and increment methods refuse to
 * change the value when the listener's source is read-only, unless Flags.disabled() is true. Every
 * change goes through setValue, which decides whether to notify.
 */
package unnamed;

import java.util.Comparator;

public class TrackedCounter {
   public static final Comparator COMPARATOR;
   private final ResourceRegistry owner;
   private final NamedSetting listenerRegistry;
   private final String name;
   private int value;
   private boolean locked;
   private boolean pendingNotify;
   private static final String ILLEGAL_STATE_MESSAGE;

   public TrackedCounter(ResourceRegistry owner, NamedSetting listener, String name) {
      this.owner = owner;
      this.listenerRegistry = listener;
      this.name = name;
      // Starts true, so the first setValue notifies the owner even when the new value equals the
      // current one.
      this.pendingNotify = true;
   }

   public void increase(int amount) {
      int i = Flags.disabled() ? 1 : 0;
      if (i == 0 && this.listenerRegistry.getSource().isReadOnly()) {
         throw new IllegalStateException(ILLEGAL_STATE_MESSAGE);
      } else {
         // int arithmetic wraps silently: Integer.MAX_VALUE plus 1 becomes Integer.MIN_VALUE, and
         // no range is enforced.
         this.setValue(this.getValue() + amount);
      }
   }

   public void decrease(int amount) {
      int i = Flags.disabled() ? 1 : 0;
      if (i == 0 && this.listenerRegistry.getSource().isReadOnly()) {
         throw new IllegalStateException(ILLEGAL_STATE_MESSAGE);
      } else {
         this.setValue(this.getValue() - amount);
      }
   }

   public void increment() {
      int i = Flags.disabled() ? 1 : 0;
      if (i == 0 && this.listenerRegistry.getSource().isReadOnly()) {
         throw new IllegalStateException(ILLEGAL_STATE_MESSAGE);
      } else {
         // The read-only check runs again inside increase.
         this.increase(1);
      }
   }

   public int getValue() {
      return this.value;
   }

   /**
    * With Flags.enabled() true, an unchanged value is not reported once the first notification is
    * done. For example, with the value at 5, setValue(5) notifies only while pendingNotify is
    * still true. With the flag off, every call notifies.
    */
   public void setValue(int newValue) {
      int i = Flags.enabled() ? 1 : 0;
      int j = this.value;
      this.value = newValue;
      if (i != 0) {
         if (j == newValue && !this.pendingNotify) {
            return;
         }

         this.pendingNotify = false;
      }

      this.getOwner().onBindingAdded(this);
   }

   public NamedSetting getListener() {
      return this.listenerRegistry;
   }

   public String getName() {
      return this.name;
   }

   public ResourceRegistry getOwner() {
      return this.owner;
   }

   /**
    * None of the mutators above consult locked; it is only stored and returned.
    */
   public boolean isLocked() {
      return this.locked;
   }

   public void setLocked(boolean flag) {
      this.locked = flag;
   }

   static {
      char[] achar = "".toCharArray();
      int length = achar.length;
      int index = 0;
      // strings of at most one char are decoded once before the length is checked
      boolean first = length <= 1;

      while(first || index < length) {
         int key;
         switch (index % 7) {
            case 0:
               key = 103;
               break;
            case 1:
               key = 68;
               break;
            case 2:
               key = 82;
               break;
            case 3:
               key = 120;
               break;
            case 4:
               key = 97;
               break;
            case 5:
               key = 83;
               break;
            default:
               key = 81;
               break;
         }

         achar[index] = (char)(achar[index] ^ (26 ^ key));
         ++index;
         first = false;
      }

      ILLEGAL_STATE_MESSAGE = new String(achar).intern();
      COMPARATOR = new IdNameComparator();
   }
}
