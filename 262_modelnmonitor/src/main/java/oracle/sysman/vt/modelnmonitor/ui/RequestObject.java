/*
 * Holds one request's fields as a row object with plain getters and setters. No method checks,
 * converts or derives a value, and every field starts null.
 */
package oracle.sysman.vt.modelnmonitor.ui;

/**
* RequestObject is a Java Bean style object describing a request.
**/
public class RequestObject
{
    private String name;
    private String targetName;
    private String status;
    /**
     * Stored as text; this class does no date parsing or formatting.
     */
    private String submissionDate;
    private String createdBy;
    private String requestType;
    /**
     * The display values sit beside the raw requestType and status and are set separately, so
     * changing one leaves the other unchanged.
     */
    private String displayRequestType;
    private String displayStatus;
    /**
     * Uses the ADF Business Components Number domain type, not a Java numeric type, so callers
     * pass that type directly.
     */
    private oracle.jbo.domain.Number requestID;

    /**
     * Leaves every field null so the object can be filled through its setters.
     */
    public RequestObject()
    {

    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }

    public void setSubmissionDate(String submissionDate)
    {
        this.submissionDate = submissionDate;
    }

    public String getSubmissionDate()
    {
        return submissionDate;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public void setRequestType(String requestType)
    {
        this.requestType = requestType;
    }

    public String getRequestType()
    {
        return requestType;
    }

    public void setDisplayStatus(String displayStatus)
    {
        this.displayStatus = displayStatus;
    }

    public String getDisplayStatus()
    {
        return displayStatus;
    }

    public void setDisplayRequestType(String displayRequestType)
    {
        this.displayRequestType = displayRequestType;
    }

    public String getDisplayRequestType()
    {
        return displayRequestType;
    }

    public void setRequestID(oracle.jbo.domain.Number requestID)
    {
        this.requestID = requestID;
    }

    public oracle.jbo.domain.Number getRequestID()
    {
        return requestID;
    }
}
