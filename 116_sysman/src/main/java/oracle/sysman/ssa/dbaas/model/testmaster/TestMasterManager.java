/*
 * Reads and writes the properties attached to a target, each keyed by an EnumPropertyTypes id, by
 * calling EM_TEST_MASTER stored procedures over one connection that the caller supplies. Each
 * method prepares a callable statement, binds its arguments by position and executes it. On
 * SQLException it logs the error and rethrows it, and it closes the statement in a finally block.
 * The bulk insert and the reads pass rows as DB_TM_TGT_PROPS_OBJ_ARRAY collections, and
 * TMTargetProperty converts each element to or from a STRUCT. No method here closes the
 * connection.
 */
package oracle.sysman.ssa.dbaas.model.testmaster;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.testmaster.constants.SQLConstants;
import oracle.sysman.ssa.dbaas.model.testmaster.types.EnumPropertyTypes;
import oracle.sysman.ssa.dbaas.model.testmaster.types.TMTargetProperty;

public class TestMasterManager {
    private static final Logger s_log = Logger.getLogger(TestMasterManager.class);
    /**
     * Shared by every method and never replaced after construction. Its lifetime and transaction
     * handling stay with the caller.
     */
    private Connection          mConnection;

    public TestMasterManager(Connection conn) {
        mConnection = null;
        mConnection = conn;
    }

    /**
     * Calls upsert_target_property for a single property. Unlike the other calls, it binds the
     * type id as an int rather than as its string form.
     */
    public void addTargetProperty(String targetGuid, EnumPropertyTypes type, String value) throws SQLException {
        OracleCallableStatement cstmt = null;
        try {
            cstmt = (OracleCallableStatement) this.mConnection.prepareCall(SQLConstants.PROCEDURE_upsert_target_property);
            cstmt.setString(1, targetGuid);
            cstmt.setInt(2, type.getId());
            cstmt.setString(3, value);
            cstmt.execute();
        } catch (SQLException se) {
            s_log.severe("Error in insertTargetProperty. " + se.getMessage(), new Object[0]);
            // The stack trace is printed as well as logged before the exception is rethrown to the
            // caller.
            se.printStackTrace(System.out);
            throw se;
        } finally {
            JDBCUtil.close(cstmt);
        }
    }

    /**
     * Bulk insert Types as '<propertyId, value>.
     * 
     * @param targetGuid
     * @param properties
     * @throws SQLException
     */
    public void addTargetProperties(String targetGuid, Map<EnumPropertyTypes, String> properties) throws SQLException {
        OracleCallableStatement cstmt = null;
        // A null or empty map returns without making any database call.
        if ((properties != null) && (properties.size() > 0)) {
            STRUCT[] propertyStructs = new STRUCT[properties.size()];
            int i = 0;
            // Elements follow the map's keySet iteration order. Each property id is the enum id in
            // text form, so SOURCE_TYPE becomes "2". The row id is left null.
            for (EnumPropertyTypes type : properties.keySet()) {
                TMTargetProperty tmTargetProperty = new TMTargetProperty(null, targetGuid, type.getId().toString(),
                                                                         properties.get(type));
                // The STRUCTs are built before the try block, so a SQLException raised here
                // propagates without the severe log entry.
                propertyStructs[i++] = TMTargetProperty.toStruct(this.mConnection, tmTargetProperty);
            }

            try {
                System.out.println("propertyStructs : " + propertyStructs.length);
                // The collection descriptor must be resolved on the same connection before the
                // STRUCT array can be wrapped into an ARRAY for parameter 2.
                ArrayDescriptor typeArrayDesc = ArrayDescriptor.createDescriptor(SQLConstants.TYPE_TABLE_NAME_DB_TM_TGT_PROPS_OBJ_ARRAY,
                                                                                 this.mConnection);
                ARRAY array = new ARRAY(typeArrayDesc, this.mConnection, propertyStructs);

                cstmt = (OracleCallableStatement) this.mConnection.prepareCall(SQLConstants.PROCEDURE_insert_target_properties);
                cstmt.setString(1, targetGuid);
                cstmt.setArray(2, array);
                cstmt.execute();
            } catch (SQLException se) {
                s_log.severe("Error in insertTargetProperty. " + se.getMessage(), new Object[0]);
                throw se;
            } finally {
                JDBCUtil.close(cstmt);
            }
        }
    }

