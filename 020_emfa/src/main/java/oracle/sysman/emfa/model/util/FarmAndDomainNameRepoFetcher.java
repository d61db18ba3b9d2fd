/*
 * Resolves the WebLogic farm and domain names that a named target belongs to by querying the
 * management repository, then exposes them through getters. A caller constructs it with the
 * target's name and type, calls invoke, and only then reads getFarmTargetName and
 * getDomainTargetName, which stay null for anything not found. invoke first runs a join that
 * yields farm and domain together, choosing the product-family form or the product form by target
 * type. If either name is still missing, it runs a second query that looks up only a
 * weblogic_domain directly associated with the target. SQL errors are logged at fine level and
 * swallowed, so a failure looks the same as no match.
 */
package oracle.sysman.emfa.model.util;

import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.TargetTypes;

public class FarmAndDomainNameRepoFetcher {
    
    private static Logger s_log = Logger.getLogger(FarmAndDomainNameRepoFetcher.class);
    
    /**
     * Starts at the target row and follows its 'farm' association in gc_agent_assoc_instances to
     * the domain target. It then finds an 'app_composite_contains' association in
     * gc_assoc_instances whose destination is that domain and whose source is an oracle_ias_farm
     * target; column 1 is the farm name and column 2 the domain name.
     */
    private static final String GET_FARM_AND_DOMAIN_QUERY = 
                                        "SELECT farm.target_name, " +
                                            "domain.target_name " +
                                        "FROM  mgmt_targets pf, " +
                                            "gc_agent_assoc_instances ag, " +
                                            "gc_assoc_instances a2, " +
                                            "mgmt_targets domain, " +
                                            "mgmt_targets farm  " +
                                            "WHERE pf.target_name = ?  " +
                                            "AND pf.target_type= ?  " +
                                            "AND ag.source_me_guid = pf.target_guid  " +
                                            "AND ag.assoc_type = 'farm' " +
                                            "AND domain.target_guid = ag.dest_me_guid  " +
                                            "AND a2.dest_me_guid = ag.dest_me_guid  " +
                                            "AND a2.assoc_type= 'app_composite_contains'  " +
                                            "AND farm.target_guid = a2.source_me_guid  " +
                                            "AND farm.target_type = 'oracle_ias_farm'";
    
    // Reaches the farm's domain through the target's product family association
    private static final String GET_FARM_AND_DOMAIN_FOR_PRODUCT_QUERY = 
                                    "SELECT farm.target_name, domain.target_name FROM  " +
                                        "mgmt_targets tgt, " +
                                        "gc_agent_assoc_instances ag, " +
                                        "gc_agent_assoc_instances ag2,  " +
                                        "gc_assoc_instances a2, " +
                                        "mgmt_targets domain, " +
                                        "mgmt_targets farm  " +
                                    "WHERE tgt.target_name = ?  " +
                                        "AND tgt.target_type= ?  " +
                                        "AND ag.source_me_guid = tgt.target_guid  " +
                                        "AND ag.assoc_type = 'ProductFamily' " +
                                        "AND ag2.source_me_guid = ag.dest_me_guid " +
                                        "AND ag2.assoc_type = 'farm' " +
                                        "AND domain.target_guid = ag2.dest_me_guid  " +
                                        "AND a2.dest_me_guid = domain.target_guid  " +
                                        "AND a2.assoc_type= 'app_composite_contains'  " +
                                        "AND farm.target_guid = a2.source_me_guid  " +
                                        "AND farm.target_type = 'oracle_ias_farm'";
    
    /**
     * Returns every weblogic_domain target that the target points to through any association type
     * in gc_agent_assoc_instances; invoke reads only column 1, the domain name.
     */
    private static String GET_DOMAIN_FOR_PF_QUERY = "SELECT domain.target_name, " +
                                               "pf.target_name, " +
                                               "ag.assoc_type " +
                                        "FROM  " +
                                               "mgmt_targets pf, " +
                                                "gc_agent_assoc_instances ag, " +
                                               "mgmt_targets domain " +
                                        "WHERE pf.target_name =  ? " +
                                            "and pf.target_type =  ? " +
                                               "AND ag.source_me_guid = pf.target_guid  " +
                                              "AND domain.target_guid = ag.dest_me_guid " +
                                                "and domain.target_guid = ag.dest_me_guid " + 
                                            "AND domain.target_type = 'weblogic_domain'";
    
