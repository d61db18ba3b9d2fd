package oracle.sysman.vt.pcaintegration.pojo.beans;

/**
 * Outcome of an appliance operation: whether it succeeded, and the appliance's message and error.
 */
public class EMPCAJobResult extends PCABean {
	private static final long serialVersionUID = 1L;

	private boolean successful;
	private String message;
	private String error;

	public boolean isSuccessful() {
		return successful;
	}

	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String toString() {
		return "name: " + getName() + ", successful: " + successful + ", message: " + message + ", error: " + error;
	}
}
