package oracle.sysman.ssa.dbaas.model.dbprov.impl;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.api.SsaProvisioningDataLoader;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.rman.RMANProfileComponent;

/**
 * The Class SsaRMANRestoreDataLoaderImpl.
 */
public class SsaRMANRestoreDataLoaderImpl implements SsaProvisioningDataLoader {

    /** The m_logger. */
    private Logger m_logger = Logger.getLogger(SsaRMANRestoreDataLoaderImpl.class);

    /** The data var map. */
    private Map<String, String> dataVarMap;

    /** The profile component. */
    private RMANProfileComponent profileComponent;

    /**
     * Instantiates a new ssa rman restore data loader impl.
     */
    public SsaRMANRestoreDataLoaderImpl() {
        // Builds the request-key to variable-name table that loadProvisioningData relies on.
        dataVarMap = new HashMap<String, String>();
        updateMap();
    }

    /**
     * Update map.
     */
    private void updateMap() {

        // Common Input.
        dataVarMap.put("COMMON_DB_SID", "COMMON_DB_SID");
        dataVarMap.put("COMMON_GLOBAL_DB_NAME", "COMMON_GLOBAL_DB_NAME");
        dataVarMap.put("DB_TARGET_MONITORING_USERNAME", "DB_TARGET_MONITORING_USERNAME");
        dataVarMap.put("DB_TARGET_MONITORING_PASSWORD", "DB_TARGET_MONITORING_PASSWORD");
        // The two admin password keys lose their COMMON_ prefix; the Thin loader keeps it, so the
        // target variable names differ between the loaders.
        dataVarMap.put("COMMON_DB_SYSTEM_PASSWORD", "DB_SYSTEM_PASSWORD");
        dataVarMap.put("COMMON_DB_SYS_PASSWORD", "DB_SYS_PASSWORD");
        dataVarMap.put("COMMON_DOMAIN_NAME", "COMMON_DOMAIN_NAME");
        // Home and base locations go to ORACLE_HOME and ORACLE_BASE, not the *_LOC names the Thin
        // loader uses.
        dataVarMap.put("DB_ORACLE_HOME_LOC", "ORACLE_HOME");
        dataVarMap.put("DB_ORACLE_BASE_LOC", "ORACLE_BASE");
        dataVarMap.put("DB_ORACLE_HOME_NAME", "ORACLE_HOME_NAME");

        dataVarMap.put("DB_ADMIN_PASSWORD_SAME", "DB_ADMIN_PASSWORD_SAME");
        dataVarMap.put("LISTENER_PORT", "LISTENER_PORT");
        dataVarMap.put("CLUSTERNAME", "CLUSTERNAME");
        dataVarMap.put("SRC_WALLET_PWD", "SRC_WALLET_PWD");
        dataVarMap.put("DEST_WALLET_PWD", "DEST_WALLET_PWD");

        dataVarMap.put("WORK_DIR", "WORK_DIR_LOC");
        dataVarMap.put("RAC_HOSTLIST", "TARGET_HOST_LIST");
    }

    /**
     * Validates the assigned Config Data.
     * 
     * @param configData
     *            ConfigData object of a procedure.
     * @returns boolean Boolean value true if successful.
     * @throws ProvAppMissingDataException
     *             , ProvAppIllegalDataFormatException
     */
    @Override
    public boolean validateConfigData(ConfigData configData) throws ProvAppMissingDataException, ProvAppIllegalDataFormatException {

        // Always accepts; no validation is done for RMAN restore data.
        return true;
    }

    /**
     * Loads data from Map to ConfigData of the procedure.
     * 
     * @param params
     *            Name value pair of data to be loaded from UI to Procedure.
     * @param configData
     *            ConfigData object of a procedure.
     * @returns void.
     * @throws ProvAppMissingDataException
     * @throws LockedVariableException
     */

    @Override
    public void loadProvisioningData(Map<String, Object> params, ConfigData configData) throws ProvAppMissingDataException, LockedVariableException {

        m_logger.fine("loadProvisioningData(params,configdata)");

        // Only keys present in dataVarMap are copied in this loop; all others are left to the
        // dedicated blocks below or ignored.
        Set<Map.Entry<String, Object>> set = params.entrySet();
        Iterator<Map.Entry<String, Object>> iter = set.iterator();
        // Iterate over the Map.
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            String key = entry.getKey();
            Object val = entry.getValue();
            // Matching Key from Map.
            String dataVal = dataVarMap.get(key);
            // Null values are skipped, so the variable keeps its earlier value instead of being
            // cleared.
            if ((null != val) && (null != dataVal) && !dataVal.isEmpty()) {

                configData.getVar(dataVal);

                // The value must be a String; the cast throws for any other type.
                ProvCommonProcedureUtil.setStringValueToDPVariable(configData, dataVal, (String) val, false);
            }
        }

