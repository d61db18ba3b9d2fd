/*
 * Holds one VPC's recovery catalog connection details and the description of its target as a
 * mutable value object. The constructor fills every string field, and afterwards only the connect
 * string, catalog version, credential GUID and credential reference can be replaced through
 * setters.
 */
package oracle.sysman.ha.recoverycatalog;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

/**
 * A containerized class (holder class) for VPC catalog information.
 * <p>
 * A single VPC's catalog information is modeled as this object.
 * </p>
 */
public class VpcCatalogInfo
{
	private String m_rcvcatGuid;

	private String m_rcvcatUsername;

	private String m_rcvcatPassword;

	private String m_rcvcatConnectStr;

	private String m_rcvcatVersion;

	private String m_targetGuid;

	private String m_databaseName;

	private String m_vpcBaseGuid;

	private String m_targetTypeDisplayName;

	private String m_targetType;

	private String m_host;

	private String m_availability;

	private String m_rcCredsGUID;
	
	/**
	 * The constructor does not set this field, so it is null until setVpcCredRef is called.
	 * Because it is protected, subclasses and classes in the same package can also read or replace
	 * it directly.
	 */
	protected EMCredentialReference vpcCredRef;

	public VpcCatalogInfo(String rcvcatGuid, String rcvcatUsername, String rcvcatPassword,
			String rcvcatConnectStr, String rcvcatVersion, String targetGuid, String databaseName,
			String vpcBaseGuid, String targetTypeDisplayName, String targetType, String host,
			String availability,
			String rcCredsGUID) {
		// The thirteen parameters are all Strings and are assigned strictly by position, so
		// callers must keep the argument order exactly as declared.
		this.m_rcvcatGuid = rcvcatGuid;
		this.m_rcvcatUsername = rcvcatUsername;
		this.m_rcvcatPassword = rcvcatPassword;
		this.m_rcvcatConnectStr = rcvcatConnectStr;
		this.m_rcvcatVersion = rcvcatVersion;
		this.m_targetGuid = targetGuid;
		this.m_databaseName = databaseName;
		this.m_vpcBaseGuid = vpcBaseGuid;
		this.m_targetTypeDisplayName = targetTypeDisplayName;
		this.m_targetType = targetType;
		this.m_host = host;
		this.m_availability = availability;
		this.m_rcCredsGUID = rcCredsGUID;
	}

	public String getRcvcatGuid() {
		return m_rcvcatGuid;
	}

	public String getRcvcatUsername() {
		return m_rcvcatUsername;
	}

	public String getRcvcatPassword() {
		return m_rcvcatPassword;
	}

	/**
	 * The parameter has the same name as the field, so the this prefix is what makes the value
	 * reach the field; without it the parameter would be assigned to itself.
	 */
	public void setRcvcatConnectStr(String m_rcvcatConnectStr) {
		this.m_rcvcatConnectStr = m_rcvcatConnectStr;
	}

	public String getRcvcatConnectStr() {
		return m_rcvcatConnectStr;
	}

	public void setRcvcatVersion(String m_rcvcatVersion) {
		this.m_rcvcatVersion = m_rcvcatVersion;
	}

	public String getRcvcatVersion() {
		return m_rcvcatVersion;
	}

	public String getTargetGuid() {
		return m_targetGuid;
	}

	public String getDatabaseName() {
		return m_databaseName;
	}

	public String getTargetTypeDisplayName() {
		return m_targetTypeDisplayName;
	}

	public String getTargetType() {
		return m_targetType;
	}

	public void setRcCredsGUID(String m_rcCredsGUID) {
		this.m_rcCredsGUID = m_rcCredsGUID;
	}

	public String getRcCredsGUID() {
		return m_rcCredsGUID;
	}
	
	public void setVpcCredRef(EMCredentialReference vpcCredRef){
		this.vpcCredRef = vpcCredRef;
	}
	/**
	 * Returns null if no reference has been set yet.
	 */
	public EMCredentialReference getVpcCredRef(){
		return this.vpcCredRef;
	}
}
