/*
 * JAXB validation handler that lets unmarshalling go on only for events whose message contains
 * "unexpected element", ignoring case. It logs every event that has a message at INFO. Returning
 * false for all other events, or for a null event or message, tells JAXB to stop.
 */
package oracle.sysman.emmos.mos.patch.da;

import java.util.regex.Pattern;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

public class ARUEventHandler implements ValidationEventHandler{

	 private final static Logger LOGGER = Logger.getLogger(ARUEventHandler.class);

	    @Override
	    public boolean handleEvent(ValidationEvent evt) {
	        if ((evt != null) && (evt.getMessage() != null)) {
	            // The literal is quoted and searched anywhere in the message, so any casing or
	            // surrounding text still matches.
	            if (Pattern.compile(Pattern.quote("unexpected element"),
	                                Pattern.CASE_INSENSITIVE).matcher(evt.getMessage()).find()) {
	                if (LOGGER.isLoggable(Level.INFO)) {
	                    LOGGER.info("Event Info: " + evt);
	                    LOGGER.info("element not supported: " + evt.getMessage());
	                }
	                return true;
	            }
	            
	            // Events other than unexpected elements get the same log lines but fall through to
	            // false.
	            if (LOGGER.isLoggable(Level.INFO)) {
                
                LOGGER.info("Event Info: " + evt);
                LOGGER.info("element not supported: " + evt.getMessage());
                }
	           
	        }
	        return false;
	    }
	    
}
