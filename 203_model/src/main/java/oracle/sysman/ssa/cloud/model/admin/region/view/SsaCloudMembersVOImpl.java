package oracle.sysman.ssa.cloud.model.admin.region.view;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * View object for the member servers; it keeps a map from server GUID to allocated value for the
 * Allocated attribute of each row.
 */
public class SsaCloudMembersVOImpl extends EMViewObjectImpl
{

  // Member list of server guids for which server is in pool

  //logger
  private static Logger logger = Logger.getLogger(SsaCloudMembersVOImpl.class);
  
  /**
   * Nothing in this class writes to the map, so every lookup returns null unless entries are added
   * somewhere else.
   */
  private Map<String, Number> allocatedMap = new HashMap<String, Number>();

	/**
   * This is the default constructor (do not remove)
   */
  public SsaCloudMembersVOImpl() 
  {
  }
  
  
   protected void executeQueryForCollection(Object qc, Object[] params,
                                           int noUserParams) {
    super.executeQueryForCollection(qc, params, noUserParams);
  }
  
    public Number checkAllocatedForServer(String serverTargetGuid)
    {
      // A null map or a GUID with no entry both give null, never a default value.
      if (allocatedMap != null)
        return allocatedMap.get(serverTargetGuid);
      else
        return null;
    }
}
