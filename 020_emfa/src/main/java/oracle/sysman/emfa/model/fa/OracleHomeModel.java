/*
 * Collects, when the bean is initialized, the member targets of the current fusion apps instance
 * that sit in a registered Oracle home, each as an OracleHomeSO, into a list the page reads. The
 * instance name comes from the page target and is cached after the first lookup. The query runs
 * only when that name resolves to a fusion_apps_instance target, and any failure is logged by
 * initializeData rather than thrown to its caller.
 */
package oracle.sysman.emfa.model.fa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBase;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.util.OracleHomeSO;

public class OracleHomeModel extends EMASObject {

    private static Logger s_log = Logger.getLogger(OracleHomeModel.class);
    public static final String BEAN_NAME = "emfa_model_OracleHomeModel";
    
    private String m_fusionInstanceName;
    
    public OracleHomeModel() {
        
    }

    @PostConstruct
    @Override
    public void initializeData() {
        // Failures from populateOracleHomeTargets, including wrapped SQL errors, end here; the
        // list keeps any rows added before the failure.
        try {
            populateOracleHomeTargets();
        } catch (Exception ex) {
            s_log.severe("Error while loading oracle home objects", ex);
        }
    }

    private String getFusionInstance() {
        String targetName = getTargetName();
        getTargetType();
        // Caching the name lets populateOracleHomeTargets skip this lookup on later calls.
        this.m_fusionInstanceName = targetName;
        s_log.info("FusionInstance name for getting oracle home " + this.m_fusionInstanceName, new Object[0]);
        return this.m_fusionInstanceName;
    }

    /**
     * Rows are appended on every populate call, and nothing here clears the list, so a second call
     * adds the same homes again.
     */
    private List<OracleHomeSO> oracleHomeList = new ArrayList<OracleHomeSO>();

    public List<OracleHomeSO> getOracleHomeTargets() throws Exception {
        return oracleHomeList;
    }

    public void populateOracleHomeTargets() throws Exception {
        String fusionInstance = m_fusionInstanceName;
        if(null == fusionInstance){
            fusionInstance = getFusionInstance();
        }
        // The first bind is the aggregate (instance) name. The second is a LIKE pattern: only
        // members whose type belongs to some target with a matching name qualify. Each member's
        // OracleHome property must equal the INSTALL_LOCATION of an oracle_home target, so a
        // member matching several such targets yields several rows.
        String query = "select mt.member_target_guid, mt.member_target_name, mt.member_target_type,"+
        "prop.property_name, prop.property_value, oh.target_name, "+
        "t.display_name, t.type_display_name, t.host_name "+
        "from mgmt$target_flat_members mt, mgmt_targets t, "+ 
        "mgmt_target_properties prop, mgmt_targets oh, mgmt_target_properties ohp "+
        "where mt.aggregate_target_name = :1 and "+
        "t.target_type in(select distinct target_type from mgmt_targets where target_name like :2 )"+
        "and mt.member_target_guid = t.target_guid "+
        "and mt.member_target_guid = prop.target_guid "+
        "and prop.property_name = 'OracleHome' "+
        "and oh.target_type = 'oracle_home' "+
        "and oh.target_guid = ohp.target_guid "+
        "and ohp.property_name = 'INSTALL_LOCATION' "+
        "and prop.property_value = ohp.property_value";
        Connection connection;
        connection = EMExecutionContext.getExecutionContext().getConnection();
        if (fusionInstance != null) {
            TargetManager targetManager = TargetManager.getInstance();
            // If the instance name does not resolve to a fusion_apps_instance target, nothing is
            // queried and the list is left unchanged.
            TargetInstance fusionInstanceTarget = FMWDiscoveryBase.getTargetInstance(targetManager, fusionInstance, "fusion_apps_instance", connection);
            s_log.fine("Got fusion instance " + fusionInstance);
            if (fusionInstanceTarget != null) {
                TargetManager.getInstance();
                PreparedStatement preparedStatement = null;
                ResultSet resultSet = null; 
                try {
                    preparedStatement = connection.prepareStatement(query);
                    preparedStatement.clearParameters();
                    preparedStatement.setString(1, fusionInstance);
                    // Binds are positional for the :1 and :2 markers; the char '%' plus a String
                    // concatenates, so "FA1" becomes "%FA1%", a contains-match.
                    preparedStatement.setString(2, '%'+fusionInstance+'%');
                    resultSet = preparedStatement.executeQuery();
                    s_log.fine("Got result set " + (null != resultSet ? "true" : "false"));
                    while (resultSet.next()) {
                      // Column indexes 1 to 9 follow the order of the select list; reordering the
                      // query means renumbering these reads.
                      String targetGuid = resultSet.getString(1);
                      String targetName = resultSet.getString(2);
                      String targetType = resultSet.getString(3);
                      String propertyName = resultSet.getString(4);
                      String propertyValue = resultSet.getString(5);
                      String oracleHomeTarget = resultSet.getString(6);
                      String targetDisplayName = resultSet.getString(7);
                      String targetTypeDisplayName = resultSet.getString(8);
                      String hostName = resultSet.getString(9);
                      OracleHomeSO oracleHome = new OracleHomeSO(targetName, targetType);
                      oracleHome.setTargetGuid(targetGuid);
                      oracleHome.setPropertyName(propertyName);
                      oracleHome.setPropertyValue(propertyValue);
                      oracleHome.setOracleHomeTarget(oracleHomeTarget);
                      oracleHome.setTargetDisplayName(targetDisplayName);
                      oracleHome.setTargetTypeDisplayName(targetTypeDisplayName);
                      oracleHome.setHostName(hostName);
                      oracleHomeList.add(oracleHome);
                    }
                    } catch (Throwable ex) {
                        // Any error, checked or not, is rethrown as a checked Exception, which
                        // initializeData catches and logs.
                        throw new Exception(ex);
                    }
                    finally {
                          JDBCUtil.close(preparedStatement, resultSet);
                    }
            }
        }
    }
}
