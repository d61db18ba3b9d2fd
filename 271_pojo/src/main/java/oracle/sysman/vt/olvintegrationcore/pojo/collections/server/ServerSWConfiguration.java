/*
 * Holds a server's three software version strings as mutable fields; each setter stores its string
 * unchanged and each getter returns it, or null if it was never set.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections.server;

public class ServerSWConfiguration {
	
	private String osVersion;
	private String libvirtVersion;
	private String vdsmVersion;
	
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public String getOsVersion() {
		return osVersion;
	}
	public void setLibvirtVersion(String libvirtVersion) {
		this.libvirtVersion = libvirtVersion;
	}
	public String getLibvirtVersion() {
		return libvirtVersion;
	}
	public void setVdsmVersion(String vdsmVersion) {
		this.vdsmVersion = vdsmVersion;
	}
	public String getVdsmVersion() {
		return vdsmVersion;
	}
}
