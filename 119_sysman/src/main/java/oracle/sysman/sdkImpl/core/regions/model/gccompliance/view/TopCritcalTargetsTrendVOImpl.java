/*
 * Wraps the start and end timestamp bind variables of a view object as typed getters and setters,
 * each reading or writing a named where-clause parameter by its string name.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Timestamp;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class TopCritcalTargetsTrendVOImpl extends EMViewObjectImpl
{
    public Timestamp getbind_start_time()
    {
        return (Timestamp) getNamedWhereClauseParam("bind_start_time");
    }

    /**
     * Each name string here must match a bind variable declared for the view object.
     */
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
