package oracle.sysman.ssa.cloud.model.admin.request;

import java.io.Serializable;

/**
 *  This class represents the summary for number of requests in various states
 */
public class SsaXaasRequestSummary implements Serializable

{
	

	/**
	 * Counts are plain ints with no range check here, so a setter can store a negative value;
	 * every count is 0 until its setter is called.
	 */
	private int  failures; // number of failed requests
	private int  partials; // number of partially successful requests
	private int  progressing; // number of in progress requests 
    private int  successes; // number of successful requests
    private int  endings; // number of ending requests
    private int  errorEndings; // number of error ending requests
    private int  endeds; // number of ended requests
    
    /**
     * The no-argument constructor lets the summary be built field by field through setters, which
     * suits a Serializable bean.
     */
    public SsaXaasRequestSummary()
    {}
	
    /**
     * @return int number of failed requests
     */

	public int getFailedRequest() 
	{
		return failures;
	}
	
    /**
     * @return int number of partially successful requests
     */
	public int getPartiallySucRequest()
	{
		return partials;
	}
	
    /**
     * @return int number of in progress requests
     */
	public int getInProgressRequest()
	{
		return progressing;
	}
	
    /**
     * @return int number of successful requests
     */
	public int getSuccessfulRequest()
	{
		return successes;
	}
	
    /**
     * @return int number of ending requests
     */
	public int getEndingRequest()
	{
		return endings;
	}
	
    /**
     * @return int number of error ending requests
     */
	public int getErrorEndingRequest()
	{
		return errorEndings;
	}
	
    /**
     * @return int number of ended requests
     */
	public int getEndedRequest()
	{
		return endeds;
	}
	
	public void setFailedRequest(int failures)
	{
		this.failures=failures;
	}
	
	public void setPartiallySucRequest(int partials)
	{
		this.partials=partials;
	}
	
	public void setInProgressRequest(int progressing)
	{
		this.progressing=progressing;
	}
	
	public void setSuccessfulRequest(int successes)
	{
		this.successes=successes;
	}
	
	public void setEndingRequest(int endings)
	{
		this.endings=endings;
	}
	
	public void setErrorEndingRequest(int errorEndings)
	{
		this.errorEndings=errorEndings;
	}
	
	public void setEndedRequest(int endeds)
	{
		this.endeds=endeds;
	}
	
	

}
