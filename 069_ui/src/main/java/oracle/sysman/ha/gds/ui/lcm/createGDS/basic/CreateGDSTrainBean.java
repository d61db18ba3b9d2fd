/*
 * Runs the wizard train that collects catalog and host details and a schedule, then submits a
 * SubmitCreateShardDP procedure against the catalog database. Moving forward or back first
 * resolves the current step's page model from PAGE_MODEL_NAMES and calls its onNext or onPrev. The
 * base train navigates only when the model gives no outcome or after a backward notification. The
 * process title and the fallback error text come from the client-locale message bundle.
 */
package oracle.sysman.ha.gds.ui.lcm.createGDS.basic;

import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.gds.ui.dp.SubmitCreateShardDP;
import oracle.sysman.ha.gds.ui.lcm.createGDS.CreateGDSDataBean;
import oracle.sysman.ha.gds.ui.lcm.createGDS.CreateGdsBasePageModel;
import oracle.sysman.ha.gds.ui.util.HaGdsUtil;

public class CreateGDSTrainBean extends AbstractTrainViewBean 
{
  private ResourceBundle m_gdsRB = ResourceBundle.getBundle("oracle.sysman.ha.gds.ui.HaGdsUiMsg",
                                                                                      NLSUtil.getClientLocale());

  private static final Logger s_log = Logger.getLogger(CreateGDSTrainBean.class);
  
  private String procedureName;
  
  /**
   * Starts null and is passed unchanged to the procedure's init when the train is submitted.
   */
  private CreateGdsScheduleBean scheduleBean= null;
  
  public void setScheduleBean(CreateGdsScheduleBean scheduleBean)
  {
    this.scheduleBean = scheduleBean;
  }

  public CreateGdsScheduleBean getScheduleBean() 
  {
    return scheduleBean;
  }
   
  public void setProcedureName(String procedureName) {
    this.procedureName = procedureName;
  }

  public String getProcedureName() {
    // The default is stored on the first read, so every later read returns the same name unless
    // the setter replaces it.
    if (procedureName == null)
      procedureName = HaGdsUtil.getDefaultProcedureName("Create Globally Distributed Database", "");
    return procedureName;
  }

    /**
     * Four models for the train stops, in order. For example, step 2 resolves index 1,
     * viewScope.gsmHostDetailsPageModel, so reordering stops means reordering this array.
     */
    private static final String PAGE_MODEL_NAMES[] =
    {    "viewScope.catalogDetailsPageModel",
        "viewScope.gsmHostDetailsPageModel",
        "pageFlowScope.scheduleBean", 
        "viewScope.reviewGdsPageModel" 
    };
    
  public Object getResult() 
  {   
    return null;
  }

  public String getProcessName() 
  { 
    return m_gdsRB.getString("CREATE_SHARDING_CONFIG");
  }

  public void processCancel(ActionEvent actionEvent) 
  {
  }
  
  
  public void processSubmit(ActionEvent actionEvent) 
  {
          SubmitCreateShardDP dp = new SubmitCreateShardDP();
          // Set from the field, which holds a default only if getProcedureName was read before
          // submit.
          dp.setProcedureName(procedureName);

          CreateGDSDataBean dataBean = getCreateGDSDataBean();
          // The catalog database's name and type become the procedure target; the whole data bean
          // goes along with the schedule.
          String targetName = dataBean.getCatalogDataBean().getCatalogDBName();
          String targetType = dataBean.getCatalogDataBean().getCatalogDBType();
          
          dp.init(targetName, targetType, dataBean, scheduleBean);
          
          try
          {
            String message = dp.submitDP();
            
            // Nothing is shown for a null or empty result. Failures also surface as information
            // messages, with the exception text if there is one, else PROC_SUBMIT_FAILED.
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
         // A non-blank outcome from the page model overrides default navigation. An exception is
         // shown as an error and yields null, which in JSF leaves the user on the same page.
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
          // Errors are logged only, so going back is never blocked.
          pageModel.onPrev();
      }
      catch(Exception e)
      {
        s_log.warning("Exception while going on Previous", e);
      }
      return super.doPrev();
    }
    
    /*
     * Maps the current train step to the index of its page model.
     * 
     * The boolean is ignored here.
     */
    private int getAdjustedStepIndex(boolean goingForward)
    {
        int curStep = getCurrentStep();
        
        // Current step 4 maps to index 3, viewScope.reviewGdsPageModel.
        return curStep-1; //we need only (n-1) pages for n wizard steps
    }

}
