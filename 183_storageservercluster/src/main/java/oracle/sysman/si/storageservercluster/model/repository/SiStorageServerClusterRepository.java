package oracle.sysman.si.storageservercluster.model.repository;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Query;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.si.extension.model.storagecluster.XZfssaStorageServerCluster;
import oracle.sysman.si.storageservercluster.model.SiStrgSrvClusterErrMsgID;

/** The repository is a object for encapsulating quires against the repository. */
public class SiStorageServerClusterRepository
{

  private final static ADFLogger LOGGER = ADFLogger.createADFLogger(SiStorageServerClusterRepository.class);

  /** JPA Entity manager to execute queries with */
  private final EntityManager em;

  /** CTOR that takes an entity manager with which to execute queries */
  public SiStorageServerClusterRepository(EntityManager em)
  {
    // The entity manager is required up front so every query method can use it without a null
    // check.
    if (em == null) throw new IllegalArgumentException("em == null");

    this.em = em;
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
    if (jpqlStmt == null) throw new IllegalArgumentException("jpqlStmt == null");

    LOGGER.fine("Look for JPQL: " + jpqlStmt);

    Query query = em.createQuery(jpqlStmt);

    // Values of zero or below leave the query unbounded; for example firstResult 20 and maxResults
    // 10 return rows 20 through 29.
    if (firstResult > 0) query = query.setFirstResult(firstResult);

    if (maxResults > 0) query = query.setMaxResults(maxResults);

    return query.getResultList();
  }

  /**
   * Find the XE ZFSSA Storage Server Cluster.
   * The target with the type oracle_si_storage_server_cluster_zfssa.
   * @param targetName The target name to search for.
   * @return The entity or null that has the input names.
   */
  public XZfssaStorageServerCluster findXZfssaStorageServerClusterFindByTargetName(String targetName)
  {
    if (targetName == null) throw new IllegalArgumentException("targetName == null");

    XZfssaStorageServerCluster storageCluster = null;
    try
    {
      // The cast assumes the named query returns XZfssaStorageServerCluster for this target type;
      // a row of another entity type would fail with ClassCastException.
      storageCluster = (XZfssaStorageServerCluster) em.createNamedQuery("Target.findByTypeAndName")
                                                      .setParameter("targetType",
                                                                    "oracle_si_storage_server_cluster_zfssa")
                                                      .setParameter("targetName", targetName)
                                                      .getSingleResult();

      LOGGER.fine("Found zfssa cluster: " + storageCluster.getTargetName());
    }
    catch (NoResultException ignored)
    {
      LOGGER.fine("No Storage server cluster found: " + targetName);
    }
    catch (NonUniqueResultException ex)
    {
      throw new EMRuntimeException(SiStrgSrvClusterErrMsgID.EMSI1, new Object[] { targetName });
    }
    return storageCluster;
  }

}
