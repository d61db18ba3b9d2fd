/*
 * Backs a pivot tree table that shows estimates for a charge plan, optionally next to a second
 * plan for comparison. The model bean is looked up in page flow scope on each call rather than
 * held in a field, so the pivot model accessors and init all act on whatever model is current for
 * the flow. init reads its inputs from page flow scope, loads the model, fills the pivot model,
 * then repaints the table if it is bound.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.util.Arrays;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.EstimatePivotModel;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEstimatePivotModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;

public class PlanEstimatePivotViewBean extends CBAPageViewBean
{
  private RichTreeTable m_pivotTable;
  
  public PlanEstimatePivotViewBean()
  {
    super();
  }
  
  private PlanEstimatePivotModelBean getModel()
  {
    return (PlanEstimatePivotModelBean)AdfUtil.resolveVariable("pageFlowScope.plan_estimate_pivot_model");
  }
  
  public void setPivotTable(RichTreeTable pivotTable)
  {
    this.m_pivotTable = pivotTable;
  }

  public RichTreeTable getPivotTable()
  {
    return m_pivotTable;
  }
  
  public EstimatePivotModel getPivotModel()
  {
    PlanEstimatePivotModelBean model = getModel();
    return model.getPivotModel();
  }
  
  public void setPivotModel(EstimatePivotModel estModel)
  {
    PlanEstimatePivotModelBean model = getModel();
    model.setPivotModel(estModel);
  }
  
  public void init()
  {
    PlanEstimatePivotModelBean model = getModel();    
    String planTitle = (String)getInputParameter("planTitle");
    ChargePlan plan = (ChargePlan)getInputParameter("plan");
    String comparePlanTitle = (String)getInputParameter("comparePlanTitle");
    ChargePlan comparePlan = (ChargePlan)getInputParameter("comparePlan");
    EstimateNode estNode = (EstimateNode)getInputParameter("estimateNode");
    // A missing plan falls back to an empty ChargePlan, so model.init always receives a non-null
    // plan.
    if(plan == null)
    {
      plan = new ChargePlan();
    }
    model.init(plan);   
    EstimatePivotModel pivotModel = model.getPivotModel();
    pivotModel.setPlans(plan, planTitle, comparePlan, comparePlanTitle); 
    // Without an estimate node, the pivot model is given the plans but is not refreshed with node
    // data.
    if(estNode != null)
    {
      pivotModel.refresh(Arrays.asList(estNode));
    }
    // The table field stays null until the component is bound, and partial refresh is skipped in
    // that case.
    if(m_pivotTable != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_pivotTable); 
    }
  }
  
  private Object getInputParameter(String paramName)
  {
    return AdfUtil.resolveVariable("pageFlowScope." + paramName);
  }
}
