package oracle.sysman.vt.ovca.model.schematic;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider.DataProvider;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Override default data provider to get specific Xsigo related information
 */
public class VcaXsigoDataProvider extends DataProvider {

    /**
     * Empty strings stay in place when no connection is available, the query returns no row or a
     * SQL error occurs, so callers see "" rather than null before or after a failed init.
     */
    String status = "";
    String ipAddr = "";
    private static Logger m_log = Logger.getLogger(VcaXsigoDataProvider.class);
    // Query to obtain the availability status and IP address of the given Xsigo target.
    static final String TARGET_STATUS_QUERY = "select a.availability_status, "
            + "p.property_value as ipaddr "
            + "from mgmt$availability_current a, mgmt$target_properties p where a.target_name=? "
            + "  and a.target_type='oracle_vca_xsigo' "
            + "  and a.target_type=p.target_type "
            + "  and a.target_name=p.target_name "
            + "  and p.property_name='IPAddr'";

    @Override
    public void init() {

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String xsigoName = getXsigoName();

        try {

            // A null connection skips the query silently and leaves the defaults untouched.
            conn = EMExecutionContext.getExecutionContext().getConnection();
            if (conn != null) {
                ps = conn.prepareStatement(TARGET_STATUS_QUERY);
                ps.setString(1, xsigoName);
                rs = ps.executeQuery();
                // Only the first row is read; the join keys on target name, type and the single
                // IPAddr property.
                if (rs.next()) {
                    //Obtained status and IP address.
                    status = rs.getString(1);
                    ipAddr = rs.getString(2);
                }
            }
        } catch (SQLException e) {
            // The failure is only logged, not rethrown, so the view still renders with the
            // previous values.
            m_log.severe(
                    "Exadata Cell data provider: Exception while initializing target " + xsigoName + " information "
                            + e.getMessage(), new Object[]{});
        } finally {
            // Closes the connection together with the statement and result set, whichever of them
            // were opened.
            JDBCUtil.close(conn, ps, rs);
        }

    }

    /**
     * Returns the name of the Xsigo target for which this data provider has been created.
     *
     * @return the target name
     */
    public String getXsigoName() {
        return getContext().getTargetName();
    }

    /**
     * Returns the Xsigo target availability status.
     *
     * @return the availability status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns the Xsigo target IP address.
     *
     * @return the IP address
     */
    public String getIpAddr() {
        return ipAddr;
    }

}
