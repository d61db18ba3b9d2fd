/*
 * Acts as the ADF application module for the request pages. It hands out its view object instances
 * by name, cast to their implementation classes, applies filter parameters to the request view
 * before querying it, and clears cached view object data on request.
 */
package oracle.sysman.vt.central.model.request.applicationModule;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.JboException;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.request.applicationModule.common.VtRequestAppModule;
import oracle.sysman.vt.central.model.request.view.VtRequestApplicationDropDownVOImpl;
import oracle.sysman.vt.central.model.request.view.VtRequestArchivedDropDownVOImpl;
import oracle.sysman.vt.central.model.request.view.VtRequestStatusDropDownVOImpl;
import oracle.sysman.vt.central.model.request.view.VtRequestTypeDropDownVOImpl;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

public class VtRequestAppModuleImpl extends EMApplicationModuleImpl
  implements VtRequestAppModule {

  private static Logger m_log = Logger.getLogger(VtRequestAppModuleImpl.class);

  /**
   * The cast throws ClassCastException if the instance registered under this name is not an
   * EMViewObjectImpl. The drop-down getters below follow the same rule for their own types.
   */
  public EMViewObjectImpl getVtRequests() {
    return (EMViewObjectImpl)findViewObject("VtRequests");
  }
  
    @Override
    public void initializeProps(List filterParamsList){
  
      // A null list does nothing: no criteria are set and no query runs. A non-null empty list is
      // still passed on, and the query then executes.
      if (filterParamsList != null) {
        try {
          ViewObject requestVO = getVtRequests();
  
          VTCentralUtil.setViewCriteriaFromFilter(filterParamsList, requestVO);
          // Any exception from applying the criteria or running the query is logged and rethrown,
          // so callers know the view object may be stale.
          requestVO.executeQuery(); //only execute the query when criterias are set
        } catch (Exception e) {
          m_log.severe("An error occurred while setting the view criteria from the filters",
                       e);
          throw new JboException(e);
        }
      }
    }
  
  @Override
  public void clearVOCachesForRequestRegion() {
      clearVOCaches(null, true);
  
    }
  
   /**
    * Static, and not backed by any view object. Each call builds a new mutable two-element list.
    */
   public static List<String> getRequestTypes() {
    List<String> l=new ArrayList<String>();
     l.add("rt1");
     l.add("rt2");
     return l;
    }

  
  
   
  public VtRequestTypeDropDownVOImpl getVtRequestTypeDropDown1() {
    return (VtRequestTypeDropDownVOImpl)findViewObject("VtRequestTypeDropDown1");
  }

  public VtRequestStatusDropDownVOImpl getVtRequestStatusDropDown1() {
    return (VtRequestStatusDropDownVOImpl)findViewObject("VtRequestStatusDropDown1");
  }


  public VtRequestApplicationDropDownVOImpl getVtRequestApplicationDropDown1() {
    return (VtRequestApplicationDropDownVOImpl)findViewObject("VtRequestApplicationDropDown1");
  }



  public VtRequestArchivedDropDownVOImpl getVtRequestArchivedDropDown1() {
    return (VtRequestArchivedDropDownVOImpl)findViewObject("VtRequestArchivedDropDown1");
  }
}
