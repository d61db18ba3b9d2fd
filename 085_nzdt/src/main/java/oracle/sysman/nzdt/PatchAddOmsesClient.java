/*
 * Calls the patchAddOMS REST resource from a client process. It reads emInstanceMapping.properties
 * under the given oracle home to find the properties file named by its EMGC_OMS1 entry, derives an
 * http or https base URL from that file's ports and host, and sends a GET with basic
 * authentication. The response body comes back as one string. executeRestAPI chains these steps,
 * while getRestApiOutput also accepts any full URL directly.
 */
package oracle.sysman.nzdt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.URLConnection;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class PatchAddOmsesClient {
	
	public static String executeRestAPI(String oracleHome,String user,String password,String hostname,String scriptLoc,String patchLoc) throws RuntimeException
	{
		String uriPrefix="";
		uriPrefix=getUriPrefix(getEMGCPropertiesFile(oracleHome)).toString();
		
		// Every query value is URL-encoded as UTF-8, so paths containing spaces, '&' or '=' reach
		// the server intact.
		String restApiUrl = uriPrefix+"/em/api/patchAddOMS?patchLoc=" + encodeParam(patchLoc) + "&scriptLoc=" + encodeParam(scriptLoc) +"&omsHome=" + encodeParam(oracleHome) + "&hostname=" + encodeParam(hostname);
		String responseTxt = getRestApiOutput(restApiUrl, user, password);
		System.out.println("Response text file is " +responseTxt);
		return responseTxt;
	}
	private static String encodeParam(String value)
	{
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Reads the file at oracleHome/sysman/config/emInstanceMapping.properties. Any failure in
	 * either read is printed and an empty or partially filled Properties is returned, which
	 * getUriPrefix then treats as having no ports.
	 */
	private static Properties getEMGCPropertiesFile(String oracleHome)
	{
		StringBuffer sb = new StringBuffer(oracleHome);
		sb.append(File.separator);
		sb.append("sysman");
		sb.append(File.separator);
		sb.append("config");
		sb.append(File.separator);
		sb.append("emInstanceMapping.properties");
		Properties p = new Properties();
		FileInputStream fis;
		try {
			String emInstanceMappingProperties = sb.toString();
			fis = new FileInputStream(new File(emInstanceMappingProperties));
			Properties props =new Properties();
			props.load(fis);
			fis.close();
			
			// The EMGC_OMS1 value is used as a file path. If the key is missing, constructing the
			// FileReader with null throws, and that exception is caught below.
			String emgcProperties=props.getProperty("EMGC_OMS1");
			try (FileReader reader = new FileReader(emgcProperties)) {
				p.load(reader);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}

	private static StringBuilder getUriPrefix(Properties emProps)
	{
		int httpPort=0;
		int httpsPort=0;
		int webtierHttpPort=0;
		int webtierHttpsPort=0;
		String httpPortStr="";
		String httpsPortStr=""; 
		String webtierHttpPortStr=""; 
		String webtierHttpsPortStr="";
		String host="";
		// Missing keys default to "0", but a non-numeric value throws NumberFormatException out of
		// this method.
		if ((emProps != null) && (!emProps.isEmpty())) {
			httpPortStr = emProps.getProperty("MSPORT",String.valueOf(0));
			httpsPortStr = emProps.getProperty("MS_HTTPS_PORT",String.valueOf(0));
			webtierHttpPortStr = emProps.getProperty("EM_CONSOLE_HTTP_PORT",String.valueOf(0));
			webtierHttpsPortStr = emProps.getProperty("EM_CONSOLE_HTTPS_PORT",String.valueOf(0));
			httpPort = Integer.parseInt(httpPortStr);
			httpsPort = Integer.parseInt(httpsPortStr);
			webtierHttpPort = Integer.parseInt(webtierHttpPortStr);
			webtierHttpsPort = Integer.parseInt(webtierHttpsPortStr);
		}
		boolean useHttps = true;
		// https is chosen whenever MS_HTTPS_PORT is positive. For example, MSPORT 8080 with
		// MS_HTTPS_PORT 8443 gives https on 8443, and MSPORT 8080 with MS_HTTPS_PORT 0 gives http
		// on 8080. If neither port is positive, the whole JVM exits with status 1.
		if ((httpsPort > 0) || (httpPort > 0))
		{
			if (httpsPort > 0)
				useHttps = true;
			else {
				useHttps = false;
			}
		} else {
			System.exit(1);
		}
		
		// The console ports are only checked for presence here and never appear in the URL. If
		// both are non-positive, the JVM exits with status 1.
		if ((webtierHttpsPort <= 0) && (webtierHttpPort <= 0))
		{
			System.exit(1);
		}
		host = emProps.getProperty("EM_INSTANCE_HOST");
		
		return useHttps ? new StringBuilder()
		.append("https://").append(host).append(":")
		.append(httpsPort) : new StringBuilder()
		.append("http://").append(host).append(":")
		.append(httpPort);
	}

	
	/**
	 * Credentials are sent as a Basic header carrying Base64 of "user:password", encoded with the
	 * platform default charset. "Connection: close" keeps the socket from being reused. Errors are
	 * printed with the URL and rethrown wrapped in RuntimeException.
	 */
	public static String getRestApiOutput(String restApiUrl,String userName,String password) throws RuntimeException
	{
		String responseTxt=null;
		URL theURL;
		String userNpassword = userName+":"+password;
		String encodedUserNpassword="";
		Base64.Encoder encoder = Base64.getEncoder(); 
		URLConnection omsConn = null;
	    InputStream is = null;

		encodedUserNpassword = encoder.encodeToString(userNpassword.getBytes());

		try {
			try {
				// Must run before openConnection so that the new HTTPS connection picks up the
				// default socket factory set there.
				ignoreCertificates();
				
				theURL = new URL(restApiUrl);
				omsConn = theURL.openConnection();
				omsConn.setRequestProperty("Connection", "close");
				omsConn.setRequestProperty("Authorization",
						"Basic " + encodedUserNpassword);
				
		        is = omsConn.getInputStream();
		        responseTxt = getInputStr(restApiUrl, is);
		        is.close();
			}
			catch (IOException ioe) {
				System.out.println("Error in getting response from URL="
						+ restApiUrl + ", Message: " + ioe);
				throw new RuntimeException(ioe);
			} catch (Exception e) {
				System.out.println("Error in getting response from URL="
						+ restApiUrl + ", Message: " + e);
				throw new RuntimeException(e);
			}
		}
		finally
		{
			try {
				if (is != null)
					is.close();
			}
			catch (Exception re)
			{
				throw new RuntimeException(re);
			}
		}
		return responseTxt;
	}
	
	/**
	 * Lines are concatenated without separators, so a body of "a\nb" returns "ab". The stream is
	 * decoded with the platform default charset, and errors when closing the reader are ignored.
	 */
	private static String getInputStr(String url, InputStream is)
	{

		BufferedReader bufRead = null;
		String szLine = null;
		StringBuffer szReturn = new StringBuffer();
		
		try
	    {
	      bufRead = new BufferedReader(new InputStreamReader(is));
	      if (bufRead != null)
			do
	        {
			  szLine = bufRead.readLine();
			  if (szLine != null)
	          {
	              szReturn.append(szLine);
	          }
	        }
	        while (szLine != null);
	    }
	    catch (IOException ioe)
	    {
	       System.out.println("Error in reading response data for URL=" + url
				+ ", Message: " + ioe);
	       System.out.println("getInputStr:"+ioe.getMessage());
	       ioe.printStackTrace();
	       throw new RuntimeException(ioe);
	    }
	    finally
	    {
			try
			{
				if (bufRead != null)
					bufRead.close();
			}
			catch (Exception e)
			{
			}
	      }
  			return szReturn.toString();
		}
	/**
	 * Replaces the JVM-wide default HTTPS socket factory with the one from the default SSL
	 * context, which affects every HttpsURLConnection created afterwards in this process.
	 */
	private static void ignoreCertificates() throws Exception {
		SSLContext sslContext = SSLContext.getDefault();

		HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
				.getSocketFactory());
	}
	
	
}
