package oracle.sysman.emmos.mos.model.patch.plan;

public class PatchPlanInfo {
  private String message;
  private String planId;
  private String planType;
  private String returnCode;

  public void setMessage(String message) {
    this.message = message;
  }

  public void setPlanId(String planId) {
    this.planId = planId;
  }

  public void setPlanType(String planType) {
    this.planType = planType;
  }

  public void setReturnCode(String returnCode) {
    this.returnCode = returnCode;
  }
}
