/*
 * URL stream handler for http and https that opens each connection through a handler of the same
 * protocol. While recording is active, it wraps connections to the configured server in a
 * RecorderURLConnection. Jar URLs are registered with JarDepository whether or not recording is
 * on.
 */
package oracle.sysman.forms.recorder;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class StreamHandler extends URLStreamHandler {

	/**
	 * Placeholder URLs used only as contexts: a URL built from a same-protocol context takes that
	 * context's handler instead of a fresh lookup.
	 */
	private static URL oldHTTPSHandler;
	private static URL oldHTTPHandler;

	static {
		try{
			oldHTTPSHandler = new URL("https","nohost",443, "nofile");
			oldHTTPHandler = new URL("http","nohost",80, "nofile");
		}catch(MalformedURLException e){
			//ignore
		}
	}

	protected int getDefaultPort() {
		return 443;
	}

	/**
	 * Off until activate is called; it gates only the wrapping, not the opening or the jar
	 * registration.
	 */
	private static boolean active = false;

	public static void deactivate(){
		active = false;
	}

	public static void activate(){
		active = true;
	}

	protected URLConnection openConnection(URL u) throws java.io.IOException {
		String protocol = u.getProtocol();
		try{
			URL newU = null;
			if ("https".equalsIgnoreCase(protocol)) {
				newU = new URL(oldHTTPSHandler,u.toString());
			} else if("http".equalsIgnoreCase(protocol)) {
				newU = new URL(oldHTTPHandler,u.toString());
			}else{
				throw new IOException("Protocol not supported");
			}
			URLConnection newC = newU.openConnection();
			String fullURL = u.toString();
			if(fullURL.endsWith(".jar")){
				JarDepository.addJarAsURL(u);
			}
			String formsURL = DynamicAppletWrapper.stub.getParameter(DynamicAppletWrapper.SERVER_URL_ARG);
			boolean recordMe = formsURL!=null && fullURL.indexOf(formsURL) != -1;
			if (!(recordMe && active)) {
				return newC;
			} else {
				return new RecorderURLConnection(newC);
			}
		}catch (Exception e){
			// Every failure, including the unsupported protocol above and a missing stub, reaches
			// the caller as an IOException carrying the original exception's message.
			throw new IOException(e.getMessage());
		}
	}
}
