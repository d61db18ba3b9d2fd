/*
 * Checked exception signalling an invalid LBR entry; every constructor just forwards to the
 * LBRException constructor with the same parameters, which does all the localization.
 */
package oracle.sysman.fmw.lbr.pojo.exceptions;

public class InvalidLBREntryException extends LBRException {

	private static final long serialVersionUID = -4152078283607609661L;

	public InvalidLBREntryException(Throwable cause) {
		super(cause);
	}

	public InvalidLBREntryException(String message, Throwable cause) {
		super(message, cause);
	}

	public InvalidLBREntryException(String message) {
		super(message);
	}

	public InvalidLBREntryException(String message, boolean isI18nKey) {
		super(message, isI18nKey);
	}

	/**
	 * Supplying args makes LBRException treat message as an i18n key and format it with args.
	 */
	public InvalidLBREntryException(String message, Object[] args) {
		super(message, args);
	}

	public InvalidLBREntryException(String message, Object[] args, String baseClassName) {
		super(message, args, baseClassName);
	}
}
