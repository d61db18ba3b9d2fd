/*
 * Serves certification lookups by forwarding each call unchanged to static CertifyWorker methods,
 * and keeps no state of its own.
 */
package oracle.sysman.emmos.mos.model.facade;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSCertifyFacade;
import oracle.sysman.emmos.mos.model.certify.CertifyWorker;

/**
 * Facade for MOS Certification related operations
 */

public class MOSCertifyFacade implements IMOSCertifyFacade
{
  /**
   * Passes the arguments straight through, so any MOSException from CertifyWorker reaches the
   * caller.
   */
  @Override
  public boolean newerCertificationAvailable(String product_id,
                                             String version,
                                             String timestamp)
    throws MOSException
  {
    return CertifyWorker.isNewerCertAvailable(product_id, version, timestamp);
  }

  /**
   * Returns the string CertifyWorker.getCertXML produces, without caching it.
   */
  @Override
  public String getCertification(String product_id,
                                 String version)
    throws MOSException
  {
    return CertifyWorker.getCertXML(product_id, version);
  }
}
