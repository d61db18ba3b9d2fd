/*
 * Extends MOSFacade to satisfy IMOSFacade2 by adding access to the second patch facade. Each
 * accessor builds a new facade object from MOSFacadeFactory on every call.
 */
package oracle.sysman.emmos.mos.model.facade;

import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSCertifyFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade2;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade2;

public class MOSFacade2 extends MOSFacade implements IMOSFacade2
{

  public MOSFacade2()
  {
        }

    @Override
    public IMOSCertifyFacade getIMOSCertifyFacade()
    {
        return MOSFacadeFactory.createMOSCertifyFacade();
    }

    @Override
    public IMOSPatchFacade2 getIMOSPatchFacade2()
    {
        return MOSFacadeFactory.createMOSPatchFacade2();
    }

}
