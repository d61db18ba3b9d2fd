/*
 * Holds the credential form inputs for an enterprise, and setCreds stores them as preferred
 * credentials on the enterprise's member targets. setCreds queries the repository for the distinct
 * db store, gateway and server members of the named enterprise. For each member it calls
 * CredentialUtil.setPrefCredHelper, passing the DB user and password for db stores and the Siebel
 * user and password for gateways and servers. It also records the credential name built for each
 * target type. The user, password and enterprise-name setters must be called before setCreds,
 * which fills the credential-name fields and, on failure, the error message.
 */
package oracle.sysman.pa.siebel.uimodel.enterprise;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.pa.siebel.model.util.CredentialUtil;
import oracle.sysman.pa.siebel.model.util.PaUtil;

public class SetCredsUiModel {
    
    /**
     * Scope-qualified name string for this bean, with the viewScope prefix in front of the bean
     * name.
     */
    public  final static String BEAN_NAME   = "viewScope.pa_siebel_setCredsUiModelBean";
    private String              m_siebUser;    
    private String              m_siebPass;
    private String              m_DBUser;
    private String              m_DBPass; 
    private String              m_entName;
    private String              m_srvrNameCred;   
    private String              m_gtwyNameCred;
    private String              m_DBNameCred;  
    private LoggerWrapper       s_log        = LoggerWrapper.getLogger(SetCredsUiModel.class);
    private String              m_errMsg ;
    
    //Constructor
    public SetCredsUiModel() {        
    }

    @PostConstruct
    public void initializeData() {    
        s_log.debug("model initializeData called");
        s_log.debug("VALUES :"+m_siebUser+":: "+ m_DBUser + ":" + m_entName);
    }

    /**
     * Sets the preferred credentials of the db store, gateway and server targets
     * of the enterprise
     *
     * @param - None
     * @return - true on successful completion
     */
    public boolean setCreds() throws Exception {
        // setCreds either returns true or rethrows, so false is never returned.
        boolean       status      = false;
        Connection    conn        = null;
        String        targetName  = null;
        String        targetType  = null;
        String        credUser    = null;
        
        try {
            // The current execution-context user owns the preferred credentials and is one of the
            // inputs to each credential name.
            credUser = EMExecutionContext.getExecutionContext().getEMUser();            
            EMSecurityContext.getSecurityContext();
            EMCredentialService emcs = EMSecurityContext.getCredentialService();
            // The connection is taken from the execution context and closed in the finally block
            // whether the loop succeeds or not.
            conn = EMExecutionContext.getExecutionContext().getConnection();
            
            PreparedStatement stmt=null;
            ArrayList<TargetKey>  targetList=null;
                // The query joins memberships to mgmt_targets on the composite guid and keeps the
                // members of type siebel_dbstore, siebel_gateway or siebel_server. It also keeps
                // only enterprises whose name is bound below, and distinct removes duplicate
                // name/type pairs.
                stmt = conn.prepareStatement("select distinct  tm.member_target_name as target_name,tm.member_target_type as target_type " +
                                             " from MGMT_FLAT_TARGET_MEMBERSHIPS tm,mgmt_targets mt " +
                                             " where tm.composite_target_type = 'siebel_enterprise' " + 
                                             " and tm.composite_target_name = ? " + 
                                             " and tm.member_target_type IN ('siebel_dbstore','siebel_gateway','siebel_server') " + 
                                             " and mt.target_guid = tm.composite_target_guid ");

                // A null enterprise name binds SQL NULL, which matches no rows; the loop then runs
                // zero times and setCreds returns true with no credential set.
                stmt.setString(1, m_entName);
                targetList = PaUtil.getTargets(stmt, conn); 

                for(TargetKey myobj:targetList){
                    targetName=null;
                    targetType=null;
                    targetName = myobj.getTargetName();
                    targetType = myobj.getTargetType();
                    s_log.debug("Elements in Target FOR LOOP  List     Target Name = " + targetName + "   Target Type = " + targetType );
                
                 if("siebel_dbstore".equals(targetType))
                 {
                     s_log.debug("Setting preffered credential for : TargetName : [" + targetName + "]  : TargetType : [" + targetType + "]");
                     CredentialUtil.setPrefCredHelper(m_entName, emcs, conn, credUser, targetName, targetType, m_DBUser, m_DBPass);   
                      // The inputs to the name are the same for every target of one type, and the
                      // field is overwritten for each such target, so it keeps the value from the
                      // last one.
                      m_DBNameCred = CredentialUtil.createCredName(credUser, m_entName, targetType);
                 }
                 else if("siebel_server".equals(targetType))
                 {                    
                     s_log.debug("Setting preffered credential for : TargetName : [" + targetName + "]  : TargetType : [" + targetType + "]");
                     // Servers and gateways share the Siebel user and password; only db stores use
                     // the DB pair.
                     CredentialUtil.setPrefCredHelper(m_entName, emcs, conn, credUser, targetName, targetType, m_siebUser, m_siebPass);  
                      m_srvrNameCred = CredentialUtil.createCredName(credUser, m_entName, targetType);
                 }
                 else if("siebel_gateway".equals(targetType))
                 {                    
                    s_log.debug("Setting preffered credential for : TargetName : [" + targetName + "]  : TargetType : [" + targetType + "]");
                     CredentialUtil.setPrefCredHelper(m_entName, emcs, conn, credUser, targetName, targetType, m_siebUser, m_siebPass); 
                      m_gtwyNameCred = CredentialUtil.createCredName(credUser, m_entName, targetType);
                 }   
                }//end for loop

            status = true;
            s_log.debug("Exiting setPrefCredential() :Sucessfully completed  ");

        } catch(Exception e) {
            // The message is kept in m_errMsg for display, and the same exception is then rethrown
            // to the caller.
            s_log.error("Exception : "+e.getMessage(), e) ;
            m_errMsg = e.getMessage();
            throw e;
        } finally {        
            JDBCUtil.close(conn);
        }

        return status;
    }

