/*
 * Keeps the selected zone and the create, edit and delete flags that the zone region reads.
 * initialize sets the create flag from system privileges and the role, and resets edit and delete
 * to false. setSelectedRow builds a ZoneBean from a row's ZoneName and ZoneType, then recomputes
 * the edit and delete flags for that zone; the bean must be set first because both checks read it.
 * Each privilege check logs any exception it catches and returns false. The allowed methods also
 * return false whenever no zone is selected.
 */
package oracle.sysman.ssa.cloud.ui.admin.zone;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;
import oracle.sysman.ssa.cloud.ui.admin.instance.ServiceInstancesRegionParam;
import oracle.sysman.ssa.cloud.ui.target.SsaCloudTargetMenuHandler;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;

public class ZoneRegionViewModel {

    /**
     * The logger is created for SsaCloudTargetMenuHandler's class, so its messages appear under
     * that category.
     */
    private static final Logger m_logger = Logger.getLogger(SsaCloudTargetMenuHandler.class);
    
    public ZoneRegionViewModel() {
        super();
    }
    
    /**
     * Null means no zone is selected, which isEditAllowed and isDeleteAllowed treat as not
     * allowed.
     */
    ZoneBean selectedZoneBean = null;
    
    private String m_regionId;
    private boolean m_canCreate = false;

    private boolean m_hasEditPrevilege;
    private boolean m_hasDeletePrevilege;
    
    
    /**
     * Called from the view's regionPreTask. Edit and delete start false, but the selected bean
     * itself is not cleared here.
     */
    public void initialize() {
           m_canCreate = getHasZoneCreatePrivilege();
           m_hasEditPrevilege = false;
           m_hasDeletePrevilege = false;
       }

      /**
       * Builds filter parameters from the iterator's current row, not from selectedZoneBean, and
       * returns null when the iterator has no current row.
       */
      public ServiceInstancesRegionParam getFliteredServiceInstances() {
          
      JUIteratorBinding iterBinding = getObjectIteratorBinding();
      RowSetIterator   iter = iterBinding.getRowSetIterator();
      Row curRow = iter.getCurrentRow();
      if (curRow != null) {
      ServiceInstancesRegionParam serviceInstancesRegionParam = new ServiceInstancesRegionParam();
      serviceInstancesRegionParam.setZoneName((String)curRow.getAttribute("ZoneName"));
      serviceInstancesRegionParam.setZoneType((String)curRow.getAttribute("ZoneType"));
      return serviceInstancesRegionParam;
      }
      return null;
    }
    
    private JUIteratorBinding getObjectIteratorBinding() {
        return (JUIteratorBinding)AdfUtil.resolveVariable("bindings.ZoneSummary1Iterator");
    }

 
    /**
     * A null row is ignored, leaving the earlier selection and flags in place. The new bean is
     * stored before the privilege checks because both read it through getSelectedZoneBean.
     */
    public void setSelectedRow(Row row){
       
       if (row != null) {
           String zoneName = (String)row.getAttribute("ZoneName");
           String zoneType = (String)row.getAttribute("ZoneType");
           
           selectedZoneBean = new ZoneBean();
           selectedZoneBean.setZoneName(zoneName);
           selectedZoneBean.setZoneType(zoneType);
           
           m_hasEditPrevilege = getHasZoneEditPrivilege();
           m_hasDeletePrevilege = getHasZoneDeletePrivilege();
                      
       } 
     }
    
   
   /**
    * Combines the selection with the flag computed in setSelectedRow. After
    * setSelectedZoneBean(null) it returns false even if the flag is still true.
    */
   public boolean isEditAllowed(){
                  
       return (selectedZoneBean==null)?false:m_hasEditPrevilege;
      
   }
   
    public boolean isDeleteAllowed(){
      
       return (selectedZoneBean ==null )? false: m_hasDeletePrevilege;

   }
   
   
    /**
     * Does not recompute the edit or delete flags; only setSelectedRow does that.
     */
    public void setSelectedZoneBean(ZoneBean selectedZoneBean)
    {
        this.selectedZoneBean = selectedZoneBean;
    }

    public ZoneBean getSelectedZoneBean()
    {
        return selectedZoneBean;
    }

