/*
 * Holds one user's default self-service settings as mutable state that callers fill through
 * setters. These settings are a default zone, a software library component given both as a URN and
 * as a ComponentSummary, VNC and root passwords with a confirmation copy, a root password GUID, an
 * SSH public key and a raw SsaUserPreferenceData object. The class does no validation and keeps no
 * link between its fields: setting one value never updates, clears or checks another.
 */
package oracle.sysman.ssa.console.service;

import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;

/** 
 * - Holder class for default user preference related info
 *  
 */ 
public class SSAUserPreference {

	private SSAUserZone defaultZone;
	private URN defaultSwlibComponent;
	private String defaultVNCPassword;
	private String defaultRootPassword;
	/**
	 * This copy is stored separately from defaultRootPassword, and nothing here compares the two,
	 * so any match check is left to callers.
	 */
	private String confirmDefaultRootPassword;
	/**
	 * This GUID is set independently of defaultRootPassword, so changing either one leaves the
	 * other as it was.
	 */
	private String defaultRootPasswordGuid;
	private String sshPublicKey;
	/**
	 * Read and written only through setComponent and getComponent; it is not synchronized with
	 * defaultSwlibComponent.
	 */
	private ComponentSummary defaultComponentSummary;
	
	private SsaUserPreferenceData ssaUserPreferenceData;
	
	private String userName;
	
	/**
	 * Only userName is set at construction; every other field stays null until its setter is
	 * called.
	 */
	public SSAUserPreference(String user){
		userName = user;
	}
	
	public void setDefaultSwlibComponent(URN defaultSwlibComponent) {
		this.defaultSwlibComponent = defaultSwlibComponent;
	}

	public URN getDefaultSwlibComponent() {
		return defaultSwlibComponent;
	}

	public void setDefaultVNCPassword(String defaultVNCPassword) {
		this.defaultVNCPassword = defaultVNCPassword;
	}

	public String getDefaultVNCPassword() {
		return defaultVNCPassword;
	}

	public void setDefaultRootPassword(String defaultRootPassword) {
		this.defaultRootPassword = defaultRootPassword;
	}

	public String getDefaultRootPassword() {
		return defaultRootPassword;
	}

	public void setConfirmDefaultRootPassword(String confirmDefaultRootPassword) {
		this.confirmDefaultRootPassword = confirmDefaultRootPassword;
	}

	public String getConfirmDefaultRootPassword() {
		return confirmDefaultRootPassword;
	}

	public void setComponent(ComponentSummary compSummary){
		defaultComponentSummary = compSummary;
	}
	
	public ComponentSummary getComponent(){
		return defaultComponentSummary;
	}

	public void setSsaUserPreferenceData(SsaUserPreferenceData ssaUserPreferenceData) {
		this.ssaUserPreferenceData = ssaUserPreferenceData;
	}

	public SsaUserPreferenceData getSsaUserPreferenceData() {
		return ssaUserPreferenceData;
	}

	/**
	 * The user name can be replaced after construction, so callers should not treat it as a fixed
	 * key.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setDefaultRootPasswordGuid(String defaultRootPasswordGuid) {
		this.defaultRootPasswordGuid = defaultRootPasswordGuid;
	}

	public String getDefaultRootPasswordGuid() {
		return defaultRootPasswordGuid;
	}

	public void setDefaultZone(SSAUserZone defaultZone) {
		this.defaultZone = defaultZone;
	}

	public SSAUserZone getDefaultZone() {
		return defaultZone;
	}
	public void setSshPublicKey(String sshPublicKey) {
		this.sshPublicKey = sshPublicKey;
	}

	public String getSshPublicKey() {
		return sshPublicKey;
	}
}
