/*
 * Holds the role lists for the role selector. Loading fetches the SSA roles, removes the
 * exclude-list entries, adds the include-list entries and copies the result into the filtered list
 * that the table shows. Filtering narrows that list to roles whose localized display name contains
 * the search text, ignoring case, while a blank search reloads everything. The selected list is
 * stored here but is filled and trimmed by the view bean. Exclude and include lists take effect
 * only on the next load.
 */
package oracle.sysman.ssa.xaas.ui.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.xaas.model.common.RoleSelectionModel;
import oracle.sysman.ssa.xaas.ui.util.Utils;

public class RoleSelectorViewModel
{
    private static final Logger LOGGER = Logger.getLogger(RoleSelectorViewModel.class);

    /**
     * Full list after exclusions and inclusions; filtering never changes it.
     */
    private List<Role> roles;
    /**
     * Kept as a separate list from roles, so clearing it during filtering leaves the full list
     * intact.
     */
    private List<Role> filteredRoles;
    private List<Role> selectedRoles;
    private String            filter;
    private List<Role> excludeList;
    private List<Role> includeList;

    public RoleSelectorViewModel()
    {
    }

    @PostConstruct
    public void initData()
    {
        // Runs once after construction, so a fetch failure surfaces while the bean is being
        // created.
        loadRoles();
    }

    public void loadRoles()
    {
        try
        {
            roles = RoleSelectionModel.getSSARoles();
            // Exclusions run before inclusions, so a role that appears in both lists ends up
            // present.
            updateExcludeList();
            updateIncludeList();
            filteredRoles = new ArrayList<Role>();
            filteredRoles.addAll(roles);
        }
        catch (Exception exp)
        {
            LOGGER.severe("Error fetching ssa roles for assembly publish case", exp);

            // The same resource text serves as both the summary and the detail of the error shown
            // to the user.
            String          sumErrMsg = Utils.getResourceString("XAAS_COMMON_ROLES_DLG_ERR");
            String          detErrMsg = sumErrMsg;
            LocalizedMessage     summExp = new LocalizedMessage(sumErrMsg);
            LocalizedMessage     detExp = new LocalizedMessage(detErrMsg);
            EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR,
                                                                                         summExp, detExp);
            throw new EMApplicationException(emAppExMsg);
        }
    }

    public void applyFilter()
    {
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();

        String root = this.getFilter();
        String roleName = "";

        if (root == null || root.trim().isEmpty())
        {
            // A blank search refetches from the source rather than reusing the cached list, so the
            // exclude and include lists are applied again.
            loadRoles();
        }
        else
        {
            // Strip any leading or trailing white space and '%' characters from the search text
            root = root.trim();

            // Example: "  %%adm% " becomes "adm"; percent signs inside the text are kept and
            // matched literally.
            while (root.endsWith("%"))
            {
                root = root.substring(0,root.length() - 1);
            }

            while (root.startsWith("%"))
            {
                root = root.substring(1);
            }

            // Return immediately if the filter string is empty
            if (root.isEmpty())
            {
                // Text made only of percent signs leaves the previous filtered list unchanged.
                return;
            }

            if (roles != null && !roles.isEmpty())
            {
                filteredRoles.clear();

                for (Role role : roles)
                {
                    roleName = role.getDisplayName().getLocalizedString();
                    // Both sides are upper-cased with the execution context locale, so "adm"
                    // matches "Administrator".
                    if (roleName.toUpperCase(locale).contains(root.toUpperCase(locale)))
                    {
                        filteredRoles.add(role);
                    }
                }
            }
        }
    }

    public List<Role> getSelectedRoles()
    {
        return selectedRoles;
    }

    public List<Role> getAllRoles()
    {
        return roles;
    }

    public void setFilteredRoles(List<Role> filtered)
    {
        this.filteredRoles = filtered;
    }

    public List<Role> getFilteredRoles()
    {
        return filteredRoles;
    }


    public void setSelectedRoles(List<Role> selection)
    {
         this.selectedRoles = selection;
    }

    public void setFilter(String filter)
    {
        this.filter = filter;
    }

    public String getFilter()
    {
        return filter;
    }

    public void updateExcludeList()
    {
        // Matching relies on Role equality through contains and remove, and remove drops only the
        // first equal entry.
        if (roles == null || excludeList == null || excludeList.isEmpty())
            return;

        for (Role role : excludeList)
        {
            // Null entries and entries without a display name are skipped.
            if (role == null)
                continue;

            if (role.getDisplayName() == null)
                continue;

            if (roles.contains(role))
            {
                roles.remove(role);
                LOGGER.fine("Excluding role " + role.getDisplayName());
            }
        }
    }

    public void updateIncludeList()
    {
        if (roles == null || includeList == null || includeList.isEmpty())
            return;

        for (Role role : includeList)
        {
            if (role == null)
                continue;

            if (role.getDisplayName() == null)
                continue;

            // Missing roles are appended to the end of the full list.
            if (!roles.contains(role))
            {
                roles.add(role);
                LOGGER.fine("Including role " + role.getDisplayName());
            }
        }
    }

    public void setExcludeList(List<Role> excludeList)
    {
        this.excludeList = excludeList;
    }

    public List<Role> getExcludeList()
    {
        return excludeList;
    }

    public void setIncludeList(List<Role> includeList)
    {
        this.includeList = includeList;
    }

    public List<Role> getIncludeList()
    {
        return includeList;
    }
}
