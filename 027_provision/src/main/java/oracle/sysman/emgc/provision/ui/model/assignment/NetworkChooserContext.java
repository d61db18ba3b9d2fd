/*
 * Configures the generic chooser for network components and keeps the AssignmentPropertyData whose
 * assignment state receives the chosen network.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.component.ChooserContext;

public class NetworkChooserContext extends ChooserContext
{
  private AssignmentPropertyData _propData;

  public NetworkChooserContext( CallingPage callingPage, AssignmentPropertyData propData  )
    throws ComponentException
  {
    super( callingPage, ComponentType.NETWORK, null );
      // Rejects a null propData, because NetworkChooserCallingPage reads it on OK.
      if ( propData == null )
          throw new NullPointerException( "Null : propData" );

      _propData = propData;
  }

  NetworkChooserContext( NetworkChooserContext other )
  {
    super( other );
    _propData = other._propData;
  }

  /**
   * A clone shares the same property data object with the original.
   */
  public Object clone()
  {
    return new NetworkChooserContext( this );
  }

  public AssignmentPropertyData getPropertyData()
  {
    return _propData;
  }

}
