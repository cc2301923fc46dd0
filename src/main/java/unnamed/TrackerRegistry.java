/*
 * Keeps a map from Event criterion to ListenerSet4, adding listeners in track, removing them in
 * untrack and firing a criterion's listeners from onEntityRemoved. A set is created on the first
 * track for a criterion and dropped once untrack empties it, while forget discards it with all its
 * listeners. As an AdapterFactory it answers to defaultKey, and its JSON deserialization ignores
 * the input and returns a new DefaultRule.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.Map;

public class TrackerRegistry implements AdapterFactory
{
    public static final NamespacedId defaultKey;
    private final Map trackers = Maps.newHashMap();

    static
    {
        char[] chars = "".toCharArray();
        int i = 0;

        do
        {
            int mask;

            switch (i % 7)
            {
                case 0:
                    mask = 106;
                    break;
                case 1:
                    mask = 121;
                    break;
                case 2:
                    mask = 9;
                    break;
                case 3:
                    mask = 80;
                    break;
                case 4:
                    mask = 70;
                    break;
                case 5:
                    mask = 20;
                    break;
                default:
                    mask = 29;
                    break;
            }

            // Same per-character XOR scheme as elsewhere, here with 112 ^ mask over a seven-value
            // cycle.
            chars[i] = (char)(chars[i] ^ (112 ^ mask));
            ++i;
        }
        while (i < chars.length);

        defaultKey = new NamespacedId(new String(chars).intern());
    }

    @Override
    public NamespacedId getKey()
    {
        return defaultKey;
    }

    /**
     * Both arguments are ignored; every call yields a fresh DefaultRule.
     */
    public DefaultRule createDefault(JsonObject object, JsonDeserializationContext deserializers)
    {
        return new DefaultRule();
    }

    /**
     * Adds the listener to the criterion's listener set, creating the set when missing.
     */
    @Override
    public void track(Event criterion, ModelKey listener)
    {
        boolean flag = ControlFlags.bypass();
        ListenerSet4 tracker = (ListenerSet4)this.trackers.get(criterion);

        // Creates the set lazily so the map only holds criteria that have had a listener.
        if (!flag && tracker == null)
        {
            tracker = new ListenerSet4(criterion);
            this.trackers.put(criterion, tracker);
        }

        tracker.addListener(listener);

        // With the bypass flag set, the listener keeps being registered without end.
        while (flag)
        {
            this.trackers.put(criterion, tracker);
            tracker.addListener(listener);
        }
    }

    /**
     * Removes the listener and drops the criterion's set once it is empty.
     */
    @Override
    public void untrack(Event criterion, ModelKey listener)
    {
        boolean flag = ControlFlags.enabled();
        ListenerSet4 tracker = (ListenerSet4)this.trackers.get(criterion);

        // Removal happens only while ControlFlags.enabled() is true; an unknown criterion is left
        // alone.
        if (flag && tracker != null)
        {
            tracker.removeListener(listener);

            if (tracker.isEmpty())
            {
                // Dropping the emptied set means a later track starts from a new ListenerSet4.
                this.trackers.remove(criterion);
            }
        }
    }

    @Override
    public void forget(Event criterion)
    {
        this.trackers.remove(criterion);
    }

    public void onEntityRemoved(Player3 pPlayer)
    {
        boolean flag = ControlFlags.bypass();
        // The player's event selects which set is notified.
        ListenerSet4 tracker = (ListenerSet4)this.trackers.get(pPlayer.getEvent());

        // With bypass off, listeners fire only when a set exists for that event.
        if (flag | (flag ? false : tracker != null))
        {
            tracker.notifyListeners();
        }
    }

    @Override
    public SectionPos deserialize(JsonObject object, JsonDeserializationContext context)
    {
        return this.createDefault(object, context);
    }
}
