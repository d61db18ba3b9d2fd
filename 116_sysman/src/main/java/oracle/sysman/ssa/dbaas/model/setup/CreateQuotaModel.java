package oracle.sysman.ssa.dbaas.model.setup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;

/**
 * Model class for create quota wizard
 */
public class CreateQuotaModel
{
	/**
	 * selected role name
	 */
	private String selectedRole = null;
	/**
	 * list of service templates
	 */
	private List<CfwEntityInfo> serviceTemplates = null;
	/**
	 * db quota
	 */
	private int dbQuota = 0;
	/**
	 * service quota
	 */
	private int schQuota = 0;
	/**
	 * pdbaas quota
	 */
	private int pdbQuota = 0;

	/**
	 * This method sets the rolename for new role. No role name will be passed in case
	 * of edit operation
	 * @param roleName
	 */
	public void setRoleName(String roleName)
	{
		// Writes into whatever row is current in the quota view object; a current row must already
		// exist or this fails.
		ViewObject vo = SsaDbaasCommonUtil.getDbaasApplicationModule()
		.findViewObject("SsaDbaasModelAM.SsaDbaasQuota1");
		Row row = vo.getCurrentRow();
		row.setAttribute("RoleName", roleName);
	}

	/**
	 * This method returns the role names for which a quota is already defined
	 * @return set of role names
	 * @throws SQLException
	 */
	public Set<String> getDefinedQuotaList() throws SQLException
	{

		Set<String> definedQuotaList = null;
		// Every quota row is read with no filter, so the set holds each role that has a quota.
		String quotaQuery = "select ROLE_NAME from SSA_DBAAS_QUOTA ";
		Connection conn = null;
		Statement st = null;
		ResultSet rs = null;

		try
		{
			//get the db connection
			conn = EMExecutionContext.getExecutionContext().getConnection();
			st = conn.createStatement();
			rs = st.executeQuery(quotaQuery);

			// A ResultSet from executeQuery is not null in practice, so the set is always created
			// and an empty table gives an empty set, not null.
			if (rs != null)
			{
				definedQuotaList = new HashSet<String>();
			}
			while (rs.next())
			{
				//add roles to list
				definedQuotaList.add(rs.getString("ROLE_NAME"));
			}
		}
		finally
		{
			//close statements
			JDBCUtil.close(st, rs);
		}
		// The connection comes from the execution context and is not closed here; only the
		// statement and result set are released.
		return definedQuotaList;
	}

	/**
	 * Rejects the selected role when any service template of type tmp_type already grants it. All
	 * problems are gathered into one StateValidationException.
	 */
	public void validateRoleGrants(String tmp_type) throws StateValidationException
	{

		List<StateFlowMessage> messageList = null;
		List<String> templateList = null;
		List<String> templateNames = null;
		Connection conn = null;

		try
		{
			//get the security context
			EMSecurityContext.getSecurityContext();
			//get the db connection
			conn = EMSecurityContext.getConnection();

			// 1. Get all STs
			setServiceTemplates(SsaCommonUtil.getServiceTemplateGuids());

			// Fetch all STs with the selected role
			templateList = getTemplatesWithRole();
		}
		catch (Exception e)
		{

			// messageList is always null at this point, so exactly one generic error is added for
			// a failure in steps 1 or 1a.
			if (messageList == null)
			{
				messageList = new ArrayList<StateFlowMessage>();
				StateFlowMessage message = new StateFlowMessage(
						"DBAAS_QUOTA_EXCEPTION",
						SsaDbaasCommonUtil
						.getStringFromResourceBundle("DBAAS_QUOTA_EXCEPTION"),
						StateFlowMessage.MESSAGE_TYPE.ERROR);
				messageList.add(message);
			}
		}

		/**
		 * 2. Get name of ST fetched in Step1
		 */
		if (templateList != null)
		{
			try
			{
				// The list of template guids is non-empty whenever it is non-null, because
				// getTemplatesWithRole creates it only on the first match.
				templateNames = getTemplateNameFromGuid(conn, templateList, tmp_type);
			}
			catch (SQLException e)
			{
				if (messageList == null)
				{
					messageList = new ArrayList<StateFlowMessage>();
				}
				StateFlowMessage message = new StateFlowMessage(
						"DBAAS_QUOTA_EXCEPTION",
						SsaDbaasCommonUtil
						.getStringFromResourceBundle("DBAAS_QUOTA_EXCEPTION"),
						StateFlowMessage.MESSAGE_TYPE.ERROR);
				messageList.add(message);
			}
			/**
			 * 3. Show error if templateNames are not null and size of templateNames is not
			 * 0
			 */

			if (templateNames != null && templateNames.size() != 0)
			{
				if (messageList == null)
				{
					messageList = new ArrayList<StateFlowMessage>();
				}

				// implodeList is Utility function
				String stList = SsaCommonUtil.implodeList(templateNames, ", ");

				StateFlowMessage message = new StateFlowMessage(
						"DBAAS_QUOTA_EDIT_ERROR",
						SsaDbaasCommonUtil.getStringFromResourceBundle(
								"DBAAS_QUOTA_EDIT_ERROR", new Object[] {
										getSelectedRole(), stList }),
										StateFlowMessage.MESSAGE_TYPE.ERROR);

				messageList.add(message);

			}

		}

		// Nothing is thrown when no message was collected, so the caller may proceed.
		if (messageList != null)
		{
			throw new StateValidationException(messageList);
		}
	}

