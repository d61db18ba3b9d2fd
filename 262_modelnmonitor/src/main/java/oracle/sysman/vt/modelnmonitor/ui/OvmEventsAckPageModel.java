package oracle.sysman.vt.modelnmonitor.ui;

import oracle.sysman.emSDK.model.EMObject;

/**
 * 
 *EM Object which implements the EMSDK's EMObject interface.
 *
 *
 */

public class OvmEventsAckPageModel extends EMObject

{
   public OvmEventsAckPageModel()
   {
      super();
   }
   
}
