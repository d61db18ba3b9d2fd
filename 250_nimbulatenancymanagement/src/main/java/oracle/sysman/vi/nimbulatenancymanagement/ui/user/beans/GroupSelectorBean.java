/*
 * Carries the settings of a group selector dialog: whether several groups may be picked, the
 * header text, and the groups chosen.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.user.beans;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

public class GroupSelectorBean 
{
	private boolean multiSelect = false;
	/**
	 * Defaults to the resource-bundle text for GROUP_SELECTOR_HDR, looked up when the bean is
	 * created; setDialogHeader replaces it.
	 */
	private String dialogHeader = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("GROUP_SELECTOR_HDR");
	/**
	 * Null until setSelectedGroups is called; the list is stored and returned as given, not
	 * copied.
	 */
	private List<Group> selectedGroups = null;

	
	public GroupSelectorBean()
	{
		
		
	}
	
	
	public void setMultiSelect(boolean multiSelect)
	{
		this.multiSelect = multiSelect;
	}

	public boolean getMultiSelect()
	{
		return multiSelect;
	}


	public void setDialogHeader(String dialogHeader)
	{
		this.dialogHeader = dialogHeader;
	}


	public String getDialogHeader()
	{
		return dialogHeader;
	}


	public void setSelectedGroups(List<Group> selectedGroups)
	{
		this.selectedGroups = selectedGroups;
	}


	public List<Group> getSelectedGroups()
	{
		return selectedGroups;
	}
	
}
