package oracle.sysman.ssa.dbaas.model.sch.util;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.ssa.dbaas.model.sch.rb.SchaasModelMsg;

/**
 * Helper for looking up schema service messages by id and locale.
 */
public class SchaasModelUtil
{

	/**
	 * Returns the localized schema service message for the given id.
	 */
	public static synchronized String getMessage(String messageId, Locale locale)
	{
		ResourceBundle schaasRb = ResourceBundle.getBundle(SchaasModelMsg.class.getName(),
				locale);

		// Throws MissingResourceException when the id is absent from the bundle; no fallback text
		// is returned.
		return schaasRb.getString(messageId);
	}
}