	/**
	 * @param selectedRole the selectedRole to set
	 */
	public void setSelectedRole(String selectedRole)
	{
		this.selectedRole = selectedRole;
	}

	/**
	 * @return the selectedRole
	 */
	public String getSelectedRole()
	{
		return this.selectedRole;
	}

	public void setServiceTemplates(List<CfwEntityInfo> serviceTemplates)
	{
		this.serviceTemplates = serviceTemplates;
	}

	public List<CfwEntityInfo> getServiceTemplates()
	{
		return serviceTemplates;
	}

	/**
	 * This method gives back the names of the given STs whose template type
	 * matches tmp_type
	 * @param conn
	 * @param templateList
	 * @param tmp_type
	 * @return
	 * @throws SQLException
	 */
	private List<String> getTemplateNameFromGuid(
			Connection conn, List<String> templateList, String tmp_type)
					throws SQLException
	{

		// List To get ServiceTemplate names
		List<String> templateNames = null;

		if (templateList != null && templateList.size() > 0)
		{

			templateNames = new ArrayList<String>(templateList.size());

			// get names of templates from list of guids
			for (String stGuid : templateList)
			{

				// getTemplateType returns null when the template has no type row; such a template
				// does not match.
				if (tmp_type != null && tmp_type.equals(getTemplateType(conn, stGuid)))
				{
					templateNames.add(getSTNameFromGuid(stGuid));
				}
			}
		}

		return templateNames;
	}

	/**
	 * This method gives back the ServiceTemplate Name for Guid of the ServiceTemplate
	 * @param stGuid
	 * @return
	 * @throws SQLException
	 */
	private String getSTNameFromGuid(String stGuid) throws SQLException
	{
		String stName = null;

		// A linear scan that keeps the last match. It returns null when the guid is not among the
		// loaded templates.
		if ((getServiceTemplates() != null) && (stGuid != null))
		{
			for (CfwEntityInfo ti : getServiceTemplates())
			{
				if (ti.getGuid().equals(stGuid))
				{
					stName = ti.getName();
				}
			}
		}

		return stName;
	}

	/**
	 * This method loads the quota details from the current quota row
	 */
	public void initializeQuotaDetails()
	{

		//get the ssadbaas application module
		ViewObject vo = SsaDbaasCommonUtil.getDbaasApplicationModule().findViewObject(
				"SsaDbaasModelAM.SsaDbaasQuota1");

		// Get the current row
		Row row = vo.getCurrentRow();
		// The current quota row must exist. NumOfInstances is not null-checked, unlike the two
		// optional counts below.
		setSelectedRole((String) row.getAttribute("RoleName"));

		//set the db quota
		setDbQuota(((Number) row.getAttribute("NumOfInstances")).intValue());

		//set the schaas quota
		if (((Number) row.getAttribute("NumOfSchemaServices")) != null)
		{
			setSchQuota(((Number) row.getAttribute("NumOfSchemaServices")).intValue());
		}

		//set the pdbaas quota
		if (((Number) row.getAttribute("NumOfPdbServices")) != null)
		{
			setPdbQuota(((Number) row.getAttribute("NumOfPdbServices")).intValue());
		}
	}

