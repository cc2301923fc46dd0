/*
 * Runs HTTP requests over one socket, pairing each response with the request at the head of a
 * queue. submit appends each accepted request to pendingRequests and finishedRequests. The two
 * worker threads started in the constructor share this object, and its methods synchronize on its
 * monitor. The blocking accessors wait in one-second steps until connect has supplied the socket
 * streams or a queue has an entry, checking the idle limit on each step. sendRequest settles the
 * head request, may queue a follow-up request through ConnectionManager, and then reads response
 * headers that adjust keepAliveTimeout and maxRequests. shutdown closes everything, can run only
 * once, and fails or requeues whatever is still pending.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class HttpConnection
{
	/**
	 * host, port and proxy keep the constructor's values and are never reassigned afterwards.
	 */
	private String host = null;
	private int port = 0;
	private Proxy proxy = Proxy.NO_PROXY;
	/**
	 * Requests accepted by submit whose response has not yet been handled; the head is the only
	 * request sendRequest will accept.
	 */
	private List pendingRequests = new LinkedList();
	/**
	 * The same request objects in submission order; nextResponse removes them one at a time,
	 * independently of pendingRequests.
	 */
	private List finishedRequests = new LinkedList();
	private Socket socket = null;
	private InputStream input = null;
	private OutputStream output = null;
	private WriterThread writerThread = null;
	private ReaderThread readerThread = null;
	/**
	 * Counts accepted submissions and is never decremented; isExhausted compares it with
	 * maxRequests.
	 */
	private int requestCount = 0;
	/**
	 * Set by the first sendRequest and never cleared here; failPendingRequests reads it to choose
	 * whether the head request fails or is requeued.
	 */
	private boolean busy = false;
	/**
	 * Idle limit in milliseconds, used only while pendingRequests is empty; processHeaders
	 * replaces it with a header value in seconds times 1000.
	 */
	private long keepAliveTimeout = 5000;
	private int maxRequests = 1000;
	/**
	 * Starts at construction time, but checkIdleTimeout ignores it until a socket is connected,
	 * and connect resets it.
	 */
	private long lastActivity = System.currentTimeMillis();
	/**
	 * One-way flag: only shutdown sets it, and once true, submit, connect, sendRequest and
	 * touchIfOpen do nothing or refuse.
	 */
	private boolean closed = false;

	public HttpConnection(String host, int port, Proxy proxy)
	{
		this.host = host;
		this.port = port;
		this.proxy = proxy;

		// Both threads start at once and receive this object; until connect runs, any of its
		// stream getters they call keep waiting.
		writerThread = new WriterThread(this);
		writerThread.start();

		readerThread = new ReaderThread(this);
		readerThread.start();
	}

	/**
	 * Returns false without queuing when isExhausted is true, so the caller must place the request
	 * elsewhere. For example, with maxRequests 1000 the first 1000 calls succeed and the 1001st
	 * returns false.
	 */
	public synchronized boolean submit(HttpRequest httpRequest)
	{
		boolean reused = true;

		if (this.isExhausted())
		{
			reused = false;
		}
		else
		{
			// The same object goes into both queues, so the response handling and nextResponse see
			// identical instances in the same order.
			this.enqueue(httpRequest, this.pendingRequests);
			this.enqueue(httpRequest, this.finishedRequests);

			this.requestCount++;
		}

		return reused;
	}

	private void enqueue(HttpRequest httpRequest, List list)
	{
		list.add(httpRequest);
		// Wakes every thread parked in wait inside the getters or takeFromQueue, so they recheck
		// their conditions at once rather than after the one-second timeout.
		this.notifyAll();
	}

	/**
	 * Does nothing once closed. A second socket on the same connection is rejected with
	 * IllegalArgumentException, because the streams are bound only once.
	 */
	public synchronized void connect(Socket socket)
	  throws IOException
	{
		if (this.closed)
		{
			return;
		}

		if (this.socket != null)
		{
			throw new IllegalArgumentException(decodeString(10211, -14698));
		}

		this.socket = socket;
		this.socket.setTcpNoDelay(true);
		this.input = this.socket.getInputStream();
		// Output is buffered, so written bytes may stay in memory until a flush; nextResponse
		// flushes before it waits.
		this.output = new BufferedOutputStream(this.socket.getOutputStream());

		// The idle clock restarts here, so the time spent waiting for the socket does not count
		// against the keep-alive limit.
		this.updateLastActivity();
		this.notifyAll();
	}

	/**
	 * Blocks until connect supplies the stream. Before that, checkIdleTimeout returns at once
	 * because socket is null, so the wait has no time limit. After shutdown the worker threads are
	 * interrupted, which ends their waits with InterruptedException.
	 */
	public synchronized OutputStream getOutputStream()
	  throws IOException, InterruptedException
	{
		while (this.output == null)
		{
			this.checkIdleTimeout();
			this.wait(1000l);
		}

		return this.output;
	}

	/**
	 * Same waiting rules as getOutputStream, for the input side.
	 */
	public synchronized InputStream getInputStream()
	  throws IOException, InterruptedException
	{
		while (this.input == null)
		{
			this.checkIdleTimeout();
			this.wait(1000l);
		}

		return this.input;
	}

	/**
	 * Removes and returns the oldest submitted request, blocking until one exists.
	 */
	public synchronized HttpRequest nextResponse()
	  throws InterruptedException, IOException
	{
		// Push out anything already written before blocking on an empty queue.
		if (this.finishedRequests.size() <= 0)
		{
			if (this.output != null)
			{
				this.output.flush();
			}
		}

		return this.takeFromQueue(this.finishedRequests, true);
	}

	/**
	 * Returns the head of pendingRequests without removing it. Only sendRequest or shutdown
	 * removes it, so repeated calls return the same object until its response is handled.
	 */
	public synchronized HttpRequest peekRequest()
	  throws InterruptedException
	{
		return this.takeFromQueue(this.pendingRequests, false);
	}

	/**
	 * Callers hold the monitor, and wait releases it while sleeping. If checkIdleTimeout shuts
	 * down from one of the worker threads, the interrupt it sets makes the next wait throw
	 * InterruptedException.
	 */
	private HttpRequest takeFromQueue(List list, boolean remove)
	  throws InterruptedException
	{
		while (list.size() <= 0)
		{
			checkIdleTimeout();
			this.wait(1000l);
		}

		// Each successful take counts as activity and pushes the idle deadline forward.
		this.updateLastActivity();

		HttpRequest request = null;

		if (remove)
		{
			request = (HttpRequest) list.remove(0);
		}
		else
		{
			request = (HttpRequest) list.get(0);
		}

		return request;
	}

	/**
	 * Shuts the connection down when idle too long, but only once a socket exists. Example: a
	 * header sets keepAliveTimeout to 15000; with pendingRequests empty and 16000 ms since
	 * lastActivity, 16000 > 15000 triggers shutdown. With a request pending, the limit is 5000
	 * whatever the header said.
	 */
	private void checkIdleTimeout()
	{
		if (this.socket == null)
		{
			return;
		}

		// While requests are outstanding a fixed five second limit applies.
		boolean resetTimeout = (this.pendingRequests.size() <= 0);
		long currentKeepAliveTimeout = (resetTimeout) ? this.keepAliveTimeout : 5000;
		long now = System.currentTimeMillis();

		if (now > (this.lastActivity + currentKeepAliveTimeout))
		{
			// The exception message ends with the limit in milliseconds that was exceeded.
			this.shutdown(new InterruptedException(decodeString(10218, 11193) + currentKeepAliveTimeout));
		}
	}

	private void updateLastActivity()
	{
		this.lastActivity = System.currentTimeMillis();
	}

	/**
	 * Refreshes the idle clock unless already closed.
	 */
	synchronized public void touchIfOpen(HttpRequest httpRequest)
	{
		if (this.closed)
		{
			return;
		}

		this.updateLastActivity();
	}

	/**
	 * Handles one parsed response. Responses must come back in submission order, and the match is
	 * by object identity. Any other request, or an empty queue, throws IllegalArgumentException
	 * before anything is removed, although busy and lastActivity have already changed.
	 */
	public synchronized void sendRequest(HttpRequest httpRequest, HttpResponse httpResponse)
	{
		if (this.closed)
		{
			return;
		}

		this.busy = true;
		this.updateLastActivity();

		boolean gotUnexpectedRequest = (this.pendingRequests.size() <= 0);
		HttpRequest expectedRequest = (gotUnexpectedRequest)
		  ? null
		  : (HttpRequest) this.pendingRequests.get(0);

		if (gotUnexpectedRequest || (expectedRequest != httpRequest))
		{
			throw new IllegalArgumentException(decodeString(10217, -4683) + httpRequest);
		}

		// Removal happens before the listener calls, so a callback that triggers shutdown no
		// longer finds this request pending.
		this.pendingRequests.remove(0);
		httpRequest.setCompleted(true);

		String setCookie = httpResponse.getHeader(decodeString(10222, 18710));
		// The follow-up path needs a 3xx status, the header read just above, and a session status
		// below 5. Each follow-up gets the previous status plus one, so a chain starting at 0
		// creates at most five follow-ups. At status 5 the response is delivered as is.
		boolean redirected = (httpResponse.getStatusCode() / 100 == 3) && (setCookie != null)
		  && (httpRequest.getSessionInfo().getStatus() < 5);

		if (redirected)
		{
			String location = setCookie;

			try
			{
				location = this.absoluteUrl(location, httpRequest.getSessionInfo());

				// The follow-up gets a new session for the resolved location with the same proxy.
				// It is queued through ConnectionManager, not on this connection, and keeps the
				// original listener.
				SessionInfo redirectSession = ConnectionManager.createSessionInfo(location, httpRequest.getSessionInfo().getProxy());
				redirectSession.setStatus(httpRequest.getSessionInfo().getStatus() + 1);

				HttpRequest redirectedRequest = new HttpRequest(redirectSession, httpRequest.getListener());

				ConnectionManager.enqueueRequest(redirectedRequest);
			}
			catch (IOException exception)
			{
				// An IOException from creating or queuing the follow-up is reported as a failure
				// of the original request; responseReceived is not called on this path.
				httpRequest.getListener().requestFailed(httpRequest.getSessionInfo(), exception);
			}
		}
		else
		{
			httpRequest.getListener().responseReceived(httpRequest.getSessionInfo(), httpResponse);
		}

		// Header processing runs on both paths, after the listener has been told, so a shutdown it
		// triggers comes after the callback.
		this.processHeaders(httpResponse);
	}

	/**
	 * Resolves url against the original session. A url matching absoluteUrlPattern is returned
	 * unchanged; the other branches build a result from decoded prefixes, the session name, and
	 * its port.
	 */
	private String absoluteUrl(String url, SessionInfo original)
	{
		if (absoluteUrlPattern.matcher(url).matches())
		{
			return url;
		}

		if (url.startsWith(decodeString(10210, 23720)))
		{
			return decodeString(10216, -3675) + url;
		}

		String prefix = original.getName();

		// The port is added to the prefix only when it differs from 80.
		if (original.getPort() != 80)
		{
			prefix = prefix + "" + original.getPort();
		}

		boolean hasPrefix = url.startsWith("");

		if (hasPrefix)
		{
			return decodeString(10208, 3541) + prefix + url;
		}

		String path = original.getUuid();

		int lastSeparatorIndex = path.lastIndexOf("");

		if (lastSeparatorIndex >= 0)
		{
			return decodeString(10208, 3541) + prefix + path.substring(0, lastSeparatorIndex + 1) + url;
		}

		return decodeString(10208, 3541) + prefix + "" + url;
	}

	/**
	 * Applies the connection-control headers of a response. The first header is compared in lower
	 * case, and any present value other than the expected one shuts the connection down with
	 * EOFException; an absent header leaves it open. Parsing continues after such a shutdown, but
	 * then it only changes the two limit fields.
	 */
	private void processHeaders(HttpResponse httpResponse)
	{
		String connection = httpResponse.getHeader(decodeString(10220, 12625));

		connection = (connection == null) ? null : connection.toLowerCase();

		if ((connection != null) && (!connection.equals(decodeString(10212, -24876))))
		{
			this.shutdown(new EOFException(decodeString(10215, 1589)));
		}

		String headerValue = httpResponse.getHeader(decodeString(10214, -21182));

		if (headerValue == null)
		{
			return;
		}

		// Each part is split at its first '=' only, and the key must match exactly with no
		// trimming or case folding. Parts without '=' or with another key are skipped.
		String[] headerValues = Log.split(headerValue, decodeString(10221, -8436));

		for (int i = 0; i < headerValues.length; i++)
		{
			String currentHeaderValue = headerValues[i];
			String[] pieces = this.splitOnce(currentHeaderValue, '=');

			if ((pieces.length < 2) || (!pieces[0].equals(decodeString(10223, 14397))))
			{
				continue;
			}

			// Values that fail to parse fall back to -1 and are ignored, as is zero. If several
			// parts match, the last positive one wins. Example: value 15 gives keepAliveTimeout
			// 15000.
			int parsedValue = MathUtil2.parseIntOr(pieces[1], -1);

			if (parsedValue > 0)
			{
				this.keepAliveTimeout = parsedValue * 1000;
			}
		}

		for (int i = 0; i < headerValues.length; i++)
		{
			String currentHeaderValue = headerValues[i];
			String[] pieces = this.splitOnce(currentHeaderValue, '=');

			if ((pieces.length < 2) || (!pieces[0].equals(decodeString(10219, -30030))))
			{
				continue;
			}

			// Example: value 100 makes isExhausted true once 100 submissions have been accepted,
			// including ones accepted before this header arrived.
			int parsedValue = MathUtil2.parseIntOr(pieces[1], -1);

			if (parsedValue > 0)
			{
				this.maxRequests = parsedValue;
			}
		}
	}

	/**
	 * Splits at the first ch only. For example "a=b=c" gives ["a", "b=c"], "=5" gives ["", "5"],
	 * and a string without ch gives a one-element array, which the callers skip.
	 */
	private String[] splitOnce(String str, char ch)
	{
		int index = str.indexOf(ch);
		String[] pieces = null;

		if (index < 0)
		{
			pieces = new String[1];
			pieces[0] = str;
		}
		else
		{
			String piece1 = str.substring(0, index);
			String piece2 = str.substring(index + 1);

			pieces = new String[2];
			pieces[0] = piece1;
			pieces[1] = piece2;
		}

		return pieces;
	}

	/**
	 * The request argument plays no part; the whole connection is shut down, which affects every
	 * queued request.
	 */
	public synchronized void abortRequest(HttpRequest httpRequest, Exception exception)
	{
		this.shutdown(exception);
	}

	/**
	 * Like abortRequest, this closes the whole connection rather than one request.
	 */
	public synchronized void reportError(HttpRequest httpRequest, Exception exception)
	{
		this.shutdown(exception);
	}

	/**
	 * closed is set before anything else, so a nested call, such as one from a listener callback
	 * on the same thread, returns at once. Queued requests are settled before the socket closes.
	 * Errors on close are swallowed, and the nulled streams make the getters wait again.
	 */
	synchronized private void shutdown(Exception exception)
	{
		if (this.closed)
		{
			return;
		}

		this.closed = true;
		this.failPendingRequests(exception);

		if (this.writerThread != null)
		{
			this.writerThread.interrupt();
		}

		if (this.readerThread != null)
		{
			this.readerThread.interrupt();
		}

		if (this.socket != null)
		{
			try
			{
				this.socket.close();
			}
			catch (IOException exception1)
			{
			}
		}

		this.socket = null;
		this.input = null;
		this.output = null;
	}

	/**
	 * finishedRequests is not touched here. Example: pending [A, B, C] with busy false makes A
	 * fail and requeues B and C through ConnectionManager; with busy true all three are requeued.
	 */
	private void failPendingRequests(Exception exception)
	{
		if (this.pendingRequests.size() <= 0)
		{
			return;
		}

		HttpRequest request = null;

		// Only the head request fails if no response had arrived yet; the rest are handed back for retry.
		if (!this.busy)
		{
			request = (HttpRequest) this.pendingRequests.remove(0);
			request.getListener().requestFailed(request.getSessionInfo(), exception);
			request.setCompleted(true);
		}

		while (this.pendingRequests.size() > 0)
		{
			request = (HttpRequest) this.pendingRequests.remove(0);
			ConnectionManager.enqueueRequest(request);
		}
	}

	/**
	 * True when closed or when requestCount has reached maxRequests. Example: 999 of 1000 gives
	 * false and 1000 gives true. Lowering maxRequests by header below requestCount exhausts the
	 * connection at once.
	 */
	public synchronized boolean isExhausted()
	{
		if (this.closed)
		{
			return true;
		}

		boolean challengeServer = (this.requestCount < this.maxRequests);

		return !challengeServer;
	}

	public String getHost()
	{
		return this.host;
	}

	public int getPort()
	{
		return this.port;
	}

	public Proxy getProxy()
	{
		return this.proxy;
	}

	/**
	 * Compiled once in the static initializer from a decoded string.
	 */
	private static final Pattern absoluteUrlPattern;
	/**
	 * Holds 15 still-encoded segments unpacked at class load; decodeString indexes into it.
	 */
	private static final String[] encodedStrings;
	/**
	 * A lazily filled cache parallel to encodedStrings; a null slot means not yet decoded.
	 */
	private static final String[] decodedStrings;

	static
	{
		// The encoded strings are packed into two blobs of length-prefixed segments,
		// each segment masked with its blob's key and a seven-value pattern.

		String[] strings = new String[15];
		int count = 0;

		String[] blobs = { "", "" };
		int[] firstLengths = { '\b', '\u0019' };
		int[] blobKeys = { 79, 61 };
		int[] mask = { 47, 82, 120, 47, 110, 16, 96 };

		for (int blob = 0; blob < blobs.length; blob++)
		{
			String packed = blobs[blob];
			int length = packed.length();
			// Each blob's first segment length comes from firstLengths. Each later length is the
			// char right after the previous segment, and the position++ at the top of the loop
			// steps over that length char.
			int segmentLength = firstLengths[blob];
			int position = -1;

			while (true)
			{
				position++;
				char[] chars = packed.substring(position, position + segmentLength).toCharArray();
				int i = 0;

				do
				{
					// The per-char key is the blob key XOR the mask entry, cycling every seven
					// chars; XOR with the same key restores the char.
					chars[i] = (char) (chars[i] ^ (blobKeys[blob] ^ mask[i % 7]));
					i++;
				}
				while (i < chars.length);

				// count must not pass 15, the size of strings, or the store throws
				// ArrayIndexOutOfBoundsException.
				strings[count++] = new String(chars).intern();

				position += segmentLength;

				if (position >= length)
				{
					break;
				}

				segmentLength = packed.charAt(position);
			}
		}

		// Both arrays must be set before the pattern line, because decodeString reads them.
		encodedStrings = strings;
		decodedStrings = new String[15];
		absoluteUrlPattern = Pattern.compile(decodeString(10209, 21837));
	}

	/*
	 *  Decodes one of the encoded strings on first use and caches the result.
	 */
	private static String decodeString(int id, int key)
	{
		// Get the array index corresponding to this string, and look for it in the array.

		int index = (id ^ 0x27ea) & 0xffff;
		// The XOR turns an id into a slot that must lie in 0 to 14; for example id 10218 equals
		// the constant and maps to slot 0. Any other result throws ArrayIndexOutOfBoundsException.
		String sString = decodedStrings[index];

		// If the string was not in the array, then decode it.

		if (sString == null)
		{
			char[] aString = encodedStrings[index].toCharArray();
			// The low byte of the first char picks the seed. The switch covers all 256 values, so
			// seed is always assigned. That first char is decoded by the loop below too, so it
			// stays part of the result.
			int seedIndex = (int) aString[0] & 0x000000FF;

			// Generate the seed value that is used to decode the string.

			int seed = 0;

			switch (seedIndex)
			{
			case 0:
				seed = 69;
				break;
			case 1:
				seed = 36;
				break;
			case 2:
				seed = 142;
				break;
			case 3:
				seed = 136;
				break;
			case 4:
				seed = 76;
				break;
			case 5:
				seed = 194;
				break;
			case 6:
				seed = 248;
				break;
			case 7:
				seed = 167;
				break;
			case 8:
				seed = 232;
				break;
			case 9:
				seed = 246;
				break;
			case 10:
				seed = 242;
				break;
			case 11:
				seed = 146;
				break;
			case 12:
				seed = 160;
				break;
			case 13:
				seed = 155;
				break;
			case 14:
				seed = 37;
				break;
			case 15:
				seed = 23;
				break;
			case 16:
				seed = 169;
				break;
			case 17:
				seed = 79;
				break;
			case 18:
				seed = 95;
				break;
			case 19:
				seed = 78;
				break;
			case 20:
				seed = 129;
				break;
			case 21:
				seed = 183;
				break;
			case 22:
				seed = 118;
				break;
			case 23:
				seed = 63;
				break;
			case 24:
				seed = 253;
				break;
			case 25:
				seed = 215;
				break;
			case 26:
				seed = 116;
				break;
			case 27:
				seed = 24;
				break;
			case 28:
				seed = 27;
				break;
			case 29:
				seed = 250;
				break;
			case 30:
				seed = 119;
				break;
			case 31:
				seed = 226;
				break;
			case 32:
				seed = 200;
				break;
			case 33:
				seed = 58;
				break;
			case 34:
				seed = 121;
				break;
			case 35:
				seed = 251;
				break;
			case 36:
				seed = 139;
				break;
			case 37:
				seed = 11;
				break;
			case 38:
				seed = 49;
				break;
			case 39:
				seed = 7;
				break;
			case 40:
				seed = 141;
				break;
			case 41:
				seed = 138;
				break;
			case 42:
				seed = 56;
				break;
			case 43:
				seed = 113;
				break;
			case 44:
				seed = 122;
				break;
			case 45:
				seed = 114;
				break;
			case 46:
				seed = 143;
				break;
			case 47:
				seed = 25;
				break;
			case 48:
				seed = 240;
				break;
			case 49:
				seed = 133;
				break;
			case 50:
				seed = 32;
				break;
			case 51:
				seed = 70;
				break;
			case 52:
				seed = 222;
				break;
			case 53:
				seed = 102;
				break;
			case 54:
				seed = 132;
				break;
			case 55:
				seed = 158;
				break;
			case 56:
				seed = 55;
				break;
			case 57:
				seed = 30;
				break;
			case 58:
				seed = 77;
				break;
			case 59:
				seed = 157;
				break;
			case 60:
				seed = 130;
				break;
			case 61:
				seed = 51;
				break;
			case 62:
				seed = 243;
				break;
			case 63:
				seed = 61;
				break;
			case 64:
				seed = 165;
				break;
			case 65:
				seed = 185;
				break;
			case 66:
				seed = 224;
				break;
			case 67:
				seed = 42;
				break;
			case 68:
				seed = 111;
				break;
			case 69:
				seed = 107;
				break;
			case 70:
				seed = 98;
				break;
			case 71:
				seed = 255;
				break;
			case 72:
				seed = 173;
				break;
			case 73:
				seed = 38;
				break;
			case 74:
				seed = 178;
				break;
			case 75:
				seed = 87;
				break;
			case 76:
				seed = 131;
				break;
			case 77:
				seed = 196;
				break;
			case 78:
				seed = 100;
				break;
			case 79:
				seed = 225;
				break;
			case 80:
				seed = 74;
				break;
			case 81:
				seed = 161;
				break;
			case 82:
				seed = 94;
				break;
			case 83:
				seed = 159;
				break;
			case 84:
				seed = 88;
				break;
			case 85:
				seed = 5;
				break;
			case 86:
				seed = 66;
				break;
			case 87:
				seed = 81;
				break;
			case 88:
				seed = 84;
				break;
			case 89:
				seed = 252;
				break;
			case 90:
				seed = 216;
				break;
			case 91:
				seed = 18;
				break;
			case 92:
				seed = 184;
				break;
			case 93:
				seed = 231;
				break;
			case 94:
				seed = 125;
				break;
			case 95:
				seed = 82;
				break;
			case 96:
				seed = 249;
				break;
			case 97:
				seed = 112;
				break;
			case 98:
				seed = 204;
				break;
			case 99:
				seed = 60;
				break;
			case 100:
				seed = 29;
				break;
			case 101:
				seed = 21;
				break;
			case 102:
				seed = 234;
				break;
			case 103:
				seed = 236;
				break;
			case 104:
				seed = 210;
				break;
			case 105:
				seed = 168;
				break;
			case 106:
				seed = 40;
				break;
			case 107:
				seed = 245;
				break;
			case 108:
				seed = 85;
				break;
			case 109:
				seed = 65;
				break;
			case 110:
				seed = 145;
				break;
			case 111:
				seed = 83;
				break;
			case 112:
				seed = 221;
				break;
			case 113:
				seed = 241;
				break;
			case 114:
				seed = 127;
				break;
			case 115:
				seed = 237;
				break;
			case 116:
				seed = 126;
				break;
			case 117:
				seed = 156;
				break;
			case 118:
				seed = 176;
				break;
			case 119:
				seed = 152;
				break;
			case 120:
				seed = 171;
				break;
			case 121:
				seed = 229;
				break;
			case 122:
				seed = 80;
				break;
			case 123:
				seed = 0;
				break;
			case 124:
				seed = 86;
				break;
			case 125:
				seed = 197;
				break;
			case 126:
				seed = 203;
				break;
			case 127:
				seed = 50;
				break;
			case 128:
				seed = 43;
				break;
			case 129:
				seed = 101;
				break;
			case 130:
				seed = 44;
				break;
			case 131:
				seed = 68;
				break;
			case 132:
				seed = 198;
				break;
			case 133:
				seed = 180;
				break;
			case 134:
				seed = 192;
				break;
			case 135:
				seed = 22;
				break;
			case 136:
				seed = 75;
				break;
			case 137:
				seed = 174;
				break;
			case 138:
				seed = 211;
				break;
			case 139:
				seed = 110;
				break;
			case 140:
				seed = 150;
				break;
			case 141:
				seed = 218;
				break;
			case 142:
				seed = 19;
				break;
			case 143:
				seed = 147;
				break;
			case 144:
				seed = 163;
				break;
			case 145:
				seed = 48;
				break;
			case 146:
				seed = 170;
				break;
			case 147:
				seed = 96;
				break;
			case 148:
				seed = 34;
				break;
			case 149:
				seed = 220;
				break;
			case 150:
				seed = 212;
				break;
			case 151:
				seed = 3;
				break;
			case 152:
				seed = 137;
				break;
			case 153:
				seed = 47;
				break;
			case 154:
				seed = 91;
				break;
			case 155:
				seed = 57;
				break;
			case 156:
				seed = 227;
				break;
			case 157:
				seed = 31;
				break;
			case 158:
				seed = 135;
				break;
			case 159:
				seed = 201;
				break;
			case 160:
				seed = 151;
				break;
			case 161:
				seed = 153;
				break;
			case 162:
				seed = 202;
				break;
			case 163:
				seed = 233;
				break;
			case 164:
				seed = 54;
				break;
			case 165:
				seed = 193;
				break;
			case 166:
				seed = 190;
				break;
			case 167:
				seed = 182;
				break;
			case 168:
				seed = 99;
				break;
			case 169:
				seed = 93;
				break;
			case 170:
				seed = 15;
				break;
			case 171:
				seed = 191;
				break;
			case 172:
				seed = 92;
				break;
			case 173:
				seed = 208;
				break;
			case 174:
				seed = 223;
				break;
			case 175:
				seed = 228;
				break;
			case 176:
				seed = 90;
				break;
			case 177:
				seed = 6;
				break;
			case 178:
				seed = 16;
				break;
			case 179:
				seed = 71;
				break;
			case 180:
				seed = 52;
				break;
			case 181:
				seed = 195;
				break;
			case 182:
				seed = 117;
				break;
			case 183:
				seed = 26;
				break;
			case 184:
				seed = 109;
				break;
			case 185:
				seed = 59;
				break;
			case 186:
				seed = 164;
				break;
			case 187:
				seed = 162;
				break;
			case 188:
				seed = 238;
				break;
			case 189:
				seed = 35;
				break;
			case 190:
				seed = 207;
				break;
			case 191:
				seed = 62;
				break;
			case 192:
				seed = 230;
				break;
			case 193:
				seed = 213;
				break;
			case 194:
				seed = 128;
				break;
			case 195:
				seed = 105;
				break;
			case 196:
				seed = 247;
				break;
			case 197:
				seed = 154;
				break;
			case 198:
				seed = 235;
				break;
			case 199:
				seed = 120;
				break;
			case 200:
				seed = 33;
				break;
			case 201:
				seed = 72;
				break;
			case 202:
				seed = 39;
				break;
			case 203:
				seed = 166;
				break;
			case 204:
				seed = 115;
				break;
			case 205:
				seed = 67;
				break;
			case 206:
				seed = 13;
				break;
			case 207:
				seed = 103;
				break;
			case 208:
				seed = 89;
				break;
			case 209:
				seed = 140;
				break;
			case 210:
				seed = 187;
				break;
			case 211:
				seed = 134;
				break;
			case 212:
				seed = 219;
				break;
			case 213:
				seed = 17;
				break;
			case 214:
				seed = 124;
				break;
			case 215:
				seed = 172;
				break;
			case 216:
				seed = 2;
				break;
			case 217:
				seed = 254;
				break;
			case 218:
				seed = 73;
				break;
			case 219:
				seed = 46;
				break;
			case 220:
				seed = 20;
				break;
			case 221:
				seed = 64;
				break;
			case 222:
				seed = 144;
				break;
			case 223:
				seed = 244;
				break;
			case 224:
				seed = 199;
				break;
			case 225:
				seed = 4;
				break;
			case 226:
				seed = 45;
				break;
			case 227:
				seed = 53;
				break;
			case 228:
				seed = 104;
				break;
			case 229:
				seed = 148;
				break;
			case 230:
				seed = 28;
				break;
			case 231:
				seed = 179;
				break;
			case 232:
				seed = 41;
				break;
			case 233:
				seed = 123;
				break;
			case 234:
				seed = 149;
				break;
			case 235:
				seed = 189;
				break;
			case 236:
				seed = 177;
				break;
			case 237:
				seed = 186;
				break;
			case 238:
				seed = 175;
				break;
			case 239:
				seed = 217;
				break;
			case 240:
				seed = 9;
				break;
			case 241:
				seed = 12;
				break;
			case 242:
				seed = 209;
				break;
			case 243:
				seed = 10;
				break;
			case 244:
				seed = 97;
				break;
			case 245:
				seed = 8;
				break;
			case 246:
				seed = 181;
				break;
			case 247:
				seed = 108;
				break;
			case 248:
				seed = 188;
				break;
			case 249:
				seed = 106;
				break;
			case 250:
				seed = 14;
				break;
			case 251:
				seed = 205;
				break;
			case 252:
				seed = 1;
				break;
			case 253:
				seed = 206;
				break;
			case 254:
				seed = 239;
				break;
			case 255:
				seed = 214;
				break;
			}

			// Convert the seed value into two byte values.

			int evenKey = (key & 0xFF) - seed;
			if (evenKey < 0) evenKey += 256;
			int oddKey = ((key & 0xFFFF) >>> 8) - seed;
			if (oddKey < 0) oddKey += 256;

			// Use the seed bytes to decode the string.

			for (int i = 0; i < aString.length; i++)
			{
				if ((i % 2) == 0)
				{
					aString[i] = (char) (aString[i] ^ evenKey);
					// The key rotates right three bits within one byte and then mixes in the char
					// just decoded. Each position therefore depends on the earlier ones of the
					// same parity, so chars must be decoded in order. Even and odd positions use
					// separate chains.
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ aString[i]) & 0x000000FF;
				}
				else
				{
					aString[i] = (char) (aString[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ aString[i]) & 0x000000FF;
				}
			}

			// Copy the decoded string into the array and return it.

			sString = new String(aString).intern();
			// Later calls with the same id return the cached, interned string without decoding
			// again.
			decodedStrings[index] = sString;
		}
		return sString;
	}
}
