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

/**
 * An MVC model class for the role selector
 */
public class SsaRoleSelectorModel
{
    /**
     * handle to logger
     */
    private static Logger logger  = Logger.getLogger(RoleSelectorModel.class);
    /**
     * Full list as fetched; searches filter from this list and never change it.
     */
    private List<SsaRole> ssaRoles = null;
    /**
     * Used to hold a filtered collection of SSA Roles consisting of a
     * subset of our SSA roles.
     */
    private List<SsaRole> ssaFilterdRoles = null;
    private List<SsaRole> seldSsaRoles;
   /**
     * Role search filter value which is used to filter our search results
     * when fetching roles
     */
    private String searchVal = null;
    
    /**
     * Loads the roles once the bean is created, so the table has data on first display.
     */
    @PostConstruct
    public void initData()
    {
        fetchSsaRoles();
    }
    /**
     *  Fetches all SSA roles and resets the filtered list to the full
     *  set of fetched roles.
     */
    public void fetchSsaRoles()
    {
        // A null or empty fetch result leaves both role lists as they were, which is null on first
        // load. Any failure is logged and rethrown as a localized application error.
        EMExecutionContext ctx = null;
        SsaSetupUtilDao dao = null;
        String sumErrMsg = null;
        String detErrMsg = null;
        LocalizedMessage summExp = null;
        LocalizedMessage detExp = null;
        EMApplicationExceptionMessage emAppExMsg = null;
        EMApplicationException emAppEx = null;
        List<SsaUserRoleBean> useRoleBeans = null;
        SsaRole role = null;
        String roleName = "";
        String desc = null;
    	try
    	{
	        ctx = EMExecutionContext.getExecutionContext();
	        dao = new SsaSetupUtilDao(ctx.getConnection());
	        useRoleBeans = dao.fetchAllSsaRoles();
	        if (null != useRoleBeans && !useRoleBeans.isEmpty())
	        {
	        	ssaRoles = new ArrayList<SsaRole>();
	        	// Used by the table model for display and user search.
	        	ssaFilterdRoles = new ArrayList<SsaRole>();
	           	for (SsaUserRoleBean roleBean:useRoleBeans)
	           	{
	           		roleName = roleBean.getName();
                    desc = roleBean.getDesc();
	           		role = new SsaRole(roleName);
	           		role.setDescription(desc);
	           		ssaRoles.add(role);
	           	}
	           	
	           	// The filtered list is a separate copy so that searching can clear it without
	           	// losing the full list.
	           	ssaFilterdRoles.addAll(ssaRoles);
	        }
    	}
    	catch(Exception exp)
    	{
    		logger.severe("Error fetching ssa roles for assembly publish case", exp);
            sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_DLG_ERR");
            detErrMsg = sumErrMsg;
            
            summExp = new LocalizedMessage(sumErrMsg);
            detExp  = new LocalizedMessage(detErrMsg);
            
            emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);
            emAppEx    = new EMApplicationException(emAppExMsg);
            throw emAppEx;
    	}
     }

    /**
     * Handle role search and filtering
     */
    public void processRoleSearch()
    {
    	// Case-insensitive substring match on role name, after stripping leading and trailing %
    	// wildcards. For example, "%adm%" becomes "adm" and matches "SSA_ADMIN". A value made only
    	// of % characters leaves the filter unchanged.
    	String filterVal = searchVal;
    	String roleName = "";
    	// Used for locale based role name case in-sensitive search
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    	
    	if (null != filterVal && !filterVal.trim().isEmpty())
    	{
    		filterVal = filterVal.trim();
    		// Remove trailing wild cards before trimming the leading ones
    		while (filterVal.endsWith("%"))
    		{
    			filterVal = filterVal.substring(0, filterVal.length() - 1);
    		}
    		while (filterVal.startsWith("%"))
    		{
    			filterVal = filterVal.substring(1);
    		}
    		if (!filterVal.isEmpty())
    		{
				if ((null != ssaRoles) && (!ssaRoles.isEmpty()))
				{
					ssaFilterdRoles.clear();
					for (SsaRole ssaRole:ssaRoles)
					{
						roleName = ssaRole.getRoleName();
						// Both sides are upper-cased with the user's locale, so the match follows
						// that locale's case rules.
						if (roleName.toUpperCase(locale).contains(filterVal.toUpperCase(locale)))
						{
							ssaFilterdRoles.add(ssaRole);
						}
					}
				}
    		}
    	}
    	else
    	{
    		// Blank search: reload the full role list
    		fetchSsaRoles();
    	}
    }
    /**
     * Gets the selected ssa roles.
     * @return
     */
    public List<SsaRole> getSeldSsaRoles()
    {
    	return seldSsaRoles;
    }
    /**
     * @return
     */
    public List<SsaRole> getSsaRoles()
    {
    	return ssaRoles;
    }

	public void setSsaFilterdRoles(List<SsaRole> ssaFilterdRoles)
	{
		this.ssaFilterdRoles = ssaFilterdRoles;
	}

	public List<SsaRole> getSsaFilterdRoles()
	{
		return ssaFilterdRoles;
	}

    /**
     * Sets the selected ssa roles.
     * @param seldSsaRoles
     */
    public void setSeldSsaRoles(List<SsaRole> seldSsaRoles)
    {
        this.seldSsaRoles = seldSsaRoles;
    }

    /**
     * @param searchVal
     */
    public void setSearchVal(String searchVal)
    {
        this.searchVal = searchVal;
    }

    /**
     * @return
     */
    public String getSearchVal()
    {
        return searchVal;
    }


}
