/*
 * Answers two yes/no questions about a host target from the repository tables, each with a
 * parameterized query on target name and type. isNewSIHost joins the target row with its OS
 * property. It accepts the target only when the type metadata version, checked by isNewAgent, is
 * at least 5.0 and the OS is Linux or SunOS. isOSPropertyUploaded just checks that an OS property
 * row exists. Both borrow a connection from the current execution context, close it with the
 * statement and result set in finally, and report false when a SQLException is logged.
 */
package oracle.sysman.si.host.model.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SiHostDAO {
    
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiHostDAO.class);
    
    private static final String TGT_META_VER_AND_OSTYPE_QRY =
    "select tgts.TYPE_META_VER as TYPE_META_VER, tgtprops.PROPERTY_VALUE as PROPERTY_VALUE " +
        "from MGMT_TARGETS tgts, MGMT$TARGET_PROPERTIES tgtprops " +
        "where tgts.target_name= ? and tgts.target_type= ? and tgts.target_guid = tgtprops.target_guid and tgtprops.PROPERTY_NAME = 'OS'";

    private static final String IS_OS_PROPERTY_UPLOADED_QRY =
    "select count(target_name) as rowcount " +
        "from MGMT$TARGET_PROPERTIES tgtprops where " + "tgtprops.PROPERTY_NAME='OS' " + "and tgtprops.target_name=? and tgtprops.target_type=?";

    /**
     * Lowest type metadata version, compared as a double, that isNewAgent accepts.
     */
    private static final double TYPE_META_VER_LIMIT = 5.0D;

    /**
     * Only the first joined row is read; the OS match ignores case, so 'linux' counts, while a
     * null property value or any other OS yields false.
     */
    public boolean isNewSIHost(String targetName, String targetType) {
        boolean isNewSIHost = false;
        Connection connection = null;
        PreparedStatement targetStmt = null;
        ResultSet targetCur = null;

        try {
            
            connection = EMExecutionContext.getExecutionContext().getConnection();
            String query = TGT_META_VER_AND_OSTYPE_QRY;
            targetStmt = connection.prepareStatement(query);

            targetStmt.setString(1, targetName);
            targetStmt.setString(2, targetType);
            targetCur = targetStmt.executeQuery();

            int typeMetaVerIdx = targetCur.findColumn("TYPE_META_VER");
            int typePropValueIdx = targetCur.findColumn("PROPERTY_VALUE");

            if (targetCur != null && targetCur.next()) {
                String metaDataVersion = targetCur.getString(typeMetaVerIdx);
                String propValue = targetCur.getString(typePropValueIdx);
                if (isNewAgent(metaDataVersion)) {
                    if (propValue != null && (propValue.equalsIgnoreCase("Linux") || propValue.equalsIgnoreCase("SunOS"))) {
                        isNewSIHost = true;
                    }
                }
            }

        } catch (SQLException e) {
            LOGGER.warning("Error fetching availability data ", e);
        } finally {
            JDBCUtil.close(connection, targetStmt, targetCur);
        }
        return isNewSIHost;

    }
    
    public boolean isOSPropertyUploaded(String targetName, String targetType) {
        boolean osPropertyAvailable = false;
        Connection connection = null;
        PreparedStatement targetStmt = null;
        ResultSet targetCur = null;

        try {

            connection = EMExecutionContext.getExecutionContext().getConnection();
            String query = IS_OS_PROPERTY_UPLOADED_QRY;
            targetStmt = connection.prepareStatement(query);

            targetStmt.setString(1, targetName);
            targetStmt.setString(2, targetType);
            targetCur = targetStmt.executeQuery();

            if (targetCur != null && targetCur.next()) {
                // A count query without grouping returns one row even when nothing matches, so a
                // missing OS property shows up here as 0 and gives false.
                int count = targetCur.getInt("rowcount");
                if (count > 0) {
                    osPropertyAvailable = true;
                } else {
                    osPropertyAvailable = false;
                }

            }
        } catch (SQLException e) {
            LOGGER.warning("Error fetching availability data ", e);
        } finally {
            JDBCUtil.close(connection, targetStmt, targetCur);
        }
        return osPropertyAvailable;
    }

    private boolean isNewAgent(String typeMetaDataVersion) {
        if (typeMetaDataVersion == null) {
            return false;
        } else {
            double ver = 0;
            try {
                ver = Double.parseDouble(typeMetaDataVersion);
                return ver >= TYPE_META_VER_LIMIT;

            } catch (NumberFormatException e) {
                return false;
            }

        }

    }
    
}