    /**
     * Retrieve all properties for targetGuid.
     * 
     * @param targetGuid
     * @return List<TMTargetProperty>
     */
    public List<TMTargetProperty> getTargetPropertiesByTargetGuid(String targetGuid) throws SQLException {
        ArrayList<TMTargetProperty> targetProperties = null;
        OracleCallableStatement cstmt = null;
        try {
            cstmt = (OracleCallableStatement) this.mConnection.prepareCall(SQLConstants.PROCEDURE_get_target_properties);
            cstmt.setString(1, targetGuid);
            // Parameter 2 is an OUT collection of the same object-array type that the bulk insert
            // sends. It must be registered before execute so that getObject(2) can return it as an
            // ARRAY.
            cstmt.registerOutParameter(2, Types.ARRAY, SQLConstants.TYPE_TABLE_NAME_DB_TM_TGT_PROPS_OBJ_ARRAY);
            cstmt.execute();
            Object[] data = (Object[]) ((ARRAY) cstmt.getObject(2)).getArray();
            // Sized to the number of returned rows. An empty collection yields an empty list, not
            // null.
            targetProperties = new ArrayList<TMTargetProperty>(data.length);

            for (Object row : data) {
                // Each element is converted through TMTargetProperty.toObject, which expects the
                // attribute order id, guid, numeric property id, value.
                TMTargetProperty tmTargetProperty = TMTargetProperty.toObject((STRUCT) row);
                targetProperties.add(tmTargetProperty);
            }

        } catch (SQLException se) {
            s_log.severe("Error in getTargetPropertiesByTargetGuid. " + se.getMessage(), new Object[0]);
            throw se;
        } finally {
            JDBCUtil.close(cstmt);
        }
        return targetProperties;
    }

    /**
     * retrieve the property specified by propertType for targetGuid.
     * 
     * @param targetGuid
     * @param propertyType
     * @return TMTargetProperty
     * @throws SQLException
     */
    public TMTargetProperty getTargetProperty(String targetGuid, EnumPropertyTypes propertyType) throws SQLException {
        TMTargetProperty targetProperty = null;
        OracleCallableStatement cstmt = null;
        try {
            cstmt = (OracleCallableStatement) this.mConnection.prepareCall(SQLConstants.PROCEDURE_get_target_property);
            cstmt.setString(1, targetGuid);
            // The property id is sent in string form, so USAGE_MODE is bound as "8".
            cstmt.setString(2, propertyType.getId().toString());
            cstmt.registerOutParameter(3, Types.ARRAY, SQLConstants.TYPE_TABLE_NAME_DB_TM_TGT_PROPS_OBJ_ARRAY);
            cstmt.execute();
            Object[] data = (Object[]) ((ARRAY) cstmt.getObject(3)).getArray();
            // Only the first returned row is used. An empty result leaves the method returning
            // null.
            if ((data != null) && (data.length > 0)) {
                targetProperty = TMTargetProperty.toObject((STRUCT) data[0]);
            }
        } catch (SQLException se) {
            s_log.severe("Error in getTargetPropertiesByTargetGuid. " + se.getMessage(), new Object[0]);
            throw se;
        } finally {
            JDBCUtil.close(cstmt);
        }
        return targetProperty;
    }

    /**
     * Removes one property of the target, identified by the string form of its type id.
     */
    public void deleteTargetProperty(String targetGuid, EnumPropertyTypes propertyType) throws SQLException {
        OracleCallableStatement cstmt = null;
        try {
            cstmt = (OracleCallableStatement) this.mConnection.prepareCall(SQLConstants.PROCEDURE_remove_target_property);
            cstmt.setString(1, targetGuid);
            cstmt.setString(2, propertyType.getId().toString());
            cstmt.execute();
        } catch (SQLException se) {
            s_log.severe("Error in deleteTargetProperty. " + se.getMessage(), new Object[0]);
            throw se;
        } finally {
            JDBCUtil.close(cstmt);
        }
    }

    /**
     * Removes every property of the target with a single procedure call.
     */
    public void deleteTargetProperties(String targetGuid) throws SQLException {
        OracleCallableStatement cstmt = null;
        try {
            cstmt = (OracleCallableStatement) this.mConnection.prepareCall(SQLConstants.PROCEDURE_remove_target_properties);
            cstmt.setString(1, targetGuid);
            cstmt.execute();
        } catch (SQLException se) {
            s_log.severe("Error in deleteTargetProperties. " + se.getMessage(), new Object[0]);
            throw se;
        } finally {
            JDBCUtil.close(cstmt);
        }
    }
}
