/*
 * Callback bound to one index of a Host: when close is set, it removes that index from the host
 * and then refreshes the host's listener with the host's key, and otherwise it only refreshes.
 * Nothing happens when Guard.getNames() returns non-null.
 */
package app.geometry;

import unnamed.ResultCallback;

class IndexedCallback implements ResultCallback {
    final int index;
    final Host owner;

    IndexedCallback(Host host, int index) {
        this.owner = host;
        this.index = index;
    }

    @Override
    public void onResult(boolean close, int errorCode) {
        String[] m = Guard.getNames();
        Host host = null;
        if (m != null) {
            return;
        }
        boolean ok;
        // errorCode is not consulted; only close decides whether removal happens.
        if (close) {
            host = this.owner;
            ok = false;
        } else {
            ok = true;
        }
        // Removes the entry first when requested, then always notifies the listener.
        while (true) {
            if (ok) {
                host = this.owner;
                if (m == null) {
                    host.listener.refresh(this.owner.key);
                    break;
                }
                ok = false;
            } else {
                host.removeAt(this.index);
                ok = true;
            }
        }
    }
}
