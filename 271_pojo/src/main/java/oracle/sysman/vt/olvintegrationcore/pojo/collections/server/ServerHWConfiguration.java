/*
 * Records a server's CPU topology and hardware identity as mutable fields with one getter and
 * setter each; values pass through unchanged, with no validation and no derived totals.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections.server;

public class ServerHWConfiguration {

	/**
	 * Nothing here checks this total against cores per socket and threads per core; for example,
	 * setting 2, 8 and 2 keeps each value as set and stores no product of them, so callers must do
	 * any such arithmetic themselves.
	 */
	private int totalPhysicalCpus;
	private int cpuCoresPerSocket;
	private int cpuThreadsPerCore;
	/**
	 * A double, so fractional speeds are kept; no unit conversion is applied.
	 */
	private double cpuSpeedPerSocket;
	private String cpuModelName;
	private String cpuType;
	private String manufacturer;
	private String version;
	/**
	 * All string fields stay null until set, since no constructor fills them; any string,
	 * including empty, is stored unchanged.
	 */
	private String uuid;
	private String productName;
	private String serialNumber;
	private String family;
	
	public void setTotalPhysicalCpus(int totalPhysicalCpus) {
		this.totalPhysicalCpus = totalPhysicalCpus;
	}
	public int getTotalPhysicalCpus() {
		return totalPhysicalCpus;
	}
	public void setCpuCoresPerSocket(int cpuCoresPerSocket) {
		this.cpuCoresPerSocket = cpuCoresPerSocket;
	}
	public int getCpuCoresPerSocket() {
		return cpuCoresPerSocket;
	}
	public void setCpuThreadsPerCore(int cpuThreadsPerCore) {
		this.cpuThreadsPerCore = cpuThreadsPerCore;
	}
	public int getCpuThreadsPerCore() {
		return cpuThreadsPerCore;
	}
	public void setCpuSpeedPerSocket(double cpuSpeedPerSocket) {
		this.cpuSpeedPerSocket = cpuSpeedPerSocket;
	}
	public double getCpuSpeedPerSocket() {
		return cpuSpeedPerSocket;
	}
	public void setCpuModelName(String cpuModelName) {
		this.cpuModelName = cpuModelName;
	}
	public String getCpuModelName() {
		return cpuModelName;
	}
	public void setCpuType(String cpuType) {
		this.cpuType = cpuType;
	}
	public String getCpuType() {
		return cpuType;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getVersion() {
		return version;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getUuid() {
		return uuid;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductName() {
		return productName;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setFamily(String family) {
		this.family = family;
	}
	public String getFamily() {
		return family;
	}
	
}
