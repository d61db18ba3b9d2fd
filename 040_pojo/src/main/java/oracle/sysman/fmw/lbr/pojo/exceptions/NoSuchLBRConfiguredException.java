/*
 * Checked exception for a missing configured LBR; each constructor forwards to its LBRException
 * counterpart, so the raw message stays available through getRawMessage.
 */
package oracle.sysman.fmw.lbr.pojo.exceptions;

public class NoSuchLBRConfiguredException extends LBRException {

	private static final long serialVersionUID = 992336247776904784L;

	public NoSuchLBRConfiguredException(Throwable cause) {
		super(cause);
	}

	public NoSuchLBRConfiguredException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchLBRConfiguredException(String message) {
		super(message);
	}

	public NoSuchLBRConfiguredException(String message, boolean isI18nKey) {
		super(message, isI18nKey);
	}

	public NoSuchLBRConfiguredException(String message, Object[] args) {
		super(message, args);
	}

	/**
	 * A null baseClassName falls back in LBRException to the default LBRMsg bundle name.
	 */
	public NoSuchLBRConfiguredException(String message, Object[] args, String baseClassName) {
		super(message, args, baseClassName);
	}
}
