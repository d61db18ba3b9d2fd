/*
 * Reads a test driver's version string from its stored properties, using the connection of the
 * current execution context.
 */
package oracle.sysman.ssa.taas.model.report.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class is to provide the common reporting functions
 */
public class TaasReportDAO {

    private static final Logger m_logger
            = Logger.getLogger(TaasReportDAO.class);

    public TaasReportDAO() {
	}
	
    public String getTdVersion(long td_id) {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        String oltVersion = null;
        try {
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            // Selects the string value of the property named VERSION for the given driver id.
            String driverVersionSql = "select prop_value_str from em_taas_test_drv_props where test_drv_id=? and prop_name='VERSION'";
            pStmt = conn.prepareStatement(driverVersionSql);
            pStmt.setLong(1, td_id);
            rs = pStmt.executeQuery();
            // Only the first matching row is read; with no row the version stays null.
            if(rs.next()) {
                oltVersion = rs.getString(1);
            }

        } catch (Exception e) {
            // Any failure is logged and also yields null, so callers cannot tell an error from a
            // missing version.
            m_logger.severe(e.getMessage(), e);
            return null;
        } finally {
            // Closes the statement and result set; the connection itself is not closed here.
            JDBCUtil.close(pStmt, rs);
        }
        return oltVersion;
    }
	
}