    /**
     * All three checks must pass, in this order: the CREATE_TARGET system privilege, then
     * CREATE_ANY_ZONE, then the EM_CLOUD_ADMINISTRATOR role. A false result skips the later
     * checks, and a SQLException yields false.
     */
    private boolean getHasZoneCreatePrivilege() {
        boolean canCreate=false;

        try {
             canCreate = (SsaXaasPrivileges.checkSystemPrivilege("CREATE_TARGET"));
            m_logger.info("Privilege: canCreateTarget = " + canCreate);
          
            if (canCreate) {
	         canCreate = (SsaXaasPrivileges.checkSystemPrivilege("CREATE_ANY_ZONE"));
          m_logger.info("Privilege: canCreateZone = " +canCreate);
            }

            if (canCreate) {
          canCreate = SsaXaasPrivileges.hasRole("EM_CLOUD_ADMINISTRATOR");
          m_logger.info("Privilege: isCloudAdmin = " +canCreate);
            }
          
        } catch (SQLException sqle) {
            m_logger.severe(
                    "Unable to check whether user has " +
                    "CREATE_TARGET privilege when trying to Paas " +
                    "Infrastructure zone." +
                    "User with EM_CLOUD_ADMINISTRATOR ROLE can create" +
                    "and manage Pass Infrastructure Zone."
                    , sqle);
          
            canCreate = false;
        }
        return canCreate;
    }
    
   /**
    * Looks up the target guid from the zone name and type over the execution context's connection,
    * then requires OPERATOR_TARGET on the target and MANAGE_ZONE on the resource. With no
    * selection, or a null name or type, it returns false without any lookup; any exception also
    * yields false.
    */
   private boolean getHasZoneEditPrivilege(){

        boolean canEdit=false;

          try {
              	 
              String name = null;
              String type=null;  
              String targetGuid = null;
              Connection conn = null;
           
              ZoneBean zone = getSelectedZoneBean();
              
              if (zone != null) {        	
            	  name = zone.getZoneName();
             	  type = zone.getZoneType();            
              }
                 
              if (name != null && type != null)
            {
            	  conn = EMExecutionContext.getExecutionContext().getConnection();
                  targetGuid = SsaCloudModelUtil.getTargetGuid(name, type, conn);
                  canEdit = (SsaXaasPrivileges.checkPrivilegeOnTarget(conn,targetGuid,
                 "OPERATOR_TARGET"));
                  m_logger.info("Privilege: canEditTarget = " + canEdit);
                  
                  //check for Rsc privilege
                  if(canEdit) {
                      canEdit = SsaXaasPrivileges.checkPrivilegeOnRsc(conn,targetGuid ,
                   "MANAGE_ZONE");  
                  }
                 
                  m_logger.info("Privilege: canEditZone = " + canEdit);
            }
  
          } catch (Exception sqle) {
              m_logger.severe(
                      "Unable to check whether user has " +
                      "OPERATOR_TARGET privilege when trying to edit Paas " +
                      "InfraStructure zone." +
                      "User with EM_CLOUD_ADMINISTRATOR ROLE can create" +
                      "and manage Pass Infrastructure Zone." 
                      , sqle);
                
              canEdit = false;
          }
          return canEdit;
      }
   
   /**
    * Makes the same two checks as edit, but also rejects blank values: a type of only spaces
    * returns false before any connection or guid lookup.
    */
   private boolean getHasZoneDeletePrivilege(){
       
       String name = null;
       String type=null;  
       String targetGuid = null;
       boolean canDelete=false;
       Connection conn = null;
       
       ZoneBean zone = getSelectedZoneBean();
       
       if (zone != null) {        	
            name = zone.getZoneName();
            type = zone.getZoneType();            
      }
        try { 
             if ((name != null ) 
              && !name.trim().isEmpty()
                 && (type != null)
              && !type.trim().isEmpty() 
              ) 
               {
                 conn = EMExecutionContext.getExecutionContext().getConnection();
                 targetGuid = SsaCloudModelUtil.getTargetGuid(name, type, conn);
                 canDelete = (SsaXaasPrivileges.checkPrivilegeOnTarget(conn,targetGuid,
                "OPERATOR_TARGET"));

              m_logger.info("Privilege: canDeleteTarget = " + canDelete);
           //check for Rsc privilege
               if(canDelete) {
                  canDelete = SsaXaasPrivileges.checkPrivilegeOnRsc(conn,targetGuid ,
                "MANAGE_ZONE");
               }
             m_logger.info("Rsc Privilege: canDeleteZone = " + canDelete);  

                   
         }
              
        } catch (Exception sqle) {
            m_logger.severe(
                    "Unable to check whether user has " +
                    "FULL_TARGET privilege when trying to delete Paas " +
                    "Infrastructure zone." 
                    , sqle);
            canDelete = false;                      
          }
        
       return canDelete;
    }

    /**
     * Read by the view's onDelete to prefix the confirmation popup id.
     */
    public void setRegionId(String regionId) {
        this.m_regionId = regionId;
    }

    public String getRegionId() {
        return m_regionId;
    }
    
    /**
     * Set only by initialize; unlike the edit and delete flags, it does not depend on the
     * selection.
     */
    public boolean isCanCreate() {
        return this.m_canCreate;
    }
}
