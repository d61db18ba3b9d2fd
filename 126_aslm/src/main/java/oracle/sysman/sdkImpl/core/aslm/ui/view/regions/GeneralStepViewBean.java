package oracle.sysman.sdkImpl.core.aslm.ui.view.regions;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.aslm.data.TimeZoneData;
import oracle.sysman.sdkImpl.core.aslm.rsc.ServiceResourceMsg;
import oracle.sysman.sdkImpl.core.aslm.ui.model.regions.GeneralStepModelBean;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

/**
 * Backing Bean for the General Step of the Create Service Wizard
 */

public class GeneralStepViewBean extends AbstractWizardRegionViewBean{

  // Begin Private Fields
  private String OMSTimeZone;
  private String timeZoneSelected;
  private String timeZoneForModel;
  // default value of whether using OMS timezone or not
  private String useOMSTimeZone = "false";
  private RichOutputText omSTimeZoneText;
  private RichSelectOneChoice timeZonesList;
  // End Private Fields

  // List of available time zones for display, built on first use
  private List<TimeZoneData> timeZoneDataList = null;
  /**
   * Captured once per bean instance; the OMS-time-zone checks compare against this value, not a
   * fresh lookup.
   */
  private String defTZ = NLSUtil.getDefaultTimeZone();

  /**
   * Both selection fields start at the default zone so the list and the model agree before the
   * model has been read.
   */
  public GeneralStepViewBean(){
    timeZoneSelected = NLSUtil.getDefaultTimeZone();
    timeZoneForModel = timeZoneSelected;
  }


  /**
   * This method returns the label of the time zone used for the service,
   * which defaults to the OMS time zone.
   */
  public String getOMSTimeZone(){
    // This getter also syncs timeZoneSelected and timeZoneForModel from the model, so rendering
    // the label resets any unsaved choice in the list.
    String tz = getModelBean().getTimeZone();
    //if the time zone is not set, it defaults to the OMS time zone
    //and the label for the OMS time zone is the time zone
    
    if(null != tz && !tz.equals(defTZ)){
       // A zone other than the default shows its plain label; only the default zone gets the
       // OMS_TIME_ZONE wording.
       String[] timezoneLabel = NLSUtil.getTZLabels(NLSUtil.getClientLocale(ServiceUtil.getCurrentRequest()), new String[] {tz});
       OMSTimeZone = timezoneLabel[0];
       timeZoneSelected = tz;
       timeZoneForModel = timeZoneSelected;
    }else if(null == tz || defTZ.equals(tz)){
      timeZoneSelected = defTZ;
      timeZoneForModel = timeZoneSelected;
      OMSTimeZone = getOMSTimeZoneLabel(timeZoneSelected);
    }
    return OMSTimeZone;
  }

  private String getOMSTimeZoneLabel(String timeZoneId){
    String[] timeZoneLabel = NLSUtil.getTZLabels(NLSUtil.getClientLocale(ServiceUtil.getCurrentRequest()), new String[] {timeZoneId});
    return ServiceUtil.getMessage("OMS_TIME_ZONE",new Object[]{timeZoneLabel[0]});
  }

  /**
   * This method returns the list of time zones with their region
   * and display label
   */
  public  List<TimeZoneData>  getTimeZonesForDisplay(){
    // Built once per bean and cached; later locale changes in the request are not reflected.
    if(null == timeZoneDataList){
      TimeZoneDisplay[] timeZones;

      timeZones = NLSUtil.getTimeZonesForDisplay(ServiceUtil.getCurrentRequest());
      timeZoneDataList = new ArrayList<TimeZoneData>();
      TimeZoneData tzData = null;
      for(TimeZoneDisplay tz : timeZones){
       tzData = new TimeZoneData(tz.getTZRegion(), tz.getDisplayName());
       timeZoneDataList.add(tzData);
      }
    }
    return timeZoneDataList;
  }
  

  /**
   * This method handles the case when the time zone check box for the OMS
   * changes value.
   * @param valueChangeEvent
   */
  public void OMSTimeZoneValueChange(ValueChangeEvent valueChangeEvent) {
    
    Object value = valueChangeEvent.getNewValue();
    // A null new value leaves both the flag and the list state untouched, and no partial refresh
    // is sent.
    if (value != null){
    // If the checkbox to select the OMS time zone for the service
    // is selected,disable the time zone list box
    // and set the useOMSTimeZone to true
      if (Boolean.valueOf(value.toString())){
        timeZonesList.setDisabled(true);
        useOMSTimeZone = "true";
        // Only the selection changes here; the model keeps its zone until the dialog is confirmed
        // with OK.
        timeZoneSelected=defTZ;
    }else{
      useOMSTimeZone = "false";
      timeZonesList.setDisabled(false);
   }
    
    // The list must be re-rendered for the enabled state to show on the page.
    AdfUtil.addPartialTarget(timeZonesList);
  }
  }

