/*
 * Answers a server's resource prompt. It records the choice on the current server entry and sends
 * a declined or accepted outcome. On acceptance it also starts the download. In both cases it then
 * saves the server list and closes the screen.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

class RequestCompletionHandler implements ConfirmCallback {
   final ConfirmPromptTask outer;

   RequestCompletionHandler(ConfirmPromptTask a) {
      this.outer = a;
   }

   @Override
   public void confirmClicked(boolean force, int code) {
      // Refreshes the owner's client reference before any use of it.
      outer.owner.client = GameClient.getInstance();
      ServerData serverdata = outer.owner.client.getCurrentServerData();
      if (!force) {
         if (serverdata != null) {
            serverdata.setResourceMode(ResourceMode.DISABLED);
         }

         outer.owner.connection.sendPacket(new SerializableHolder(Outcome.DECLINED));
      } else {
         if (serverdata != null) {
            serverdata.setResourceMode(ResourceMode.ENABLED);
         }

         outer.owner.connection.sendPacket(new SerializableHolder(Outcome.ACCEPTED));
         // The download future's result goes to the owner's callback, with first and second passed
         // to the downloader.
         Futures.addCallback(outer.owner.client.getDownloader().download(outer.first, outer.second), outer.owner.createCallback());
      }

      // Runs on both branches, even when serverdata is null.
      ServerList.save(serverdata);
      outer.owner.client.displayScreen((Screen)null);
   }
}
