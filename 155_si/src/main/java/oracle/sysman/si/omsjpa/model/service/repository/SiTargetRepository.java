package oracle.sysman.si.omsjpa.model.service.repository;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.model.utils.CollectionUtils;

/**
 * <p>
 * Target repository. It allows to access the targets associated to entities of the model.
 * </p>
 * 
 */
public class SiTargetRepository
{
  private static final String QUERY_FIND_TARGET_BY_CORRELATION_KEY_AND_VALUE = "SELECT ci.target FROM Common_CorrelationIdentifier ci "
                                                                               + "WHERE ci.cmTargetType = :targetType AND ci.key = :key AND ci.value = :value";

  private static final String QUERY_PART_FIND_TARGET_COMPONENT_GUIDS = "SELECT t.entityGuid "
                                                                       + "FROM ManageableEntity t WHERE t.entityType = :targetComponentType";

  private static final String QUERY_FIND_TARGET_COMPONENT_GUIDS_FOR_TARGET = QUERY_PART_FIND_TARGET_COMPONENT_GUIDS
                                                                             + " AND t.parentMe.entityGuid = HEXTORAW(:targetGuid)";

  private static final String QUERY_FIND_TARGET_COMPONENT_GUIDS_FOR_TARGETS = QUERY_PART_FIND_TARGET_COMPONENT_GUIDS
                                                                              + " AND t.parentMe.entityGuid IN :targetGuids";

  private static final String QUERY_FIND_TARGETS_BY_TYPE_AND_NAMES = "SELECT t FROM Target t "
                                                                     + "WHERE t.entityType = :targetType AND t.entityName IN :targetNames";

  private static final String QUERY_COUNT_TARGETS_BY_TYPE = "SELECT COUNT(t) " + "FROM Target t WHERE t.entityType = :targetType";

  private EntityManager em;

  public SiTargetRepository(EntityManager em)
  {
    this.em = Objects.requireNonNull(em);
  }

  /**
   * Find target by GUID.
   * 
   * @param targetClass
   *          Class of the targets which are expected to be returned.
   * @param targetGuid
   *          Target GUID.
   * @return The target of specified class and GUID, or <code>null</code> if no such target exists.
   *         If multiple such targets exist, one of them is returned arbitrary.
   */
  @SuppressWarnings("unchecked")
  public <T extends Target> T getTargetFindByGuid(Class<T> targetClass, String targetGuid)
  {
    // targetClass is not bound, so the cast to T is unchecked; a row of another Target subclass
    // fails only where the caller uses it.
    List<T> result = em.createNamedQuery("Target.findByGuid").setParameter("targetGuid", targetGuid)
        .getResultList();
    // Returns null on an empty list and otherwise the first row, in whatever order the database
    // returns it.
    return CollectionUtils.getFirstItem(result);
  }

  /**
   * Finds target by type and name.
   * 
   * @param targetClass
   *          Class of the targets which are expected to be returned.
   * @param targetType
   *          The target type.
   * @param targetName
   *          The target name.
   * @return The target of specified class, type and name, or <code>null</code> if no such target
   *         exists. If multiple such targets exist, one of them is returned arbitrary.
   */
  public <T extends Target> T getTargetFindByTypeAndName(Class<T> targetClass, String targetType, String targetName)

  {
    // This method has no suppression, so the raw list assignment and the cast raise unchecked
    // warnings.
    List<T> result =
        em.createNamedQuery("Target.findByTypeAndName").setParameter("targetType", targetType)
            .setParameter("targetName", targetName).getResultList();
    return CollectionUtils.getFirstItem(result);
  }

  /**
   * Gets all targets of given type and names.
   * 
   * @param targetClass
   *          Class of the targets which are expected to be returned.
   * @param targetType
   *          The target type.
   * @param targetNames
   *          The target names.
   * @return Collection of targets of given type and names or an empty collection.
   */
  @SuppressWarnings("unchecked")
  public <T extends Target> List<T> getTargetsFindByTypeAndNames(Class<T> targetClass, String targetType,
      Collection<String> targetNames)
  {
    // Skips the query for an empty name list, which would otherwise produce an empty IN clause.
    if (targetNames.isEmpty())
    {
      return Collections.emptyList();
    }

    List<T> result =
        em.createQuery(QUERY_FIND_TARGETS_BY_TYPE_AND_NAMES).setParameter("targetType", targetType)
            .setParameter("targetNames", targetNames).getResultList();

    // The null guard keeps the empty-list rule even if the provider returns null.
    return result == null ? Collections.<T> emptyList() : result;
  }

  /**
   * <p>
   * Gets a target by a combination of target type, correlation identifier key and value.
   * </p>
   * 
   * @param targetClass
   *          Class of the targets which are expected to be returned.
   * @param targetType
   *          The target type.
   * @param key
   *          The correlation identifier key.
   * @param value
   *          The correlation identifier value.
   * @return The target matching given type, correlation identifier key and value.
   */
  @SuppressWarnings("unchecked")
  public <T extends Target> T getTargetByCorrelationKeyAndValue(Class<T> targetClass, String targetType, String key,
      String value)
  {
    List<T> result = em.createQuery(QUERY_FIND_TARGET_BY_CORRELATION_KEY_AND_VALUE)
        .setParameter("targetType", targetType)
        .setParameter("key", key)
        .setParameter("value", value).getResultList();
    return CollectionUtils.getFirstItem(result);
  }

  /**
   * Gets the GUID of the target components related to given target.
   * 
   * @param targetGuid
   *          GUID of target.
   * @param targetComponentType
   *          Type of the target components.
   * @return GUIDs of the target components.
   */
  @SuppressWarnings("unchecked")
  public Collection<String> getGuidsOfTargetComponentsOfTarget(String targetGuid, String targetComponentType)
  {

    // The raw GUID column is returned typed as String; the real element type is whatever the
    // provider maps entityGuid to.
    Collection<String> result = em
        .createQuery(QUERY_FIND_TARGET_COMPONENT_GUIDS_FOR_TARGET)
        .setParameter("targetComponentType", targetComponentType)
        .setParameter("targetGuid", targetGuid).getResultList();
    return result;
  }

  /**
   * Gets the GUID of the target components related to given targets.
   * 
   * @param targetGuids
   *          GUIDs of targets.
   * @param targetComponentType
   *          Type of the target components.
   * @return GUIDs of the target components, or an empty collection if no target GUIDs are given.
   */
  @SuppressWarnings("unchecked")
  public Collection<String> getGuidsOfTargetComponentsOfTargets(Collection<String> targetGuids, String targetComponentType)
  {
    if (targetGuids.isEmpty())
    {
      return Collections.emptyList();
    }

    // GUID strings are bound without HEXTORAW, unlike the query for a single target, so their form
    // must match the stored column.
    Collection<String> result = em
        .createQuery(QUERY_FIND_TARGET_COMPONENT_GUIDS_FOR_TARGETS)
        .setParameter("targetComponentType", targetComponentType)
        .setParameter("targetGuids", targetGuids).getResultList();
    return result;
  }

  /**
   * Gets the count of targets of given type.
   * 
   * @param targetType
   *          The target type.
   * @return Count of the targets of given type.
   */
  public Long getTargetsCountFindByType(String targetType)
  {
    Objects.requireNonNull(targetType, "Target type has is mandatory, cannot be null.");
    // COUNT yields a Long in JPQL, so the cast holds, and a type with no targets gives zero rather
    // than no result.
    return (Long) em.createQuery(QUERY_COUNT_TARGETS_BY_TYPE).setParameter("targetType", targetType)
        .getSingleResult();
  }
}
