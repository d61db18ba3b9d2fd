package oracle.sysman.ssa.dbaas.model.sch.placement;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;
import oracle.sysman.ssa.dbaas.model.pdb.placement.PdbaasPlacementEngine;

/**
 * Placement engine for schema service requests.  The entry point used to find
 * the best suitable target for a request within a pool.
 *
 */
public class SchaasPlacementEngine
    {
  /**
   * Holds one shared engine per pool name and type; the zone does not form part of the key.
   */
  private static volatile Map<String, SchaasPlacementEngine> s_placementAlgoMap = null;
  private String               m_zoneName = null;
  private String               m_poolName = null;
  private String               m_poolType = null;
  public static final String   TARGET_NODE = "TARGET_NODE";
  public static final String   SCHEMA_SERVICE_NAME = "SCHEMA_SERVICE_NAME";
  private static final String  KEY_SEP = "_";
  
  public SchaasPlacementEngine(String zoneName, String poolName, String poolType) 
      {
          m_zoneName  = zoneName;
          m_poolName  = poolName;
          m_poolType  = poolType;
      }
  
 /**
  *  Factory method to get the instance of the placement engine for the given pool.
  * @return SchaasPlacementEngine for the pool name and type
  */
  public static SchaasPlacementEngine instance(String zoneName, String poolName, String poolType)
      {
          // The map is created lazily with a double check under a class lock; the field is
          // volatile.
          SchaasPlacementEngine s_engine = null;
          if (s_placementAlgoMap == null)
              {
                  synchronized (SchaasPlacementEngine.class)
                      {
                          if (s_placementAlgoMap == null)
                              {
                                  s_placementAlgoMap = new ConcurrentHashMap<String, SchaasPlacementEngine>();
                              }
                      }
              }

          // Reads on the concurrent map take no lock, so they can safely overlap with a put made
          // under the lock.
          s_engine = s_placementAlgoMap.get(getKey(poolName, poolType));
 
          if (s_engine == null)
              {
              // Engines are created under the PdbaasPlacementEngine class lock rather than this
              // class's own lock.
              synchronized (PdbaasPlacementEngine.class)
                  {
                      s_engine = s_placementAlgoMap.get(getKey(poolName, poolType));
                      if (s_engine == null)
                          {
                              s_engine = new SchaasPlacementEngine(zoneName, poolName, poolType);
                              s_placementAlgoMap.put(getKey(poolName, poolType), s_engine);
                          }
                  }
              }
          return s_engine;
      }
  
  /**
   * Builds the key from the name and type joined by "_", so "a_b" with "c" and "a" with "b_c" both
   * give "a_b_c".
   */
  private static String getKey(String poolName, String poolType)
      {
          return poolName + KEY_SEP + poolType;
      }


    /**
     * Synchronized on the engine instance, so requests for the same pool are placed one at a time;
     * the in-progress record of one request is therefore written before the next request reads the
     * pool.
     */
    public synchronized Map<String, Object> placeServiceRequest(Connection conn, Writer writer, Long requestId, EMCredentialReference dbCredRef, List<String> schemaList, List<String> tablespaceList) throws IOException, SQLException, TargetException,
                                                               EMCredentialException, ProvAppIllegalDataFormatException, InvalidEntityException, ValidateException
        {
        SchaasPlaceServiceRequest schServRequest = null;
        Map<String, Object> nodeDataMap = null;
        TargetNode node = null;
        
        schServRequest = new SchaasPlaceServiceRequest(m_poolName, m_poolType, requestId, writer, conn);
        node = schServRequest.placeServiceRequest(dbCredRef, schemaList, tablespaceList);

        // Returns null, not an empty map, when no node was chosen.
        if(node != null){
            nodeDataMap = new HashMap<String, Object>();
            nodeDataMap.put(TARGET_NODE, node);
        }
        
        return nodeDataMap;
        }
}
