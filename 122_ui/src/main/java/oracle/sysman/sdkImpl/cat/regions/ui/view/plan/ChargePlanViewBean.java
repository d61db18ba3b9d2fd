/*
 * Holds one charge plan model bean, which is set and read through a plain setter and getter pair.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.ChargePlanModelBean;

public class ChargePlanViewBean
{
  private static final Logger s_log = Logger.getLogger(ChargePlanViewBean.class);
  
  private ChargePlanModelBean m_model;
  
  public void setModel(ChargePlanModelBean model)
  {
    this.m_model = model;
  }

  public ChargePlanModelBean getModel()
  {
    return m_model;
  }

}
