/*
 * Exposes typed getters and setters for six named query parameters of a job execution view.
 * source_job_id and target_guid go through the named where-clause parameter API. scheduled_time,
 * job_name, owner and start_time are read and set on the variable manager.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class JobExecutionVOImpl extends EMViewObjectImpl {

  /**
   * The stored value is cast to Raw, so it must have been set as a Raw for this getter to succeed.
   */
  public Raw getsource_job_id() 
  {
    return (Raw)getNamedWhereClauseParam("source_job_id");
  }

  public void setsource_job_id(Raw value)
  {
    setNamedWhereClauseParam("source_job_id", value);
  }

  public Raw gettarget_guid() 
  {
    return (Raw)getNamedWhereClauseParam("target_guid");
  }

  public void settarget_guid(Raw value)
  {
    setNamedWhereClauseParam("target_guid", value);
  }


  /**
   * ensureVariableManager is called on every access, so these getters and setters do not depend on
   * a variable manager already existing.
   */
  public Date getscheduled_time()
  {
    return (Date) ensureVariableManager().getVariableValue("scheduled_time");
  }

  public void setscheduled_time(Date value)
  {
    ensureVariableManager().setVariableValue("scheduled_time", value);
  }




  public String getjob_name()
  {
    return (String) ensureVariableManager().getVariableValue("job_name");
  }

  public void setjob_name(String value)
  {
    ensureVariableManager().setVariableValue("job_name", value);
  }

  public String getowner()
  {
    return (String) ensureVariableManager().getVariableValue("owner");
  }

  public void setowner(String value)
  {
    ensureVariableManager().setVariableValue("owner", value);
  }

  public Date getstart_time()
  {
    return (Date) ensureVariableManager().getVariableValue("start_time");
  }

  public void setstart_time(Date value)
  {
    ensureVariableManager().setVariableValue("start_time", value);
  }

}
