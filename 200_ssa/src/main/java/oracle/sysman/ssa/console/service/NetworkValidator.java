/*
 * Narrows a zone's network list to the networks the logged-in user may use. It reads the network
 * names mapped to any of that user's roles in the zone, then keeps the input networks whose name
 * appears among them. The connection comes from the execution context and the user from the
 * security context, rather than being passed in.
 */
package oracle.sysman.ssa.console.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class NetworkValidator {

    private static Logger logger                         = Logger.getLogger(NetworkValidator.class);
    private static String NETWORK_NAME_COLUMN_NAME       = "NETWORK_NAME";
    /**
     * The user name is bound first and the zone second; a network mapped to several of the user's
     * roles comes back once per role, which the membership test below tolerates.
     */
    private static String SSA_USER_NETWORKS_QUERY        = "select NETWORK_NAME from SSA_ROLE_NETWORK_MAP rn, gc_user_roles ur where rn.role_name = ur.role_name and ur.user_name = ? and rn.zone_name = ?";


   /**
    * This function will filter out the networks that a logged in SSA user is
    * authorized to use.
    *
    * @param networksForZone
    *            networks of the zone to be filtered
    * @param zone
    *            zone for which networks has to be filtered
    * @return
    *          filtered Network list
    */
    public List<Network> filterNetwork(List<Network> networksForZone, String zone)
    {
        PreparedStatement pstmt = null;
        List<Network> filtered = new ArrayList<Network>();
        ResultSet rs = null;
        try
        {
            EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
            EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
            Connection conn = ctx.getConnection();
            String loginUser = secCtx.getEMUser();

            pstmt = conn.prepareStatement(SSA_USER_NETWORKS_QUERY);
            // The login is upper-cased with Locale.US so the result does not depend on the JVM
            // default locale, and only user_name rows equal to that upper-case form match.
            pstmt.setString(1, loginUser.toUpperCase(Locale.US));
            pstmt.setString(2, zone);

            rs = pstmt.executeQuery();
            List<String> networkNames = new ArrayList<String>();
            while (rs.next())
            {
                String networkName = rs.getString(NETWORK_NAME_COLUMN_NAME);
                networkNames.add(networkName);
            }

            for (Network network : networksForZone)
            {
                // Names must match exactly, including case, and the input order is kept; an empty
                // input list or no mapped rows yields an empty list.
                if (networkNames.contains(network.getNetworkName()))
                {
                    filtered.add(network);
                }
            }
        }
        catch (Exception ex)
        {
            logger.severe("Exception while getting zones for SSA users : " + ex.getMessage(), ex);
            // Any exception in the try block is rethrown as EMSystemException, so callers never
            // receive a partly filtered list.
            throw new EMSystemException(MessageType.ERROR, null, null, ex);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
        return filtered;

    }

}
