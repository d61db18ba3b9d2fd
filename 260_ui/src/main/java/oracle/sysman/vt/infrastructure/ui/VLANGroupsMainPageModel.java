/*
 * Backs the VLAN groups page for the Oracle VM manager named by ovmMgrName. initializeData runs
 * after construction and on every refresh. It sets ovm33plus from the manager version, loads data
 * through the network manager, and then checks the operator privilege. The load branches on
 * ovm33plus, so the version check must come first. Managers older than 3.3.1 fill vlanGroups;
 * newer ones fill vlanInterfaces from the first VLAN group returned. The list getters filter those
 * cached lists by queryString without reloading, and the view reads the lists, isOvm33plus and
 * isUsed when it decides whether the selected entry is in use.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

/**
 *
 * <br>Implementation Notes : <br>
 * List of all VLAN Groups
 *
 *
 */
public class VLANGroupsMainPageModel extends EMObject{

  private static final Logger LOGGER =
    Logger.getLogger(VLANGroupsMainPageModel.class);

  /**
   * Search text applied by the list getters; null or blank means no filtering.
   */
  private String queryString;
  /**
   * Rebuilt only for managers older than 3.3.1, with one bean per VLAN group returned.
   */
  private List<VLANGroupBean> vlanGroups;
  /**
   * Rebuilt only for managers at 3.3.1 or later, with beans for the segments of the first VLAN
   * group only.
   */
  private List<VLANSegmentBean> vlanInterfaces;
  /**
   * Reset and then set by the view's delete check; true when the selected group or interface is
   * attached to something.
   */
  private boolean isUsed;
  private boolean ovm33plus;
  /**
   * Set by the view when exactly one row is selected; used as the group to delete.
   */
  private String selectedVlanGroupName;
  private String ovmMgrName;
  /**
   * Stays false unless a privilege check runs and succeeds.
   */
  private boolean hasOperatorPrivilege =false;


  /** 
  * Task Flow calls this method to refresh page
  * @return String
  **/
  public String refresh(){
   // Reloads everything, including the version and privilege checks, then returns the fixed
   // outcome for this page.
   initializeData();
   return "vt-infrastructure-vlangroups";
  }


