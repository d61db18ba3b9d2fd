/*
 * Lets a setup page bean report whether the current ADF view id equals the one its subclass
 * declares.
 */
package oracle.sysman.ssa.taas.ui.setup;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

public abstract class AbstractSetupView extends AbstractViewBean
{
  protected abstract String getViewId();
  
  public boolean getCurrentView()
  {
    return AdfUtil.viewId().equals(getViewId());
  }
}
