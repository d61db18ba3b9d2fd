package oracle.sysman.fmw.lbr.pojo.exceptions;

import java.util.Locale;

import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

/**
 * Base of the LBR exceptions. The message may be a plain text or a key into a resource bundle, and
 * isI18nKey records which one it is.
 */
public class LBRException extends Exception {

	private static final long serialVersionUID = -4208633219337213861L;

	private boolean isI18nKey;

	private Object[] args;
	
	/**
	 * Used unless a constructor supplies a non-null bundle class name.
	 */
	private String baseResourceBundleClassName="oracle.sysman.fmw.lbr.pojo.rsc.LBRMsg";


	/**
	 * Wraps a cause; the message is NOT treated as an i18n key
	 * 
	 * @param cause
	 */
	public LBRException(Throwable cause) {
		super(cause);

	}

	/**
	 * Please use this base exception when we absolutely know that the message
	 * that gets displayed is NOT a key
	 * 
	 * @param message
	 * @param cause
	 */
	public LBRException(String message, Throwable cause) {
		super(message, cause);

	}

	/**
	 * The message is NOT treated as an i18n key
	 * 
	 * @param message
	 */
	public LBRException(String message) {
		// Plain text: with the flag false, the message is not looked up in the bundle.
		this(message, false);
	}

	/**
	 * The explicit flag tells whether the message is an i18n key
	 * 
	 * @param message
	 * @param isI18nKey
	 */
	public LBRException(String message, boolean isI18nKey) {
		super(message);
		this.isI18nKey = isI18nKey;

	}

	/**
	 * Please use this base exception when we absolutely know that the message
	 * that gets displayed is a key
	 * 
	 * @param message
	 * @param args
	 */
	public LBRException(String message, Object[] args) {
		// Null keeps the default bundle named in the field.
		this(message, args, null);
	}

	/**
	 * Please use this base exception when we absolutely know that the message
	 * that gets displayed is a key; a null resource bundle class name keeps
	 * the default bundle
	 * 
	 * @param message
	 * @param args
	 * @param resourceBundleClassName
	 */
	public LBRException(String message, Object[] args, String resourceBundleClassName) {
		super(message);
		if (resourceBundleClassName!=null)
		{
			this.baseResourceBundleClassName = resourceBundleClassName;
		}
		
		// Any constructor that takes args always treats the message as a bundle key.
		this.isI18nKey = true;
		this.args = args;

	}

	public String getLocalizedMessage() {
		Locale locale = Locale.getDefault();
		return getLocalizedMessage(locale);
	}

	/**
	 * The key and its bundle are resolved through LBRUtil, which also formats the args into the
	 * message.
	 */
	public String getLocalizedMessage(Locale locale) {
		String localizedMessage =  LBRUtil.getLocalizedMessage(getRawMessage(), locale, isI18nKey,
					baseResourceBundleClassName, args);
		return localizedMessage;
	}

	/**
	 * Always display in English unless explicitly asked for a specific locale
	 */
	@Override
	public String getMessage() {
		Locale locale = Locale.ENGLISH;
		return this.getLocalizedMessage(locale);
	}

	/**
	 * Returns the key or text exactly as it was given, before any lookup.
	 */
	public String getRawMessage() {
		return super.getMessage();
	}

	public Object[] getArguments() {
		return this.args;
	}

}
