/*
 * Builds a composite application named by the job variable "ssaTargetName" from the targets
 * associated with the WebLogic domain named by "domainTargetName". The domain's time zone and
 * service type are read first. populateAppAndRelatedMembers then fills three lists in place, using
 * getMembers to query the domain's associated targets by GUID. The lists, name and time zone are
 * then passed to CompositeApplication.createCompositeApplication on the step's connection. Any
 * failure along this path is wrapped in a single ProcedureException whose message carries the
 * cause's message.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class CreateCompositeApplicationStep extends CommonComputeStep {
    
    /**
     * Returns name and type of every target whose GUID appears as an associated target of the
     * given source GUID in MGMT_FLAT_TARGET_ASSOC.
     */
    private static String MEMBERS_QUERY = "SELECT TARGET_NAME,TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_GUID IN (SELECT assoc_target_guid FROM MGMT_FLAT_TARGET_ASSOC WHERE SOURCE_TARGET_GUID =?)";
    
    @Override
    public Object execute(Object[] objects) throws ProcedureException {
        try {
            // The request id is only written to the debug log; it takes no further part in
            // building the application.
            String ssaRequestId = getVariableValueAsString("ssaRequestId");
            writelnDebugMsgToJobLog("SSA RequestId: " +ssaRequestId);
            String compositeAppName = getVariableValueAsString("ssaTargetName");
            writelnDebugMsgToJobLog("Composite App Name: " +compositeAppName);
            String domainName = getVariableValueAsString("domainTargetName");
            writelnDebugMsgToJobLog("Domain Name: " + domainName);
            String timeZone = getTimeZone(domainName);
            writelnDebugMsgToJobLog("Domain timeZone:" + timeZone);
            String serviceType = getServiceType(domainName);
            
            // Filled in place by populateAppAndRelatedMembers; keyMembers holds the same Target
            // objects that were added to appMembers.
            ArrayList<Target> appMembers = new ArrayList<Target>();
            ArrayList<Target> relatedMembers = new ArrayList<Target>();
            ArrayList<Target> keyMembers = new ArrayList<Target>();
            
            populateAppAndRelatedMembers(serviceType, domainName, appMembers, relatedMembers, keyMembers);
          
            //Create Composite Application
            CompositeApplication createCompoisteApp = new  CompositeApplication();
            writelnDebugMsgToJobLog("Creating Composite Application ");
            createCompoisteApp.createCompositeApplication(getConn(),compositeAppName,timeZone,appMembers,relatedMembers,keyMembers,null);
            writelnDebugMsgToJobLog("Successfully Created Composite Application");
            
            } catch (Exception e) {
                throw new ProcedureException("Error Creating Composite Application:" + e.getMessage(), e);
            }
            return "";
        }
        
        /**
         * The domain itself is always added as a related member. Each associated target is copied
         * into a new Target with only name and type, then sorted by service type. For
         * "osb_service", bea_alsb targets become application and key members, and j2ee_application
         * or j2ee_application_cluster targets become related members. For "soa_service",
         * oracle_soa_composite targets become application and key members, and oracle_soainfra or
         * oracle_soa_folder targets become related members. Other target types are skipped. Any
         * other service type leaves appMembers empty and only the domain in relatedMembers.
         */
        private void populateAppAndRelatedMembers(String serviceType, String domainName, ArrayList<Target> appMembers, ArrayList<Target> relatedMembers, ArrayList<Target> keyMembers) throws Exception {
            //Create and add DomainName as related Member of Composite APP.
            Target domainTarget = new Target();
            domainTarget.setName(domainName);
            domainTarget.setType("weblogic_domain");
            relatedMembers.add(domainTarget);
            
            // The GUID is resolved by the entity type "weblogic_domain" plus the domain name;
            // getMembers uses it as the association source.
            ManageableEntity me = new ManageableEntity("weblogic_domain",domainName);
                            String domainGuid = EntityManager.instance().getEntityGuid(this.getConn(), me);
                            List<Target> members= getMembers(domainGuid);
                            for(Target member : members) {
                                Target memTarget = new Target();
                                memTarget.setName(member.getName());
                                memTarget.setType(member.getType());
                                if("osb_service".equals(serviceType)) {
                                    if("bea_alsb".equals(member.getType())) {
                                        writelnDebugMsgToJobLog("Adding '" + member.getName() + "' to application members");
                                        // The same memTarget instance goes into both lists, so a
                                        // change to one entry shows in the other.
                                        appMembers.add(memTarget);
                                        keyMembers.add(memTarget);
                                    }
                                    if("j2ee_application".equals(member.getType()) ||
                                       "j2ee_application_cluster".equals(member.getType()) ) {
                                        writelnDebugMsgToJobLog("Adding '" + member.getName() + "' to related application members");
                                        relatedMembers.add(memTarget);
                                    }
                                }
                                else if("soa_service".equals(serviceType)) {
                                    if("oracle_soa_composite".equals(member.getType())) {
                                        writelnDebugMsgToJobLog("Adding '" + member.getName() + "' to application members");
                                        appMembers.add(memTarget);
                                        keyMembers.add(memTarget);
                                    }
                                    if("oracle_soainfra".equals(member.getType()) ||
                                       "oracle_soa_folder".equals(member.getType())) {
                                        writelnDebugMsgToJobLog("Adding '" + member.getName() + "' to related application members");
                                        relatedMembers.add(memTarget);
                                    }
                                  }
                            }
            
        }
    
        /**
         * Maps each row of MEMBERS_QUERY to a Target holding only name and type, in result-set
         * order; an unknown GUID yields an empty list. The statement and result set are closed by
         * JDBCUtil.close in finally even when the query throws.
         */
        private List<Target> getMembers(String domainGuid) throws SQLException{
            List<Target> result = new ArrayList<Target>();
            PreparedStatement pStmt = null;
            ResultSet rSet = null;
            try {
                pStmt = getConn().prepareStatement(MEMBERS_QUERY);
                pStmt.setString(1,domainGuid);
                rSet = pStmt.executeQuery();
                while(rSet.next()) {
                    Target member = new Target();
                    member.setName(rSet.getString(1));
                    member.setType(rSet.getString(2));
                    result.add(member);
                }
            }finally {
                    JDBCUtil.close(pStmt, rSet);
            }
            return result;
      }
    
    /**
     * Reads the time zone region from the "weblogic_domain" target instance with this name; a
     * TargetException from the lookup propagates to execute.
     */
    private String getTimeZone(String targetName) throws TargetException {
        TargetManager tgtManager = TargetManager.getInstance();
        TargetInstance tgtInstance = tgtManager.getTargetInstance(targetName, "weblogic_domain");
        return tgtInstance.getTZRegion();
    }
      
}
