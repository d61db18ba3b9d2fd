/*
 * Prepares the source page for the save-VM and move-VM flows from the inter-page parameters. It
 * reads the selected target's name and type. For a guest VM it resolves the OVM manager name, the
 * VM's source repository and, when available, its parent server pool. It then points the LUN and
 * repository-selector message beans at a deploy target, using the manager when no pool was found,
 * and reads the target's latest ovm_state metric. The manager name must be resolved first, because
 * the repository lookup and both beans read it.
 */
package oracle.sysman.vt.provisioning.ui.component.template.pagemodel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.infrastructure.ui.selector.RepositorySelectorMessageBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * 
 * This is a Base class containing common functionality for SaveVM and MoveVM.
 *
 *
 */
public class TargetAndSourceVMBasePageModel extends BaseSourcePageModel {
    private final static Logger LOGGER = Logger.getLogger(TargetAndSourceVMBasePageModel.class);
    /**
     * Set from the "target" and "type" parameters; they also key the ovm_state query and the agent
     * plug-in version check.
     */
    private String targetName;
    private String targetType;
    /**
     * Latest ovm_state string for the target. It is reset to null just before the query, so it
     * stays null when no row matches or the query fails.
     */
    private String ovmState;
    private String sourceVMName;
    /**
     * Parent server pool of a guest VM. While the name is null, initializeData uses the OVM
     * manager as the deploy target.
     */
    private String parentTargetName = null;
    private String parentTargetType = null;

    /**
     * Runs the steps in a fixed order: read parameters, do the guest-VM lookups, fill the message
     * beans, then query the state. Most failures are shown to the user and logged; only a failed
     * parent-pool lookup throws.
     */
    public void initializeData() {
        VCAction m_action = null;
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        
        m_action = (VCAction)ipmBean.getParams().get("SELECTED_ACTION");
        List<VTTarget> m_gvmList = (List<VTTarget>)ipmBean.getParams().get("SELECTED_TARGET");
        
        targetName =  (String) ipmBean.getParams().get("target");
        targetType =  (String) ipmBean.getParams().get("type");
        
        // Only guest VMs get the manager, repository and parent lookups; for other types the
        // manager name is whatever the base class already holds. A missing "type" parameter makes
        // this call throw NullPointerException.
        if (targetType.equals("oracle_vm_guest")){
            sourceVMName   = targetName;
            // Must run before the repository lookup, whose manager-name argument comes from
            // getOvmMgrName() and is set here.
            this.retrieveOvmMgrName(sourceVMName); 
            this.retrieveSourceVMRepos(sourceVMName, this.getOvmMgrName()); 
            
            // For a Guest VM that belongs to a server pool, look up the parent pool
            // in the repository so it can be used as the deploy target.
            try{
                // The virtualization context is set on the execution context's connection before
                // the GUID and DAO calls that use it.
                VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                "VT", 
                                AdfUtil.getClientLocale());
                         String gvmGuid = VtEntityManagerUtil.getTargetGuid(targetName, 
                                                                      targetType,
                                                                      EMExecutionContext.getExecutionContext().getConnection());
                         String[] parentVSInfo = oracle.sysman.vt.service.request.impl.RequestDAO.getParentVspTargetNameGUID(gvmGuid);
                         // Only a two-element result is used, with element 0 taken as the pool
                         // name. Any other result leaves both parent fields null, so the manager
                         // becomes the deploy target.
                         if (parentVSInfo != null && parentVSInfo.length == 2) {
                             parentTargetName = parentVSInfo[0];
                             // Set the target type to server pool
                             parentTargetType = "oracle_vm_server_pool";
                         }
            } catch (Exception ex) {
                LOGGER.severe(ex.getMessage(), ex);
                // Unlike the other lookups, a failure here aborts initializeData by throwing
                // EMSystemException with the cause attached.
                throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered while attempting to get Guest VM details. Please see logs for detail."), new LocalizedMessage("get Guest VM details failure"), ex);
            }
        }
        
        getLunMessageBean().setOvmMgrName(this.getOvmMgrName());
            
        // A new selector bean replaces any earlier one on each call, so settings from a previous
        // initialization are dropped.
        messageBean = new RepositorySelectorMessageBean();
        messageBean.setDisplayOption("Repositories");
        messageBean.setCloneOrSaveTemplateFlag(true);
        messageBean.setOvmMgrName(this.getOvmMgrName());
        // Set the value of parent target details only if it is accessible
        if (parentTargetName == null) {
            getLunMessageBean().setDeployTargetName(this.getOvmMgrName());
            getLunMessageBean().setDeployTargetType("oracle_vm_manager");
        } else {
            getLunMessageBean().setDeployTargetName(parentTargetName);
            getLunMessageBean().setDeployTargetType(parentTargetType);
            // The selector bean gets a deploy target only in the server-pool case; in the manager
            // case its deploy target is left unset.
            messageBean.setDeployTargetName(parentTargetName);
            messageBean.setDeployTargetType(parentTargetType);
        }
            
