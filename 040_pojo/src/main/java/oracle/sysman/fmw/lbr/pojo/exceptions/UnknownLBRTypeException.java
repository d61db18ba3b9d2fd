/*
 * Checked exception for an unrecognised LBR type; none of its three constructors sets
 * LBRException's i18n-key flag or args.
 */
package oracle.sysman.fmw.lbr.pojo.exceptions;

public class UnknownLBRTypeException extends LBRException{

	private static final long serialVersionUID = -5902829057011986292L;

	public UnknownLBRTypeException(Throwable cause) {
		super(cause);
	}

	public UnknownLBRTypeException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnknownLBRTypeException(String message) {
		super(message);
	}
}
