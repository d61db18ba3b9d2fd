/*
 * Remote client proxy for VTOlvModuleAM; its one method forwards the call by name, with no
 * arguments, to the server-side module.
 */
package oracle.sysman.vt.olvcentral.model.region.applicationModule.client;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.vt.olvcentral.model.region.applicationModule.common.VTOlvModuleAM;

/** 
 * Client Class for VTOlvModuleAMImpl
 */
public class VTOlvModuleAMClient extends ApplicationModuleImpl implements VTOlvModuleAM     
{

  private static final long serialVersionUID = 1L;

      public VTOlvModuleAMClient() 
      {
          super();
      }
      
      public void clearVOCachesForMembersRegion() 
      {
          // The name string must match the exported method on VTOlvModuleAMImpl.
          riInvokeExportedMethod(this, "clearVOCachesForMembersRegion", null, null);
      }
          
  }
