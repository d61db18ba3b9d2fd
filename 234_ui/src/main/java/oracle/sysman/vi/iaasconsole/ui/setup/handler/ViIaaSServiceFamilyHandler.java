package oracle.sysman.vi.iaasconsole.ui.setup.handler;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.common.ServiceArtifact;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.servicefamily.handler.AbstractServiceFamilyHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicelicense.LicenseInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

/**
 * The "initial" Cloud Pack Service Family Handler implementation.
 */
public class ViIaaSServiceFamilyHandler extends AbstractServiceFamilyHandler {
    /** Logger for this class */
    private static Logger logger = Logger.getLogger(ViIaaSServiceFamilyHandler.class);

    /**
     * Not read anywhere in this class.
     */
    private static final boolean showStatusColumn = true;
    private static final String ready = "ORCHESTRATION_READY";
    private static final String stopping = "ORCHESTRATION_STOPPING";
    private static final String shutting_down = "ORCHESTRATION_SHUTTINGDOWN";
    private static final String warning = "ORCHESTRATION_WARNING";
    private static final String stopped = "ORCHESTRATION_STOPPED";
    private static final String shut_down = "ORCHESTRATION_SHUTDOWN_STATE";
    private static final String starting = "ORCHESTRATION_STARTING";
    private static final String restarting = "ORCHESTRATION_RESTARTING";
    private static final String error = "ORCHESTRATION_ERROR";
    private static final String unavailable = "ORCHESTRATION_UNAVAILABLE";
    /**
     * The order matters: position i holds the label for state number i+1 in the StateNum metric,
     * so the list must match those numbers.
     */
    private static final String[] orchestrationStates = {ready, stopping, shutting_down, warning, stopped, shut_down, starting, restarting, error, unavailable};
    /**
     * Must equal orchestrationStates.length. State 10, the last one, is also used as the
     * unavailable fallback.
     */
    private static final int noStates = 10;
    private Map<Integer, String> orchestrationStatesMap = new HashMap<Integer, String>();

    public ViIaaSServiceFamilyHandler() {
        // state numbers start at 1
        for (int j = 0; j < noStates; j++) {
            orchestrationStatesMap.put(new Integer(j + 1), orchestrationStates[j]);
        }
    }

    /**
     * The GUIDs are bound as one collection parameter and expanded with table(?), so any number of
     * instances uses the same statement.
     */
    private static final String sql = "SELECT met.VALUE AS INSTSTATE, met.ENTITY_GUID" +
    " FROM gc_metric_values_latest_nover met " +
    " WHERE MET.ENTITY_GUID in (select COLUMN_VALUE from table(?))" +
    "   AND MET.METRIC_GROUP_NAME = 'Orchestration_State'" +
    "  and met.metric_column_name='StateNum' ";

    /**
     * API to retrieve the licence information of a given service family
     * The method can return null if licensing information is not available
     *
     * @param serviceFamily  : The service family for which license information is required
     *
     * @return LicenseInfo   : The license information (can be null if the information is not available)
     */
    public LicenseInfo getLicenseInfo(String serviceFamily) {
        return null;
    }

    /**
     * API to retrieve the licence information of the service associated with a particular artifact
     * The method can return null if licensing information is not available
     *
     * @param serviceArtifact  : The service artifact associated with the service
     *
     * @return LicenseInfo   : The license information (can be null if the information is not available)
     */
    public LicenseInfo getLicenseInfo(ServiceArtifact serviceArtifact) {
        return null;
    }

    /**
     * This API should provide a list of target type names whose targets will be counted
     * against the licence limitation
     */
    public List<String> getChargeableTargetTypes(String serviceFamily) {
        List<String> targetTypes = new ArrayList<String>();
        targetTypes.add("oracle_si_virtual_server");
        return targetTypes;
    }

    /**
     * Method to update a hash map of service instances with their state
     * The key in this map is the instance target guid.
     * Instances without a reported state are marked unavailable.
     * @param instHash
     */
    public void updateServiceInstanceStates(HashMap<String, CfwServiceInstance> instHash) {
        ResultSet rs = null;
        PreparedStatement stmt = null;

        // obtain the database connection from the execution context
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            if (conn == null) {
                logger.severe("No database connection.", new Object[] {});
                return;
            }
            stmt = conn.prepareStatement(sql);
            // The array must use the database collection type SMP_EMD_STRING_ARRAY for the
            // table(?) binding to work.
            ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
            // instHash must not be null here; a null map throws, and the exception is caught and
            // logged below.
            Array instGuidArray = new ARRAY(arrayDescriptor, conn, instHash.keySet().toArray(new String[] {}));
            stmt.setArray(1, instGuidArray);
            rs = stmt.executeQuery();

            if (null != rs) {
                while (rs.next()) {
                    String guid = rs.getString("ENTITY_GUID");
                    // A state outside 1 to 10 has no entry in the map, so a null key is passed for
                    // the label lookup.
                    int state = rs.getInt("INSTSTATE");
                    CfwServiceInstance inst = instHash.get(guid);
                    if (inst != null) {
                        inst.setStateStr(Utils.getResourceString(orchestrationStatesMap.get(new Integer(state))));
                        inst.setStateCode(state);
                    } else {
                        logger.severe("No service instance for guid: ", new Object[]{guid});
                    }
                }
                // Instances the query did not return, or that got an empty label, are marked with
                // the last state, unavailable.
                if((instHash != null) && !instHash.isEmpty()){
                    for (String guid : instHash.keySet()) {
                        CfwServiceInstance inst = instHash.get(guid);
                        // If inst is null, the second check throws NullPointerException, which is
                        // caught below and ends the update.
                        if((inst != null && inst.getStateStr() == null) || (inst.getStateStr() != null && inst.getStateStr().isEmpty())){
                            inst.setStateCode(noStates);
                            inst.setStateStr(Utils.getResourceString(orchestrationStatesMap.get(new Integer(noStates))));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            logger.severe("Orchestration Service Instance Handler exception: " + ex, new Object[] {});
        } finally {
            // Only the statement and result set are closed; the connection belongs to the
            // execution context.
            JDBCUtil.close(stmt, rs);
        }

    }

    /**
    * Returns true if the handler for this service family wants
    * CFW to provide the state of the service instances it contains
    * when the UI model is created for that service instance
    * @return whether or not service
    * instance state is needed
    */
    public boolean isServiceInstanceStateNeeded() {
        return true;
    }
}
