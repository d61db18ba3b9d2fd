package oracle.sysman.sdkImpl.core.aslm.ui.view.regions;

import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;

/**
 * Base class for View Beans implementing the Wizard. This class
 * provides lookup of scoped beans.
 */
public abstract class AbstractWizardRegionViewBean {

  /**
   * Delegates to ServiceUtil, so the argument is a scoped name such as "pageFlowScope.x" and the
   * result must be cast by the caller.
   */
  public Object getBean(String beanScopeDotName) {
    return ServiceUtil.getBean(beanScopeDotName);
  }

}
