/*
 * Holds one task flow table row: its file#task name, rounded-up entered and invoke counts, the raw
 * float entered total and the average invoke time, all filled through setters by the page model.
 */
package oracle.sysman.sdkImpl.ai.adf.ui.model;

// Model POJO class representing one row of task flow metrics
public class TfInfo {

      private int totalEntered;
      private int totalActive;
      private int totalInvoke;
      private float avgInvokeTime;
      private float totFEntered;

	  /**
	   * It defaults to an empty string rather than null, so the name filters can match on it
	   * before a name is set.
	   */
	  private String tfName = "";
	public TfInfo() {
	}
	public TfInfo(int totalEntered){
		this.totalEntered = totalEntered;
	}
	public int getTotalEntered() {
		return totalEntered;
	}
	public void setTotalEntered(int te) {
		this.totalEntered  = te;
	}

	public float getTotFEntered() {
		return totFEntered;
	}
	public void setTotFEntered(float te) {
		this.totFEntered = te;
	}

	public void setTfName(String tfName) {
		this.tfName = tfName;
	}
	public String getTfName() {
		return tfName;
	}
	public void setTotalActive(int totalActive) {
		this.totalActive = totalActive;
	}
	public int getTotalActive() {
		return totalActive;
	}
	public void setTotalInvoke(int totalInvoke) {
		this.totalInvoke = totalInvoke;
	}
	public int getTotalInvoke() {
		return totalInvoke;
	}
	public void setAvgInvokeTime(float totalInvokeTime) {
		this.avgInvokeTime = totalInvokeTime;
	}
	public float getAvgInvokeTime() {
		return avgInvokeTime;
	}
	
}
