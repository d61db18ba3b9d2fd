package oracle.sysman.vi.emcli.oms;

/**
 * One step of a virtual platform job as read from the job step history: its name and status.
 */
public class RegisterHypervisorOutput
{
  private String stepName;
  private String status;

  public String getStepName()
  {
    return stepName;
  }

  public void setStepName(String stepName)
  {
    this.stepName = stepName;
  }

  public String getStatus()
  {
    return status;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }
}
