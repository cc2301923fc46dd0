/*
 * Fetches a path's bytes on its own thread through the configured proxy, then reports to the sink
 * either the bytes with a null exception or null bytes with the caught exception.
 */
package unnamed;

public class DownloadThread extends Thread
{
	private String path = null;
	private LogSink callback = null;

	public DownloadThread(String path, LogSink callback)
	{
		this.path = path;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		try
		{
			byte[] data = HttpConnector.fetch(path, GameClient.getSettings().getProxy());
			this.callback.logError(path, data, null);
		}
		catch (Exception e)
		{
			this.callback.logError(path, null, e);
		}
	}
}
