/*
 * Owns one EmTargetMaintainenceHandler and injects it into the view every time the view is
 * fetched, so the getter needs a view already set. init does nothing without a view and otherwise
 * calls the view's init only when its operation is null or Setup.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.patchauto.handlers.EmTargetMaintainenceHandler;

/**
 * Backing bean that hands a DoOperationView its handler and initialises it for the "Setup"
 * operation.
 */
public class DoOperationViewBean
{

  private static Logger LOGGER = Logger.getLogger(DoOperationViewBean.class);

  private EmTargetMaintainenceHandler handler = new EmTargetMaintainenceHandler();

  private DoOperationView doOperationBean;

  public void setDoOperationBean(DoOperationView bean)
  {
    this.doOperationBean = bean;
  }

  public void init()
  {
    if (doOperationBean == null)
    {
      return;
    }
    if (doOperationBean.getSetupOperation())
    {
      doOperationBean.init();
    }
  }

  public DoOperationView getDoOperationBean()
  {
    doOperationBean.setHandler(this.handler);
    return doOperationBean;
  }
}