            try {
                
                // The finally block below closes this connection together with the statement and
                // result set.
                Connection conn = this.getConnection();
                
                //fetch the ovm_state of the target from the state metric group
                String stateMetricGroup = null;
                int compare = 0;
                compare = VtServiceUtil.compareAgentVtPluginVersion(this.getTargetName(),
                                                                    this.getTargetType(),
                                                                    "12.1.0.4.0");
                
                // Chooses the metric group by plug-in version. A plug-in newer than 12.1.0.4.0
                // (compare > 0) reads "OvmState"; an equal or older one (compare 0 or below) reads
                // "Response".
                if (compare > 0) {
                    stateMetricGroup = "OvmState";
                } else {
                    stateMetricGroup = "Response";
                }

                // The group name is one of two fixed constants placed inside the SQL literal. The
                // entity name and type are bind parameters 1 and 2.
                StringBuffer sb = new StringBuffer();
                sb.append("select value from gc_metric_str_values_latest where ");
                sb.append("metric_group_name = '");
                sb.append(stateMetricGroup);
                sb.append("' and metric_column_name = 'ovm_state' and ");

                sb.append("entity_name = ?" + " and entity_type = ?");

                String query = sb.toString();
                    
                PreparedStatement stmt    = null;
                ResultSet         rs      = null;
                ovmState = null;
                    
                try {
                    stmt = conn.prepareStatement(query);
                    stmt.setString(1, this.getTargetName());
                    stmt.setString(2, this.getTargetType());

                    rs = stmt.executeQuery();

                    // If several rows come back, the last one read wins; with none, ovmState stays
                    // null.
                    while (rs.next()) {
                        ovmState = rs.getString(1);
                    }
                } finally {
                    JDBCUtil.close(conn, stmt, rs);
                }
            } catch (SQLException e) {
                DeploymentUtil.showErrorMessage(null, "SQL_ERROR", "SQL_ERROR");
                LOGGER.severe("SQL Exception in fetching host " + e.getMessage(), e);
            } catch (Exception e) {
                    DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
                    LOGGER.severe("Exception in initializing VO", e);
            }
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setSourceVMName(String sourceVMName) {
        this.sourceVMName = sourceVMName;
    }

    public String getSourceVMName() {
        return sourceVMName;
    }
    
    /**
     * Returns the save-VM header text; the move-VM subclass overrides this with its own key.
     */
    public String getPageHeader()
    {
         return DeploymentUtil.getLocalizedString("SAVE_VM_PAGE_HDADER",null);
    }
    
    public void setMessageBean(RepositorySelectorMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public RepositorySelectorMessageBean getMessageBean() {
        return messageBean;
    }
    /**
    * Retrieve the ovm manager name
    * @param sourceVMName
    */
   public void retrieveOvmMgrName(String sourceVMName) {

       String ovmMgrName = null;

       // A null or empty name skips the lookup entirely and leaves the manager name unchanged.
       if (sourceVMName != null && !sourceVMName.equals("")) {

           try {
               VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                                "VT", 
                                                AdfUtil.getClientLocale());
               
               String gvmGuid = VtEntityManagerUtil.getTargetGuid(sourceVMName, 
                                                                  "oracle_vm_guest",
                                                                  EMExecutionContext.getExecutionContext().getConnection());
               
               // The manager name is found from the guest VM's GUID and name, then stored in the
               // base class, where later steps read it.
               ovmMgrName = RequestDAO.getOvmManagerNameForGvm(gvmGuid, sourceVMName);
               
               this.setOvmMgrName(ovmMgrName);
               
           } catch (SQLException ex) {
                DeploymentUtil.showErrorMessage(null, "SQL_ERROR", "SQL_ERROR");
                LOGGER.severe(ex.getMessage(), ex);
           }catch(Exception f){
                DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
                LOGGER.severe(f.getMessage(), f);
           }

       }   

   }
   
   /**
    * Retrieve the source vm repository
    * @param sourceVMName
    */  
   public void retrieveSourceVMRepos(String sourceVMName, String ovmMgrName) {
       // Gets the guest VM manager from the factory singleton. It reads the "ReposName" and
       // "ReposUuid" entries of the returned map into the base class's source repository fields.
       GuestVMManagerFactory gvmmFactory = GuestVMManagerFactory.getInstance();
       GuestVMManager gvmManager = null;
       gvmManager = gvmmFactory.getGvmManager();
       try {
           Map Repos = gvmManager.getGvmAssociatedRepository(sourceVMName, ovmMgrName);
           this.setSourceReposName(Repos.get("ReposName").toString());
           this.setSourceReposUuid(Repos.get("ReposUuid").toString());
       } catch (VirtualizationException ex) {
           DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");                
       }
   }

    public void setParentTargetName(String parentTargetName) {
        this.parentTargetName = parentTargetName;
    }

    public String getParentTargetName() {
        return parentTargetName;
    }

    public void setParentTargetType(String parentTargetType) {
        this.parentTargetType = parentTargetType;
    }

    public String getParentTargetType() {
        return parentTargetType;
    }


    public void setOvmState(String ovmState) {
        this.ovmState = ovmState;
    }

    public String getOvmState() {
        return ovmState;
    }
   
}
