package oracle.sysman.si.omsjpa.model.service.repository;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier;
import oracle.sysman.si.model.metric.performance.PerformanceMetricGroupEntriesOfTargets;
import oracle.sysman.si.model.utils.ValidationUtils;

/**
 * <p>
 * Performance metrics repository. It allows to access the performance metrics which are external to
 * the SI model and which are characterized by having unique combination of some target identifier.
 * </p>
 * 
 */
public class SiPerformanceMetricsRepository
{
  /**
   * Name and type are matched against columns on the metric row itself, not through the manageable
   * entity, so no join is needed.
   */
  private static final String QUERY_SELECT_GC_METR_VALUES_BY_TARGET_NAME_AND_TYPE_AND_METRIC_GROUP_NAME = "SELECT m FROM GcMetricLatest m "
                                                                                                           + "WHERE m.entityName = :entityName AND m.entityType = :entityType AND m.metricGroupName = :metricGroupName";

  /**
   * HEXTORAW converts the hex GUID string to the raw column type. Without it a string parameter
   * would not compare equal to the raw GUID.
   */
  private static final String QUERY_SELECT_GC_METR_VALUES_BY_TARGET_GUID_AND_METRIC_GROUP_NAME = "SELECT m FROM GcMetricLatest m "
                                                                                                  + "WHERE m.manageableEntity.entityGuid = HEXTORAW(:entityGuid) AND m.metricGroupName = :metricGroupName";

  /**
   * The IN list binds the GUID strings as they are, with no HEXTORAW, so each element must already
   * match the stored GUID form.
   */
  private static final String QUERY_SELECT_GC_METR_VALUES_BY_TARGET_GUIDS_AND_METRIC_GROUP_NAME = "SELECT m FROM GcMetricLatest m "
                                                                                                   + "WHERE m.manageableEntity.entityGuid IN :entityGuids AND m.metricGroupName = :metricGroupName";

  private static final String QUERY_SELECT_GC_METR_COLUMN_VALUE_BY_TARGET_NAME_AND_TYPE_AND_METRIC_GROUP_NAME = "SELECT m FROM GcMetricLatest m "
                                                                                                                 + "WHERE m.entityName = :entityName AND m.entityType = :entityType AND m.metricGroupName = :metricGroupName AND m.metricColumnName = :metricColumnName";

  private static final String QUERY_SELECT_GC_METR_COLUMN_VALUE_BY_TARGET_GUID_AND_METRIC_GROUP_NAME = "SELECT m FROM GcMetricLatest m "
                                                                                                        + "WHERE m.manageableEntity.entityGuid = HEXTORAW(:entityGuid) AND m.metricGroupName = :metricGroupName AND m.metricColumnName = :metricColumnName";

  /**
   * The same IN form as the group query, narrowed by column name; the strings are bound without
   * HEXTORAW in the same way.
   */
  private static final String QUERY_SELECT_GC_METR_COLUMN_VALUE_BY_TARGET_GUIDS_AND_METRIC_GROUP_NAME = "SELECT m FROM GcMetricLatest m "
                                                                                                         + "WHERE m.manageableEntity.entityGuid IN :entityGuids AND m.metricGroupName = :metricGroupName AND m.metricColumnName = :metricColumnName";

  private EntityManager em;

