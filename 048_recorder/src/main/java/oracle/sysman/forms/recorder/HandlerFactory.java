/*
 * Hands http and https URLs, in any letter case, to one shared StreamHandler toggled by static
 * calls; other protocols get null, so the platform's default handlers serve them.
 */
package oracle.sysman.forms.recorder;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class HandlerFactory implements URLStreamHandlerFactory {
   static StreamHandler _handler = new StreamHandler();

   public static void deactivate() {
	  _handler.deactivate();
   }

   public static void activate() {
	  _handler.activate();
   }

   public URLStreamHandler createURLStreamHandler(String protocol) {
	  if ("https".equalsIgnoreCase(protocol) ||
		  "http".equalsIgnoreCase(protocol))
		 return _handler;
	  else
		 return null;
   }
}
