/*
 * Mutable bean with no logic: it holds an input list and an output list of SsaUserRoleBean, an OK
 * button label, a panel header, flags for showing users and roles, and lists of URNs and entity
 * names. Setters keep the references they are given, so later changes to a passed list show
 * through the getters.
 */
package oracle.sysman.ssa.console.model.pojo;

import java.util.List;

import oracle.sysman.emSDK.swlib.URN;

public class SsaUserRoleSelectorParam
{

	/**
	 * Lists stay null until their setters are called.
	 */
	private List<SsaUserRoleBean> userRoleSelInputList;
	private List<SsaUserRoleBean> userRoleSelOutputList;
	private String okBtnLabel;
	private String panelHeader;
	/**
	 * Both show flags default to false until set.
	 */
	private boolean showUsers;
	private boolean showRoles;
	private List<URN> urnList;
	private List<String> entityNamesList;
	
	public void setUserRoleSelInputList(List<SsaUserRoleBean> 
	userRoleSelInputList)
	{
	this.userRoleSelInputList = userRoleSelInputList;
	}

	public List<SsaUserRoleBean> getUserRoleSelInputList()
	{
	return userRoleSelInputList;
	}
	public void setUserRoleSelOutputList(List<SsaUserRoleBean> 
	userRoleSelOutputList) 
	{
	this.userRoleSelOutputList = userRoleSelOutputList;
	}
	
	public List<SsaUserRoleBean> getUserRoleSelOutputList()
	{
	return userRoleSelOutputList;
	}
	public void setOkBtnLabel(String okBtnLabel)
	{
	this.okBtnLabel = okBtnLabel;
	}
	public String getOkBtnLabel()
	{
	return okBtnLabel;
	}
	public void setPanelHeader(String panelHeader)
	{
	this.panelHeader = panelHeader;
	}
	public String getPanelHeader()
	{
	return panelHeader;
	}

	public void setUrnList(List<URN> urnList) {
		this.urnList = urnList;
	}

	public List<URN> getUrnList()
	{
		return(this.urnList);
	}

	public void setShowUsers(boolean showUsers) {
		this.showUsers = showUsers;
	}
	public boolean isShowUsers()
	{
		return showUsers;
	}

	public void setShowRoles(boolean showRoles)
	{
		this.showRoles = showRoles;
	}
	public boolean isShowRoles()
	{
		return showRoles;
	}



	public void setEntityNamesList(List<String> entityNamesList)
	{
		this.entityNamesList = entityNamesList;
	}

	public List<String> getEntityNamesList()
	{
		return entityNamesList;
	}

}
