/*
 * Reads details of one service template identified by a GUID. Name and description come from the
 * job procedure configuration, which is fetched anew on each call. Pools come from a SQL join of
 * template zones to manageable entities, and roles come from access policies under the JOB
 * security class. Nothing is cached, so each getter, including the two count methods, repeats its
 * lookup, and failures give empty results rather than exceptions.
 */
package oracle.sysman.ssa.console.model.pojo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class ServiceTemplate {

    private static final Logger LOGGER = Logger
            .getLogger(ServiceTemplate.class);

    private static final String SECURITY_CLASS = "JOB";
    private String guid;

    /**
     * Package-private: only classes in this package can create instances, with a GUID already in
     * hand.
     */
    ServiceTemplate(String guid) {
        this.guid = guid;
    }

    public String getGUID() {
        return guid;
    }

    public String getName() {
        ProcedureConfiguration config = getConfig(getGUID());
        // Falls back to an empty string when the configuration lookup fails or finds nothing.
        return config != null ? config.getName() : "";
    }

    public String getDescription() {
        ProcedureConfiguration config = getConfig(getGUID());
        return config != null ? config.getDescription() : "";
    }

    public List<String> getPools() {
        List<String> pools = new ArrayList<String>();
        PreparedStatement stmt = null;
        ResultSet results = null;
        try {
            StringBuilder builder = new StringBuilder(
                    "SELECT ENTITY_NAME FROM SSA_SERVICE_TEMPLATE_ZONES,"
                            + " GC_MANAGEABLE_ENTITIES WHERE ZONE_GUID ="
                            + " ENTITY_GUID AND CDP_GUID = ?");
            // Uses the connection of the current execution context; only the statement and result
            // set are closed here.
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(builder.toString());
            stmt.setString(1, getGUID());
            results = stmt.executeQuery();
            // The if followed by do-while reads every row, the same as a plain while loop;
            // ENTITY_NAME values are added in result order.
            if (results.next()) {
                do {
                    pools.add(results.getString("ENTITY_NAME"));
                } while (results.next());
            }
        } catch (Exception e) {
            LOGGER.severe("Error while getting list of pools for Service Template with GUID "
                    + getGUID(), e);
            // On any failure the error is logged and the names gathered so far are returned, so
            // the list may be partial or empty.
            return pools;
        } finally {
            JDBCUtil.close(stmt, results);
        }

        return pools;
    }

    public int getPoolCount() {
        return getPools().size();
    }

    public List<String> getRoles() {
        List<String> roles = new ArrayList<String>();
        EMAccessPolicy[] policies = EMAccessPolicyManager.getPoliciesForObject(
                SECURITY_CLASS, getGUID());
        for (EMAccessPolicy policy : policies) {
            // Grantees are deduplicated in first-seen order; for grantees A, B, A the result is
            // [A, B] and getRoleCount gives 2.
            if (!roles.contains(policy.getGrantee())) {
                roles.add(policy.getGrantee());
            }
        }
        return roles;
    }

    public int getRoleCount() {
        return getRoles().size();        
    }

    /**
     * Any exception from getting the connection, factory, manager or configuration is swallowed
     * and reported as null, which getName and getDescription turn into an empty string.
     */
    private static ProcedureConfiguration getConfig(String guid) {
        try  {
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
            ProcedureManager mgr = factory.getManager();
            return mgr.getConfiguration(guid);
        } catch (Exception e) {
            return null;
        }
    }

}
