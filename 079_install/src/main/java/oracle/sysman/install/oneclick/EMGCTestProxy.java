/*
 * Checks whether a URL can be reached, optionally through an HTTP proxy with basic authentication,
 * by sending one GET with the HTTPClient library. The constructor reads all settings from a
 * Properties object. testConnection then sends the request and returns "200", or the status code
 * followed by the reason line.
 */
package oracle.sysman.install.oneclick;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.ParseException;
import HTTPClient.ProtocolNotSuppException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class EMGCTestProxy {
	private String urlToConnect = null;
	private String proxyHost = null;
	private int proxyPort = -1;
	private String user = null;
	private String password = null;
	private String donotProxy = null;
	private String realm = null;
	private int timeout = -1;
	/**
	 * Compared as a string with the numeric status code after Integer.toString.
	 */
	static String HTTP_OK = "200";

	public EMGCTestProxy(
			Properties props) {
		try {

			urlToConnect = props.getProperty("URL");
			proxyHost = props.getProperty("ProxyHost");
			String strPort = props.getProperty("ProxyPort");
			// A blank port keeps -1. A non-numeric port throws inside the try, so every field read
			// after it keeps its default, including timeout at -1.
			if (strPort != null && strPort.trim().length() > 0)
				proxyPort = Integer.parseInt(strPort);
			user = props.getProperty("User");
			password = props.getProperty("Password");
			realm = props.getProperty("Realm");
			donotProxy = props.getProperty("DonotProxy");
			String strTimeout = props.getProperty("Timeout");
			// A missing Timeout property becomes 0.
			if (strTimeout == null)
				timeout = 0;
			else
				timeout = Integer.parseInt(strTimeout);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Request exceptions reach the caller. A 407 response with reason "Proxy Authentication
	 * Required" yields "407 Message is:Proxy Authentication Required".
	 */
	public String testConnection() throws Exception {
		String[] ret = new String[2];
		ret = testProxyConnection();
		String returned = HTTP_OK;
		if (!ret[0].equals(HTTP_OK)) {
			returned = ret[0] + " Message is:" + ret[1];
		}
		return returned;
	}

	private String[] testProxyConnection()
			throws MalformedURLException,
			ProtocolNotSuppException,
			IOException,
			ModuleException,
			ParseException {
		URL url = new URL(this.urlToConnect);
		HTTPConnection conn = new HTTPConnection(url);
		if (proxyHost != null && proxyHost.trim().length() > 0) {
			conn.setCurrentProxy(proxyHost, proxyPort);
			// Basic authorization is added only when a proxy is set and user, password and realm
			// are all non-blank.
			if (user != null && user.trim().length() > 0 && password != null
					&& password.trim().length() > 0 && realm != null
					&& realm.trim().length() > 0)
				conn.addBasicAuthorization(realm, user, password);
		}

		conn.setTimeout(timeout);
		conn.setAllowUserInteraction(false);
		// dontProxyFor is called on the class, not on conn.
		if (donotProxy != null && donotProxy.length() > 0)
			HTTPConnection.dontProxyFor(donotProxy);

		// Only the file part of the URL, its path and query, is requested; the host and port come
		// from the connection.
		HTTPResponse response = conn.Get(url.getFile());

		int statusCode = response.getStatusCode();
		String statusMessage = response.getReasonLine();
		String retArray[] = new String[2];
		retArray[0] = Integer.toString(statusCode);
		retArray[1] = statusMessage;
		return retArray;

	}
}
