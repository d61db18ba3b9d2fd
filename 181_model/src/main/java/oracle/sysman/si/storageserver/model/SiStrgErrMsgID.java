/*
 * Holds error identifiers for the storage-server model, each pairing the EMSI facility with a
 * number.
 */
package oracle.sysman.si.storageserver.model;

import oracle.sysman.emSDK.core.error.ErrorID;

public class SiStrgErrMsgID
{
  public final static String EMSI_FACILITY    = "EMSI";
  public final static ErrorID EMSI1          = new ErrorID(EMSI_FACILITY, 401);

  private SiStrgErrMsgID()
  {
  }

}
