/*
 * Holds one server's basic configuration as plain mutable fields: counts, capacities, identifier
 * strings and status strings, each with its own getter and setter. No setter validates, converts
 * or normalises its argument. The class has only the default constructor and no equals or
 * hashCode, so two instances with the same values are still distinct objects.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections.server;

public class ServerBasicConfiguration {
	
	/**
	 * Object fields start as null and numeric fields as 0 until their setter runs, so a reader
	 * cannot tell a zero count from one that was never set.
	 */
	private String name;
	private int activeVMs;
	/**
	 * Capacities are doubles so fractional values survive; the setters store them exactly as
	 * given, with no rounding.
	 */
	private double totalMemoryGB;
	private double totalDiskSpaceGB;
	private int totalThreads;
	private int allocatedVCpus;
	private int totalNics;
	private double maxSchedulingMemoryGB;
	/**
	 * The four identifier strings are independent: nothing here checks their format or whether
	 * they relate to one another.
	 */
	private String serverUuid;
	private String clusterUuid;
	private String datacenterUuid;
	private String olvmUuid;
	/**
	 * These status and mode values are free text; any string, including empty or null, is accepted
	 * and returned unchanged.
	 */
	private String iscsiInitiator;
	private String kdumpStatus;
	private String devicePassthrough;
	private String seLinuxMode;
	
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setActiveVMs(int activeVMs) {
		this.activeVMs = activeVMs;
	}
	public int getActiveVMs() {
		return activeVMs;
	}
	public void setTotalMemoryGB(double totalMemoryGB) {
		this.totalMemoryGB = totalMemoryGB;
	}
	public double getTotalMemoryGB() {
		return totalMemoryGB;
	}
	public void setTotalDiskSpaceGB(double totalDiskSpaceGB) {
		this.totalDiskSpaceGB = totalDiskSpaceGB;
	}
	public double getTotalDiskSpaceGB() {
		return totalDiskSpaceGB;
	}
	public void setTotalThreads(int totalThreads) {
		this.totalThreads = totalThreads;
	}
	public int getTotalThreads() {
		return totalThreads;
	}
	public void setAllocatedVCpus(int allocatedVCpus) {
		this.allocatedVCpus = allocatedVCpus;
	}
	public int getAllocatedVCpus() {
		return allocatedVCpus;
	}
	public void setTotalNics(int totalNics) {
		this.totalNics = totalNics;
	}
	public int getTotalNics() {
		return totalNics;
	}
	public void setMaxSchedulingMemoryGB(double maxSchedulingMemoryGB) {
		this.maxSchedulingMemoryGB = maxSchedulingMemoryGB;
	}
	public double getMaxSchedulingMemoryGB() {
		return maxSchedulingMemoryGB;
	}
	public void setServerUuid(String serverUuid) {
		this.serverUuid = serverUuid;
	}
	public String getServerUuid() {
		return serverUuid;
	}
	public void setClusterUuid(String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}
	public String getClusterUuid() {
		return clusterUuid;
	}
	public void setDatacenterUuid(String datacenterUuid) {
		this.datacenterUuid = datacenterUuid;
	}
	public String getDatacenterUuid() {
		return datacenterUuid;
	}
	public void setOlvmUuid(String olvmUuid) {
		this.olvmUuid = olvmUuid;
	}
	public String getOlvmUuid() {
		return olvmUuid;
	}
	public void setIscsiInitiator(String iscsiInitiator) {
		this.iscsiInitiator = iscsiInitiator;
	}
	public String getIscsiInitiator() {
		return iscsiInitiator;
	}
	public void setKdumpStatus(String kdumpStatus) {
		this.kdumpStatus = kdumpStatus;
	}
	public String getKdumpStatus() {
		return kdumpStatus;
	}
	public void setDevicePassthrough(String devicePassthrough) {
		this.devicePassthrough = devicePassthrough;
	}
	public String getDevicePassthrough() {
		return devicePassthrough;
	}
	public void setSeLinuxMode(String seLinuxMode) {
		this.seLinuxMode = seLinuxMode;
	}
	public String getSeLinuxMode() {
		return seLinuxMode;
	}

}
