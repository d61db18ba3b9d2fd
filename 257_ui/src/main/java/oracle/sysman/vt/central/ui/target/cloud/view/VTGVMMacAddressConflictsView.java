package oracle.sysman.vt.central.ui.target.cloud.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * This class is the View Controller bean for veiw actions of VT MacAddress conflicts
 */
public class VTGVMMacAddressConflictsView 
  {
    /**
     * Get model bean
     */
    public VTGVMMacAddressConflictsModel getModelBean()
      {
        return (VTGVMMacAddressConflictsModel) AdfUtil.resolveVariable("viewScope.vt_central_gvmMacAddrConflictsModelBean");
      }
    
    public void handleSearchRequest(ActionEvent actionEvent)
      {
        // A null event does nothing; otherwise the search runs again with the current criteria
        // bean.
        if (actionEvent != null) 
           getModelBean().processSearchFilterRequest();
      }
    
    
 }
