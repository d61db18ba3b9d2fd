/*
 * Checked exception for a rejected LBR parameter, built entirely on LBRException: each constructor
 * forwards unchanged, so getMessage resolves keys in English and getLocalizedMessage in the
 * default locale.
 */
package oracle.sysman.fmw.lbr.pojo.exceptions;

public class LBRInvalidParameterException extends LBRException {

	private static final long serialVersionUID = -5929644356307628757L;

	public LBRInvalidParameterException(Throwable cause) {
		super(cause);
	}

	public LBRInvalidParameterException(String message, Throwable cause) {
		super(message, cause);
	}

	public LBRInvalidParameterException(String message) {
		super(message);
	}

	/**
	 * Pass true only when message is a key in the bundle rather than literal text.
	 */
	public LBRInvalidParameterException(String message, boolean isI18nKey) {
		super(message, isI18nKey);
	}

	public LBRInvalidParameterException(String message, Object[] args) {
		super(message, args);
	}

	public LBRInvalidParameterException(String message, Object[] args, String baseClassName) {
		super(message, args, baseClassName);
	}
}
