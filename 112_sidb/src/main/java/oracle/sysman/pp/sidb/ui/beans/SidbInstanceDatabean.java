/*
 * Carries per-instance database settings on top of the common target data bean: system identifier,
 * domain name, global database name, data file location, disk group name and two passwords. Each
 * member is a plain getter or setter with no validation, and every field starts as null. Both the
 * domain name and the global database name can be set together, as can the data file location and
 * disk group name, because nothing here chooses between them.
 */
package oracle.sysman.pp.sidb.ui.beans;

import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;

/**
 *	Database instance data bean.
 */
public class SidbInstanceDatabean extends DbCommonTargetDataBean {

	private String dbSid                = null;
    private String domainName           = null;
    private String globalDatabaseName   = null;
	private String dbPassword           = null;
	private String oradataLocation      = null;
    private String diskgroupName        = null;
    private String asmsnmpPassword      = null;

	/**
	 * @return the dbPassword
	 */
	public String getDbPassword() {
		return dbPassword;
	}

	/**
	 * @param dbPassword the dbPassword to set
	 */
	public void setDbPassword(String dbPassword) {
		this.dbPassword = dbPassword;
	}

	/**
	 * @return the dbSid
	 */
	public String getDbSid() {
		return dbSid;
	}

	/**
	 * @param dbSid the dbSid to set
	 */
	public void setDbSid(String dbSid) {
		this.dbSid = dbSid;
	}

	/**
	 * @return the domainName
	 */
	public String getDomainName() {
		return domainName;
	}

	/**
	 * @param domainName the domainName to set
	 */
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getOradataLocation() {
		return oradataLocation;
	}

	public void setOradataLocation(String oradataLocation) {
		this.oradataLocation = oradataLocation;
	}

    public String getGlobalDatabaseName() {
        return globalDatabaseName;
    }

    public void setGlobalDatabaseName(String globalDatabaseName) {
        this.globalDatabaseName = globalDatabaseName;
    }

    /**
     * The bean property name comes from the accessor, so bindings use diskGroupName even though
     * the field is spelled diskgroupName.
     */
    public String getDiskGroupName() {
        return diskgroupName;
    }

    public void setDiskGroupName(String diskgroupName) {
        this.diskgroupName = diskgroupName;
    }

    /**
     * Likewise, the property is asmSnmpPassword while the field is asmsnmpPassword.
     */
    public String getAsmSnmpPassword() {
        return asmsnmpPassword;
    }

    public void setAsmSnmpPassword(String asmsnmpPassword) {
        this.asmsnmpPassword = asmsnmpPassword;
    }

}
