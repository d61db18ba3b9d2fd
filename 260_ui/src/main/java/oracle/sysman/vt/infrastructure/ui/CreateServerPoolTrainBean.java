package oracle.sysman.vt.infrastructure.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * CreateServerPoolTrainBean
 * This class establishes the train framework for the create/edit network flow.
 * Revealing the separate work-flow pages viz. general, port/VLAN configuration,
 * network profile/QoS and review.
 */
public class CreateServerPoolTrainBean extends AbstractTrainViewBean
{
  // Define a resource string bundle for resources
  private ResourceBundle m_config_Bundle;
  // Master step names map
  private Map<String, String> m_stopNames;

  // Define constructor
  public CreateServerPoolTrainBean()
  {
    // Enable (+1) next step button functionality
    setEnablePlusOne(true);

    // Retrieve the Resource Bundle
    m_config_Bundle = ResourceBundle.getBundle
    ("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", AdfUtil.getClientLocale());
    
    // Initialize train stop names
    m_stopNames = new HashMap<String, String>();    
    // Stop keys step1..step4 map to localized titles; lookups throw if a key is missing from the
    // bundle.
    m_stopNames.put("step1",m_config_Bundle.getString("GENERAL"));
    m_stopNames.put("step2",m_config_Bundle.getString("CONFIG_PORTS_VLAN"));
    m_stopNames.put("step3",m_config_Bundle.getString("NETWORK_PROFILE_QOS"));
    m_stopNames.put("step4",m_config_Bundle.getString("REVIEW"));
     
  }

  public Object getResult()
  {
    // Do nothing.
    return null;
  }

  /**
   * retrieve the pageModel used for view and edit
   * @return the networks page model bean from the page flow scope
   */
  public NetworksPageModelBean getNetworksPageModelBean(){
      //get networkmodelbeanId from adf var expression parameter
      return (NetworksPageModelBean)AdfUtil.resolveVariable("pageFlowScope.networksModelBean");
  }
  /**
   * 
   * @return the localized process name, depending on edit or create mode
   */
  public String getProcessName(){
      // Returns "" when no networks model is in page-flow scope.
      String processName = "";
      NetworksPageModelBean  networkmodel = getNetworksPageModelBean();
      if (networkmodel != null){
          if (networkmodel.isEditTarget()){
              processName =  UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","EDIT_NETWORK");
          }else{
              processName =  UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","CREATE_NETWORK");
          }
      }
    return processName; 
  }
  /**
   * Cancel action handler; does nothing.
   */
  public void processCancel(ActionEvent actionEvent)
  {
  }

  /**
   * Submit action handler; does nothing.
   */
  public void processSubmit(ActionEvent actionEvent)
  {
  }
  /**
   * train section processing
   * @param env
   */
  public void processTrain(ActionEvent env)
  {
    // 0. intraServer validation
    NetworkGeneralPageModel ngpm=(NetworkGeneralPageModel)UIUtils.getRegisteredObject("networkGeneralPageModelBean", true);
    // Intra-server networks stop the train before any step is checked.
    if (ngpm.isIntraServer())
    {
        setStopTrain(true);
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_NETWORK_INTRA_WRN", "MSG_NETWORK_INTRA_DETAIL");
        return;
    }
    // 1. find current select step
    HashMap<String, Integer> trainMap=new HashMap<String, Integer>();
    // Maps each stop's label to its 1-based position so the target stop can be located by label.
    for (int i=0;i<getTrainModel().getRowCount();i++)
    {
        TrainStopModel stop=(TrainStopModel) getTrainModel().getRowData(i);
        trainMap.put(stop.getTextAndAccessKey(), new Integer(i+1));
        getTrainModel();
    }
    // save current path
    Object currPath = getTrainModel().getFocusRowKey();
    // get next selected path
    Object nextPath = getTrainModel().getRowKey();
    // The row key is switched to the selected stop only to read its data, then restored to the
    // focused stop so the model's currency stays unchanged.
    int num = getCurrentStep();
    getTrainModel().setRowKey(nextPath);    
    TrainStopModel tmpStopModel=(TrainStopModel) getTrainModel().getRowData();
    getTrainModel().setRowKey(currPath);
    int next=trainMap.get(tmpStopModel.getTextAndAccessKey()).intValue();
    boolean allow = true; 
    // Moving back or staying on the same step needs no validation.
    if (next<=num)
    {
        //let it go
        return;
    }
    else
    {
        //next validation
        for (int j=num;j<next;j++)
        {
            // Validates every step passed over, from the current one up to the target; only steps
            // 1 and 2 have checks.
            if (j==1)
            {
                //1.1 general validation
                NetworkGeneralView ngv = (NetworkGeneralView) UIUtils.getRegisteredObject("networkGeneralViewBean", false);
                String result = ngv.doNext();
                // Step 1 signals failure with the literal string "null", while step 2 uses a real
                // null.
                if (result.equals("null"))
                {
                    allow = false;
                }
            }
            else if (j==2)
            {
                //1.2 port config validation
                NetworkPortConfigView npcv = (NetworkPortConfigView) UIUtils.getRegisteredObject("networkPortConfigViewBean", false);
                String result = npcv.goNextValidation();
                if (null == result)
                {
                    allow = false;
                }
            }
            else
                continue;
            // check result

            if (!allow)
            {
                // stop train
                setStopTrain(true);
                return ;
            }           
        }
    }
  }

  /**
   * Blocks the Next button when port validation on step 2 fails; other steps pass straight to the
   * parent.
   */
  @Override
  public String doNext()
  {
    // 1. find current select step
    int stepIndex = getCurrentStep();
    // 2. do train next validation
    switch (stepIndex)
    {
    case 1:
      //1.1 general validation
      break;
    case 2:
      //1.2 port group exist check here
      NetworkPortConfigView npcv = new NetworkPortConfigView();
      if (null == npcv.goNextValidation())
          return null;          
      break;
    case 3:
      //1.3 assume user has inputted
      break;
    // Case 4 falls through to default.
    case 4:
      //1.3 assume user has inputted
    default:
      break;
    }
    // 3. invoke father class's action
    return super.doNext();    
  }
  
  // Step names of the train
  public void setStopNames(Map<String, String> m_stopNames)
  {
    this.m_stopNames = m_stopNames;
  }

  public Map<String, String> getStopNames()
  {
    return m_stopNames;
  }
  /**
   * Returns null, not "", when no networks model is present.
   */
  public String getLaunchingPageName()
  {
      String rtnVal = null;
      //develop a page layout to display
      NetworksPageModelBean  networkmodel = getNetworksPageModelBean();
      if (networkmodel != null){
          if (networkmodel.isEditTarget()){
                  rtnVal =  UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","OVM")+": "
                 + UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","EDIT_NETWORK"); 
              
          }else{
                  rtnVal =  UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","OVM")+": "
                  + UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg","CREATE_NETWORK"); 
              
          }
      }
    return rtnVal;
  } 
}
