/*
 * Serializable holder for five separate request counts: failed, partially successful, in progress,
 * successful and scheduled. Each count defaults to 0 and is set on its own. No total is kept, and
 * no check ties the counts together.
 */
package oracle.sysman.vt.central.model.home.view;

import java.io.Serializable;

public class RequestSummary implements Serializable
{
	/**
	 * Counts are stored exactly as given; negative values are not rejected.
	 */
	private int m_failedRequest;
	private int m_partiallySucRequest;
	private int m_inProgressRequest;
	private int m_SuccessfulRequest;
	private int m_scheduledRequest;

	public void setFailedRequest(int failedRequest)
	{
		m_failedRequest = failedRequest;
	}

	public int getFailedRequest()
	{
		return m_failedRequest;
	}

	public void setPartiallySucRequest(int partiallySucRequest)
	{
		m_partiallySucRequest = partiallySucRequest;
	}

	public int getPartiallySucRequest()
	{
		return m_partiallySucRequest;
	}

	public void setInProgressRequest(int inProgressRequest)
	{
		m_inProgressRequest = inProgressRequest;
	}

	public int getInProgressRequest()
	{
		return m_inProgressRequest;
	}

	public void setSuccessfulRequest(int successfulRequest)
	{
		m_SuccessfulRequest = successfulRequest;
	}

	public int getSuccessfulRequest()
	{
		return m_SuccessfulRequest;
	}

	public void setScheduledRequest(int scheduledRequest)
	{
		m_scheduledRequest = scheduledRequest;
	}

	public int getScheduledRequest()
	{
		return m_scheduledRequest;
	}
}