  public SiPerformanceMetricsRepository(EntityManager em)
  {
    // Fails fast when the entity manager is null, so later queries never meet a null.
    this.em = Objects.requireNonNull(em);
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
  @SuppressWarnings("unchecked")
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntriesOfTarget(TargetNameTypeIdentifier targetId,
      String metricGroupName)
  {
    // The target id is only checked for null; its name and type are bound as they are, so null
    // parts simply match no rows.
    Objects.requireNonNull(targetId);
    ValidationUtils.checkNotNullEmpty("Metric group name", metricGroupName);

    List<GcMetricLatest> result = em.createQuery(QUERY_SELECT_GC_METR_VALUES_BY_TARGET_NAME_AND_TYPE_AND_METRIC_GROUP_NAME)
        .setParameter("entityName", targetId.getName()).setParameter("entityType", targetId.getType())
        .setParameter("metricGroupName", metricGroupName).getResultList();

    return new PerformanceMetricGroupEntriesOfTargets(result);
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
  @SuppressWarnings("unchecked")
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntriesOfTarget(String targetGuid, String metricGroupName)
  {
    ValidationUtils.checkNotNullEmpty("Target GUID", targetGuid);
    ValidationUtils.checkNotNullEmpty("Metric group name", metricGroupName);

    List<GcMetricLatest> result = em.createQuery(QUERY_SELECT_GC_METR_VALUES_BY_TARGET_GUID_AND_METRIC_GROUP_NAME)
        .setParameter("entityGuid", targetGuid)
        .setParameter("metricGroupName", metricGroupName).getResultList();

    return new PerformanceMetricGroupEntriesOfTargets(result);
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
  @SuppressWarnings("unchecked")
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntriesOfTargets(Collection<String> targetGuids,
      String metricGroupName)
  {
    // The group name is checked before the collection, so an empty group name is reported even
    // when the GUID list is also null.
    ValidationUtils.checkNotNullEmpty("Metric group name", metricGroupName);

    Objects.requireNonNull(targetGuids);

    // An empty IN list is not valid JPQL on many providers, so the query is skipped and an empty
    // result is returned.
    if (targetGuids.isEmpty())
    {
      // Here the result is built from null, while the matching column lookup uses the no-argument
      // constructor for its empty case.
      return new PerformanceMetricGroupEntriesOfTargets(null);
    }

    List<GcMetricLatest> result = em.createQuery(QUERY_SELECT_GC_METR_VALUES_BY_TARGET_GUIDS_AND_METRIC_GROUP_NAME)
        .setParameter("entityGuids", targetGuids).setParameter("metricGroupName", metricGroupName)
        .getResultList();

    return new PerformanceMetricGroupEntriesOfTargets(result);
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
  @SuppressWarnings("unchecked")
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntryOfTarget(TargetNameTypeIdentifier targetId,
      String metricGroupName, String metricColumnName)
  {
    Objects.requireNonNull(targetId);
    ValidationUtils.checkNotNullEmpty("Metric group name", metricGroupName);
    ValidationUtils.checkNotNullEmpty("Metric column name", metricColumnName);

    // Parameter names must match the named placeholders in the query string; a mismatch only fails
    // when the query runs.
    List<GcMetricLatest> result = em
        .createQuery(QUERY_SELECT_GC_METR_COLUMN_VALUE_BY_TARGET_NAME_AND_TYPE_AND_METRIC_GROUP_NAME)
        .setParameter("entityName", targetId.getName()).setParameter("entityType", targetId.getType())
        .setParameter("metricGroupName", metricGroupName).setParameter("metricColumnName", metricColumnName)
        .getResultList();

    return new PerformanceMetricGroupEntriesOfTargets(result);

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
  @SuppressWarnings("unchecked")
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntryOfTarget(String targetGuid, String metricGroupName,
      String metricColumnName)
  {
    ValidationUtils.checkNotNullEmpty("Target GUID", targetGuid);
    ValidationUtils.checkNotNullEmpty("Metric group name", metricGroupName);
    ValidationUtils.checkNotNullEmpty("Metric column name", metricColumnName);

    List<GcMetricLatest> result = em
        .createQuery(QUERY_SELECT_GC_METR_COLUMN_VALUE_BY_TARGET_GUID_AND_METRIC_GROUP_NAME)
        .setParameter("entityGuid", targetGuid)
        .setParameter("metricGroupName", metricGroupName).setParameter("metricColumnName", metricColumnName)
        .getResultList();

    return new PerformanceMetricGroupEntriesOfTargets(result);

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
  @SuppressWarnings("unchecked")
  public PerformanceMetricGroupEntriesOfTargets getPerformanceMetricGroupEntryOfTargets(Collection<String> targetGuids,
      String metricGroupName, String metricColumnName)
  {

    ValidationUtils.checkNotNullEmpty("Metric group name", metricGroupName);
    ValidationUtils.checkNotNullEmpty("Metric column name", metricColumnName);

    Objects.requireNonNull(targetGuids);

    // Returns before the query for the same reason as the group lookup: an empty IN list cannot be
    // sent.
    if (targetGuids.isEmpty())
    {
      return new PerformanceMetricGroupEntriesOfTargets();
    }

    List<GcMetricLatest> result = em
        .createQuery(QUERY_SELECT_GC_METR_COLUMN_VALUE_BY_TARGET_GUIDS_AND_METRIC_GROUP_NAME)
        .setParameter("entityGuids", targetGuids)
        .setParameter("metricGroupName", metricGroupName).setParameter("metricColumnName", metricColumnName)
        .getResultList();

    return new PerformanceMetricGroupEntriesOfTargets(result);
  }

}
