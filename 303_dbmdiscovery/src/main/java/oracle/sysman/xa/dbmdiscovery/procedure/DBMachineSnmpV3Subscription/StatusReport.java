/*
 * Collects the SNMP configuration outcome for one target type: names configured with v3 or v2 on
 * the target side and on the EM side, partly configured names on each side, and credential-test
 * failure messages. It also holds a v3-enabled flag and an empty-slots flag. Every set starts
 * empty, snmpV3Enabled starts true and emptySlots false. The setters store the given set itself,
 * and the getters return the live set, so callers can fill a report in place by adding to what a
 * getter returns.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emSDK.util.logging.Logger;

public class StatusReport {
	
	private static Logger m_log = Logger.getLogger(StatusReport.class);
	
	private String targetType;
	
	private Set<String> testCredsFailureMsgsSet = new HashSet<String>();
	private Set<String> v3ConfiguredListTarget = new HashSet<String>();
	
	/**
	 * The partial-configuration fields are declared further down, but their initializers still run
	 * at construction, so these getters return empty sets until a setter replaces them.
	 */
	public void setPartialConfiguredTarget(Set<String> partialConfiguredTarget) {
		this.partialConfiguredTarget = partialConfiguredTarget;
	}
	public Set<String> getPartialConfiguredTarget() {
		return partialConfiguredTarget;
	}

	public void setPartialConfiguredEM(Set<String> partialConfiguredEM) {
		this.partialConfiguredEM = partialConfiguredEM;
	}
	public Set<String> getPartialConfiguredEM() {
		return partialConfiguredEM;
	}

	private Set<String> v2ConfiguredListTarget = new HashSet<String>();
	private Set<String> v3ConfiguredListEM = new HashSet<String>();
	private Set<String> v2ConfiguredListEM = new HashSet<String>();
	/**
	 * Boxed Boolean, so a caller can set it to null; unboxing a null value with ! or in an if
	 * throws NullPointerException.
	 */
	private Boolean snmpV3Enabled = true;
	private Boolean emptySlots = false;
	private Set<String> partialConfiguredTarget = new HashSet<String>();
	private Set<String> partialConfiguredEM = new HashSet<String>();
	
	public void setTestCredsFailureMsgsSet(Set<String> testCredsFailureMsgsSet) {
		this.testCredsFailureMsgsSet = testCredsFailureMsgsSet;
	}
	public Set<String> getTestCredsFailureMsgsSet() {
		return testCredsFailureMsgsSet;
	}
	/**
	 * The setters setV3ConfiguredList and setV2ConfiguredList fill the sets that
	 * getV3ConfiguredListTarget and getV2ConfiguredListTarget return.
	 */
	public void setV3ConfiguredList(Set<String> v3ConfiguredListTarget) {
		this.v3ConfiguredListTarget = v3ConfiguredListTarget;
	}
	public Set<String> getV3ConfiguredListTarget() {
		return v3ConfiguredListTarget;
	}
	public void setV2ConfiguredList(Set<String> v2ConfiguredListTarget) {
		this.v2ConfiguredListTarget = v2ConfiguredListTarget;
	}
	public Set<String> getV2ConfiguredListTarget() {
		return v2ConfiguredListTarget;
	}
	public void setSnmpV3Enabled(Boolean snmpV3Enabled) {
		this.snmpV3Enabled = snmpV3Enabled;
	}
	
	public void setV3ConfiguredListEM(Set<String> v3ConfiguredListEM) {
		this.v3ConfiguredListEM = v3ConfiguredListEM;
	}
	
	public Set<String> getV3ConfiguredListEM() {
		return v3ConfiguredListEM;
	}
	
	
	public Boolean getSnmpV3Enabled() {
		return snmpV3Enabled;
	}
	public void setEmptySlots(Boolean emptySlots) {
		this.emptySlots = emptySlots;
	}
	public Boolean getEmptySlots() {
		return emptySlots;
	}
	public void setV2ConfiguredListEM(Set<String> v2ConfiguredListEM) {
		this.v2ConfiguredListEM = v2ConfiguredListEM;
	}
	public Set<String> getV2ConfiguredListEM() {
		return v2ConfiguredListEM;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	public String getTargetType() {
		return targetType;
	}

}
