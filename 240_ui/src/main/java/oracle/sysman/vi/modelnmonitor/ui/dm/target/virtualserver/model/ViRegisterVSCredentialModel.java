/*
 * Connects a credential data object to the page's option lists. initialize stores the data object
 * and the edit flag, then builds a two-item credential-type list and a three-item PDP-type list
 * and pushes both into the data object. Each option's value is the data class's stored constant,
 * and its label is the resolved message for the matching key. initialize needs a non-null data
 * object, because both list builders call into it.
 */
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;

public class ViRegisterVSCredentialModel
{
	private static Logger logger = Logger.getLogger(ViRegisterVSCredentialModel.class);
	private ViRegisterVSCredentialData credentialData;
	private boolean editMode;


	public void initialize(ViRegisterVSCredentialData credentialData, Boolean editMode)
	{
		this.credentialData = credentialData;

		// A null editMode keeps the current value, which is false on a new instance.
		if (editMode != null)
		{
			this.editMode = editMode.booleanValue();
		}

		setCredentialTypes();
		setPDPTypes();
	}

	private void setCredentialTypes()
	{
		List<SelectItem> credentialTypes = new ArrayList<SelectItem>();
		// The option values are exactly the strings validation compares against; host credentials
		// are listed first.
		credentialTypes.add(new SelectItem(ViRegisterVSCredentialData.REG_VS_HOST_CREDS_CRED_TYPE_VALUE, ViModelnmonitorUIUtils.getViModelnmonitorUIMsg(ViRegisterVSCredentialData.REG_VS_HOST_CREDS_CRED_TYPE)));
		credentialTypes.add(new SelectItem(ViRegisterVSCredentialData.REG_VS_SSH_CREDS_CRED_TYPE_VALUE, ViModelnmonitorUIUtils.getViModelnmonitorUIMsg(ViRegisterVSCredentialData.REG_VS_SSH_KEY_CREDS_CRED_TYPE)));

		credentialData.setCredentialTypes(credentialTypes);
	}


	private void setPDPTypes()
	{
		List<SelectItem> pdpTypes = new ArrayList<SelectItem>();
		// Values match the lowercase PDP constants that the visibility and validation checks test.
		pdpTypes.add(new SelectItem(ViRegisterVSCredentialData.REG_VS_NONE_PDP_TYPE_VALUE, ViModelnmonitorUIUtils.getViModelnmonitorUIMsg(ViRegisterVSCredentialData.REG_VS_NONE_PDP_TYPE)));
		pdpTypes.add(new SelectItem(ViRegisterVSCredentialData.REG_VS_SUDO_PDP_TYPE_VALUE, ViModelnmonitorUIUtils.getViModelnmonitorUIMsg(ViRegisterVSCredentialData.REG_VS_SUDO_PDP_TYPE)));
		pdpTypes.add(new SelectItem(ViRegisterVSCredentialData.REG_VS_POWERBROKER_PDP_TYPE_VALUE, ViModelnmonitorUIUtils.getViModelnmonitorUIMsg(ViRegisterVSCredentialData.REG_VS_POWERBROKER_PDP_TYPE)));

		credentialData.setPdpTypes(pdpTypes);
	}

	public ViRegisterVSCredentialModel()
	{
	}


	/**
	 * Replaces the data object without building its option lists; initialize does that.
	 */
	public void setCredentialData(ViRegisterVSCredentialData credentialData)
	{
		this.credentialData = credentialData;
	}


	public ViRegisterVSCredentialData getCredentialData()
	{
		return credentialData;
	}

	public boolean isEditMode()
	{
		return editMode;
	}
}
