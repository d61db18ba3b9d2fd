/*
 * Holds five strings for one entry: gvmName and ovmmName, the conflictingGvmName and
 * conflictingOvmmName paired with them, and a macAddress. The values can be filled all at once by
 * the five-argument constructor, or one at a time through setters after the empty constructor.
 * Nothing is checked, trimmed or derived.
 */
package oracle.sysman.vt.central.model.home.applicationModule;

public class GVMMacAddConflictsDataBean {
	
	private String gvmName;
	private String ovmmName;
	private String conflictingGvmName;
	private String conflictingOvmmName;
	private String macAddress;
	
	/**
	 * All five fields stay null until setters are called.
	 */
	public GVMMacAddConflictsDataBean(
	) {
		super();
	}
	
	/**
	 * Every parameter is a String, so passing two arguments in the wrong order still compiles; the
	 * order must be gvm, ovmm, conflicting gvm, conflicting ovmm, then MAC address.
	 */
	public GVMMacAddConflictsDataBean(String gvmName,String ovmmName,String conflictingGvmName,String conflictingOvmmName,String macAddress){
		this.gvmName=gvmName;
		this.ovmmName=ovmmName;
		this.conflictingGvmName=conflictingGvmName;
		this.conflictingOvmmName=conflictingOvmmName;
		this.macAddress=macAddress;
	}
	
	public void setGvmName(String gvmName) {
		this.gvmName = gvmName;
	}
	
	public String getGvmName() {
		return gvmName;
	}
	
	public void setOvmmName(String ovmmName) {
		this.ovmmName = ovmmName;
	}
	
	public String getOvmmName() {
		return ovmmName;
	}

	public void setConflictingGvmName(String conflictingGvmName) {
		this.conflictingGvmName = conflictingGvmName;
	}

	public String getConflictingGvmName() {
		return conflictingGvmName;
	}

	public void setConflictingOvmmName(String conflictingOvmmName) {
		this.conflictingOvmmName = conflictingOvmmName;
	}

	public String getConflictingOvmmName() {
		return conflictingOvmmName;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getMacAddress() {
		return macAddress;
	}
}
