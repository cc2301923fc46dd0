/*
 * Holds an enabled flag, a map from NamespacedId to StateEntry, a set of ids and a map from ids to
 * EntryRegistry. It serializes them to a PacketBuffer as the boolean followed by three sections,
 * each a varint count and then its items. read and write must keep this order. accept and visit
 * dispatch the object to a PacketVisitor.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PersistentState implements Streamable<PacketVisitor> {

	private boolean enabled;
	private Map entries;
	private Set keys;
	private Map extraData;

	/**
	 * Leaves every collection null until read fills them.
	 */
	public PersistentState() {
	}

	/**
	 * Entries are keyed by each PageId's getId. possibleIds is kept as the same set, while
	 * dataTable is copied into a new map. If Flags.isDisabled is set, the constructor returns
	 * after the first entry, and keys and extraData stay null.
	 */
	public PersistentState(boolean id, Collection idsToRetrieve, Set possibleIds, Map dataTable) {
		boolean flag = Flags.isDisabled();
		this.enabled = id;
		this.entries = Maps.newHashMap();
		Iterator iterator = idsToRetrieve.iterator();
		while (iterator.hasNext()) {
			PageId idsItr = (PageId) iterator.next();
			this.entries.put(idsItr.getId(), StateEntry.of(idsItr));
			if (flag) {
				return;
			}
		}
		this.keys = possibleIds;
		this.extraData = Maps.newHashMap(dataTable);
	}
	
	@Override
	public void accept(PacketVisitor id) {
		id.visit(this);
	}

	@Override
	public void read(PacketBuffer id) throws IOException {
		this.enabled = id.readBoolean();
		boolean i = Flags.isEnabled();
		this.entries = Maps.newHashMap();
		// A linked set keeps the keys in the order they arrive on the wire.
		keys = Sets.newLinkedHashSet();
		this.extraData = Maps.newHashMap();
		int j = id.readVarInt();
		// with the flag cleared, a section stops after one element and the next count is not read
		entriesSection: {
			for (int jiterator = 0; jiterator < j; ++jiterator) {
				NamespacedId j5 = id.readNamespacedId();
				StateEntry recipesIterator = StateEntry.read(id);
				this.entries.put(j5, recipesIterator);
				if (!i) {
					break entriesSection;
				}
			}
			j = id.readVarInt();
		}
		keysSection: {
			for (int recipesiterator = 0; recipesiterator < j; ++recipesiterator) {
				NamespacedId j6 = id.readNamespacedId();
				keys.add(j6);
				if (!i) {
					break keysSection;
				}
			}
			j = id.readVarInt();
		}
		for (int i7 = 0; i7 < j; ++i7) {
			NamespacedId j2 = id.readNamespacedId();
			this.extraData.put(j2, EntryRegistry.read(id));
			if (!i) {
				break;
			}
		}
	}
	
	@Override
	public void write(PacketBuffer id) throws IOException {
		boolean flag = Flags.isEnabled();
		id.writeBoolean(this.enabled);
		// The count precedes its items, as read expects. For example, counts 2, 1 and 0 make the
		// reader take two entries, one key and no extra data.
		id.writeVarInt(this.entries.size());
		// HashMap iteration order decides the order of entries on the wire, and it is not fixed.
		Iterator k50 = this.entries.entrySet().iterator();

		entriesSection: {
			while (k50.hasNext()) {
				Map.Entry k2 = (Map.Entry) k50.next();
				NamespacedId t12 = (NamespacedId) k2.getKey();
				StateEntry kEntry = (StateEntry) k2.getValue();
				id.writeNamespacedId(t12);
				kEntry.write(id);
				if (!flag) {
					break entriesSection;
				}
			}

			id.writeVarInt(this.keys.size());
		}

        Iterator itr = this.keys.iterator();

        keysSection: {
            while (itr.hasNext())
            {
                NamespacedId t1 = (NamespacedId)itr.next();
                id.writeNamespacedId(t1);
                if (!flag)
                {
                    break keysSection;
                }
            }

            id.writeVarInt(this.extraData.size());
        }

        Iterator rTask = this.extraData.entrySet().iterator();

        while (rTask.hasNext())
        {
            Map.Entry isr1 = (Map.Entry)rTask.next();
            id.writeNamespacedId((NamespacedId)isr1.getKey());
            ((EntryRegistry)isr1.getValue()).write(id);
            if (!flag)
            {
                break;
            }
        }
    }

    /**
     * Returns the field itself, so changes made by a caller change this state.
     */
    public Map getEntries()
    {
        return this.entries;
    }

    public Set getKeys()
    {
        return this.keys;
    }

    public Map getExtraData()
    {
        return this.extraData;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

	@Override
	public void visit(Handler handler) {
		// The cast throws ClassCastException if handler is not a PacketVisitor.
		this.accept((PacketVisitor) handler);
	}
}
