/*
 * Holds the settings for a schema request: one entry per schema with its new name, password and
 * tablespace, the tablespace remap list, a master account and flags for empty schemas and shared
 * passwords or tablespaces. isShowTablespacesRemapTable is the only derived value, and it is
 * computed from the empty-schema flag and the tablespace list.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasTablespaceBean;

public class SsaSchaasConfigureDataBean {
	
	/**
	 * Starts as an empty list rather than null, so callers can iterate it before any setter runs.
	 */
	private List<SsaSchaasSchema> schemaMap = new ArrayList<SsaSchaasSchema>();
	private List<SchaasTablespaceBean> tablespaceBeanList = new ArrayList<SchaasTablespaceBean>();
	private SsaSchaasSchema masterAccount = null;
	private boolean createEmptySchemas = false;
	/**
	 * Zero until set; nothing in this class checks it against the number of schemas.
	 */
	private int m_maxEmptySchemas = 0;
	private boolean samePassword = false;
	private boolean sameTablespace = false;
	/**
	 * Defaults to the literal "Service" until a name is set.
	 */
	private String m_serviceName = "Service";
	
	public void setSchemaMap(List<SsaSchaasSchema> schemaMap) {
		this.schemaMap = schemaMap;
	}

	public List<SsaSchaasSchema> getSchemaMap() {
		return schemaMap;
	}
	
	public void setMasterAccount(SsaSchaasSchema masterAccount) {
		this.masterAccount = masterAccount;
	}

	public SsaSchaasSchema getMasterAccount() {
		return masterAccount;
	}

	public void setCreateEmptySchemas(boolean createEmptySchemas) {
		this.createEmptySchemas = createEmptySchemas;
	}

	public boolean isCreateEmptySchemas() {
		return createEmptySchemas;
	}
	
	/**
	 * Example: with createEmptySchemas false and two tablespace beans the result is true. Setting
	 * createEmptySchemas to true, passing null to setTablespaceBeanList or emptying the list each
	 * gives false. The null check is needed because the setter accepts null.
	 */
	public boolean isShowTablespacesRemapTable() {
		boolean showTablespaceRemap = 	( !createEmptySchemas && 
										  tablespaceBeanList!=null && 
										  !tablespaceBeanList.isEmpty() )?true:false;
		return showTablespaceRemap;
	}
	
	public void setMaxEmptySchemas(int maxEmptySchemas) {
		m_maxEmptySchemas = maxEmptySchemas;
	}

	public int getMaxEmptySchemas() {
		return m_maxEmptySchemas;
	}

	public void setSamePassword(boolean samePassword) {
		this.samePassword = samePassword;
	}

	public boolean isSamePassword() {
		return samePassword;
	}
	
	public void setServiceName(String m_serviceName) {
		this.m_serviceName = m_serviceName;
	}

	public String getServiceName() {
		return m_serviceName;
	}
	
	public void setSameTablespace(boolean sameTablespace) {
		this.sameTablespace = sameTablespace;
	}

	public boolean isSameTablespace() {
		return sameTablespace;
	}

	public void setTablespaceBeanList(List<SchaasTablespaceBean> tablespaceBeanList) {
		this.tablespaceBeanList = tablespaceBeanList;
	}

	public List<SchaasTablespaceBean> getTablespaceBeanList() {
		return tablespaceBeanList;
	}
}
