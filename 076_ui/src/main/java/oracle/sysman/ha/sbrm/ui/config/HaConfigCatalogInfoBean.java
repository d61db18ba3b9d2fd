/*
 * Holds five string values describing one recovery catalog: target GUID, database name, target
 * type, connect string and catalog user name. All start null, and the plain setters store them
 * without checks; in this package, HaConfigDetailRecoveryCatalogBean.populateSelectedCatalogInfo
 * fills all five from the selected catalog.
 */
package oracle.sysman.ha.sbrm.ui.config;

public class HaConfigCatalogInfoBean {
	private String m_targetGuid=null;
	private String m_databaseName = null;
	private String m_targetType = null;
	/**
	 * Read and written through getRcvcatConnectStr/setRcvcatConnectStr, so page bindings must use
	 * the property name rcvcatConnectStr, not the field name.
	 */
	private String m_rcvCatconnectString = null;
    private String m_rcvCatUserName = null;
	public String getTargetGuid() {
		return m_targetGuid;
	}
	public void setTargetGuid(String targetGuid) {
		this.m_targetGuid = targetGuid;
	}
	public String getDatabaseName() {
		return m_databaseName;
	}
	public void setDatabaseName(String databaseName) {
		this.m_databaseName = databaseName;
	}
	public String getTargetType() {
		return m_targetType;
	}
	public void setTargetType(String targetType) {
		this.m_targetType = targetType;
	}
	public String getRcvcatConnectStr() {
		return m_rcvCatconnectString;
	}
	public void setRcvcatConnectStr(String rcvCatConnectStr) {
		this.m_rcvCatconnectString = rcvCatConnectStr;
	}
    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the field
     * rather than the parameter.
     */
    public void setRcvCatUserName(String m_rcvCatUserName) {
        this.m_rcvCatUserName = m_rcvCatUserName;
    }
    public String getRcvCatUserName() {
        return m_rcvCatUserName;
    }

}
