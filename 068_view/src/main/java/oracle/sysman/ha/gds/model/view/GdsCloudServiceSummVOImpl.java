/*
 * Adds nothing to EMViewObjectImpl, so the view object runs entirely on inherited behaviour.
 */
package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class GdsCloudServiceSummVOImpl extends EMViewObjectImpl
{


  public GdsCloudServiceSummVOImpl()
  {
  }


}
