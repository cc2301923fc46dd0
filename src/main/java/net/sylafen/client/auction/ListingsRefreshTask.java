package net.sylafen.client.auction;

import java.util.Collections;
import java.util.Iterator;

import net.sylafen.api.Api;
import net.sylafen.api.GetAllResponse;
import net.sylafen.api.HdvItem;

import unnamed.Entity2;
import unnamed.GameClient;
import unnamed.Item;
import unnamed.ItemStack;

/**
 * A task that loads the listings from the API and refreshes its owner.
 */
class ListingsRefreshTask implements Runnable {
    final AuctionListings owner;
    private static final String endpointPath;

    static {
        // Decode the endpoint path with a repeating 7-value key
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 124;
                    break;
                case 4:
                    key = 110;
                    break;
                case 5:
                    key = 44;
                    break;
                default:
                    key = 86;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (45 ^ key));
        }
        endpointPath = new String(chars).intern();
    }

    ListingsRefreshTask(AuctionListings owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Entity2[] entityArray = AuctionListings.getEntityArray();
        try {
            Api api = Api.get();
            GetAllResponse response = api.get("" + GameClient.getInstance().apiUrl + endpointPath, GetAllResponse.class);

            if (entityArray != null) {
                // Stop when the request was not successful
                if (!response.getSuccess()) {
                    return;
                }

                // Clear the previous list
                this.owner.entries.clear();
                // Set the used list to the new list
                this.owner.shownEntries = this.owner.entries;
            }
            // Create an iterator for our result items
            Iterator<HdvItem> iterator = response.getResult().getEntities().iterator();

            // Add the listed items, keeping the list sorted by name
            do {
                if(!iterator.hasNext()) { break; }

                HdvItem hdvItem = iterator.next();
                try {
                    this.owner.entries.add(new ItemEntry(new ItemStack(Item.getItemById(hdvItem.getItemId()), 1, hdvItem.getData()), hdvItem.getCount()));
                    // Sort the new list
                    Collections.sort(this.owner.entries, new ItemNameComparator(this));
                } catch (Exception exception) {
                    continue;
                }

                if(entityArray == null) { break; }
            } while(entityArray != null);

        } catch (Api.RequestError requestError) {
            requestError.printStackTrace();
        }

        if (entityArray != null && !this.owner.open) {
            return;
        }
        this.owner.refreshView();
    }
}
