/*
 * Runs a wizard train that gathers input for adding components to an existing configuration and
 * then submits it as a SubmitAddGdsCompDP procedure. doNext and doPrev find the page model for the
 * current step by its expression in PAGE_MODEL_NAMES, via getAdjustedStepIndex. They let that
 * model validate or react before the base train moves. On submit, the shared data bean from
 * pageFlowScope.gdsDataBean, the catalog database's name and type, the schedule bean and the
 * procedure name are handed to the procedure. Any resulting text is shown as a message.
 */
package oracle.sysman.ha.gds.ui.lcm.createGDS.addComponents;

import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.gds.ui.dp.SubmitAddGdsCompDP;
import oracle.sysman.ha.gds.ui.lcm.createGDS.CreateGDSDataBean;
import oracle.sysman.ha.gds.ui.lcm.createGDS.CreateGdsBasePageModel;
import oracle.sysman.ha.gds.ui.lcm.createGDS.GdsScheduleBean;
import oracle.sysman.ha.gds.ui.util.HaGdsUtil;

public class AddGdsComponentsTrainBean extends AbstractTrainViewBean 
{
  /**
   * Loaded once per bean instance for the client locale; it supplies the process title and the
   * fallback text when a submit fails without a message.
   */
  private ResourceBundle m_gdsRB = ResourceBundle.getBundle("oracle.sysman.ha.gds.ui.HaGdsUiMsg",
                                                                                      NLSUtil.getClientLocale());

  private static final Logger s_log = Logger.getLogger(AddGdsComponentsTrainBean.class);
  
  private String procedureName;
  private boolean continueOnError;
  
  private GdsScheduleBean scheduleBean= null;
  
  private boolean cloudInitialized = true;

  /**
   * @param cloudInitialized the cloudInitialized to set
   */
  public void setCloudInitialized(boolean cloudInitialized) {
    this.cloudInitialized = cloudInitialized;
  }

  /**
   * @return the cloudInitialized
   */
  public boolean isCloudInitialized() {
    return cloudInitialized;
  }
  public void setProcedureName(String procedureName) {
    this.procedureName = procedureName;
  }

  public String getProcedureName() {
    // Filled lazily with a default name on the first read, so later reads return that same value
    // until setProcedureName replaces it.
    if (procedureName == null)    
      procedureName = HaGdsUtil.getDefaultProcedureName("Create Globally Distributed Database Components", "");
     
    return procedureName;
  }

  public void setContinueOnError(boolean continueOnError) {
    this.continueOnError = continueOnError;
  }

  public boolean isContinueOnError() {
    return continueOnError;
  }

    /**
     * Expressions in train order: index i holds the model for step i+1, so a new train stop needs
     * a matching entry at the same position or navigation resolves the wrong model.
     */
    private static final String PAGE_MODEL_NAMES[] =
    {    "viewScope.gdsPageModel", 
        "viewScope.regionAndVNCRPageModel",
        "viewScope.gsmPageModel", 
          "viewScope.shardspacePageModel",
         "viewScope.shardgroupPageModel",
           "pageFlowScope.scheduleBean", 
         "viewScope.reviewPageModel"          
    };
    
  public Object getResult() 
  {   
    return null;
  }

  public String getProcessName() 
  { 
    return m_gdsRB.getString("CREATE_SHARDDIRECTORS_SHARDSPACES_AND_SHARDGROUPS_TITLE");
  }

  public void processCancel(ActionEvent actionEvent) 
  {
  }

  public void setScheduleBean(GdsScheduleBean scheduleBean)
  {
    this.scheduleBean = scheduleBean;
  }

  public GdsScheduleBean getScheduleBean() 
  {
    return scheduleBean;
  }
  
  public void processSubmit(ActionEvent actionEvent) 
  {
    SubmitAddGdsCompDP dp = new SubmitAddGdsCompDP();
    CreateGDSDataBean dataBean = getCreateGDSDataBean();
    // The procedure targets the catalog database, named and typed from the data bean's catalog
    // part.
    String targetName = dataBean.getCatalogDataBean().getCatalogDBName();
    String targetType = dataBean.getCatalogDataBean().getCatalogDBType();
    
    dp.init(targetName, targetType, dataBean, scheduleBean);    
    // Uses the field's current value, not getProcedureName, so it carries the default name only if
    // the getter was read before submit.
    dp.setProcedureName(procedureName);
    try
    {
      String message = dp.submitDP();
      
      // A null or empty result shows nothing. A failure is shown as an information message too,
      // preferring the exception text over PROC_SUBMIT_FAILED.
      if(!HaGdsUtil.isNullOrEmpty(message)) {
        AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, message, null, true);
      }
    }catch (Exception e) {
      s_log.severe("Could not submit DP: " + e.getMessage());
      if(e != null && e.getMessage() != null) {
        AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, e.getMessage(), null, true);
      } else {
        AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION,m_gdsRB.getString("PROC_SUBMIT_FAILED"), null, true);
      }      
    }
  }
  
  private CreateGDSDataBean getCreateGDSDataBean()
  {
      return (CreateGDSDataBean) AdfUtil.evaluateExpression("#{pageFlowScope.gdsDataBean}",
                                                            CreateGDSDataBean.class);      
  }
 
  @Override
  public String doNext() 
  {
   String oTcome = null;   
    //Validate the current page
    CreateGdsBasePageModel pageModel = (CreateGdsBasePageModel) AdfUtil.resolveVariable(PAGE_MODEL_NAMES[getAdjustedStepIndex(true)]);

     try 
     {
         // A non-blank outcome from the page model wins over the train's own navigation. An
         // exception shows an error and returns null, which in JSF keeps the user on the current
         // page.
         oTcome = pageModel.onNext();
         
         if (oTcome == null || oTcome.trim().equals(""))
         {
             oTcome = super.doNext(); //page gave no outcome, use the default navigation
         }
     }
     catch(Exception e)
     {
          AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage());
          oTcome = null;
     }
    return oTcome;
  }

  @Override
  public String doPrev() 
  {
      //Notify the current page
      CreateGdsBasePageModel pageModel = (CreateGdsBasePageModel) AdfUtil.resolveVariable(PAGE_MODEL_NAMES[getAdjustedStepIndex(false)]);
      try 
      {
          // A failure here is only logged; the train still steps back.
          pageModel.onPrev();
      }
      catch(Exception e)
      {
        s_log.warning("Exception while going on Previous", e);
      }
      return super.doPrev();
    }
    
    private int getAdjustedStepIndex(boolean goingForward)
    {
        int curStep = getCurrentStep();
        
        // For example, current step 3 gives index 2, viewScope.gsmPageModel; the boolean does not
        // affect the result.
        return curStep-1; //we need only (n-1) pages for n wizard steps
    }

}
