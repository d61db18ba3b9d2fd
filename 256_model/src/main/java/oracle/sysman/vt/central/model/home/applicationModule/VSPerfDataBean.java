/*
 * Pairs a vsName with one double metricValue. An unset metricValue reads as 0.0, not as a missing
 * value.
 */
package oracle.sysman.vt.central.model.home.applicationModule;

public class VSPerfDataBean {
	
	private String vsName;
	private double metricValue;
	
	public void setVsName(String vsName) {
		this.vsName = vsName;
	}
	
	public String getVsName() {
		return vsName;
	}

	public void setMetricValue(double metricValue) {
		this.metricValue = metricValue;
	}

	public double getMetricValue() {
		return metricValue;
	}
}
