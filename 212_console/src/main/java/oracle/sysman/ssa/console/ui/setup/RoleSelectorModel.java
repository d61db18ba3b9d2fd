/*
 * Loads the roles known to SSA, drops those already mapped, and keeps two lists: the full unmapped
 * list and a filtered copy that a search narrows by case-insensitive substring match. init runs
 * the load once after construction. processRoleSearch then either reloads from the database (blank
 * search) or rebuilds the filtered list from the full one, so a search is only meaningful after a
 * load. Any failure while loading is logged and rethrown as an EMApplicationException carrying one
 * localized message. The selected role and search text are held for the page through plain
 * accessors.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleBean;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;

public class RoleSelectorModel
{
	private static Logger logger = Logger.getLogger(RoleSelectorModel.class);

	/**
	 * Unmapped roles built by the last load; stays null if the DAO never returned roles, and then
	 * a non-blank search leaves the filtered list untouched.
	 */
	private List<SsaRole> ssaRoles = null;

	/**
	 * The list the UI shows; it is a fresh list on each load, and a non-blank search clears and
	 * refills it in place.
	 */
	private List<SsaRole> ssaFilterdRoles = null;

	private SsaRole seldRole = null;

	private String searchVal = null;

//-------------------METHODS---------------

	@PostConstruct
	public void init()
	{
		// PostConstruct runs this after injection, so both lists are filled before the page first
		// reads them.
		fetchSsaRolesNotYetMaped();
	}

	public void fetchSsaRolesNotYetMaped()
	{
		EMExecutionContext ctx = null;
		SsaSetupUtilDao dao = null;
		String sumErrMsg = null;
		String detErrMsg = null;
		LocalizedMessage summExp = null;
		LocalizedMessage detExp = null;
		EMApplicationExceptionMessage emAppExMsg = null;
		EMApplicationException emAppEx = null;
		List<SsaUserRoleBean> useRoleBeans = null;
		List<String> mappedRoles = null;

		try
		{
			ctx = EMExecutionContext.getExecutionContext();
			// The DAO reads through the current execution context's connection, which both queries
			// below share.
			dao = new SsaSetupUtilDao(ctx.getConnection());
			useRoleBeans = dao.fetchAllSsaRoles();
			mappedRoles = dao.fetchRolesMappedInSsa();
			// Builds both role lists from the two query results.
			popoulateUnPublishedRoles(useRoleBeans, mappedRoles);
		}
		catch (Exception exp)
		{
			logger.severe("Error fetching ssa roles for Role- Quota assigment", exp);
			// The same localized text serves as summary and detail; any exception from the queries
			// or the population lands here, so callers only ever see EMApplicationException.
			sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_DLG_ERR");
			detErrMsg = sumErrMsg;
			summExp = new LocalizedMessage(sumErrMsg);
			detExp = new LocalizedMessage(detErrMsg);
			emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);
			emAppEx = new EMApplicationException(emAppExMsg);
			throw emAppEx;
		}
	}

	private void popoulateUnPublishedRoles(List<SsaUserRoleBean> useRoleBeans, List<String> mappedRoles)
	{
		String roleName = null;
		String desc = null;
		boolean flag = false;
		SsaRole ssaRole = null;
		// With no roles from the DAO neither list is reassigned, so the result of an earlier load
		// stays in place.
		if ((useRoleBeans != null) && (!useRoleBeans.isEmpty()))
		{
			ssaRoles = new ArrayList<SsaRole>();
			ssaFilterdRoles = new ArrayList<SsaRole>();
			/* skip roles that are already mapped, if there are any */
			flag = (mappedRoles != null) && (!mappedRoles.isEmpty());
			// Because flag is false for a null or empty mapped list, mappedRoles is never
			// dereferenced in that case.
			for (SsaUserRoleBean roleBean : useRoleBeans)
			{
				roleName = roleBean.getName();
				desc = roleBean.getDesc();
				// Matching uses List.contains, so it is exact and case-sensitive on the name; e.g.
				// all roles A, B, C with mapped [B] yields [A, C].
				if (flag && mappedRoles.contains(roleName))
				{
					continue;
				}
				ssaRole = new SsaRole(roleName);
				ssaRole.setDescription(desc);
				ssaRoles.add(ssaRole);
			}
			// The filtered list is a separate list holding the same role objects, so clearing it
			// later leaves ssaRoles intact.
			ssaFilterdRoles.addAll(ssaRoles);
		}
	}

	public void processRoleSearch()
	{
		// Taken from the execution context so upper-casing below follows the user's locale.
		String filterVal = searchVal;
		String roleName = "";
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		// A null or whitespace-only search reloads from the database instead of copying ssaRoles
		// back, so roles mapped since the last load drop out.
		if ((filterVal == null) || (filterVal.trim().isEmpty()))
		{
			/* User removed filtering options */
			fetchSsaRolesNotYetMaped();
		}
		else
		{/* filter based on what user entered */
			/* Remove trailing % signs */
			filterVal = filterVal.trim();
			// Percent signs are stripped because matching is already by substring; e.g. " %adm% "
			// trims to "%adm%" and ends as "adm".
			while (filterVal.endsWith("%"))
			{
				filterVal = filterVal.substring(0, filterVal.length() - 1);
			}

			/* Remove leading % signs */
			while (filterVal.startsWith("%"))
			{
				filterVal = filterVal.substring(1);
			}

			// If only percent signs were entered, filterVal is empty here and the filtered list
			// keeps its previous contents.
			if ((!filterVal.isEmpty()) && (ssaRoles != null) && (!ssaRoles.isEmpty()))
			{
				ssaFilterdRoles.clear();
				for (SsaRole ssaRole : ssaRoles)
				{
					roleName = ssaRole.getRoleName();
					// Both sides are upper-cased with the same locale, so "adm" matches a role
					// named "SSA_Admin".
					if (roleName.toUpperCase(locale).contains(filterVal.toUpperCase(locale)))
					{
						ssaFilterdRoles.add(ssaRole);
					}
				}
			} /* end of not empty */
		}
	}

	//-------------------ACCESORS---------------------

	public void setSsaRoles(List<SsaRole> ssaRoles)
	{
		this.ssaRoles = ssaRoles;
	}

	public List<SsaRole> getSsaRoles()
	{
		return ssaRoles;
	}

	public void setSeldRole(SsaRole seldRole)
	{
		this.seldRole = seldRole;
	}

	public SsaRole getSeldRole()
	{
		return seldRole;
	}

	public void setSearchVal(String searchVal)
	{
		this.searchVal = searchVal;
	}

	public String getSearchVal()
	{
		return searchVal;
	}

	public void setSsaFilterdRoles(List<SsaRole> ssaFilterdRoles)
	{
		this.ssaFilterdRoles = ssaFilterdRoles;
	}

	public List<SsaRole> getSsaFilterdRoles()
	{
		return ssaFilterdRoles;
	}
}
