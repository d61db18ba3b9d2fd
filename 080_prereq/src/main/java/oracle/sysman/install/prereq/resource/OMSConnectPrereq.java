package oracle.sysman.install.prereq.resource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class OMSConnectPrereq implements SecConstantsPrereq {
	/**
	 * constructs the Servlet url. Does not do any encoding or encryption
	 * 
	 * @param szBase
	 *            the base portion of the URL specifying which servlet to
	 *            connect to, eg, 'http://<server>:<port>/<urlPath>?', for
	 *            example
	 *            "https://hostname.example:sslport/eml/empbs/genwallet?";
	 * @param alStrPair
	 *            an ArrayList of StrPair objects containing the name-value
	 *            pairs that will go into the query
	 * 
	 * @return a String containing the fully-formed Servlet URL
	 */
	public static String constructPropURL(String szBase, ArrayList alStrPair) {

		String szRes = null;
		StringBuffer szURL = new StringBuffer();
		if (szURL != null) {

			szURL = szURL.append(szBase);
			if (alStrPair != null) {
				for (int i = 0; i < alStrPair.size(); i++) {
					StrPair strPair = (StrPair) alStrPair.get(i);

					szURL = szURL.append("&");
					szURL = szURL.append(strPair.getStr1());
					szURL = szURL.append("=");
					szURL = szURL.append(strPair.getStr2());
				}
			}

			szRes = szURL.toString();
		}

		return szRes;
	}

	/**
	 * creates a URL connection to the OMS - and retrieves the response content.
	 * If the URL starts with https, certificate and host name checks are
	 * switched off first.
	 * 
	 * @param szURL
	 *            String containing the OMS URL to connect to
	 * 
	 * @return a String containing the response from the OMS
	 * 
	 * @throws IOException
	 */
	public static String requestServer(String szURL) throws IOException {
		String szRes = null;
		URL theURL = new URL(szURL);
		URLConnection omsConn = null;
		try {
			
			// setting to allow SSL protocol over https to bypass the
			// root certification verification which will be done by javascript
			// in EM console
			if (szURL.trim().startsWith("https")) {

				try {
					ignoreCertificates();
				} catch (Exception e) {
					e.printStackTrace();
				}
				omsConn = (HttpsURLConnection) theURL.openConnection();
				omsConn.setReadTimeout(180000);
			} else if (szURL.trim().startsWith("http")) {
				omsConn = theURL.openConnection();
				omsConn.setReadTimeout(180000);
			}
		} catch (IllegalArgumentException ie) {
			throw ie;
		}

		if (omsConn == null)
			throw new IOException(szURL);

		InputStream is = null;
		try {
			is = omsConn.getInputStream();
			szRes = getInputStr(is);
			if (szRes == null)
				throw new IOException(szURL);
			is.close();
		} catch (IOException e_io) {

			throw e_io;
		}

		finally {
			try {
				if (is != null)
					is.close();
			} catch (Exception ignore) {
			}
		}
		return szRes;
	}

	private static void ignoreCertificates() throws Exception {
		// Create a trust manager that does not validate certificate chains
		TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
			public java.security.cert.X509Certificate[] getAcceptedIssuers() {
				return null;
			}

			public void checkClientTrusted(
					java.security.cert.X509Certificate[] certs, String authType) {
			}

			public void checkServerTrusted(
					java.security.cert.X509Certificate[] certs, String authType) {
			}
		} };

		/**
		 * On AIX or with an IBM JVM SSL_TLSv2 has to be used instead of
		 * TLSv1.2
		 */
		String osname = System.getProperty("os.name");
		String javaVendorTmp = System.getProperty("java.vendor") ;
		SSLContext sslContext = null;
		if ((javaVendorTmp != null) && (javaVendorTmp.startsWith("IBM")) || (osname
				.equalsIgnoreCase("AIX"))) {
			sslContext = SSLContext.getInstance("SSL_TLSv2");
		} else {
			sslContext = SSLContext.getInstance("TLSv1.2");
		}

		// Install the all-trusting trust manager
		sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
		HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
				.getSocketFactory());

		// Create all-trusting host name verifier
		HostnameVerifier allHostsValid = new HostnameVerifier() {
			public boolean verify(String hostname, SSLSession session) {
				return true;
			}
		};

		// Install the all-trusting host verifier
		HttpsURLConnection.setDefaultHostnameVerifier(allHostsValid);

	}

	private static String getInputStr(InputStream is) {

		BufferedReader bufRead = null;
		String szLine = null;

		StringBuffer szReturn = new StringBuffer();
	     	
		try {
			bufRead = new BufferedReader(new InputStreamReader(is));
			if (bufRead != null) {

				do {
					szLine = bufRead.readLine();
					if (szLine != null) {
						szReturn.append(szLine);
					}
				} while (szLine != null);

			}
		} catch (IOException e) {
			System.out.println("getInputStr:" + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (bufRead != null)
					bufRead.close();
			} catch (Exception ignore) {
			}
		}

		return szReturn.toString();
	}

	
}
