package oracle.sysman.si.storageservercluster.model.service;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.si.extension.model.storagecluster.XZfssaStorageServerCluster;
import oracle.sysman.si.storageservercluster.model.repository.SiStorageServerClusterRepository;

/**
 * Thin service facade that builds a fresh repository on each call, so each call uses whatever
 * entity manager PersistenceManager returns at that time.
 */
public class SiStorageServerClusterSF
{
  public SiStorageServerClusterSF()
  {}

  /**
   * A new repository per call keeps no entity manager across calls; no state is shared between
   * methods.
   */
  private SiStorageServerClusterRepository getRepository()
  {
    return new SiStorageServerClusterRepository(PersistenceManager.getEntityManager());
  }

  /**
   * Generic query method for returning a result list and support query range results.
   * @param jpqlStmt JPQL Statement to execute.
   * @param firstResult If given value is > 0, then give result range starting with this result 0 based index.
   * @param maxResults If given value is > 0, then give result range up to this number of entries. This value applies
   *          to optional firstResult.
   * @return The query result.
   */
  public Object queryByRange(String jpqlStmt, int firstResult, int maxResults)
  {
    return getRepository().queryByRange(jpqlStmt, firstResult, maxResults);
  }

  /**
   * Find the XE ZFSSA Storage Server Cluster.
   * The target with the type oracle_si_storage_server_cluster_zfssa.
   * @param targetName The target name to search for.
   * @return The entity with the input name or null .
   */
  public XZfssaStorageServerCluster findXZfssaStorageServerClusterFindByTargetName(String targetName)
  {
    // Returns null when no cluster has the name, and throws EMRuntimeException when several do.
    return getRepository().findXZfssaStorageServerClusterFindByTargetName(targetName);
  }
}