        // Extracting the Profile Urn.
        if (params.containsKey("PROFILE_COMPONENT_URN")) {
            // Set only once setProvisionContext succeeds, so a failure before then does not
            // trigger removal.
            boolean ctxSet = false;
            SsaSwlibManager sm = new SsaSwlibManager();

            try {
                // The component manager lookup below runs inside this provision context.
                ctxSet = sm.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
                ComponentManagerFactory cmf = ComponentManagerFactory.getInstance();
                ComponentManager cmgr = cmf.getComponentManager();

                /*
                 * Extracting the Profile Urn for provisioning RMANProfileComponent.
                 */
                String profileUrn = (String) (params.get("PROFILE_COMPONENT_URN"));
                m_logger.fine("Profile URN : " + profileUrn);
                // An unparsable URN gives UrnException and an unresolvable component gives
                // ComponentException; both are rethrown as ProvAppMissingDataException.
                String internalPath = cmgr.getComponentInternalPath(URN.fromString(profileUrn));
                m_logger.fine("Internal Path : " + internalPath);

                /*
                 * Set the internal path of the profile in the data flow variable.
                 */
                ProvCommonProcedureUtil.setStringValueToDPVariable(configData, "PROFILE_INTERNAL_PATH", internalPath, false);
                m_logger.fine("Set the value " + internalPath + " to the variable " + "PROFILE_INTERNAL_PATH");

            } catch (ComponentException e) {
                m_logger.severe("Exception while loading data", e);
                throw new ProvAppMissingDataException(e.getMessage());
            } catch (UrnException e) {
                m_logger.severe("Exception while loading data", e);
                throw new ProvAppMissingDataException(e.getMessage());
            } catch (SQLException e) {
                m_logger.severe("Exception while loading data", e);
                throw new ProvAppMissingDataException(e.getMessage());
            } finally {
                // Cleanup runs whether resolution succeeded or threw.
                if (ctxSet) {
                    sm.removeProvisionContext();
                }
            }

        }

        /*
         * Extracting the Database type from the params and based on the DB type load the data to the configData obj.
         */

        if (params.containsKey("DATABASE_TYPE")) {
            String dbType = (String) params.get("DATABASE_TYPE");

            String innerDbType = null;
            // An empty or null type is ignored without error.
            if (null != dbType && !dbType.isEmpty()) {
                m_logger.fine(" Database type :" + dbType);
                // Checking for matching value of Db Type.

                if (dbType.equalsIgnoreCase("oracle_database") || dbType.equalsIgnoreCase("dbTypeSI")) {
                    innerDbType = "dbTypeSI";
                } else if (dbType.equalsIgnoreCase("rac_database") || dbType.equalsIgnoreCase("dbTypeRAC")) {
                    innerDbType = "dbTypeRAC";
                } else {
                    // Thrown after the earlier variables were already set, so ConfigData may be
                    // partly loaded.
                    throw new ProvAppMissingDataException("Invalid target type");
                }
                ProvCommonProcedureUtil.setStringValueToDPVariable(configData, "DATABASE_TYPE", innerDbType, false);
                m_logger.fine("Set the value " + innerDbType + " to the variable " + "DATABASE_TYPE");

            }
        }

    }

    /**
     * Get Non-Admin users form profile properties file.
     * 
     * @param conn
     *            DB Connection Object.
     * @param profileUrn
     *            ProfileUrn of a profile chosen for provision.
     * @returns List<String> List of Non-admin users whose password were in profile properties.
     * @throws ProvAppMissingDataException
     *             , ProvAppIllegalDataFormatException
     */
    @Override
    public List<String> getNonAdminUsersFromProfile(Connection conn, URN profileUrn) throws ProvAppMissingDataException, ProvAppIllegalDataFormatException {
        // Replaces the profileComponent field on every call.
        profileComponent = new RMANProfileComponent(profileUrn);
        try {

            profileComponent.extractInputDataFromProfile();
            return profileComponent.getNonAdminUsers();

        } catch (UrnException e) {
            throw new ProvAppMissingDataException(e.getMessage());
        }
    }

    /**
     * Get Data from profile properties as Inputstream.
     * 
     * @param conn
     *            DB Connection Object.
     * @param profileUrn
     *            ProfileUrn of a profile chosen for provision.
     * @returns InputStream.
     * @throws ProvAppMissingDataException
     *             , ProvAppIllegalDataFormatException
     */
    @Override
    public InputStream getInitParam(Connection conn, URN profileUrn) throws ProvAppMissingDataException, ProvAppIllegalDataFormatException {
        // Always null; there is no init-parameter stream for this loader.
        return null;
    }

}
