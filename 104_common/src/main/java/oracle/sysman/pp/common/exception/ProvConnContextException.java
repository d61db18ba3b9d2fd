/*
 * Carries a localized default text looked up under key "PROV_CONN_CTXT_ERR_MSG" in the
 * ProvCommonRB bundle, optionally followed by detail from the caller. The superclass is built with
 * no message, so getMessage returns only this class's stored text. The static helpers load the
 * bundle for a locale, using the JVM default when none is given, and apply MessageFormat when
 * arguments are supplied.
 */
package oracle.sysman.pp.common.exception;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ProvCommonRB;

public class ProvConnContextException extends Exception
{
	/*** Internal Message containing the Exception details. */
	String message = "";

	private static final long serialVersionUID = 1L;

	/**
	 * Default Constructor.
	 */
	public ProvConnContextException ()
	{
		super();
		message = getDefaultMessage(null);
	}

	/**
	 * Custom Constructor.
	 *
	 * @param message
	 *            The Exception Message.
	 */
	public ProvConnContextException (String message)
	{
		super();
		// With the default text "X" and detail "d", this constructor gives "X.\nd", while the
		// locale constructor gives "X. d".
		this.message = getDefaultMessage(null) + ".\n" + message;
	}

	/**
	 * Custom Constructor.
	 *
	 * @param message
	 *            The Exception Message.
	 * @param locale
	 *            The locale of the default message.
	 */
	public ProvConnContextException (String message, Locale locale)
	{
		super();
		this.message = getDefaultMessage(locale) + ". " + message;
	}

	private String getDefaultMessage(Locale locale)
	{
		String defaultMessage = null;
		// A null locale falls back to the JVM default locale; both branches use the same bundle
		// and key.
		if (locale == null)
			defaultMessage = getResourceString(Locale.getDefault(), ProvCommonRB.class.getName(), "PROV_CONN_CTXT_ERR_MSG",null);
		else
			defaultMessage = getResourceString(locale, ProvCommonRB.class.getName(), "PROV_CONN_CTXT_ERR_MSG", null);
		return defaultMessage;

	}

	/**
	 *
	 * Overrides getMessage of super class.
	 */
	public String getMessage()
	{
		return message;
	}


	  /**
	   * With a null array the bundle text is returned unformatted; with {"a"}, a pattern "Host
	   * {0}" becomes "Host a". ResourceBundle.getString throws MissingResourceException for an
	   * unknown key.
	   */
	  public static String getResourceString(Locale aLocale, String bundleClassName, String messageID, String[] array)
	  {
	    ResourceBundle bundle = getBundle(bundleClassName, aLocale);

	    String msg = bundle.getString(messageID);
	    if (array != null) {
	      msg = MessageFormat.format(msg, array);
	    }
	    return msg;
	  }

	  public static final ResourceBundle getBundle(String basename, Locale aLocale)
	  {
	    // A null locale is replaced by Locale.getDefault(), because ResourceBundle.getBundle does
	    // not accept a null locale.
	    if (aLocale != null) {
	      return ResourceBundle.getBundle(basename, aLocale);
	    }
	    return ResourceBundle.getBundle(basename, Locale.getDefault());
	  }

}
