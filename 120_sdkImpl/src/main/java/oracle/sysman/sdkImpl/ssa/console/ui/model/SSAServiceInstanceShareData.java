/*
 * Holds the state behind a dialog region that shares a target with administrators and roles, or
 * stops sharing it. regionPreTask must run first: it copies the settings from the share parameter,
 * merges in the user-roles that already have access, builds the full row list, fills in a default
 * header and button label, and applies the first filter. updateDispBeanList derives the displayed
 * rows from the full list. processUserRolesDlgData reads the selected table rows and, on OK, calls
 * the model's grant or revoke method. It then writes the result, the selection and a message built
 * by getOutputMessage back into the same parameter object.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.model;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceInstanceShareParam;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.ssa.console.SSAServiceInstanceShareModel;
import oracle.sysman.sdkImpl.ssa.console.ui.util.SSAConsolePublicUiUtil;

public class SSAServiceInstanceShareData
{
	/**
	 * Read and written only through its accessors; regionPreTask fills m_inputSsaUserRoles
	 * instead.
	 */
	private List<SSAUserRoleBean> m_inputList;
	private boolean m_shareOperation;
	private boolean m_unshareOperation;
	private boolean m_showUsers;
	private boolean m_showRoles;
	private String m_okButtonLabel;
	private String m_panelHeader;
	private String m_filterValueName = null;
	/**
	 * regionPreTask sets this to "Administrator", while the name filter starts as null.
	 */
	private String m_filterValueType = null;
	private SSAServiceInstanceShareParam m_shareParam;
	private RichTable m_ssaUserRolesTable;
	/**
	 * Full row list; m_userRoleDispBeanList holds the filtered subset the table shows.
	 */
	private List<SSAUserRoleBean> m_userRoleBeanList = new ArrayList<SSAUserRoleBean>();
	private List<SSAUserRoleBean> m_userRoleDispBeanList = null;
	private List<SSAUserRoleBean> m_selectedSsaUserRoles;
	private List<SSAUserRoleBean> m_inputSsaUserRoles;
	private String m_inputTargetName;
	private String m_inputTargetType;
	private boolean m_operationSuccessful;
	private List<SSAUserRoleBean> m_outputList;
	private String m_outputMessage = null;
	/**
	 * Package-private; a new instance is created in regionPreTask and again on each OK.
	 */
	SSAServiceInstanceShareModel m_model = null;
	private boolean m_cancelClicked = false;


	private static Logger m_logger = Logger.getLogger(SSAServiceInstanceShareData.class);

	public SSAServiceInstanceShareData()
	{
	}

	/**
	 * Initializes the data and model of the region from the given parameter.
	 * @param inputParam
	 */
	public String regionPreTask(SSAServiceInstanceShareParam inputParam)
	{
		// Kept so that processUserRolesDlgData can later write its results into the caller's
		// object; a null parameter throws here.
		m_shareParam = inputParam;
		m_shareOperation = m_shareParam.isShareOperation();
		m_unshareOperation = m_shareParam.isUnshareOperation();
		m_showUsers = m_shareParam.isShowUsers();
		m_showRoles = m_shareParam.isShowRoles();
		m_okButtonLabel = m_shareParam.getOkButtonLabel();
		m_panelHeader = m_shareParam.getPanelHeader();
		m_inputSsaUserRoles = m_shareParam.getInputList();
		m_inputTargetName = m_shareParam.getInputTargetName();
		m_inputTargetType = m_shareParam.getInputTargetType();
		
		String logMsg = "Following inputs were obtained in the Service Instance Share region: \n " +
				"Is Share Operation? :" + m_shareOperation + "\n" +
				" Is Unshare Operation? : " + m_unshareOperation + "\n" +
				" Show Users? : " + m_showUsers + "\n" +
				" Show Roles? : " + m_showRoles + "\n" +
				" OK Button Label: " + m_okButtonLabel + "\n" +
				" Panel Header: " + m_panelHeader + "\n" +
				" Input Target name: " + m_inputTargetName + "\n" +
				" Input Target type: " + m_inputTargetType + "\n" +
				" Input User-Roles: " + m_inputSsaUserRoles;
		
		m_logger.info(logMsg);

		m_model = new SSAServiceInstanceShareModel();
		// Already-shared entries are fetched by target name and type before the merge below.
		List<SSAUserRoleBean> alreadySharedList = m_model.getAlreadySharedUserRolesList(m_inputTargetName, m_inputTargetType);
		
		if(m_inputSsaUserRoles == null)
		{
			// Replaced with a new list so that the addAll below has a list to add to; a non-null
			// list from getInputList is extended in place.
			m_inputSsaUserRoles = new ArrayList<SSAUserRoleBean>();
		}
		
		// Add all the already shared users with the incoming list of userRoles shared to the panel
		if(!SSAConsolePublicUiUtil.isEmpty(alreadySharedList))
		{
			m_inputSsaUserRoles.addAll(alreadySharedList);
		}
		
		// If both flags are set, share wins; if neither is set, m_userRoleBeanList keeps its
		// earlier value, which starts as an empty list.
		if(isShareOperation())
		{
			//This call is made to populate list of all Administrators and Roles when Share panel is opened.
            m_userRoleBeanList = m_model.fetchSSAUserRolesList(m_inputSsaUserRoles);
		}
		else if (isUnshareOperation())
		{
			//When the panel is unshare panel, the table will be de-facto only have those (Administrator/Roles) who are already having privs on the target.
			m_userRoleBeanList = m_inputSsaUserRoles;
		}

		// The first view shows only entries matching type "Administrator"; false means no partial
		// refresh is requested.
		setFilterValueType(getSearchUsers());
		updateDispBeanList(false);

		// If value for panel header has not been passed by the caller, then set in here.
		if(SSAConsolePublicUiUtil.isEmpty(m_panelHeader))
		{
			if(isShareOperation())
			{
				m_panelHeader = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId(
						"SSA_SERVICE_INSTANCE_SHARE_PANEL_HEADER_SHARE",
						new String[]{m_inputTargetName});
			}
			else if(isUnshareOperation())
			{
				{
					m_panelHeader = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId(
							"SSA_SERVICE_INSTANCE_SHARE_PANEL_HEADER_UNSHARE",
							new String[]{m_inputTargetName});
				}
			}
		}
		
		// If value for ok-button-label has not been passed by the caller, then set in here.
		if(SSAConsolePublicUiUtil.isEmpty(m_okButtonLabel))
		{
			if(isShareOperation())
			{
				m_okButtonLabel = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SERVICE_INSTANCE_SHARE_SHARE");
			}
			else if(isUnshareOperation())
			{
				m_okButtonLabel = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SERVICE_INSTANCE_SHARE_STOP_SHARING");
			}
		}
		
		// Starts with an empty selection, so reading it before any dialog processing returns no
		// rows.
		m_selectedSsaUserRoles = new ArrayList<SSAUserRoleBean>();

		return "init_model";
	}

	/**
	 * This method is called to filter SsaUserRoleBean based on search criteria.
	 */
	
	public void updateDispBeanList(boolean ifRefreshTable)
	{
		// Initially populate the entries to display in table
		m_userRoleDispBeanList  = new ArrayList<SSAUserRoleBean>();
		
		for(SSAUserRoleBean userRoleBean: getUserRoleBeanList())
		{
            // A row is kept when its name matches and the type filter either equals "Administrator
            // or Role", which skips the type check, or matches the row's type. For example, filter
            // type "Role" keeps only rows for which ifMatchesType("Role") holds.
            if(userRoleBean.ifMatchesName(getFilterValueName()) &&
            ("Administrator or Role".equals(getFilterValueType())|| userRoleBean.ifMatchesType(getFilterValueType()) ))
            {
                m_userRoleDispBeanList.add(userRoleBean);
            }
        } 

		if(ifRefreshTable)
		{
		    // Requests a partial re-render of the component with id "t1".
		    AdfUtil.addPartialTarget("t1");
		}
	}
	
	
	/**
	 * Collects the selected table rows and, on OK, applies the share or unshare operation.
	 */
	
    public void processUserRolesDlgData(boolean isOnOk)
    {
		// Reset on each call so that rows from an earlier selection do not carry over.
		m_selectedSsaUserRoles = new ArrayList<SSAUserRoleBean>();
		
        // Depends on the table being bound through setSsaUserRolesTable.
        List rowDataList = TableUtilBean.getSelectedRowData(m_ssaUserRolesTable);

		if (rowDataList != null && !rowDataList.isEmpty())
		{
			for(Object row :rowDataList)
			{
				// Null rows are skipped; any other row is cast to SSAUserRoleBean.
				if(row != null)
				{
					m_selectedSsaUserRoles.add((SSAUserRoleBean) row);
				}
			}
		}
		
		if(isOnOk)
		{
			//Grant or revoke view privileges on the target for the selected users
			m_model = new SSAServiceInstanceShareModel();
			
			// If neither flag is set, m_operationSuccessful keeps its previous value.
			if(isShareOperation())
			{
				m_operationSuccessful = m_model.grantViewPrivOnTgt(m_inputTargetName, m_inputTargetType, m_selectedSsaUserRoles);
			}
			else if(isUnshareOperation())
			{
				m_operationSuccessful = m_model.revokeViewPrivOnTgt(m_inputTargetName, m_inputTargetType, m_selectedSsaUserRoles);
			}
			
			m_shareParam.setOperationSuccessful(m_operationSuccessful);
			
			// The output list is the same object as the selection list.
			m_outputList = m_selectedSsaUserRoles;
			m_shareParam.setOutputList(m_outputList);
			
			// Must come after the two assignments above, because getOutputMessage reads
			// m_operationSuccessful and m_outputList.
			m_shareParam.setOutputMessage(getOutputMessage());
		}
    }

	public void setInputList(List<SSAUserRoleBean> inputList)
	{
		this.m_inputList = inputList;
	}

	public List<SSAUserRoleBean> getInputList()
	{
		return m_inputList;
	}

	public void setShareOperation(boolean shareOperation)
	{
		this.m_shareOperation = shareOperation;
	}

	public boolean isShareOperation()
	{
		return m_shareOperation;
	}

	public void setUnshareOperation(boolean unshareOperation)
	{
		this.m_unshareOperation = unshareOperation;
	}

	public boolean isUnshareOperation()
	{
		return m_unshareOperation;
	}

	public void setShowUsers(boolean showUsers)
	{
		this.m_showUsers = showUsers;
	}

	public boolean isShowUsers()
	{
		return m_showUsers;
	}

	public void setShowRoles(boolean showRoles)
	{
		this.m_showRoles = showRoles;
	}

	public boolean isShowRoles()
	{
		return m_showRoles;
	}

	public void setOkButtonLabel(String okButtonLabel)
	{
		this.m_okButtonLabel = okButtonLabel;
	}

	public String getOkButtonLabel()
	{
		return m_okButtonLabel;
	}

	public void setPanelHeader(String panelHeader)
	{
		this.m_panelHeader = panelHeader;
	}

	public String getPanelHeader()
	{
		return m_panelHeader;
	}

	
	public void setFilterValueType(String filterValueType)
	{
		this.m_filterValueType = filterValueType;
	}

	public String getFilterValueType()
	{
		return m_filterValueType;
	}

	public void setShareParam(SSAServiceInstanceShareParam shareParam)
	{
		this.m_shareParam = shareParam;
	}

	public SSAServiceInstanceShareParam getShareParam()
	{
		return m_shareParam;
	}

	public void setSsaUserRolesTable(RichTable ssaUserRolesTable)
	{
		this.m_ssaUserRolesTable = ssaUserRolesTable;
	}

	public RichTable getSsaUserRolesTable()
	{
		return m_ssaUserRolesTable;
	}

	public void setUserRoleBeanList(List<SSAUserRoleBean> userRoleBeanList)
	{
		this.m_userRoleBeanList = userRoleBeanList;
	}

	public List<SSAUserRoleBean> getUserRoleBeanList()
	{
		return m_userRoleBeanList;
	}

	public void setUserRoleDispBeanList(List<SSAUserRoleBean> userRoleDispBeanList)
	{
		this.m_userRoleDispBeanList = userRoleDispBeanList;
	}

	public List<SSAUserRoleBean> getUserRoleDispBeanList()
	{
		return m_userRoleDispBeanList;
	}

	public void setSelectedSsaUserRoles(List<SSAUserRoleBean> selectedSsaUserRoles)
	{
		this.m_selectedSsaUserRoles = selectedSsaUserRoles;
	}

	public List<SSAUserRoleBean> getSelectedSsaUserRoles()
	{
		return m_selectedSsaUserRoles;
	}

	public void setInputSsaUserRoles(List<SSAUserRoleBean> inputSsaUserRoles)
	{
		this.m_inputSsaUserRoles = inputSsaUserRoles;
	}

	public List<SSAUserRoleBean> getInputSsaUserRoles()
	{
		return m_inputSsaUserRoles;
	}


	public void setFilterValueName(String filterValueName)
	{
		this.m_filterValueName = filterValueName;
	}

	public String getFilterValueName()
	{
		return m_filterValueName;
	}

    /**
     * Type filter value set by regionPreTask as the initial filter.
     */
    public String getSearchUsers()
	{
		return "Administrator";
	}

	public String getSearchRoles()
	{
		return "Role";
	}
	
	/**
	 * Same literal that updateDispBeanList compares against to skip the type check.
	 */
	public String getSearchUserRoles()
	{
		return "Administrator or Role";
	}
	
	public String getViewTargetPriv()
	{
		return "VIEW_TARGET";
	}

	public String getOperatorTargetPriv()
	{
		return "OPERATOR_TARGET";
	}

	public String getFullTargetPriv()
	{
		return "FULL_TARGET";
	}

	public void setInputTargetName(String inputTargetName)
	{
		this.m_inputTargetName = inputTargetName;
	}

	public String getInputTargetName()
	{
		return m_inputTargetName;
	}

	public void setInputTargetType(String inputTargetType)
	{
		this.m_inputTargetType = inputTargetType;
	}

	public String getInputTargetType()
	{
		return m_inputTargetType;
	}

	public void setOperationSuccessful(boolean operationSuccessful)
	{
		this.m_operationSuccessful = operationSuccessful;
	}

	public boolean isOperationSuccessful()
	{
		return m_operationSuccessful;
	}

	public void setOutputList(List<SSAUserRoleBean> outputList)
	{
		this.m_outputList = outputList;
	}

	public List<SSAUserRoleBean> getOutputList()
	{
		return m_outputList;
	}

	public void setOutputMessage(String outputMessage)
	{
		this.m_outputMessage = outputMessage;
	}

	/**
	 * Rebuilds m_outputMessage on every call, so any value given to setOutputMessage is replaced.
	 * On success, {0} is the target name and {1} the output names joined by ", ". For example,
	 * target "db1" with outputs A and B gives args ["db1", "A, B"], and an empty output list gives
	 * "" for {1}.
	 */
	public String getOutputMessage()
	{
		String[] args = {"", ""};
		String delim = "";
		
		if(isOperationSuccessful())
		{
			if(isShareOperation())
			{
				m_outputMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SERVICE_INSTANCE_SHARE_CONFIRMATION_SHARE");
			}
			else if(isUnshareOperation())
			{
				m_outputMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SERVICE_INSTANCE_SHARE_CONFIRMATION_UNSHARE");
			}
			args[0] = getInputTargetName();
			
			StringBuilder sb = new StringBuilder();
			
			for(SSAUserRoleBean bean:getOutputList())
			{
				// The delimiter is empty for the first name and ", " afterwards, so no leading
				// separator appears.
				sb.append(delim).append(bean.getName());
				delim = ", ";
			}
			
			args[1] = sb.toString();
			// MessageFormat fills the {0} and {1} placeholders of the bundle pattern with args.
			m_outputMessage = MessageFormat.format(m_outputMessage, (Object[])args);
		}
		else
		{
			// The error messages are returned without any arguments filled in.
			if(isShareOperation())
			{
				m_outputMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SERVICE_INSTANCE_SHARE_SHARE_ERROR");
			}
			else if(isUnshareOperation())
			{
				m_outputMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SERVICE_INSTANCE_SHARE_UNSHARE_ERROR");
			}
		}

		return m_outputMessage;
	}


	/**
	 * Stored only; no method in this class reads it.
	 */
	public void setCancelClicked(boolean cancelClicked)
	{
		this.m_cancelClicked = cancelClicked;
	}

	public boolean isCancelClicked()
	{
		return m_cancelClicked;
	}

}
