/*
 * Answers whether the current console user may use the MWAAS service family. hasMwaasAccessPriv
 * needs SSA access and then a view privilege on the family, checked through the service-family
 * manager. hasMwaasAllBasePriv checks a fixed list of named privileges in one database call made
 * by checkEMPrivileges. That call builds an array of MGMT_PRIV structs and reads back an integer
 * array aligned by position with the input names. Failures are logged or turned into false rather
 * than thrown.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManager;
import oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Utility for checking user privileges required at the time of invocation
 * on some operations.
 *
 */
public class PrivilegeCheckUtil {

    private static final Logger LOGGER = Logger.getLogger(PrivilegeCheckUtil.class);

    private static final String MWAAS_FAMILY_NAME = "MWAAS";
    /**
     * Placeholder 1 receives the returned integer array and placeholder 2 takes the privilege
     * array.
     */
    private static final String BULK_CHECK_PRIV = "BEGIN ? := GC$USER.check_privs(?); END;";
    /**
     * hasMwaasAllBasePriv is true only if the user holds every one of these.
     */
    private static final String[] MWAAS_ALL_BASE_PRIV = {"CREATE_ANY_CFW_REQUEST",
            "CREATE_ANY_POLICY",
            "CREATE_CREDENTIAL",
            "CREATE_JOB",
            "CREATE_POLICY_GROUP",
            "CREATE_TARGET",
            "PERFORM_OPERATION_ANYWHERE",
            "SSA_ACCESS",
            "SWLIB_CREATE_ANY_ENTITY"};


    public static boolean hasMwaasAccessPriv() {
        boolean result = false;
        try {
            // Without SSA access the family check is skipped and the result stays false.
            if (PrivilegesUtil.hasSsaUserAccess()) {
                EMExecutionContext context = EMExecutionContext.getExecutionContext();
                // The context must be set first, because the factory call below reads it back
                // through CfwContext.getContext().
                CfwContext.setContext(context.getConnection(), context.getLocale(),
                        context.getEMUser());

                ServiceFamilyManager serviceFamilyManager =
                        ServiceFamilyManagerFactory.getFactoryInstance().getServiceFamilyManager(CfwContext.getContext());

                result = serviceFamilyManager.checkPrivilegeOnFamily(MWAAS_FAMILY_NAME, "VIEW_CFW_SVC_FAMILY");
            }
        } catch (Exception e) {
            LOGGER.severe("Exception while checking if user has access to MWAAS.", e);
        }

        return result;
    }

    public static boolean hasMwaasAllBasePriv() {
        // The loop stops at the first false, so the result is true only when every privilege maps
        // to true. get never returns null here, because checkEMPrivileges puts a value for every
        // requested name.
        boolean result = false;
        Connection conn = null;
        try {
            // The connection belongs to the execution context and is not closed here.
            conn = EMExecutionContext.getExecutionContext().getConnection();
            Map<String, Boolean> privsCheckMap = checkEMPrivileges(conn, MWAAS_ALL_BASE_PRIV);
            for (String priv : MWAAS_ALL_BASE_PRIV) {
                result = privsCheckMap.get(priv).booleanValue();
                if (!result) {
                    break;
                }
            }
        } catch (SQLException e) {
            LOGGER.severe("Exception while getting connection from hasMwaasAllBasePriv()", e);
        }

        return result;
    }

    public static Map<String, Boolean> checkEMPrivileges(Connection conn, String[] privs) {
        Map<String, Boolean> result = new HashMap<String, Boolean>();
        OracleCallableStatement cStmt = null;

        try {

            cStmt =
                    (OracleCallableStatement) conn.prepareCall(PrivilegeCheckUtil.BULK_CHECK_PRIV);

            cStmt.registerOutParameter(1, Types.ARRAY, "MGMT_INTEGER_ARRAY");

            JDBCUtil.setArray(conn, cStmt, 2, "MGMT_PRIV_ARRAY", getMgmtPrivArray(conn, privs));
            cStmt.execute();

            Array array = cStmt.getARRAY(1);

            // Oracle NUMBER entries come back as BigDecimal and are read in the same order as
            // privs. For example, names {A, B} with returned {1, 0} give A=true and B=false; any
            // value other than 1 counts as false.
            Object[] o = (Object[]) array.getArray();
            int i = 0;
            for (String priv : privs) {
                BigDecimal bd = (BigDecimal) o[i];
                boolean flag = false;
                if (bd.intValue() == 1) {
                    flag = true;
                }

                result.put(priv, flag);
                i++;
            }
        } catch (Exception e) {
            for (String priv : privs) {
                result.put(priv, false);
            }
        } finally {
            // Only the statement is closed; the caller keeps ownership of the connection.
            JDBCUtil.close(cStmt);
        }
        return result;
    }

    private static Object[] getMgmtPrivArray(Connection conn, String[] privs) throws SQLException {
        // The array has one struct per name, in the same order, which keeps the returned flags
        // aligned with privs.
        Object[] mgmtPriv = new STRUCT[privs.length];
        int i = 0;
        for (String priv : privs) {
            mgmtPriv[i] =
                    JDBCUtil.getStruct(conn, "MGMT_PRIV", PrivilegeCheckUtil.getMgmtPrivObj(priv));
            i++;
        }

        return mgmtPriv;
    }

    /**
     * Every struct gets the privilege name and the same fixed second attribute, so only the name
     * differs between entries.
     */
    private static Object[] getMgmtPrivObj(String priv) {
        Object[] elements = new Object[2];
        elements[0] = priv;
        elements[1] = "0000000000000000";
        return elements;
    }
}
