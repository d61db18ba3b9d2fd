/*
 * Picks a target node for a pluggable database request and hands back that node together with the
 * pdb name and service name. Engines are cached per pool name and pool type in a static map that
 * is created lazily, so every caller asking for the same pool shares one engine and its mutable
 * storage settings. Each placement call is serialized on its engine and builds a fresh
 * PdbaasPlaceServiceRequest that does the actual selection. The storage-aware overload stores its
 * extra settings in fields before handing over to the basic overload, which reads them.
 */
package oracle.sysman.ssa.dbaas.model.pdb.placement;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;

/**
 * Placement algorithm which finds the best node to place the pdb4aas instance. Among the array of different targets from the pool, this object returns
 * the best possible target to place the pdb.
 */
public class PdbaasPlacementEngine
{

  /**
   * One engine per pool name and type key, built on first request. The field is volatile so a
   * thread that sees the map after the unlocked null check also sees it fully constructed.
   */
  private static volatile Map<String, PdbaasPlacementEngine> s_placementAlgoMap = null;

  /**
   * Zone, pool name and pool type are set once in the constructor and passed to every
   * PdbaasPlaceServiceRequest this engine creates.
   */
  private String                                    m_zoneName         = null;
  private String                                    m_poolName         = null;
  private String                                    m_poolType         = null;
  /**
   * Keys of the map returned by placeServiceRequest.
   */
  public static final String                        TARGET_NODE        = "TARGET_NODE";
  public static final String                        PDB_NAME           = "PDB_NAME";

  public static final String                        PDB_SERVICE_NAME   = "PDB_SERVICE_NAME";

  private static final String                       KEY_SEP            = "_";

  private static final Logger                       s_logger           = Logger.getLogger(PdbaasPlacementEngine.class);
  /**
   * These public fields are written only by the storage-aware overload and keep their values
   * between calls. The basic overload still passes m_enforceStorage and m_pdbDbFileLoc from the
   * last such call, or null if there was none.
   */
  public String                                     m_enforceStorage;
  public String                                     m_pdbDbFileLoc;
  public String                                     m_storageType;

  /**
   * A directly constructed engine is not put in the shared map.
   */
  public PdbaasPlacementEngine(String zoneName,
                               String poolName,
                               String poolType)
  {
    m_zoneName = zoneName;
    m_poolName = poolName;
    m_poolType = poolType;
  }

  /**
   * Returns the cached engine for the given pool name and type, creating it on first use.
   */
  public static PdbaasPlacementEngine instance(String zoneName,
                                               String poolName,
                                               String poolType)
  {
    PdbaasPlacementEngine s_engine = null;
    // Double-checked creation: the second null check inside the lock stops two threads that both
    // saw null from each installing a different map.
    if (s_placementAlgoMap == null)
    {
      synchronized (PdbaasPlacementEngine.class)
      {
        if (s_placementAlgoMap == null)
          s_placementAlgoMap = new ConcurrentHashMap<String, PdbaasPlacementEngine>();
      }
    }
    // This read and the put below share a concurrent map. The lookup here happens outside the lock,
    // so it can safely run at the same time as a put made under the lock.
    s_engine = s_placementAlgoMap.get(getKey(poolName, poolType));
    // The zone name is not part of the key. A later call with the same pool name and type but a
    // different zone gets the engine built with the first zone.
    if (s_engine == null)
    {
      synchronized (PdbaasPlacementEngine.class)
      {
        // Checked again under the class lock, so two threads that missed at the same time build
        // only one engine. The second thread finds the one the first thread put.
        s_engine = s_placementAlgoMap.get(getKey(poolName, poolType));
        if (s_engine == null)
        {
          s_engine = new PdbaasPlacementEngine(zoneName, poolName, poolType);
          s_placementAlgoMap.put(getKey(poolName, poolType), s_engine);
        }
      }
    }
    return s_engine;
  }

