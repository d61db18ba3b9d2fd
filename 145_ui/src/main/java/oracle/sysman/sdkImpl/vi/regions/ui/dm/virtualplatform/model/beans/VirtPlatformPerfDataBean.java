/*
 * Groups four metric accumulators under one platform name so that one object carries the CPU,
 * memory, network and vcpuSRatio figures for a platform. The name kept here is separate from the
 * names inside each VirtPlatformMetricData, and nothing keeps them in step.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.dm.virtualplatform.model.beans;

public class VirtPlatformPerfDataBean {

	private String virtualPlatformName;
	/**
	 * Each accumulator is created with the bean, so callers can read and update it without a null
	 * check. That holds only until a setter is passed null.
	 */
	private VirtPlatformMetricData cpuMetricInfo = new VirtPlatformMetricData();
	private VirtPlatformMetricData memMetricInfo = new VirtPlatformMetricData();
	private VirtPlatformMetricData networkMetricInfo = new VirtPlatformMetricData();
	private VirtPlatformMetricData vcpuSRatioMetricInfo = new VirtPlatformMetricData();

	public void setVirtualPlatformName(String virtualPlatformName){
		this.virtualPlatformName = virtualPlatformName;
	}
	public String getVirtualPlatformName(){
		return this.virtualPlatformName;
	}

	public void setCpuMetricInfo(VirtPlatformMetricData cpuInfo) {
		this.cpuMetricInfo = cpuInfo;
	}
	public VirtPlatformMetricData getCpuMetricInfo() {
		return this.cpuMetricInfo;
	}
	
	public void setMemMetricInfo(VirtPlatformMetricData memInfo) {
		this.memMetricInfo = memInfo;
	}
	public VirtPlatformMetricData getMemMetricInfo() {
		return this.memMetricInfo;
	}

	public void setNetworkMetricInfo(VirtPlatformMetricData networkInfo) {
		this.networkMetricInfo = networkInfo;
	}
	public VirtPlatformMetricData getNetworkMetricInfo() {
		return this.networkMetricInfo;
	}	 
	
	public void setVcpuSRatioMetricInfo(VirtPlatformMetricData vcpuSRatioInfo) {
		this.vcpuSRatioMetricInfo = vcpuSRatioInfo;
	}
	public VirtPlatformMetricData getVcpuSRatioMetricInfo() {
		return this.vcpuSRatioMetricInfo;
	}	 


}
