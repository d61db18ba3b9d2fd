/*
 * Holds server load figures for CPU and memory use, swap, available memory and guest count as
 * plain mutable fields with getters and setters.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections.server;

public class ServerLoad {
	private double cpuUtil;
	private double memutil;
	private double swapFreeMB;;
	private double swapUsedMB;;
	private double memAvailableGB;
	private int guestVMCount;
	
	/**
	 * The float argument is widened to the double field, so the stored value carries only float
	 * precision even though the getter returns a double.
	 */
	public void setCpuUtil(float cpuUtil) {
		this.cpuUtil = cpuUtil;
	}
	public double getCpuUtil() {
		return cpuUtil;
	}
	public void setMemutil(double memutil) {
		this.memutil = memutil;
	}
	public double getMemutil() {
		return memutil;
	}
	public void setSwapFreeMB(double swapFreeMB) {
		this.swapFreeMB = swapFreeMB;
	}
	public double getSwapFreeMB() {
		return swapFreeMB;
	}
	public void setSwapUsedMB(double swapUsedMB) {
		this.swapUsedMB = swapUsedMB;
	}
	public double getSwapUsedMB() {
		return swapUsedMB;
	}
	public void setMemAvailableGB(double memAvailableGB) {
		this.memAvailableGB = memAvailableGB;
	}
	public double getMemAvailableGB() {
		return memAvailableGB;
	}
	public void setGuestVMCount(int guestVMCount) {
		this.guestVMCount = guestVMCount;
	}
	public int getGuestVMCount() {
		return guestVMCount;
	}
	
}
