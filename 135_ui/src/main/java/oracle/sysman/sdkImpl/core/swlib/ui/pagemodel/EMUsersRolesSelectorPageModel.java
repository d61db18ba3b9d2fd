/*
 * Backs a search-and-select table of administrators and roles. The page sets a search name and a
 * type filter. loadUserRoles then installs the provisioning context, asks CommonDAO for
 * administrators, roles or both, and replaces the result list with UIUserRole wrappers. Selected
 * rows are held in a separate list through their own setter. The empty-table text depends on
 * whether a search has run yet.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibContext;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.common.CommonDAO;
import oracle.sysman.swlib.common.UserRole;

public class EMUsersRolesSelectorPageModel 
{
    List<UIUserRole>    m_usrRlList = new ArrayList<UIUserRole>();
    List<UIUserRole>    m_selectedUserRoles = new ArrayList<UIUserRole>();
    /**
     * Filter values compared against m_type. Any value other than "admins" or "roles", including
     * the default "adminRoles", returns both.
     */
    String              ONLY_ROLES = "roles";
    String              ONLY_ADMINS = "admins";
    String              ADMINS_ROLES = "adminRoles";
    String              m_name = null;
    String              m_type = ADMINS_ROLES ;
    /**
     * Set at the start of loadUserRoles, so it is true even when the query then fails.
     */
    boolean             m_searchPerformed = false;

    public void setNameTobeSearched( String name)
    {
        m_name = name;
    }

    public String getNameTobeSearched()
    {
        return m_name;
    }

    public void setCurrentType(String type)
    {
        m_type = type;
    }

    public String getCurrentType()
    {
        return m_type;
    }

    public void loadUserRoles()
    {
        try
        {
            // Marked before the query, so the empty-table text switches to "no results" even if an
            // exception follows.
            m_searchPerformed = true;            
            EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
            ProvisionContext ctx = new SWLibContext(emCtx.getConnection(), emCtx.getEMUser());
            ProvisioningRequest.setContext(ctx);
            CommonDAO dao = new CommonDAO();
            List <UserRole> userRoles = null;
            if( m_type.equals(ONLY_ADMINS) )
            {
                userRoles = dao.getAdministrators(m_name);
            }
            else if( m_type.equals(ONLY_ROLES) )
            {
                userRoles = dao.getRoles(m_name);
            }
            else
            {
                // The administrators list is extended in place, so administrators come first and
                // roles follow.
                userRoles = dao.getAdministrators(m_name);
                userRoles.addAll(dao.getRoles(m_name));
            }
            // A new list on each search, so earlier results are dropped, not merged.
            m_usrRlList = new ArrayList<UIUserRole>();
            for(UserRole usr : userRoles)
            {
                UIUserRole uiuser = new UIUserRole(usr);
                m_usrRlList.add(uiuser);
            }
        } catch(SQLException sqe)
        {
              // Only SQLException is wrapped here; other exceptions from the data access propagate
              // unchanged.
              throw new EMSystemException(MessageType.ERROR,
              new LocalizedMessage("An error was encountered during the load of this region."),
              new LocalizedMessage("Please check the logs for detail."), sqe);
        }
    }

    public List<UIUserRole> getUserRoles()
    {
        return m_usrRlList;
    }

    public void setSelectedUserRoles(List<UIUserRole> userRoles)
    {
        m_selectedUserRoles = userRoles;
    }

    public List<UIUserRole> getSelectedUserRoles()
    {
        return m_selectedUserRoles;
    }

    public String getUserRoleTblEmptyText()
    {
        String retStr = null;
        Locale locale = NLSUtil.getClientLocale();
        // Before any search it shows the "query not executed" text; afterwards, an empty table
        // shows the "no users or roles found" text.
        if(m_searchPerformed)
            return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "NO_USR_ROLES_FOUND_TEXT", locale);
        else
            return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "SEARCH_TABLE_NOT_EXE_QUERY", locale);
    }

    public List<UIUserRole> getNullList()
    {
        return null;
    }
}
