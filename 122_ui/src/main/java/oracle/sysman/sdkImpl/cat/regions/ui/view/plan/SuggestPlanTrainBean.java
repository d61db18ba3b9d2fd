/*
 * Drives a multi-step train that suggests either a plan or an entity type, with its titles
 * switched by the model's isSuggestPlan flag. Step moves, cancel and submit are first passed to
 * the suggest plan view bean, which can veto them, and the base train class acts only if it
 * agrees. After a save, a confirmation message is shown. The saved plan's identifiers are then
 * written into the shared CBABean parameter map before navigating with the outcome returned by
 * doSubmit.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.util.HashMap;
import java.util.Map;

import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.CBABean;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.SuggestPlanModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanView;

public class SuggestPlanTrainBean extends AbstractTrainViewBean
{
  /**
   * Train step numbers, counted from one.
   */
  public static final int ENTITY_STEP = 1;
  public static final int CONFIGURATION_STEP = 2;
  public static final int RECOVERY_STEP = 3;
  public static final int RATE_STEP = 4;
  
  private CBABean m_cbaBean;
  
  public SuggestPlanTrainBean()
  {
    super();
  }
  
  private SuggestPlanViewBean getViewBean()
  {
    return (SuggestPlanViewBean)AdfUtil.resolveVariable("backingBeanScope.suggest_plan_view");
  }
  
  private SuggestPlanModelBean getModel()
  {
    return (SuggestPlanModelBean)AdfUtil.resolveVariable("pageFlowScope.suggest_plan_model");
  }
  
  public void setCbaBean(CBABean cba)
  {
    this.m_cbaBean = cba;
  }

  /**
   * Each read stamps the current EM user into the bean's parameter map, creating a new map when
   * the bean has none. A null bean is returned as is.
   */
  public CBABean getCbaBean()
  {
    if(m_cbaBean != null){
      Map paramMap = m_cbaBean.getParamMap();
      if(m_cbaBean.getParamMap() == null)
      {
        paramMap = new HashMap();
      }
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      paramMap.put("EMUser", sc.getEMUser());
      m_cbaBean.setParamMap(paramMap);
    }
    return m_cbaBean;
  }
  
  /**
   * Empties the parameter map but keeps its PlanView entry, so the view choice survives a change
   * of loaded plan.
   */
  private void clearLoadPlanParams()
  {
    PlanView viewType = (PlanView)getCbaBean().getParamMap().get("PlanView");
    getCbaBean().getParamMap().clear();
    getCbaBean().getParamMap().put("PlanView", viewType);
  }
  
  private void setLoadPlanParams(oracle.jbo.domain.Number planId, oracle.jbo.domain.Number planVersionId)
  {
    setLoadPlanParams(planId, planVersionId, null);
  }
    
  private void setLoadPlanParams(oracle.jbo.domain.Number planId, oracle.jbo.domain.Number planVersionId,
                                 oracle.jbo.domain.Number templateId)
  {
    // Without a bound CBABean there is no map to fill, so nothing is set.
    if(getCbaBean() == null)
      return;
    Map map = getLoadPlanParams(planId, planVersionId, templateId);
    // Clearing drops keys left from any earlier load. putAll then sets every load key, with the
    // plan name, dates and new-version flag explicitly null.
    clearLoadPlanParams();
    getCbaBean().getParamMap().putAll(map);
  }
  
  private Map getLoadPlanParams(oracle.jbo.domain.Number planId, oracle.jbo.domain.Number planVersionId,
                                 oracle.jbo.domain.Number templateId)
  {
    Map paramMap = new HashMap();
    paramMap.put("PlanId", planId);
    paramMap.put("PlanVersionId", planVersionId);
    paramMap.put("PlanTemplateId", templateId);
    paramMap.put("PlanName", null);
    paramMap.put("StartDate", null);
    paramMap.put("EndDate", null);
    paramMap.put("CreateNewVersion", null);
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    paramMap.put("EMUser", sc.getEMUser());
    return paramMap;
  }
  
  public Object getResult()
  {
    return null;
  }

  public String getProcessName()
  {
    SuggestPlanModelBean model = getModel();
    return model.isSuggestPlan()?CBAPageViewBean.getMsgString("SUG_PLAN_TITLE"):CBAPageViewBean.getMsgString("SUG_ENTITY_TYPE_TITLE");
  }
  
  public String getLaunchingPageName()
  {
    return CBAPageViewBean.getMsgString("CBA_HEADER_TITLE");
  }

  public String getStep1Title()
  {
    SuggestPlanModelBean model = getModel();
    return model.isSuggestPlan()?CBAPageViewBean.getMsgString("SUG_ENT_TITLE1"):CBAPageViewBean.getMsgString("SUG_ENT_TITLE2");
  }
  
  public boolean isTrainStepReadonly()
  {
    return true;
  }
  
  public void processCancel(ActionEvent ae)
  {
    SuggestPlanViewBean viewBean = getViewBean();
    // The view bean decides whether cancel may go ahead; a false result keeps the user on the
    // current step.
    if(viewBean.cancelPlan())
      cancel();
  }
  
  public void cancelDialogListener(DialogEvent de)
  {
    // Only a yes answer in the dialog cancels; any other outcome leaves the train open.
    if(de.getOutcome().equals(DialogEvent.Outcome.yes))
    {
      cancel();
    }
  }
  
  private void cancel()
  {
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = 
      fc.getApplication().getNavigationHandler(); 
    // Navigates with the outcome returned by the base class doCancel.
    nh.handleNavigation(fc, "", super.doCancel());
  }
  
  public void processSubmit(ActionEvent ae)
  {
    SuggestPlanViewBean viewBean = getViewBean();
    SuggestPlanModelBean model = getModel();
    ChargePlan savedPlan = viewBean.savePlan();
    // A null result means the save produced no plan, so no message is shown and no navigation
    // happens.
    if(savedPlan == null)
      return;
    // Do show message dialog
    String msg = model.isSuggestPlan()?CBAPageViewBean.getFormatedMsg("SUG_PLAN_SAVE_MSG1", 
                                                                      new Object[] {savedPlan.getPlanName(), 
                                                                      model.getEntityNames() }):
                                       CBAPageViewBean.getFormatedMsg("SUG_PLAN_SAVE_MSG2", 
                                                                      new Object[] { savedPlan.getPlanName() });
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, 
                     true, "emT:inlineMsgParentLayout");
    
    // Points the parameter map at the saved plan's id and version, with no template id.
    setLoadPlanParams(savedPlan.getPlanId(), savedPlan.getPlanVersionId());
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = 
      fc.getApplication().getNavigationHandler(); 
    nh.handleNavigation(fc, "", super.doSubmit());
  }
  
  @Override
  public String doPrev()
  {
    SuggestPlanViewBean viewBean = getViewBean();
    // The view bean checks the current step first; returning null keeps the train on that step.
    if(!viewBean.doPrev(getCurrentStep()))
      return null;
    return super.doPrev();
  }
  
  @Override
  public String doNext()
  {
    // The same veto as doPrev, applied before moving forward.
    SuggestPlanViewBean viewBean = getViewBean();
    if(!viewBean.doNext(getCurrentStep()))
      return null;
    return super.doNext();
  }
  
}