  /**
   * Joins the name and type with an underscore, so "gold" and "pdb" give "gold_pdb". A null part
   * becomes "null" through string concatenation. Names that contain the separator can produce the
   * same key, for example "a_b" with "c" and "a" with "b_c".
   */
  private static String getKey(String poolName,
                               String poolType)
  {
    return poolName + KEY_SEP + poolType;
  }

  /**
   * Same-engine callers are serialized. The nested call re-enters the same monitor, so the fields
   * written below are read by that call before any other caller can overwrite them.
   */
  public synchronized Map<String, Object> placeServiceRequest(final Connection conn,
                                                              final Writer writer,
                                                              final Long requestId,
                                                              final EMCredentialReference dbCredRef,
                                                              final String pdbNamePrefix,
                                                              final String pdbServiceNamePrefix,
                                                              final String selectedTargetName,
                                                              final String storageType,
                                                              final String srcCDBName,
                                                              final boolean excludeCDB,
                                                              final String enforceStorage,
                                                              final String pdbDbFileLoc,
                                                              final boolean excludeStandByCDB)
      throws ProcedureException,
      IOException,
      InvalidEntityException,
      SQLException,
      TargetException,
      EMCredentialException,
      ValidateException
  {
    m_enforceStorage = enforceStorage;
    m_pdbDbFileLoc = pdbDbFileLoc;
    m_storageType = storageType;
    // storageType is also passed on as an argument, while enforceStorage and pdbDbFileLoc reach
    // the request only through the fields just set.
    return placeServiceRequest(conn, writer, requestId, dbCredRef, pdbNamePrefix, pdbServiceNamePrefix, selectedTargetName, storageType, srcCDBName, excludeCDB,
        excludeStandByCDB);
  }

  /**
   * Places the request and returns the chosen node with the pdb and service names, or null if no node was chosen.
   */
  public synchronized Map<String, Object> placeServiceRequest(final Connection conn,
                                                              final Writer writer,
                                                              final Long requestId,
                                                              final EMCredentialReference dbCredRef,
                                                              final String pdbNamePrefix,
                                                              final String pdbServiceNamePrefix,
                                                              final String selectedTargetName,
                                                              final String storageType,
                                                              final String srcCDBName,
                                                              final boolean excludeCDB,
                                                              final boolean excludeStandByCDB)
      throws ProcedureException,
      IOException,
      InvalidEntityException,
      SQLException,
      TargetException,
      EMCredentialException,
      ValidateException
  {
    PdbaasPlaceServiceRequest pdbservRequest = null;
    Map<String, Object> nodeDataMap = null;
    TargetNode node = null;
    try
    {
      // A new request object is built for each call, so no selection state carries over between
      // placements apart from the engine's fields.
      pdbservRequest = new PdbaasPlaceServiceRequest(m_poolName, m_poolType, requestId, writer, m_enforceStorage, m_pdbDbFileLoc, m_zoneName, conn);
      node = pdbservRequest.placeServiceRequest(dbCredRef, pdbNamePrefix, pdbServiceNamePrefix, selectedTargetName, storageType, srcCDBName, excludeCDB,
          excludeStandByCDB);
      // When no node is returned, the method returns null rather than an empty map.
      if (node != null)
      {
        nodeDataMap = new HashMap<String, Object>();
        nodeDataMap.put(TARGET_NODE, node);
        // Both names are read from the same request object after placement, not from the prefixes
        // that were passed in.
        nodeDataMap.put(PDB_NAME, pdbservRequest.getPdbFullName());
        nodeDataMap.put(PDB_SERVICE_NAME, pdbservRequest.getPdbServiceName());
      }
      return nodeDataMap;
    }
    catch (ValidateException e)
    {
      // Only a ValidateException is logged here before it is rethrown unchanged. Every other
      // declared exception passes to the caller without being logged.
      s_logger.severe("No valid nodes to place the servcie request" + e.getMessage(), e);
      throw e;
    }
  }
}
