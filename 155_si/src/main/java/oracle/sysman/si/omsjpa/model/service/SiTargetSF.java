package oracle.sysman.si.omsjpa.model.service;

import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.omsjpa.model.service.repository.SiTargetRepository;

/**
 * <p>
 * Target service. It allows to access the targets associated to entities of the model.
 * </p>
 * 
 */
public class SiTargetSF
{
  /**
   * The entity manager is supplied by the caller and shared by each repository this service
   * creates.
   */
  private final EntityManager em;

  public SiTargetSF(EntityManager em)
  {
    this.em = em;
  }

  /**
   * A repository is built per call; it keeps only the entity manager, so building it costs nothing
   * beyond allocation.
   */
  private SiTargetRepository getRepository()
  {
    return new SiTargetRepository(em);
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
  public <T extends Target> T getTargetFindByGuid(Class<T> targetClass, String targetGuid)
  {
    // When several rows match, whichever row the query returns first is the one returned; the
    // result order is not fixed.
    return getRepository().getTargetFindByGuid(targetClass, targetGuid);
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
    return getRepository().getTargetFindByTypeAndName(targetClass, targetType, targetName);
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
  public <T extends Target> List<T> getTargetsFindByTypeAndNames(Class<T> targetClass, String targetType,
      Collection<String> targetNames)
  {
    // Throws NullPointerException if targetNames is null, because the repository calls isEmpty on
    // it before anything else.
    return getRepository().getTargetsFindByTypeAndNames(targetClass, targetType, targetNames);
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
  public <T extends Target> T getTargetByCorrelationKeyAndValue(Class<T> targetClass, String targetType, String key, String value)
  {
    // Returns null when no correlation identifier matches, and the first row when several match.
    return getRepository().getTargetByCorrelationKeyAndValue(targetClass, targetType, key, value);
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
    // Unlike the other lookups, a null type is rejected here with a NullPointerException before
    // any query runs.
    return getRepository().getTargetsCountFindByType(targetType);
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
  public Collection<String> getGuidsOfTargetComponentsOfTarget(String targetGuid, String targetComponentType)
  {
    // The target GUID is converted with HEXTORAW, so it must be hex text, and only direct children
    // whose parent is that target are returned.
    return getRepository().getGuidsOfTargetComponentsOfTarget(targetGuid, targetComponentType);
  }

  /**
   * Gets the GUID of the target components related to given targets.
   * 
   * @param targetGuids
   *          GUIDs of targets.
   * @param targetComponentType
   *          Type of the target components.
   * @return GUIDs of the target components.
   */
  public Collection<String> getGuidsOfTargetComponentsOfTargets(Collection<String> targetGuids, String targetComponentType)
  {
    // An empty GUID collection gives an empty list without querying; a null collection throws a
    // NullPointerException.
    return getRepository().getGuidsOfTargetComponentsOfTargets(targetGuids, targetComponentType);
  }
}
