/*
 * Wraps three bind variables of a view object, a target GUID plus a start and end timestamp, as
 * typed getters and setters that read or write named where-clause parameters by their string name.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class TopCriticalCSForTargetTrendVOImpl extends EMViewObjectImpl
{
    /**
     * The GUID is held as a Raw value, unlike the two Timestamp parameters below.
     */
    public Raw getbind_target_guid()
    {
        return (Raw) getNamedWhereClauseParam("bind_target_guid");
    }

    public void setbind_target_guid(Raw value)
    {
        setNamedWhereClauseParam("bind_target_guid", value);
    }

    public Timestamp getbind_start_time()
    {
        return (Timestamp) getNamedWhereClauseParam("bind_start_time");
    }

    public void setbind_start_time(Timestamp value)
    {
        setNamedWhereClauseParam("bind_start_time", value);
    }

    public Timestamp getbind_end_time()
    {
        return (Timestamp) getNamedWhereClauseParam("bind_end_time");
    }

    public void setbind_end_time(Timestamp value)
    {
        setNamedWhereClauseParam("bind_end_time", value);
    }

}
