/*
 * Provides a navigation menu command that opens a target's ODF URL in a new window and hides its
 * menu item when the target has no such URL. Both execute and getMenuItem look up the URL through
 * getOdfUrl, which queries the repository target property views. FaJ2eeAppUiProvider calls the
 * same public getOdfUrl for its ODF related link.
 */
package oracle.sysman.emfa.model.swb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.TargetTypes;

public class GCMenuCommandODF extends EMNavigationMenuCommand
{
    private static final Logger s_log = Logger.getLogger(GCMenuCommandODF.class);

    /**
     * Used when the target is itself a product family; it reads the target's own ODFUrl property.
     */
    private static final String pfOdfUrlQuery = "select property_value as odfUrl from mgmt$target_properties "
        + " where target_name = ? and target_type = ? "
        + " and property_name = 'ODFUrl'";

    /**
     * Used for all other targets: it finds aggregates of a type starting with fusion_apps_pf that
     * contain the target as a flat member, then reads their ODFUrl properties.
     */
    private static final String memberOdfUrlQuery = "with pfTable as (select aggregate_target_name as target_name, "
        + " aggregate_target_type as target_type from mgmt$target_flat_members "
        + " where member_target_name = ? AND member_target_type = ? "
        + " and aggregate_target_type like 'fusion_apps_pf%') "
        + " select property_value as odfUrl from pfTable t, mgmt$target_properties p where t.target_name = p.target_name "
        + " and t.target_type = p.target_type and p.property_name = 'ODFUrl'";


    /**
     * Window name that the launched JavaScript passes to WinLauncher for the punch-out.
     */
    public static final String s_newWindowName4OdfPunchout = "GCMenuCommandODF_s_newWindowName4FmwControl";
    @Override
    @SuppressWarnings("unchecked")
    public EMMenuCommandResult execute(EMContext emContext)
    {
        // The parent's result is kept; only its JavaScript code is set here.
        EMMenuCommandResult cmdResult = super.execute(emContext);

        ContextObject pageContext = emContext.getPageContext();
        String targetName = pageContext.getName();
        String targetType = pageContext.getType();

        String odfUrl = getOdfUrl(targetName, targetType);
        // Escape the URL for use inside a single-quoted JavaScript string
        String jsOdfUrl = (odfUrl == null) ? null : odfUrl.replace("\\", "\\\\").replace("'", "\\'");

        // Because the URL sits inside single quotes, backslashes are doubled before quotes are
        // escaped, so the added escapes are not doubled themselves. For example, a'b becomes a\'b.
        cmdResult.setJsCode
                           (
                               "WinLauncher.launchWindowNoFeatures('"
                                   + s_newWindowName4OdfPunchout
                                   + "', '" + jsOdfUrl + "',false)"
                           );
        return	cmdResult;
    }
    @Override
    public EMMenuItem getMenuItem(EMContext emContext)
    {
        EMMenuItem ei = super.getMenuItem(emContext);
        ContextObject pageContext = emContext.getPageContext();
        String targetName = pageContext.getName();
        String targetType = pageContext.getType();

        String odfUrl = getOdfUrl(targetName, targetType);
        
        // Hiding the item when there is no URL means execute is only reached from a visible item.
        if ( odfUrl == null )
        {
            ei.setVisible(false);
        }
        return ei;
    }

    public static String getOdfUrl(String targetName, String targetType)
    {
        String odfUrl = null;
        
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            connection = EMExecutionContext
                .getExecutionContext()
                .getConnection();

            String query = memberOdfUrlQuery;
            // Product family types read their own property; any other type goes through its
            // product family membership.
            if ( TargetTypes.PF_TARGET_TYPES.contains(targetType) )
            {
                query = pfOdfUrlQuery;
            }

            ps = connection.prepareStatement(query);
            // Both queries take the target name and type as parameters 1 and 2.
            ps.setString(1, targetName);
            ps.setString(2, targetType);

            rs = ps.executeQuery();
            // When several product families match, only the first row returned is used.
            if (rs.next())
            {
                odfUrl = rs.getString("odfUrl");
            }            
        }
        catch (SQLException ex)
        {
            // The SQL error is logged and odfUrl stays null, so callers see the same result as for
            // a target with no URL.
            s_log.severe(
                "Can't get getOdfUrl for Target<" + targetName + ","
                    + targetType + ">, there are may be inconsistant data with the "
                    + "the target or the target(s) it related to.");
        }
        finally
        {
            // Closes the statement and result set; the connection itself comes from the execution
            // context.
            JDBCUtil.close(ps, rs);
        }
        
        return odfUrl;
    }
}