    /**
     * Makes the same match as GET_DOMAIN_FOR_PF_QUERY with the columns in another order; the
     * domain name is still column 1, which is all invoke reads.
     */
    private static String GET_DOMAIN_FOR_PRODUCT_QUERY =
                                        "SELECT domain.target_name, " +
                                            "ag.assoc_type, " +
                                            "tgt.target_name " +
                                            "FROM mgmt_targets tgt, " +
                                         "gc_agent_assoc_instances ag, " +
                                         "mgmt_targets domain " +
                                        "WHERE tgt.target_name = ? " +
                                            "AND tgt.target_type= ? " +
                                            "AND ag.source_me_guid = tgt.target_guid " +
                                            "AND ag.dest_me_guid = domain.target_guid " +
                                            "and domain.target_type = 'weblogic_domain'";
    
    private String m_targetName;
    private String m_targetType;
    /**
     * These hold the results of invoke; both start null and remain null when no row matches or a
     * query fails.
     */
    private String m_farmTargetName;
    private String m_domainTargetName;
    
    public FarmAndDomainNameRepoFetcher(String targetName, String targetType) {
        m_targetName = targetName;
        m_targetType = targetType;
    }
    
    public void invoke() {
        
        // Get the PF/product name and targetype
        // Query the repository for the farm name
        
        String queryToUse = GET_FARM_AND_DOMAIN_QUERY;
            
        // Types in TargetTypes.PF_TARGET_TYPES keep the direct 'farm' join; any other type uses
        // the query that first hops through a 'ProductFamily' association.
        if (!TargetTypes.PF_TARGET_TYPES.contains(m_targetType)) {
            queryToUse = GET_FARM_AND_DOMAIN_FOR_PRODUCT_QUERY;
        }
        
        OraclePreparedStatement stmt = null;
        OracleResultSet results = null;
        try {
            stmt = (OraclePreparedStatement)EMExecutionContext.getExecutionContext().getConnection().prepareCall(queryToUse);
            stmt.clearParameters();
            // Parameters are bound by position, with 1 the target name and 2 the target type,
            // matching the two placeholders in every query here.
            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);
            results = (OracleResultSet)stmt.executeQuery();
            // If several rows match, each overwrites the one before, so the final row returned
            // wins; with no rows, both fields keep their prior values.
            while (results.next()) {
                m_farmTargetName = results.getString(1);
                m_domainTargetName = results.getString(2);
            }    

        } catch (SQLException ex) {
            // The exception is not rethrown, so invoke goes on to the fallback query.
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting farm and domain name for target", ex);
            }
        } finally {
          JDBCUtil.close(stmt, results);
        }
        
        // Exit here if we have the farm and domain
        if ((m_domainTargetName != null) && (m_farmTargetName != null)) {
            return;
        }
        
        // Farm or domain not found; look up the domain directly
        
        queryToUse = GET_DOMAIN_FOR_PRODUCT_QUERY;
        
        // For product-family types this runs GET_DOMAIN_FOR_PRODUCT_QUERY and for others
        // GET_DOMAIN_FOR_PF_QUERY; both match any association type from the target to a
        // weblogic_domain.
        if (!TargetTypes.PF_TARGET_TYPES.contains(m_targetType)) {
            queryToUse = GET_DOMAIN_FOR_PF_QUERY;
        }
        
        // These are reset so the finally block below closes only this query's statement and
        // results, not the ones already closed above, even when prepareCall throws.
        stmt = null;
        results = null;
        
        try {
            stmt = (OraclePreparedStatement)EMExecutionContext.getExecutionContext().getConnection().prepareCall(queryToUse);
            stmt.clearParameters();
            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);
            results = (OracleResultSet)stmt.executeQuery();
            
            while (results.next()) {
                // Only the domain is replaced; m_farmTargetName keeps whatever the first query
                // left, so a caller can get a domain with a null farm.
                m_domainTargetName = results.getString(1);
            }
        } catch(SQLException ex) {
            if (s_log.isFineEnabled()) {
                s_log.fine("Error getting domain name for target", ex);
            }
        } finally {
            JDBCUtil.close(stmt, results);
        }
        
    }
    
    public String getFarmTargetName() {
        return m_farmTargetName;
    }
    
    public String getDomainTargetName() {
        return m_domainTargetName;
    }
}
