/*
 * Declares access to a message string, either raw or for a given Locale.
 */
package oracle.sysman.platform.events.model;

import java.util.Locale;

public interface Message
{
    public String getMessage();
    
    public String getLocalizedMessage(Locale locale);
}
