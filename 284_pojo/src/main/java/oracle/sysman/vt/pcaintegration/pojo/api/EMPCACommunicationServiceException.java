package oracle.sysman.vt.pcaintegration.pojo.api;

import java.util.ArrayList;
import java.util.List;

public class EMPCACommunicationServiceException extends Exception
{
	private static final long serialVersionUID = 1L;

	private int errorCode;
	private List<String> jobs = new ArrayList<String>();

	public EMPCACommunicationServiceException(int errorCode, String description) {
		super(description);
		this.errorCode = errorCode;
	}

	public EMPCACommunicationServiceException(int errorCode, String description, Throwable cause) {
		super(description, cause);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public List<String> getJobs() {
		return jobs;
	}
}
