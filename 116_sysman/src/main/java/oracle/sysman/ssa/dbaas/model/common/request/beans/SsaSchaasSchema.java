/*
 * Describes one schema in a schema request: its original name, the name it will receive, its
 * password and confirmation, its tablespace, and two flags that mark the password and tablespace
 * inputs as disabled.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

public class SsaSchaasSchema {
	private String m_original = null;
	private String m_newName = null;
	private String m_password = null;
	private String m_tablespaceName = null;
	private String m_confirmPassword = null;
	/**
	 * Both disable flags start false, so the fields are editable unless a caller turns them off.
	 */
	private boolean m_disablePasswordField = false;
	private boolean m_disableTablespaceField = false;
	
	/**
	 * Sets only four fields: the confirmation password stays null and both disable flags stay
	 * false until their setters are called.
	 */
	public SsaSchaasSchema(String original, String newName, String password, String tablespaceName){
		m_original = original;
		m_newName = newName;
		m_password = password;
		m_tablespaceName = tablespaceName;
	}
	
	public void setOriginal(String original) {
		m_original = original;
	}

	public String getOriginal() {
		return m_original;
	}

	public void setNewName(String newName) {
		m_newName = newName;
	}

	public String getNewName() {
		return m_newName;
	}

	public void setPassword(String password) {
		m_password = password;
	}

	public String getPassword() {
		return m_password;
	}

	public void setDisablePasswordField(boolean disablePasswordField) {
		m_disablePasswordField = disablePasswordField;
	}

	public boolean isDisablePasswordField() {
		return m_disablePasswordField;
	}

	public void setConfirmPassword(String confirmPassword) {
		m_confirmPassword = confirmPassword;
	}

	public String getConfirmPassword() {
		return m_confirmPassword;
	}
	
	/**
	 * The parameter shadows the field, so the assignment needs the explicit this.
	 */
	public void setTablespaceName(String m_tablespaceName) {
		this.m_tablespaceName = m_tablespaceName;
	}

	public String getTablespaceName() {
		return m_tablespaceName;
	}

	public void setDisableTablespaceField(boolean m_disableTablespaceField) {
		this.m_disableTablespaceField = m_disableTablespaceField;
	}

	public boolean isDisableTablespaceField() {
		return m_disableTablespaceField;
	}
	
}
