/*
 * Carries a request-processing failure and reports only the text that was passed in as its
 * message.
 */
package oracle.sysman.ssa.dbaas.model.common.request.exception;

public class ServiceRequestException extends Exception {
	private static final long serialVersionUID = 8102637025433350863L;
	
	private String errorMsg;

	public ServiceRequestException(Throwable throwable) {
		super(throwable);
	}

	public ServiceRequestException(String errorMsg, Throwable throwable) {
		super(errorMsg, throwable);
		this.errorMsg = errorMsg;
	}

	public ServiceRequestException(String errorMsg) {
		super(errorMsg);
		this.errorMsg = errorMsg;
	}

	public ServiceRequestException() {
		super();
	}

	/**
	 * The no-argument and cause-only constructors leave errorMsg null, so getMessage returns null
	 * for them instead of falling back to the cause's text.
	 */
	@Override
	public String getMessage() {
		return errorMsg;
	}
}
