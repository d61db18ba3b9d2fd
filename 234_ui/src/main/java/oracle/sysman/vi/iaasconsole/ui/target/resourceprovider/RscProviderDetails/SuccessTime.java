package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

public class SuccessTime {
  private int time;
  private String timeString;
  private int success;
  private int failure;

  public void setTime(int time) {
    this.time = time;
  }

  public void setTimeString(String timeString) {
    this.timeString = timeString;
  }

  public void setSuccess(int success) {
    this.success = success;
  }

  public void setFailure(int failure) {
    this.failure = failure;
  }
}
