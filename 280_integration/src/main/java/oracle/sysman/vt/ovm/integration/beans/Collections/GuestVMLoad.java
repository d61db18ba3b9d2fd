/*
 * Mutable holder for one guest VM load sample: uptime text, state text and an integer physical CPU
 * utilization, all read and written through plain accessors with no checks.
 */
package oracle.sysman.vt.ovm.integration.beans.Collections;

public class GuestVMLoad {
	
	private String upsince;
	private String state;
	/**
	 * As a primitive int this reads 0 until set, so an unset value cannot be told apart from zero.
	 */
	private int physical_cpu_utilization;
	
	public GuestVMLoad() { }
	
	public void setUpsince(String guestUpsinceSeconds) {
		upsince = guestUpsinceSeconds;
	}
	
	public String getUpsince() {
		return upsince;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	
	public String getState() {
		return this.state;
	}
	
	public void setPhysical_cpu_utilization(int cpuUtil) {
		physical_cpu_utilization = cpuUtil;
	}
	
	public int getPhysical_cpu_utilization() {
		return physical_cpu_utilization;
	}

}