  /**
   * Resets the selected time zone of the service to the OMS time zone.
   */
  private void resetToOMSTimeZone(){
      // Writes through to the model, unlike the checkbox handler which only changes the selection.
      timeZoneSelected = defTZ;
      timeZoneForModel = timeZoneSelected;
      getModelBean().setTimeZone(timeZoneForModel);
  }

  public void setTimeZoneSelected(String timeZoneSelected) {    
    this.timeZoneSelected = timeZoneSelected;
  }
  
  public String getTimeZoneSelected() {
    return timeZoneSelected;
  }
  public void setUseOMSTimeZone(String useOMSTimeZone) {
    this.useOMSTimeZone = useOMSTimeZone;
  }
  
  public String getUseOMSTimeZone() {
    return useOMSTimeZone;
  }

  /**
   * This method is invoked when the Dialog to select a time zone
   * completes
   * @param dialogEvent
   */
  public void selectTimeZoneDialogListener(DialogEvent dialogEvent) {

    //enable the time zone select list again
    timeZonesList.setDisabled(false);
    
    //if the OK button was clicked, either use the OMS time zone
    //or  update the OMS time zone label with the selected time zone
    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {
      // The flag is compared as the string "true", matching how the checkbox handler sets it.
      if ("true".equals(useOMSTimeZone)) {
        //reset to the OMS time zone
          resetToOMSTimeZone();
      } else {
        //update omsTimeZoneLabel
          updateOMSTimeZoneLabel();
      }
    }
    // Cleared after every outcome, including cancel, so the next dialog opens with the checkbox
    // unset.
    useOMSTimeZone = "false";

    // Refreshes the label so the next call to getOMSTimeZone shows the zone just stored in the
    // model.
    AdfUtil.addPartialTarget(omSTimeZoneText);
  }


  private void updateOMSTimeZoneLabel() {
    useOMSTimeZone = "false";
   // A null selection leaves the model's zone unchanged.
   if (timeZoneSelected != null) {

      timeZoneForModel =   timeZoneSelected;
      getModelBean().setTimeZone(timeZoneForModel);
    }
  }

  /**
   * This is to check if a target with the entered service name and type
   * already exists.
   * @param ac
   * @throws SQLException
   */
  public void checkIfTargetPresent(ActionEvent ac) throws SQLException{
      
      ResourceBundle bundle = ResourceBundle.getBundle(ServiceResourceMsg.class.getName(), EMExecutionContext.getExecutionContext().getLocale());
      String name = getModelBean().getServiceName();
      String type = getModelBean().getServiceType();
      // An empty name shows a prompt instead of querying for an existing target; the type is not
      // checked.
      if(name==null || name.length() ==0){
          
          FacesContext.getCurrentInstance().addMessage
              (null, new FacesMessage(bundle.getString("ENTER_SVC_NAME")));
      }else{
              boolean output;
              // Any of the three outcomes is reported as a page-level message with no component
              // id.
              output = AslmImplUtil.validateIfTargetExists(name, type);
              if(output==true){
                  FacesContext.getCurrentInstance().addMessage
                      (null, new FacesMessage(bundle.getString("SVC_EXISTS_RETRY_ANOTHER_NAME")));
              }else{
                  FacesContext.getCurrentInstance().addMessage
                  (null, new FacesMessage(bundle.getString("SVC_DOES_NOT_EXIST")));                   
              }
      }
  }
  

  public void setOmSTimeZoneText(RichOutputText omSTimeZoneText) {
    this.omSTimeZoneText = omSTimeZoneText;
  }

  public RichOutputText getOmSTimeZoneText() {
    return omSTimeZoneText;
  }

  public void setTimeZonesList(RichSelectOneChoice timeZonesList) {
    this.timeZonesList = timeZonesList;
  }

  public RichSelectOneChoice getTimeZonesList() {
    return timeZonesList;
  }
  
  private GeneralStepModelBean getModelBean(){
    // The model lives in page flow scope, so it survives across wizard steps while this bean may
    // not.
    return  (GeneralStepModelBean) getBean("pageFlowScope.generalBeanModel");
  }
}
