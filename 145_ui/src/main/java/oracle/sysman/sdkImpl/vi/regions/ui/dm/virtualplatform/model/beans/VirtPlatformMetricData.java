/*
 * Holds one metric's running total and entry count for a band and a platform name, and turns them
 * into an average. Callers set the total with setMetricAggregate, which replaces the stored value
 * rather than adding to it, call incrementNoOfEntries once per entry, then call computeAverage.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.dm.virtualplatform.model.beans;

public class VirtPlatformMetricData {
	private int band;
	private String virtualPlatformName;
	private double averageMetricValue = 0.0;
	private double metricAggregate = 0.0;
	private int noOfEntries = 0;

	public void setAverageMetricValue(double averageMetricValue){
		this.averageMetricValue = averageMetricValue;
	}

	public double getAverageMetricValue(){
		return this.averageMetricValue;
	}
	
	public void setMetricAggregate(double metricAggregate){
		this.metricAggregate = metricAggregate;
	}

	public double getMetricAggregate(){
		return this.metricAggregate;
	}	
	
	public void incrementNoOfEntries(){
		this.noOfEntries++;
	}
	
	public int getNoOfEntries()	{
		return this.noOfEntries;
	}

	/**
	 * With a total of 150.0 over 3 entries the average becomes 50.0. With zero entries the
	 * division is skipped and the previous average stays, 0.0 unless a setter changed it.
	 */
	public void computeAverage(){
		if(this.noOfEntries != 0) {
			this.averageMetricValue = this.metricAggregate/this.noOfEntries;
		}
	}

	public void setBand(int band){
		this.band = band;
	}

	public int getBand(){
		return band;
	}

	public void setVirtualPlatformName(String virtPlatformName){
		this.virtualPlatformName = virtPlatformName;
	}

	public String getVirtualPlatformName(){
		return virtualPlatformName;
	}




}
