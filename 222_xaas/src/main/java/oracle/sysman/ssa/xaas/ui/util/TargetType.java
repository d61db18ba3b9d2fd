/*
 * Loads every target type and its display name from the mgmt$target_type_def view once, in a
 * static initializer that runs when the class is first loaded. Later lookups read only that cached
 * map. A failed query is logged, and whatever rows were read before the failure stay as the map
 * contents.
 */
package oracle.sysman.ssa.xaas.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class TargetType {
    private static Logger LOGGER = Logger.getLogger(TargetType.class);
    private static Map<String, String> targetTypeMap = new HashMap<String, String>();

        static {
                initialize();
        }

    /**
     * Returns null for a null type and for any type that is not in the cache, including every type
     * when the load failed.
     */
    public static String getTargetTypeDisplayName(String targetType) {

        String targetTypeDisplayName = null;

        if (targetType != null) {
                  targetTypeDisplayName = targetTypeMap.get(targetType);
                }
                return targetTypeDisplayName;
    }


        private static void initialize () {

      StringBuilder sb = new StringBuilder();
          sb.append("select target_type, type_display_name ");
          sb.append("from mgmt$target_type_def");

          PreparedStatement ps = null;
          ResultSet rs = null;

          String tgtType = null;
          String tgtTypeDisplayName = null;

          try {

                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                ps = conn.prepareStatement(sb.toString());
                    rs = ps.executeQuery();
                    // If the query returns a target_type more than once, the display name from the
                    // later row replaces the earlier one.
                    while (rs.next()) {
                        tgtType = rs.getString("target_type");
                        tgtTypeDisplayName = rs.getString("type_display_name");
                        targetTypeMap.put(tgtType, tgtTypeDisplayName);
                     }
                 } catch (Exception e) {
                LOGGER.severe("Error target type info: ", e);
            } finally {
                JDBCUtil.close(ps,rs);
            }

        }


}
