package oracle.sysman.si.storageservercluster.model;

import oracle.sysman.emSDK.core.error.ErrorID;

/**
 * Error IDs for the SI ZFSSA Storage Server Cluster target.
 */
public class SiStrgSrvClusterErrMsgID
{
  /** Facility code for the SI ZFSSA Storage Server Cluster target */
  public static final String EMSI_FACILITY = "EMSI";

  /** Prevent instantiation. */
  private SiStrgSrvClusterErrMsgID()
  {}
  
  /** Found more than one zfssa storage server cluster with a target name. */
  public final static ErrorID EMSI1 = new ErrorID(EMSI_FACILITY, 401);

}
