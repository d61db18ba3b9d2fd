/*
 * Mutable holder for one network interface's activity on a guest VM: the interface name and the
 * bytes read and written. Each value is stored as a string and passed through its getter and
 * setter unchanged.
 */
package oracle.sysman.vt.ovm.integration.beans.Collections;

public class GuestVMSingleNetworkPerformanceActivity {
	
	private String interface_name;
	/**
	 * The byte counts are Strings, so callers must parse them before doing arithmetic; both stay
	 * null until set.
	 */
	private String guest_bytes_read;
	private String guest_bytes_written;
	
	public GuestVMSingleNetworkPerformanceActivity() {}
	
	public void setInterface_name(String interface_name) {
		this.interface_name = interface_name;
	}
	public String getInterface_name() {
		return this.interface_name;
	}
	public void setGuest_bytes_read(String guest_bytes_read) {
		this.guest_bytes_read = guest_bytes_read;
	}
	public String getGuest_bytes_read() {
		return this.guest_bytes_read;
	}
	public void setGuest_bytes_written(String guest_bytes_written) {
		this.guest_bytes_written = guest_bytes_written;
	}
	public String getGuest_bytes_written() {
		return this.guest_bytes_written;
	}

}
