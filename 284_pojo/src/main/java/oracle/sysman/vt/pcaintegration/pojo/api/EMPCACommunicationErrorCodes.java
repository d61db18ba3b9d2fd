package oracle.sysman.vt.pcaintegration.pojo.api;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Formats the messages of the appliance communication service.
 */
public class EMPCACommunicationErrorCodes
{
	/* Returns a formatted message string with the message composed out of the passed message string and substitute parameters */
	public static String messageFormatWithParams (String message, Object[] params) {
		MessageFormat msgFormat = new MessageFormat(message, Locale.ENGLISH);
		return msgFormat.format(params);
	}
}
