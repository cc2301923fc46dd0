/*
 * Extends ResourceRegistry so that each change to its settings, slots, bindings and groups is also
 * broadcast as packets to every player on the MinecraftServer's player list. Each overridden hook
 * calls the superclass first, so registry state is already updated when packets are built, and
 * runs the addPending tasks last. trackedEntities records which settings have been introduced to
 * clients: sendToWatchers adds a setting after sending its spawn packets, unsendTo removes one
 * after sending its update packets, and several hooks broadcast only for settings in that set.
 * Slots are scanned as indices 0 to 18.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class EntityTracker extends ResourceRegistry {
    /**
     * Source of the player list that every broadcast and per-player send goes through.
     */
    private final MinecraftServer connection;
    /**
     * Settings currently introduced to clients, compared by their own equality in a HashSet. Slot
     * scans elsewhere compare by reference.
     */
    private final Set trackedEntities = Sets.newHashSet();
    /**
     * Tasks run after every change notification, in insertion order. The array is replaced, not
     * modified, on each add.
     */
    private Runnable[] pendingTasks = new Runnable[0];

    public EntityTracker(MinecraftServer a) {
        this.connection = a;
    }

    @Override
    public void onBindingAdded(TrackedCounter a) {
        // A ServerData3 for the new binding is broadcast only when the setting from
        // a.getListener() is already tracked. Untracked settings get their bindings later, as part
        // of buildSpawnPackets. When Flags.isSkipped() is true, the check and broadcast are
        // skipped and only the pending tasks run.
        int q = Flags.isSkipped() ? 1 : 0;
        super.onBindingAdded(a);
        int flag = q;
        EntityTracker tracker;
        l1: {
            int state;
            l2: {
                l3: {
                    ErrorWrapper err;
                    try {
                        tracker = this;
                        if (flag != 0) {
                            break l1;
                        }
                        if (!tracker.trackedEntities.contains(a.getListener())) break l3;
                    } catch (ErrorWrapper err1) {
                        try {
                            throw rethrow(err1);
                        } catch (ErrorWrapper err2) {
                            err = err2;
                            throw rethrow(err);
                        }
                    }
                    try {
                        tracker = this;
                        state = 0;
                        break l2;
                    } catch (ErrorWrapper err1) {
                        err = err1;
                    }
                    throw rethrow(err);
                }
                state = 1;
            }
            while (true) {
                if (state != 0) {
                    tracker = this;
                    if (flag == 0) break;
                    state = 0;
                    continue;
                }
                tracker.connection.getPlayerList().sendToAll(new ServerData3(a));
                state = 1;
            }
        }
        tracker.runPending();
    }

    @Override
    public void onNameCleared(String a) {
        super.onNameCleared(a);
        // Unlike onBindingAdded, this broadcast is unconditional and is built from the name alone.
        this.connection.getPlayerList().sendToAll(new ServerData3(a));
        this.runPending();
    }

    @Override
    public void onBindingChanged(String a, NamedSetting a2) {
        super.onBindingChanged(a, a2);
        // Broadcast unconditionally after the superclass records the change.
        this.connection.getPlayerList().sendToAll(new ServerData3(a, a2));
        this.runPending();
    }

    @Override
    public void setSlot(int a, NamedSetting a2) {
        // When Flags.isActive() is true and the slot really changes, the old and new settings are
        // handled in turn. If the old setting still fills another slot, an IdNameEntry for slot a
        // is broadcast; if it fills no slot, it is withdrawn through unsendTo. A non-null new
        // setting that is already tracked gets an IdNameEntry for slot a, and an untracked one is
        // introduced with sendToWatchers. Pending tasks run last.
        int c = Flags.isActive() ? 1 : 0;
        // Captured before super.setSlot overwrites the slot. After that call, getSlot(a) already
        // returns a2.
        NamedSetting a3 = this.getSlot(a);
        super.setSlot(a, a2);
        int a4 = c;
        NamedSetting a5;
        l1: {
            int state;
            l2: {
                l3: {
                    ErrorWrapper err;
                    try {
                        a5 = a3;
                        if (a4 == 0) {
                            break l1;
                        }
                        // The same object is being put back, so the old setting needs no packets.
                        if (a5 == a2) break l3;
                    } catch (ErrorWrapper err1) {
                        try {
                            throw rethrow(err1);
                        } catch (ErrorWrapper err2) {
                            err = err2;
                            throw rethrow(err);
                        }
                    }
                    try {
                        a5 = a3;
                        state = 0;
                        break l2;
                    } catch (ErrorWrapper err1) {
                        err = err1;
                    }
                    throw rethrow(err);
                }
                state = 1;
            }
            l4: while (true) {
                if (state == 0) {
                    if (a4 != 0) {
                        EntityTracker tracker;
                        NamedSetting a6;
                        l5: {
                            ErrorWrapper err;
                            ErrorWrapper err3;
                            l6: {
                                try {
                                    // An empty previous slot has no old setting to update or
                                    // withdraw.
                                    if (a5 == null) {
                                        state = 1;
                                        continue;
                                    }
                                    tracker = this;
                                    a6 = a3;
                                    if (a4 == 0) {
                                        break l5;
                                    }
                                } catch (ErrorWrapper err4) {
                                    try {
                                        throw rethrow(err4);
                                    } catch (ErrorWrapper err5) {
                                        err = err5;
                                        break l6;
                                    }
                                }
                                int state2;
                                try {
                                    try {
                                        // This runs after the overwrite, so it counts only the
                                        // other slots still showing the old setting. Example: X
                                        // moved out of slot 3 while still in slot 7 gives 1, and
                                        // only the slot entry is sent.
                                        if (tracker.countViewers(a6) <= 0) {
                                            state2 = 1;
                                        } else {
                                            tracker = this;
                                            state2 = 0;
                                        }
                                    } catch (ErrorWrapper err4) {
                                        err = err4;
                                        break l6;
                                    }
                                } catch (ErrorWrapper err4) {
                                    err3 = err4;
                                    throw rethrow(err3);
                                }
                                while (true) {
                                    if (state2 == 0) {
                                        tracker.connection.getPlayerList().sendToAll(new IdNameEntry(a, a2));
                                        if (a4 == 0) {
                                            state2 = 1;
                                            continue;
                                        }
                                        state = 1;
                                        continue l4;
                                    }
                                    tracker = this;
                                    if (a4 != 0) {
                                        a6 = a3;
                                        break l5;
                                    }
                                    state2 = 0;
                                }
                            }
                            try {
                                throw rethrow(err);
                            } catch (ErrorWrapper err4) {
                                err3 = err4;
                            }
                            throw rethrow(err3);
                        }
                        // The old setting no longer fills any slot, so its update packets go out
                        // and it leaves trackedEntities.
                        tracker.unsendTo(a6);
                        state = 1;
                        continue;
                    }
                    break;
                }
                // From here on, a5 refers to the new setting rather than the old one.
                a5 = a2;
                if (a4 != 0) {
                    break;
                }
                state = 0;
            }
        }
        EntityTracker tracker = null;
        int state3;
        // A cleared slot (null new setting) needs no packets, so only the pending tasks run.
        if (a5 != null) {
            tracker = this;
            state3 = 0;
        } else {
            state3 = 1;
        }
        l8: while (true) {
            if (state3 != 0) {
                tracker = this;
                if (a4 != 0) {
                    tracker.runPending();
                    return;
                }
                state3 = 0;
                continue;
            }
            if (a4 != 0) {
                int state2;
                try {
                    // A tracked setting already exists on clients and needs only its slot
                    // assignment. An untracked one gets the full spawn packets from
                    // sendToWatchers, which also tracks it.
                    if (!tracker.trackedEntities.contains(a2)) {
                        state2 = 1;
                    } else {
                        tracker = this;
                        state2 = 0;
                    }
                } catch (ErrorWrapper err) {
                    throw rethrow(err);
                }
                while (true) {
                    if (state2 == 0) {
                        tracker.connection.getPlayerList().sendToAll(new IdNameEntry(a, a2));
                        if (a4 == 0) {
                            state2 = 1;
                            continue;
                        }
                        state3 = 1;
                        continue l8;
                    }
                    tracker = this;
                    if (a4 != 0) {
                        break;
                    }
                    state2 = 0;
                }
            }
            tracker.sendToWatchers(a2);
            state3 = 1;
        }
    }

    @Override
    public boolean addMember(String a, String a2) {
        // The superclass call goes through superAddMember. A false result returns false with
        // nothing sent. On success, a mode-3 GroupPacket for the group named a2, listing only
        // member a, is broadcast, then the pending tasks run and true is returned. When
        // Flags.isSkipped() is true, the superclass call is skipped and the group is looked up by
        // a instead.
        int a3 = Flags.isSkipped() ? 1 : 0;
        EntityTracker tracker;
        String s;
        l1: {
            ErrorWrapper err;
            ErrorWrapper err2;
            l2: {
                boolean b;
                try {
                    tracker = this;
                    s = a;
                    if (a3 != 0) break l1;
                    b = tracker.superAddMember(s, a2);
                    if (a3 != 0) return b;
                } catch (ErrorWrapper err3) {
                    try {
                        throw rethrow(err3);
                    } catch (ErrorWrapper err4) {
                        err = err4;
                        break l2;
                    }
                }
                try {
                    try {
                        if (!b) return false;
                        tracker = this;
                        s = a2;
                        break l1;
                    } catch (ErrorWrapper err3) {
                        err = err3;
                    }
                } catch (ErrorWrapper err3) {
                    err2 = err3;
                    throw rethrow(err2);
                }
            }
            try {
                throw rethrow(err);
            } catch (ErrorWrapper err3) {
                err2 = err3;
            }
            throw rethrow(err2);
        }
        Team2 a4 = tracker.getGroup(s);
        this.connection.getPlayerList().sendToAll(new GroupPacket(a4, Arrays.asList(a), 3));
        this.runPending();
        return true;
    }

    @Override
    public void removeMemberFromGroup(String a, Team2 a2) {
        super.removeMemberFromGroup(a, a2);
        // Removal uses mode 4, paired with the mode 3 that addMember uses, and the packet lists
        // only this member.
        this.connection.getPlayerList().sendToAll(new GroupPacket(a2, Arrays.asList(a), 4));
        this.runPending();
    }

    @Override
    public void onItemAdded(NamedSetting a) {
        // Nothing is broadcast for a new setting. In this class a setting reaches clients through
        // sendToWatchers.
        super.onItemAdded(a);
        this.runPending();
    }

    @Override
    public void onItemUpdated(NamedSetting a) {
        // When Flags.isActive() is true and the setting is tracked, a mode-2 NamedDataPacket is
        // broadcast. An untracked setting is not on clients, so nothing is sent. Pending tasks run
        // either way.
        int c = Flags.isActive() ? 1 : 0;
        super.onItemUpdated(a);
        int a2 = c;
        EntityTracker tracker;
        l1: {
            int state;
            l2: {
                l3: {
                    ErrorWrapper err;
                    try {
                        tracker = this;
                        if (a2 == 0) {
                            break l1;
                        }
                        if (!tracker.trackedEntities.contains(a)) break l3;
                    } catch (ErrorWrapper err2) {
                        try {
                            throw rethrow(err2);
                        } catch (ErrorWrapper err3) {
                            err = err3;
                            throw rethrow(err);
                        }
                    }
                    try {
                        tracker = this;
                        state = 0;
                        break l2;
                    } catch (ErrorWrapper err2) {
                        err = err2;
                    }
                    throw rethrow(err);
                }
                state = 1;
            }
            while (true) {
                if (state != 0) {
                    tracker = this;
                    if (a2 != 0) break;
                    state = 0;
                    continue;
                }
                tracker.connection.getPlayerList().sendToAll(new NamedDataPacket(a, 2));
                state = 1;
            }
        }
        tracker.runPending();
    }

    @Override
    public void onItemRemoved(NamedSetting a) {
        int c = Flags.isActive() ? 1 : 0;
        // Same gate as onItemUpdated, but a tracked setting is withdrawn through unsendTo, which
        // also drops it from trackedEntities.
        super.onItemRemoved(a);
        int a2 = c;
        EntityTracker tracker;
        l1: {
            int state;
            l2: {
                l3: {
                    ErrorWrapper err;
                    try {
                        tracker = this;
                        if (a2 == 0) {
                            break l1;
                        }
                        if (!tracker.trackedEntities.contains(a)) break l3;
                    } catch (ErrorWrapper err2) {
                        try {
                            throw rethrow(err2);
                        } catch (ErrorWrapper err3) {
                            err = err3;
                            throw rethrow(err);
                        }
                    }
                    try {
                        tracker = this;
                        state = 0;
                        break l2;
                    } catch (ErrorWrapper err2) {
                        err = err2;
                    }
                    throw rethrow(err);
                }
                state = 1;
            }
            while (true) {
                if (state != 0) {
                    tracker = this;
                    if (a2 != 0) break;
                    state = 0;
                    continue;
                }
                tracker.unsendTo(a);
                state = 1;
            }
        }
        tracker.runPending();
    }

    @Override
    public void onGroupAdded(Team2 a) {
        super.onGroupAdded(a);
        // Group hooks in this class send mode 0 on add, 2 on change and 1 on removal, and are
        // never gated on trackedEntities.
        this.connection.getPlayerList().sendToAll(new GroupPacket(a, 0));
        this.runPending();
    }

    @Override
    public void onGroupChanged(Team2 a) {
        super.onGroupChanged(a);
        this.connection.getPlayerList().sendToAll(new GroupPacket(a, 2));
        this.runPending();
    }

    @Override
    public void onGroupRemoved(Team2 a) {
        super.onGroupRemoved(a);
        this.connection.getPlayerList().sendToAll(new GroupPacket(a, 1));
        this.runPending();
    }

    public void addPending(Runnable a) {
        // Each add copies the whole array and appends one slot, so run order equals insertion
        // order. Nothing in this class ever removes a task.
        this.pendingTasks = Arrays.copyOf(this.pendingTasks, this.pendingTasks.length + 1);
        this.pendingTasks[this.pendingTasks.length - 1] = a;
    }

    protected void runPending() {
        // Works on a snapshot of the array, so a task added by addPending during the run is not
        // executed in this pass. A task that throws stops the remaining ones and propagates to the
        // calling hook. When Flags.isActive() is false, the loop stops after the first task.
        Runnable[] a = this.pendingTasks;
        int c = Flags.isActive() ? 1 : 0;
        int a2 = a.length;
        int a3 = c;
        int a4 = 0;
        while (a4 < a2) {
            Runnable a5 = a[a4];
            a5.run();
            ++a4;
            if (a3 == 0) break;
        }
    }

    public List buildSpawnPackets(NamedSetting a) {
        // The full introduction of a setting comes in order. First a mode-0 NamedDataPacket, then
        // an IdNameEntry for each of slots 0 to 18 that holds this exact object, then a
        // ServerData3 per binding from getBindingsFor. Example: a setting in slots 1 and 18 with
        // two bindings yields five packets. When Flags.isSkipped() is true, only the first packet
        // is returned.
        List a2 = Lists.newArrayList();
        int q = Flags.isSkipped() ? 1 : 0;
        a2.add(new NamedDataPacket(a, 0));
        int a3 = 0;
        int a4 = q;
        EntityTracker tracker;
        while (true) {
            if (a3 < 19) {
                block8: {
                    try {
                        tracker = this;
                        if (a4 != 0) break;
                        if (tracker.getSlot(a3) != a) break block8;
                        a2.add(new IdNameEntry(a3, a));
                    } catch (ErrorWrapper err) {
                        try {
                            throw rethrow(err);
                        } catch (ErrorWrapper err2) {
                            throw rethrow(err2);
                        }
                    }
                }
                ++a3;
                if (a4 == 0) continue;
            }
            tracker = this;
            break;
        }
        for (TrackedCounter trackedCounter : (Collection<TrackedCounter>) tracker.getBindingsFor(a)) {
            try {
                List list = a2;
                if (a4 != 0) return list;
                list.add(new ServerData3(trackedCounter));
                if (a4 == 0) continue;
                return a2;
            } catch (ErrorWrapper err) {
                throw rethrow(err);
            }
        }
        return a2;
    }

    public void sendToWatchers(NamedSetting a) {
        // The packet list is built once and shared, and every packet is sent to each player's own
        // connection, player by player. When Flags.isSkipped() is true, it returns at the first
        // player without sending or tracking.
        List a2 = this.buildSpawnPackets(a);
        int q = Flags.isSkipped() ? 1 : 0;
        Iterator iterator = this.connection.getPlayerList().getPlayers().iterator();
        int a3 = q;
        l: while (iterator.hasNext()) {
            Player3 a4 = (Player3) iterator.next();
            if (a3 != 0) {
                return;
            }
            for (Streamable a5 : (List<Streamable>) a2) {
                a4.connection.sendPacket(a5);
                if (a3 != 0) {
                    continue l;
                }
                if (a3 != 0) {
                    break;
                }
            }
            if (a3 != 0) {
                break;
            }
        }
        // The setting is marked tracked only after sending, so hooks that check trackedEntities
        // treat it as present on clients from here on. With no players online, it is still marked
        // tracked.
        this.trackedEntities.add(a);
    }

    public List buildUpdatePackets(NamedSetting a) {
        // Like buildSpawnPackets but with a mode-1 NamedDataPacket and no binding packets. When
        // Flags.isSkipped() is true, only slot 0 is checked.
        int q = Flags.isSkipped() ? 1 : 0;
        List a2 = Lists.newArrayList();
        int a3 = q;
        a2.add(new NamedDataPacket(a, 1));
        int a4 = 0;
        while (a4 < 19) {
            try {
                if (this.getSlot(a4) == a) {
                    a2.add(new IdNameEntry(a4, a));
                }
            } catch (ErrorWrapper err) {
                throw rethrow(err);
            }
            ++a4;
            if (a3 != 0) break;
        }
        return a2;
    }

    public void unsendTo(NamedSetting a) {
        // Sends the update packets to every player, then drops the setting from trackedEntities.
        // For a setting that is not tracked, the removal leaves the set unchanged. When
        // Flags.isSkipped() is true, it returns at the first player before sending or removing.
        List a2 = this.buildUpdatePackets(a);
        int a3 = Flags.isSkipped() ? 1 : 0;
        l: for (Player3 a4 : (List<Player3>) this.connection.getPlayerList().getPlayers()) {
            if (a3 == 0) {
                for (Streamable a5 : (List<Streamable>) a2) {
                    a4.connection.sendPacket(a5);
                    if (a3 != 0) {
                        continue l;
                    }
                    if (a3 != 0) {
                        break;
                    }
                }
                if (a3 != 0) {
                    break;
                }
                continue;
            }
            return;
        }
        this.trackedEntities.remove(a);
    }

    public int countViewers(NamedSetting a) {
        // Counts slots 0 to 18 whose setting is this object by reference. For example, a setting
        // in slots 2 and 9 gives 2. When Flags.isSkipped() is true, only slot 0 is checked, so the
        // result is 0 or 1.
        int q = Flags.isSkipped() ? 1 : 0;
        int a2 = 0;
        int a3 = q;
        int a4 = 0;
        while (a4 < 19) {
            try {
                if (this.getSlot(a4) == a) {
                    ++a2;
                }
            } catch (ErrorWrapper err) {
                throw rethrow(err);
            }
            ++a4;
            if (a3 != 0) break;
        }
        return a2;
    }

    /**
     * Returns its argument unchanged, so callers can write throw rethrow(err).
     */
    private static ErrorWrapper rethrow(ErrorWrapper err) {
        return err;
    }

    /**
     * Calls ResourceRegistry.addMember directly, giving the addMember override access to the
     * superclass version.
     */
    private boolean superAddMember(String string, String string2) {
        return super.addMember(string, string2);
    }
}
