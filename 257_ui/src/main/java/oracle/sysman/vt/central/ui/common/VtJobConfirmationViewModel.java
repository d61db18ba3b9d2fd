/*
 * Bean holding one VtJobConfirmationData, which the dialog's button handlers read and update.
 */
package oracle.sysman.vt.central.ui.common;

public class VtJobConfirmationViewModel 
{
  private VtJobConfirmationData jobData;


  public void setJobData(VtJobConfirmationData jobData)
  {
    this.jobData = jobData;
  }

  public VtJobConfirmationData getJobData()
  {
    return jobData;
  }
}
