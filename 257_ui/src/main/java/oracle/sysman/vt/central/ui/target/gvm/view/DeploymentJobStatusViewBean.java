/*
 * Holds the job execution and manager target details for a job status page. They are read once, at
 * construction, from the current inter-page parameters. returnToInvoking writes that target back
 * into the shared parameters before handing back the stored outcome, so the page that opened this
 * one can show the target again.
 */
package oracle.sysman.vt.central.ui.target.gvm.view;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;

public class DeploymentJobStatusViewBean
{
  private String returnOutCome;
  private String jobExecName;
  private String jobExecId;
  private String ovmManagerName;
  
  public DeploymentJobStatusViewBean()
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();  
    // Each parameter is cast to String. A missing key leaves its field null, and a value of
    // another type throws ClassCastException here.
    ovmManagerName = (String)ipmBean.getParams().get("target");
    returnOutCome = (String)ipmBean.getParams().get("returnURL");
    jobExecId = (String)ipmBean.getParams().get("execJobId");
    jobExecName = (String)ipmBean.getParams().get("execName");
  }
  
  public void setJobExecName(String jobExecName)
  {
    this.jobExecName = jobExecName;
  }

  public String getJobExecName()
  {
    return jobExecName;
  }

  public void setJobExecId(String jobExecId)
  {
    this.jobExecId = jobExecId;
  }

  public String getJobExecId()
  {
    return jobExecId;
  }

  public void setOvmManagerName(String ovmManagerName)
  {
    this.ovmManagerName = ovmManagerName;
  }

  public String getOvmManagerName()
  {
    return ovmManagerName;
  }
  
  public String returnToInvoking()
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // The fixed type value is paired with the stored manager name, so the next page receives both
    // the target name and its type.
    ipmBean.getParams().put("type",  "oracle_vm_manager");
    ipmBean.getParams().put("target",  ovmManagerName);
    // This is the value passed in as "returnURL", used here as the navigation outcome. It is null
    // if none was given.
    return returnOutCome;
  }

  public void setReturnOutCome(String returnOutCome)
  {
    this.returnOutCome = returnOutCome;
  }

  public String getReturnOutCome()
  {
    return returnOutCome;
  }
  
      
}
