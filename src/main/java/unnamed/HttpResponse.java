/*
 * Holds one HTTP reply: the constructor sets the status code, message, header map and raw body,
 * and getters read them back.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse {
	
	//initialize fields
	private int statusCode = 0;
	private String message = null;
	private Map headers = new LinkedHashMap();
	private byte[] body = null;
	
	public HttpResponse(int status, String message, Map headers, byte[] body) {
		statusCode  = status;
		this.message = message;
		// The caller's map reference is stored as given rather than copied, so later changes to
		// that map show up in getHeader.
		this.headers = headers;
		this.body    = body;
	}
	
	//getters
	public int getStatusCode(){
		return statusCode;
	}
	
	public String getHeader(String key){
		// Lookup uses the supplied map's own key matching; a missing key gives null, and a
		// non-String value throws ClassCastException on the cast.
		return (String)headers.get(key);
	}
	
	public byte[] getBody(){
		return body;
	}
}
