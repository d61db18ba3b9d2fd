package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * 
 * ViewObjectImpl for SloSeverityVO
 */
public class SloSeverityVOImpl extends EMViewObjectImpl
{
    /**
     * This is the default constructor (do not remove).
     */
    public SloSeverityVOImpl()
    {
    }

    /**
     * Gets the bind variable value for SlaName.
     * @return the SlaName
     */
    public String getSlaName()
    {
        // The bind variable names used here must match the names declared in the view object's
        // query, or get and set fail at run time.
        return (String) getNamedWhereClauseParam("SlaName");
    }

    /**
     * Sets <code>value</code> as the bind variable value for SlaName.
     * @param value value to bind as SlaName
     */
    public void setSlaName(String value)
    {
        setNamedWhereClauseParam("SlaName", value);
    }

    /**
     * Gets the bind variable value for StartTime.
     * @return the StartTime
     */
    public Date getStartTime()
    {
        // StartTime and EndTime are passed through to the query unchanged, with no check that
        // StartTime is before EndTime.
        return (Date) getNamedWhereClauseParam("StartTime");
    }

    /**
     * Sets <code>value</code> as the bind variable value for StartTime.
     * @param value value to bind as StartTime
     */
    public void setStartTime(Date value)
    {
        setNamedWhereClauseParam("StartTime", value);
    }

    /**
     * Gets the bind variable value for EndTime.
     * @return the EndTime
     */
    public Date getEndTime()
    {
        return (Date) getNamedWhereClauseParam("EndTime");
    }

    /**
     * Sets <code>value</code> as the bind variable value for EndTime.
     * @param value value to bind as EndTime
     */
    public void setEndTime(Date value)
    {
        setNamedWhereClauseParam("EndTime", value);
    }

    /**
     * Gets the bind variable value for TargetName.
     * @return the TargetName
     */
    public String getTargetName()
    {
        return (String) getNamedWhereClauseParam("TargetName");
    }

    /**
     * Sets <code>value</code> as the bind variable value for TargetName.
     * @param value value to bind as TargetName
     */
    public void setTargetName(String value)
    {
        setNamedWhereClauseParam("TargetName", value);
    }

    /**
     * Gets the bind variable value for TargetType.
     * @return the TargetType
     */
    public String getTargetType()
    {
        return (String) getNamedWhereClauseParam("TargetType");
    }

    /**
     * Sets <code>value</code> as the bind variable value for TargetType.
     * @param value value to bind as TargetType
     */
    public void setTargetType(String value)
    {
        setNamedWhereClauseParam("TargetType", value);
    }
}
