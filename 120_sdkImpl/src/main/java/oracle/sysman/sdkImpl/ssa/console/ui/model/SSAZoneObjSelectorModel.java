/*
 * Keeps the state of a zone object selector: a filter parameter object whose zone name is set from
 * the search text, and the row the user selected. The zone objects view object is looked up on
 * each call from the application module behind a named data control.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.model;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceZoneAM;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaZoneObjectsVORow;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaZoneObjectFilterParam;
import oracle.sysman.emSDK.util.logging.Logger;

public class SSAZoneObjSelectorModel
{

  private SsaZoneObjectFilterParam  inputFilterParam = new SsaZoneObjectFilterParam();
  
  private SdkssaZoneObjectsVORow selectedZoneObjRow;
  private static Logger   logger     =  Logger.getLogger(
      SSAZoneObjSelectorModel.class);

  /**
   * Each call drops the previous filter, with a null argument starting a fresh one, and the caller
   * always gets the same outcome string.
   */
  public String initZoneObjSelector(SsaZoneObjectFilterParam inFilterParam) {
    if(inFilterParam == null) {
      
      this.inputFilterParam = new SsaZoneObjectFilterParam();
    } else {
      this.inputFilterParam = inFilterParam;
      
    }
    //if null initialize to empty object.
    return "gotoinitZoneobjSelector";
  }
  
  /**
   * getZoneObjectAm returns null when the data control is not found, and this call then throws a
   * NullPointerException.
   */
  public ViewObject getZoneObjectVO()
  {
    ApplicationModule am = getZoneObjectAm();
    return am.findViewObject("SdkssaZoneObjects1");
  }

  private SdkssaServiceZoneAM getZoneObjectAm()
  {
    SdkssaServiceZoneAM am = null;
    DCDataControl dc = BindingContext.getCurrent()
        .findDataControl("SdkssaServiceZoneAMDataControl");
    if (dc != null)
    {
      am = (SdkssaServiceZoneAM) dc.getApplicationModule();
    }
    return am;
  }
  
  public void setZoneObjSearchTxt(String zoneName) {
    // Blank text clears the zone name to null; other text is stored trimmed, so "  east " becomes
    // "east".
    if(zoneName == null || zoneName.trim().isEmpty()) {
      inputFilterParam.setZoneName(null);
    } else {
      inputFilterParam.setZoneName(zoneName.trim());
    }
  }
  
  public String getZoneObjSearchTxt() {
    // The empty string is returned only when no filter object is set; a filter without a zone name
    // yields null.
    if(inputFilterParam != null) {
      return inputFilterParam.getZoneName();
    }
    return "";
  }
  
  public void setInputFilterParam(SsaZoneObjectFilterParam inputFilterParam)
  {
    this.inputFilterParam = inputFilterParam;
  }

  public SsaZoneObjectFilterParam getInputFilterParam()
  {
    return inputFilterParam;
  }

  public void setSelectedZoneObjRow(SdkssaZoneObjectsVORow selectedZoneObjRow) {
    this.selectedZoneObjRow =  selectedZoneObjRow;
  }
  
  public SdkssaZoneObjectsVORow getSelectedZoneObjRow() {
    return selectedZoneObjRow;
  }
  
  
}