  /**
   * Initialize Data, called after construction and on page refresh.
   */
  @PostConstruct
  @Override
  public void initializeData() {
    // ovmMgrName must already be set here. If the version lookup throws, ovm33plus keeps its
    // previous value, which is false at first, so the older group path is taken.
    try{
     setOvm33plus(VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager",
                                                        "3.3.1") >= 0);
    }catch(Exception e){
     LOGGER.severe("Error getting ovm manager version ", e);
    }
    // Must follow the version check because getAllVlanGroups chooses its branch from ovm33plus.
    getAllVlanGroups();  
    checkAndSetOperatorPrivilege();
  }
  
  /** 
  * get VLANGroupBean List based on  queryString passed. If no queryString is 
  * passed all vlangroup will be returned. 
  **/
  public List<VLANGroupBean> getVlanGroupsList() {
      // Returns the cached list itself when there is no filter, so callers see changes to it; a
      // null cached list returns null. Example: query " lab " is trimmed to "lab" and matches
      // "lab1" but not "LAB1".
      List<VLANGroupBean> vlangroups = new ArrayList<VLANGroupBean>();
      if(vlanGroups == null || queryString == null || "".equals(queryString.trim())){
         vlangroups = vlanGroups;
      }else {         
          for(VLANGroupBean v : vlanGroups){
              // Matching is a case-sensitive substring test on the trimmed query.
              if(v.getVlanGroupName().indexOf(queryString.trim())!=-1){
                  vlangroups.add(v);
              }
          }        
      }
    return vlangroups;
  }

  public List<VLANSegmentBean> getVlanInterfacesList() {
    List<VLANSegmentBean> vlansegments = new ArrayList<VLANSegmentBean>();
    // Matches on getId, which for beans built from a VlanSegment is the VLAN interface name rather
    // than a port_segment form.
    if(vlanInterfaces == null || queryString == null || "".equals(queryString.trim())){
       vlansegments = vlanInterfaces;
    }else {         
        for(VLANSegmentBean v : vlanInterfaces){
            if(v.getId().indexOf(queryString.trim())!=-1){
                vlansegments.add(v);
            }
        }        
    }
   return vlansegments;     
  }
  
  /**
   * String to be searched in VLANGroups
   * @param queryString String
   */
  public void setQueryString(String queryString) {
    this.queryString = queryString;
  }

  public String getQueryString() {
    return queryString;
  }

  public void setIsUsed(boolean isUsed) {
    this.isUsed = isUsed;
  }

  public boolean getIsUsed() {
    return isUsed;
  }

  public void setVlanGroups(List<VLANGroupBean> vlanGroups) {
    this.vlanGroups = vlanGroups;
  }

  public List<VLANGroupBean> getVlanGroups() {
    return vlanGroups;
  }
  
  /**
   * Loads the VLAN data for ovmMgrName into one of the two cached lists, depending on ovm33plus.
   */
  private void getAllVlanGroups(){
    
    // A failure to set the read context is shown and logged, but the load still goes on.
    try {
        EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
    }catch(EMOVMCommunicationServiceException scex){
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
        LOGGER.severe(scex.getMessage(), scex);
    }
    
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager nwManager =null; 

    nwManager = factory.getNetworkManager();
    List<VlanGroup> vgs =null;
    List<VlanSegment> vints = null;
    // In this branch only vlanInterfaces is replaced; vlanGroups keeps whatever it held before.
    if(isOvm33plus()){
        try{
            vgs = nwManager.getVlanGroups();
            if(null != vgs && !vgs.isEmpty()){
                // Only the first group's segments are used. Example: if groups g1 and g2 are
                // returned, only g1's segments become beans.
                vints = vgs.get(0).getVlanSegments();
            }
        }catch(VirtualizationException ex){
            LOGGER.severe(ex.getMessage(), ex);
            UIUtils.showMessageDialog(null,AdfUtil.MESSAGE_TYPE.ERROR,"Get Vlan Interfaces failure","An error was encountered while attempting to get the Vlan Interfaces list. Please see logs for detail.");
        }
        // An empty or failed result leaves an empty interface list.
        vlanInterfaces = new ArrayList<VLANSegmentBean>();
        if(null != vints && !vints.isEmpty()){
            for(VlanSegment vint: vints){
                vlanInterfaces.add(new VLANSegmentBean(vint));
            }
        }
    }else {
        try{
            vgs = nwManager.getVlanGroups();
        }catch(VirtualizationException ex){
            LOGGER.severe(ex.getMessage(), ex);
            UIUtils.showMessageDialog(null,AdfUtil.MESSAGE_TYPE.ERROR,"Get Vlan Groups failure","An error was encountered while attempting to get the Vlan Groups list. Please see logs for detail.");
        }      
        // Likewise an empty or failed result leaves an empty group list.
        vlanGroups = new ArrayList<VLANGroupBean>();
        if(null != vgs && !vgs.isEmpty()){
            for(VlanGroup vg: vgs){
                vlanGroups.add(new VLANGroupBean(vg));
            }
        }
    }
    
  }

  public void setOvmMgrName(String ovmMgrName) {
    this.ovmMgrName = ovmMgrName;
  }

  public String getOvmMgrName() {
    return ovmMgrName;
  }

  public void setSelectedVlanGroupName(String selectedVlanGroupName) {
    this.selectedVlanGroupName = selectedVlanGroupName;
  }

  public String getSelectedVlanGroupName() {
    return selectedVlanGroupName;
  }
  
    /**
     * Does nothing when ovmMgrName is null. On any of the caught failures, hasOperatorPrivilege
     * keeps its previous value.
     */
    public void checkAndSetOperatorPrivilege(){
        if(ovmMgrName != null){
            try{
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();

                PrivilegeType[] priv = new PrivilegeType[1];
                priv[0] = PrivilegeType.OPERATOR_TARGET;
                // Asks for the operator-target privilege on the manager target, using the
                // execution context's database connection.
                hasOperatorPrivilege = oracle.sysman.vt.service.common.util.VtServiceUtil.privilegeCheck(ovmMgrName,"oracle_vm_manager", priv, conn);
            } catch (SQLException sqle) {
                LOGGER.warning("Unable to get connection from EMExecutionContext to check for privilege" , sqle);
            } catch (InvalidTargetException ite) {
                LOGGER.warning("Cannot check privilege. Target " + ovmMgrName + " (" + "oracle_vm_manager" + ") is not valid." , ite);
            }catch(VirtualizationException ve){
                LOGGER.warning("Error while checking privilege for target " + ovmMgrName + " (" + "oracle_vm_manager" + ")" , ve);
            }
        }
    }
    
    public boolean getHasOperatorPrivilege(){
        return hasOperatorPrivilege;
    }

  public void setOvm33plus(boolean ovm33plus) {
    this.ovm33plus = ovm33plus;
  }

  public boolean isOvm33plus() {
    return ovm33plus;
  }

  public void setVlanInterfaces(List<VLANSegmentBean> vlanInterfaces) {
    this.vlanInterfaces = vlanInterfaces;
  }

  public List<VLANSegmentBean> getVlanInterfaces() {
    return vlanInterfaces;
  }
}
