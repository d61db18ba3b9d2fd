package oracle.sysman.si.omsjpa.model.service;

import java.util.Collection;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier;
import oracle.sysman.si.model.metric.performance.PerformanceMetricGroupEntriesOfTargets;
import oracle.sysman.si.omsjpa.model.service.repository.SiPerformanceMetricsRepository;

/**
 * <p>
 * Performance metrics service. It allows to access the performance metrics which are external to
 * the SI model and which are characterized by having unique combination of some target identifier.
 * </p>
 * 
 */
public class SiPerformanceMetricsSF
{
  /**
   * The entity manager is held, not owned: the service never closes it, so its lifetime and
   * transaction belong to the caller.
   */
  private final EntityManager em;

  /**
   * No null check here; a null entity manager is only rejected when the first repository is built,
   * inside a lookup call.
   */
  public SiPerformanceMetricsSF(EntityManager em)
  {
    this.em = em;
  }

  /**
   * A new repository is created on every call. It holds no state but the shared entity manager, so
   * nothing is cached between lookups.
   */
  private SiPerformanceMetricsRepository getRepository()
  {
    return new SiPerformanceMetricsRepository(em);
  }

  /**
   * Finds all performance metrics belonging to a given metric group, for a target picked up by
   * given identifier.
   * 
   * @param targetId
   *          Name and Type of the target.
   * @param metricGroupName
   *          Name of the metric group which the metrics belong to.
   * @return The performance metrics of the target.
   */
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntriesOfTarget(TargetNameTypeIdentifier targetId,
      String metricGroupName)
  {
    // Validation and the empty-input rules live in the repository; this layer only delegates and
    // adds no checks of its own.
    return getRepository().getPerformanceMetricGroupEntriesOfTarget(targetId, metricGroupName);
  }

  /**
   * Finds all performance metrics belonging to a given metric group, for a target picked up by
   * given identifier.
   * 
   * @param targetGuid
   *          The target GUID.
   * @param metricGroupName
   *          Name of the metric group which the metrics belong to.
   * @return The performance metrics of the target.
   */
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntriesOfTarget(String targetGuid, String metricGroupName)
  {
    // The GUID is passed on as a string; the repository query turns it into raw bytes with
    // HEXTORAW, so it must be a hex string.
    return getRepository().getPerformanceMetricGroupEntriesOfTarget(targetGuid, metricGroupName);
  }

  /**
   * Finds all performance metrics belonging to a given metric group, for targets picked up by a
   * collection of GUIDs.
   * 
   * @param targetGuids
   *          GUIDs of the target.
   * @param metricGroupName
   *          Name of the metric group which the metrics belong to.
   * @return The performance metrics of the targets.
   */
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntriesOfTargets(Collection<String> targetGuids,
      String metricGroupName)
  {
    // An empty GUID collection returns an empty result without querying, and a null collection
    // throws a NullPointerException from the repository.
    return getRepository().getPerformanceMetricGroupEntriesOfTargets(targetGuids, metricGroupName);
  }

  /**
   * Finds given single metric belonging to a given metric group, for a target picked up by given
   * identifier. The search is based on metric column name.
   * 
   * @param targetId
   *          Name and Type of the target.
   * @param metricGroupName
   *          Name of the metric group which the metrics belong to.
   * @param metricColumnName
   *          The metric column name, {@link GcMetricLatest#getMetricColumnName()}.
   * @return The matching performance metric entries of the target.
   */
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntryOfTarget(TargetNameTypeIdentifier targetId,
      String metricGroupName, String metricColumnName)
  {
    // The column name narrows the group query, so the result can still hold several entries, for
    // example one per key row of the same column.
    return getRepository().getPerformanceMetricGroupEntryOfTarget(targetId, metricGroupName, metricColumnName);
  }

  /**
   * Finds given single metric belonging to a given metric group, for a target picked up by given
   * GUID. The search is based on metric column name.
   * 
   * @param targetGuid
   *          The target GUID.
   * @param metricGroupName
   *          Name of the metric group which the metrics belong to.
   * @param metricColumnName
   *          The metric column name, {@link GcMetricLatest#getMetricColumnName()}.
   * @return The matching performance metric entries of the target.
   */
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntryOfTarget(String targetGuid, String metricGroupName,
      String metricColumnName)
  {
    // This overload matches by GUID rather than by name and type, and it has the same hex string
    // rule as the group lookup by GUID.
    return getRepository().getPerformanceMetricGroupEntryOfTarget(targetGuid, metricGroupName, metricColumnName);
  }

  /**
   * Finds given single metric belonging to a given metric group, for targets picked up by given list
   * of GUIDs. The search is based on metric column name.
   * 
   * @param targetGuids
   *          GUIDs of the targets.
   * @param metricGroupName
   *          Name of the metric group which the metrics belong to.
   * @param metricColumnName
   *          The metric column name, {@link GcMetricLatest#getMetricColumnName()}.
   * @return The matching performance metric entries of the targets.
   */
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntryOfTargets(Collection<String> targetGuids,
      String metricGroupName, String metricColumnName)
  {
    // As with the group lookup over many GUIDs, an empty collection skips the query, while a null
    // collection is rejected.
    return getRepository().getPerformanceMetricGroupEntryOfTargets(targetGuids, metricGroupName, metricColumnName);
  }
}
