/*
 * Exposes three named bind variables of a view object as typed getters and setters; each one reads
 * or writes the where-clause parameter of the same name and casts it to Raw or Timestamp.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class GroupTargetCriticalCSTrendVOImpl extends EMViewObjectImpl 
{
    public Raw getbind_target_guid() 
	{
        return (Raw)getNamedWhereClauseParam("bind_target_guid");
    }

    public void setbind_target_guid(Raw value) 
	{
        setNamedWhereClauseParam("bind_target_guid", value);
    }

    public Timestamp getbind_start_time() 
	{
        // A null parameter casts to null, while a value of another type makes this cast throw
        // ClassCastException.
        return (Timestamp)getNamedWhereClauseParam("bind_start_time");
    }

    public void setbind_start_time(Timestamp value) 
	{
        setNamedWhereClauseParam("bind_start_time", value);
    }

    public Timestamp getbind_end_time() 
	{
        return (Timestamp)getNamedWhereClauseParam("bind_end_time");
    }

    public void setbind_end_time(Timestamp value) 
	{
        setNamedWhereClauseParam("bind_end_time", value);
    }
}
