package oracle.sysman.siebel.management.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.sysman.siebel.management.rsc.SiebelMntrMsg;

/**
 * Intl is a utility class used to manage the locale and
 * timezone for the entire application and to look up the
 * localized strings of the application in resource bundles.
 * 
 * <p>When your application logs a message, the bundles should be accessed
 * using method <code>getLogString(bundle name, key)</code>.
 * 
 *  @see oracle.sysman.siebel.management.util.Intl#getLogString(String, String)
 *  @see oracle.sysman.siebel.management.util.Intl#getLogString(String, String, Object)
 *  @see oracle.sysman.siebel.management.util.Intl#getString(String, String)
 *  @see oracle.sysman.siebel.management.util.Intl#getString(String, String, Object[])
 * 
 *  <b>Example of your Java code :</b>
 *  <pre>
 *     oracle.sysman.siebel.management.util.Intl.getLogString("MyAppResources", "MSG_ID_1");
 *  </pre> 
 * 
 * @see oracle.sysman.siebel.management.util.Intl#setTimeZone(TimeZone)
 * @see oracle.sysman.siebel.management.util.Intl#setFormattingLocale(Locale)
 * @see oracle.sysman.siebel.management.util.Intl#setResourceLanguage(Locale)
 * 
 * @see oracle.sysman.siebel.management.util.Intl#getTimeZone()
 * @see oracle.sysman.siebel.management.util.Intl#getFormattingLocale()
 * @see oracle.sysman.siebel.management.util.Intl#getResourceLanguage()
 * 
 * @see oracle.sysman.siebel.management.util.Intl#CMS
 * @see oracle.sysman.siebel.management.util.Intl#getCMSString(String)
 * @see oracle.sysman.siebel.management.util.Intl#getCMSString(String, Object)
 * @see oracle.sysman.siebel.management.util.Intl#getCMSString(String, Object[])
 * 
 * @see oracle.sysman.siebel.management.util.Intl#DMJ
 * @see oracle.sysman.siebel.management.util.Intl#getDMJString(String, Object[])
 *
 */
public class Intl {
	/**
	 * These settings are shared by the whole application. resourceLanguage is read only when a
	 * bundle is first loaded, so changing it later does not affect bundles already in the cache.
	 */
	private static TimeZone timeZone;
	private static Locale resourceLanguage;
	private static Locale formattingLocale;
	/**
	 * Maps a bundle name to its loaded bundle, or to null when loading failed. A missing bundle is
	 * therefore reported once and not retried.
	 */
	private static HashMap cache;

	static {
		cache = new HashMap();
		timeZone = TimeZone.getDefault();
		resourceLanguage = Locale.getDefault();
		formattingLocale = Locale.getDefault();
	}

	public static Locale getFormattingLocale() {
		return Intl.formattingLocale;
	}

	public static Locale getResourceLanguage() {
		return Intl.resourceLanguage;
	}

	public static TimeZone getTimeZone() {
		return Intl.timeZone;
	}

	public static void setFormattingLocale(Locale locale) {
		
		Intl.formattingLocale = locale;
	}

	public static void setResourceLanguage(Locale locale) {
		Intl.resourceLanguage = locale;
	}

	public static void setTimeZone(TimeZone zone) {
		Intl.timeZone = zone;
	}

	public static final String LOG_DATETIME_FORMAT = "YYYY/MM/DD HH:MM:SS";

	/**
	 * Returns the localized string for a log message.
	 * 
	 * If the message ends with a 15 character facility code in parentheses,
	 * that code is moved to the front of the message.
	 */
	public static String getLogString(String bundleName, String key) {

		String str = getString(bundleName, key);

		// Move the facility Number to the front of the Message
		if ((str.length() >= 15) && (')' == str.charAt(str.length() - 1))
				&& ('(' == str.charAt(str.length() - 15))) {
			String facNumberCode = str.substring(str.length() - 15);
			str = facNumberCode + " "
					+ str.substring(0, str.length() - 15);
		}

		return str;
	}

	public static String getLogString(String bundleName, String key, Object arg1) {
		String fmt = getLogString(bundleName, key);
		// The facility code is moved first, then the text is formatted. MessageFormat rules apply,
		// so a single quote in the bundle text must be doubled to appear.
		String str = MessageFormat.format(fmt, arg1);
		return str;
	}

	public static String getLogString(String bundleName, String key,
			Object arg1, Object arg2) {
		String fmt = getLogString(bundleName, key);
		String str = MessageFormat.format(fmt, arg1, arg2);
		return str;
	}

	public static String getLogString(String bundleName, String key,
			Object[] args) {
		String fmt = getLogString(bundleName, key);
		String str = MessageFormat.format(fmt, args);
		return str;
	}

	public static String getString(String bundleName, String key) {
		ResourceBundle rb = null;
		synchronized (cache) {
		if (!cache.containsKey(bundleName)) {
			try {
				rb = ResourceBundle.getBundle(bundleName, getResourceLanguage());
			} catch (MissingResourceException e) {
				System.err.println("Intl.getString(): cannot load resource bundle " + bundleName + " will use key names.");
			}
			cache.put(bundleName, rb);
		} else {
			rb = (ResourceBundle) cache.get(bundleName);
		}
		}
		
		try {
			// With no bundle, the result is "?bundle?.key", for example "?DMJProperties?.X". A key
			// missing from a loaded bundle throws MissingResourceException, which is caught below
			// and gives "bundle.?key?". Callers never get an exception for missing text.
			if (rb != null) return rb.getString(key);
		    StringBuffer ret = new StringBuffer("?").append(bundleName).append("?.").append(key);
		    return ret.toString();
		} catch (RuntimeException e) {
			StringBuffer ret = new StringBuffer(bundleName).append(".?").append(key).append('?');
			return ret.toString();
		}
	}

	public static String getString(String bundleName, String key, Object[] args) {
		String fmt = getString(bundleName, key);
		// Placeholders with no matching argument are left in the text as written, such as "{1}".
		String str = MessageFormat.format(fmt, args);
		return str;
	}

	// getCMSString
	public static final String CMS = SiebelMntrMsg.class.getName();

	/**
	 * Returns the localized string for <code>key</code> from the CMS bundle.
	 */
	public static String getCMSString(String key) {
		// The empty array still goes through MessageFormat, so quote rules apply even when there
		// are no arguments.
		Object[] a = new Object[0];
		return getCMSString(key, a);
	}

	public static String getCMSString(String key, Object o) {
		Object[] a = new Object[1];
		a[0] = o;
		return getCMSString(key, a);
	}

	public static String getCMSString(String key, Object[] args) {
		return Intl.getString(Intl.CMS, key, args);
	}

	// getDCNString

	public static final String DCN = "DCNProperties";

	public static String getDCNString(String key, Object[] args) {
		return Intl.getString(Intl.DCN, key, args);
	}

	// getDMJString

	public static final String DMJ = "DMJProperties";

	public static String getDMJString(String key, Object[] args) {
		return Intl.getString(Intl.DMJ, key, args);
	}
}
