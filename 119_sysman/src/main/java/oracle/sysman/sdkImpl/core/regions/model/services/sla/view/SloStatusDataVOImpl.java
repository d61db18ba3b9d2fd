package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * 
 * ViewObjectImpl for SloStatusDataVO
 */
public class SloStatusDataVOImpl extends EMViewObjectImpl
{
    /**
     * This is the default constructor (do not remove).
     */
    public SloStatusDataVOImpl()
    {
    }

    /**
     * Gets the bind variable value for EndTime.
     * @return the EndTime
     */
    public Date getEndTime()
    {
        // The bind variable names used here must match the names declared in the view object's
        // query, or get and set fail at run time.
        return (Date) getNamedWhereClauseParam("EndTime");
    }

    /**
     * Sets <code>value</code> as the bind variable value for EndTime.
     * @param value value to bind as EndTime
     */
    public void setEndTime(Date value)
    {
        // No StartTime bind variable is set here, so the query is limited only by EndTime.
        setNamedWhereClauseParam("EndTime", value);
    }

    /**
     * Gets the bind variable value for SlaName.
     * @return the SlaName
     */
    public String getSlaName()
    {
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
