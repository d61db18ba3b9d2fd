package oracle.sysman.emgc.provision.ui.model;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Database model used to wrap the Provision Target.
 * 
 */
public class ProvisionTargetData
  implements DataObject
{
  /**
   * Every key yields null, so a page bound to this object renders no values from it.
   */
  @Override
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null ;
    return( result );
  }

}
