/*
 * Client interface that the OLV module exposes to callers outside the model.
 */
package oracle.sysman.vt.olvcentral.model.region.applicationModule.common;

import oracle.jbo.ApplicationModule;

public interface VTOlvModuleAM extends ApplicationModule 
{
  void clearVOCachesForMembersRegion();
}
