package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object with no named bind parameters.
 */
public class SliChartDataVOImpl extends EMViewObjectImpl {

  /**This is the default constructor.
   */
  public SliChartDataVOImpl() {
  }

}