	/**
	 * @param conn
	 * @param stGuid
	 * @return
	 * @throws SQLException
	 */
	private String getTemplateType(Connection conn, String stGuid) throws SQLException
	{
		// When several type rows exist for a template, the last one read wins; with no rows it
		// returns null.
		String stType = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;

		String query = "select RSC_PROV_TYPE from GP_CFW_TMPL_RSC_PROV_PURPOSE"
				+ " where TEMPLATE_GUID = ? ";
		try
		{
			pStmt = conn.prepareStatement(query);
			//clear the parameters
			pStmt.clearParameters();
			//set the template guid
			pStmt.setString(1, stGuid);

			rs = pStmt.executeQuery();

			while (rs.next())
			{
				//get the template type
				stType = rs.getString("RSC_PROV_TYPE");
			}
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}

		return stType;
	}

	/**
	 * Fills any quota still at 0 from the current row, then rejects the case where all three
	 * quotas are 0.
	 */
	public void validateQuotaFields() throws StateValidationException
	{
		List<StateFlowMessage> messageList = null;

		//get the ssadbaas application modeule
		ViewObject vo = SsaDbaasCommonUtil.getDbaasApplicationModule().findViewObject(
				"SsaDbaasModelAM.SsaDbaasQuota1");

		// Get the current row
		Row row = vo.getCurrentRow();
		//get the dbaas quota value
		if (getDbQuota() == 0)
		{
			// A 0 value is taken as not yet set, so a deliberately entered 0 is replaced by the
			// row value.
			setDbQuota(((Number) row.getAttribute("NumOfInstances")).intValue());
		}
		//get the schaas quota
		if (getSchQuota() == 0 && row.getAttribute("NumOfSchemaServices") != null)
		{
			setSchQuota(((Number) row.getAttribute("NumOfSchemaServices")).intValue());
		}
		//get the pdbaas quota
		if (getPdbQuota() == 0 && row.getAttribute("NumOfPdbServices") != null)
		{
			setPdbQuota(((Number) row.getAttribute("NumOfPdbServices")).intValue());
		}

		// At least one of the three quotas must be non-zero.
		if (getDbQuota() == 0 && getSchQuota() == 0 && getPdbQuota() == 0)
		{
			if (messageList == null)
			{
				messageList = new ArrayList<StateFlowMessage>();
			}
			StateFlowMessage message = new StateFlowMessage(
					"DBAAS_QUOTA_INVALID_ERROR",
					SsaDbaasCommonUtil
					.getStringFromResourceBundle("DBAAS_QUOTA_INVALID_ERROR"),
					StateFlowMessage.MESSAGE_TYPE.ERROR);
			messageList.add(message);

		}
		if (messageList != null)
		{
			throw new StateValidationException(messageList);
		}

	}

	/**
	 * @param dbQuota the dbQuota to set
	 */
	public void setDbQuota(int dbQuota)
	{
		this.dbQuota = dbQuota;
	}

	/**
	 * @return the dbQuota
	 */
	public int getDbQuota()
	{
		return dbQuota;
	}

	/**
	 * @param schQuota the schQuota to set
	 */
	public void setSchQuota(int schQuota)
	{
		this.schQuota = schQuota;
	}

	/**
	 * @return the schQuota
	 */
	public int getSchQuota()
	{
		return schQuota;
	}

	/**
	 * @param pdbQuota the pdbQuota to set
	 */
	public void setPdbQuota(int pdbQuota)
	{
		this.pdbQuota = pdbQuota;
	}

	/**
	 * @return the pdbQuota
	 */
	public int getPdbQuota()
	{
		return pdbQuota;
	}

	/**
	 * This method returns the guids of the service templates that have the
	 * selected role assigned
	 * @return
	 */
	private List<String> getTemplatesWithRole()
	{
		//List To get ServiceTemplate
		List<String> templateList = null;

		if (getServiceTemplates() != null)
		{
			for (CfwEntityInfo st : getServiceTemplates())
			{

				// get assigned roles for ST
				if (SsaCommonUtil.getSTRoles(st.getGuid()).contains(getSelectedRole()))
				{
					if (templateList == null)
					{
						templateList = new ArrayList<String>();
					}

					templateList.add(st.getGuid());
				}
			}
		}

		return templateList;
	}
}