    /**
     *      
     * @param siebUser
     */
    public void setSiebUser(String siebUser) {
        this.m_siebUser = siebUser;
    }

    /**
     *      
     * @return
     */
    public String getSiebUser() {
        return m_siebUser;
    }

    /**
     *      
     * @param siebPass
     */
    public void setSiebPass(String siebPass) {
        this.m_siebPass = siebPass;
    }

    /**
     *      
     * @return
     */
    public String getSiebPass() {
        return m_siebPass;
    }

    /**
     * 
     * @param DBUser
     */
    public void setDBUser(String DBUser) {
        this.m_DBUser = DBUser;
    }

    /**
     * 
     * @return
     */
    public String getDBUser() {
        return m_DBUser;
    }

    /**
     * 
     * @param DBPass
     */
    public void setDBPass(String DBPass) {
        this.m_DBPass = DBPass;
    }

    /**
     * 
     * @return
     */
    public String getDBPass() {
        return m_DBPass;
    }

    /**
     *      
     * @param entName
     */
    public void setEntName(String entName) {
        this.m_entName = entName;
    }

    /**
     *      
     * @return
     */
    public String getEntName() {
        return m_entName;
    }

    /**
     * 
     * @param srvrNameCred
     */
    public void setSrvrNameCred(String srvrNameCred) {
        this.m_srvrNameCred = srvrNameCred;
    }

    /**
     * 
     * @return
     */
    public String getSrvrNameCred() {
        return m_srvrNameCred;
    }

    
    public void setGtwyNameCred(String gtwyNameCred) {
        this.m_gtwyNameCred = gtwyNameCred;
    }
     
    public String getGtwyNameCred() {
        return m_gtwyNameCred;
    }
   
    public void setDBNameCred(String DBNameCred) {
        this.m_DBNameCred = DBNameCred;
    }
    
    public String getDBNameCred() {
        return m_DBNameCred;
    }
    
    public void setErrMsg(String errMsg) {
        this.m_errMsg = errMsg;
    }
 
    public String getErrMsg() {
        return m_errMsg;
    }
   
}
