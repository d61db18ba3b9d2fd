/*
 * Runs the saveState and restoreState methods on the plan editor and plan estimate view beans in
 * backing bean scope by building EL method expressions and invoking them at call time.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.context.FacesContext;

public class PlanEditorDataControl
{
  public PlanEditorDataControl()
  {
    super();
  }
  
  public void saveStateForEdit()
  {
    invokeMethod("#{backingBeanScope.plan_editor_view.saveState}");
  }
  
  public void restoreStateForEdit()
  {
    invokeMethod("#{backingBeanScope.plan_editor_view.restoreState}");
  }
  
  public void saveStateForEstimate()
  {
    invokeMethod("#{backingBeanScope.plan_estimate_view.saveState}");
  }
  
  public void restoreStateForEstimate()
  {
    invokeMethod("#{backingBeanScope.plan_estimate_view.restoreState}");
  }
  
  /**
   * Resolves the expression against the current faces context, so it works only during a request.
   * The target must take no arguments, and its return is treated as void.
   */
  private void invokeMethod(String expr)
  {
    FacesContext ctx = FacesContext.getCurrentInstance();        
    ELContext elCtx = ctx.getELContext();               
    ExpressionFactory ef = ctx.getApplication().getExpressionFactory();        
    MethodExpression me = ef.createMethodExpression(elCtx, expr, void.class, new Class[] {});        
    me.invoke(elCtx, new Object[] {});
  }

}
