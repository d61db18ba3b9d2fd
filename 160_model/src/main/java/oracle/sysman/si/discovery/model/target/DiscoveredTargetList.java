/*
 * Holds a fixed copy of discovered targets and offers filtered views, lookups by name, type or
 * entity, and the promotion of the targets into managed entities. Every read goes through getAll,
 * which TargetsModelView overrides to apply a Filter to a parent list, so counts, iteration and
 * per-type maps work the same on views. Promotion runs in a fixed order: prepareManageableEntities
 * builds one entity group per target, resolveCorrelationAttributes copies parent identifiers onto
 * correlated groups, the entity manager creates what is left while dropping duplicates and
 * retrying, then names are resolved and states and messages are written back onto each target.
 */
package oracle.sysman.si.discovery.model.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.EntityResult;
import oracle.sysman.emSDK.core.target.Identifier;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;

/**
 * Model class for the list of discovered targets
 */
public class DiscoveredTargetList implements Iterable<DiscoveredTarget> {

  /**
   * Set once in the constructor and never changed here; a TargetsModelView leaves it empty and
   * serves its targets through getAll instead.
   */
  private final List<DiscoveredTarget> targets;
  /**
   * Built lazily by getByType and then reused; each value is a view over this list that holds only
   * one target type.
   */
  private volatile Map<String, DiscoveredTargetList> typeToEntity;

  /**
   * Types listed here come first in getSortedTypes; the list is kept as given and is not copied.
   */
  private List<String>   typeSortPriorities = Collections.emptyList();
  private DiscoveredTargetListAgentModel agentModel;

  public DiscoveredTargetList() {
    this(new ArrayList<DiscoveredTarget>());
  }

  /**
   * The caller's list is copied, so later changes to it are not seen here.
   */
  public DiscoveredTargetList(List<DiscoveredTarget> targets) {
    this.agentModel = new DiscoveredTargetListAgentModel(this);
    this.targets = new ArrayList<DiscoveredTarget>(targets);
  }

  /**
   * Read-only wrapper; every other method reads targets through this, which is what lets
   * TargetsModelView swap in filtered content.
   */
  public List<DiscoveredTarget> getAll() {
    return Collections.unmodifiableList(this.targets);
  }

  /**
   * SelectedTargetFilter overrides filter without the base cache, so each call rescans and
   * reflects the current selection.
   */
  public List<DiscoveredTarget> getSelected() {
    return new SelectedTargetFilter().filter(this);
  }

  public List<DiscoveredTarget>getNotManaged() {
    return new ManagedTargetFilter(false).filter(this);
  }

  public List<DiscoveredTarget>getManaged() {
    return new ManagedTargetFilter(true).filter(this);
  }
  
  public List<DiscoveredTarget>getAgentHostCredentialsRequired() {
      return new AgentHostCredentialsRequiredFilter().filter(this);
  }
  
  /**
   * Names come out in getAll order, one per target, and duplicates are kept.
   */
  public List<String> getNames() {
    List<DiscoveredTarget> tt = this.getAll();
    List<String>                     names = new ArrayList<String>(tt.size());
    for (DiscoveredTarget t: tt) {
      names.add(t.getTargetName());
    }
    return names;
  }

  /**
   * Order follows the HashMap key order, so callers must not rely on it.
   */
  public List<String> getTypes() {
      return new ArrayList<String>(getByType().keySet());
  }
  
  /**
   * Types present in the priority list come first in priority order, then the rest in set order;
   * e.g. priorities [host, db] with types {db, listener, host} gives [host, db, listener].
   */
  public List<String> getSortedTypes() {
    Set<String> set = new HashSet<String>(getByType().keySet());
    List<String>              stypes = new LinkedList<String>();
    for (String type: this.typeSortPriorities) {
      if (set.contains(type)) {
        stypes.add(type);
        // Removing the type here keeps it from being added a second time by the addAll below.
        set.remove(type);
      }
    }
    stypes.addAll(set);
    return stypes;
  }

  public List<DiscoveredTarget> getAssociates(DiscoveredTarget target
                                            , Set<String>      includedTargetTypes
                                            , boolean          selectedOnly)
  {
    return target.getAssociates(this, includedTargetTypes, selectedOnly);
  }

  /**
   * Scans only the targets of the given type and returns the first whose name matches, or null;
   * name must not be null once that type has any targets.
   */
  public DiscoveredTarget getByNameAndType(String name
                                         , String type)
  {
    DiscoveredTargetList ts = this.getByType(type);
    for (DiscoveredTarget t: ts) {
      if (name.equals(t.getTargetName())) {
        return t;
      }
    }
    return null;
  }


  /**
   * Flattens the entities each target creates into one list, in target order.
   */
  public List<ManageableEntity> getManageableEntities(Connection conn) throws EntityException {
      List<DiscoveredTarget> all     = this.getAll();
      List<ManageableEntity> result  = new ArrayList<ManageableEntity>(all.size());
      for (DiscoveredTarget model : all) {
          for (ManageableEntity entity : model.createManageableEntity()) {
              result.add(entity);
          }
      }
      return result;
  }


  /**
   * Without ignoreErrors, any correlation failure stops the run before anything is created and
   * returns an empty list; with it, failed groups are left out and the rest are still created.
   */
  public List<ManageableEntity> createManageableEntities(Connection conn
                                                       , boolean    autoCommit
                                                       , boolean    ignoreErrors)
      throws EMCredentialException, SQLException, EntityException, EMPluginDeploymentException, TMCommException, TMExchangeException
  {
    List<DiscoveredTarget>            targets = this.getAll();
    // Also clears each target's last promote and test-connection status, so states set later
    // belong to this run only.
    Map<ManageableEntity, List<ManageableEntity>> entities = prepareManageableEntities(conn, targets);

    List<ManageableEntity> failedEntities   = new ArrayList<ManageableEntity>();
    List<ManageableEntity> resolvedEntities = resolveCorrelationAttributes(conn, entities, failedEntities);

    if (!ignoreErrors && !failedEntities.isEmpty()) {
      // Targets without an error message are marked failed too, since none of them were created.
      this.updateTargetsStates(targets, Boolean.FALSE);
      return Collections.emptyList();
    }

    // A copy is used so duplicates can be removed here while resolvedEntities keeps the full list
    // for resolveMapNames.
    List<ManageableEntity>  createList = new ArrayList<ManageableEntity>(resolvedEntities);
    boolean                 error      = true;
    EntityManager           entityMgr  = EntityManager.instance();
    // retry creation, dropping each reported duplicate until it succeeds
    do {
      try {
        ManageableEntity[] createArray = createList.toArray(new ManageableEntity[0]);
        // Any exception other than DuplicateEntityException leaves the loop and goes to the
        // caller, so the commit below does not run.
        entityMgr.createEntities(conn, createArray, true);
        error = false;
      }
      catch (DuplicateEntityException ex) {
        // Removes every entity sharing the duplicate's name and type and adds a warning to its
        // target before the next try.
        removeDuplicateEntity(ex.getEntity(), createList);
      }
    } while (error);

    // Commits when errors are ignored or none were collected; otherwise rolls back.
    if (autoCommit) {
      if (ignoreErrors) {
        conn.commit();
      }
      else {
        if (failedEntities.isEmpty()) {
          conn.commit();
        }
        else {
          conn.rollback();
        }
      }
    }

    // Runs before the state update so that targets renamed to their parent entity's name are found
    // again by getByManageableEntity.
    resolveMapNames(conn, resolvedEntities);

    updateResolvedEntitiesStates(createList);

    // Targets that collected an error message during this run still end up with a false status.
    this.updateTargetsStates(targets, Boolean.TRUE);

    return createList;
  }

  /**
   * Expects every entity to map back to a target in this list; a null lookup would throw.
   */
  private void updateResolvedEntitiesStates(List<ManageableEntity> resolvedEntities) {
    for (ManageableEntity entity : resolvedEntities) {
      DiscoveredTarget target = this.getByManageableEntity(entity);
      target.resetManagedState();
      DiscoveredTargetMessageList tMsgs = target.getMessages();
      // Management-server targets get the short success message; others also name the entity and
      // its host.
      if (target.getTargetTypeInfo().isOmsTarget()) {
          tMsgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
                   , target
                   , MessageType.NOTIFICATION
                   , "TARGET_PROMOTION_SUCCEEDED"
                   , target.getTargetName());
      }
      else {
          tMsgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
                  , target
                  , MessageType.NOTIFICATION
                  , "TARGET_PROMOTION_SUCCEEDED_AP"
                  , target.getTargetName()
                  , entity.getName(),entity.getHostName());
      }
    }
  }

  /**
   * Any error message on a target, from this run or earlier, forces a false status and adds a
   * failure message; the others get noErrorStatus, which may be false or true.
   */
  private void updateTargetsStates(List<DiscoveredTarget> targets, Boolean noErrorStatus) {
    for (DiscoveredTarget target : targets) {
      DiscoveredTargetMessageList msgs = target.getMessages();
      if (msgs.isAnyMessageError()) {
        msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
               , target
               , MessageType.ERROR
               , "TARGET_PROMOTION_FAILED_PREV"
               , target.getTargetName());

        target.setLastPromoteStatus(Boolean.FALSE);
      }
      else {
          target.setLastPromoteStatus(noErrorStatus);
      }
    }
  }


  /**
   * The LinkedHashMap keeps target order and keys each group by its first entity, which later
   * lookups match by name and type.
   */
  private Map<ManageableEntity, List<ManageableEntity>> prepareManageableEntities(Connection          conn
                                                                                , List<DiscoveredTarget> targets)
                                                          throws EntityException
  {
      Map<ManageableEntity, List<ManageableEntity>> entities = new LinkedHashMap<ManageableEntity, List<ManageableEntity>>();
      for (DiscoveredTarget target : targets) {
          target.setLastPromoteStatus(null);
          target.setLastTestConnectionStatus(null);
          ManageableEntity[] tentities = target.createManageableEntity();
          List<ManageableEntity> add = new ArrayList<ManageableEntity>();
          boolean isAP = target.isAccessPoint();
          // Only access-point targets are checked against primary access points; other targets
          // keep every entity they create.
          List<ManageableEntity> paps = isAP ? target.getPrimaryAccessPoints() : Collections.<ManageableEntity>emptyList();
          for (ManageableEntity entity : tentities) {
              boolean match = false;
              if (isAP) {
                for (ManageableEntity pap : paps) {
                    // Only the first primary access point with the same type and agent is looked
                    // at, because of the break below.
                    if (DiscoveryModelUtil.entityTypeAgentEquals(entity, pap)) {
                        String dispatchUrl     = target.getDispatchUrl();
                        String papDispatchUrl  = DiscoveredTargetProperty.getPropertyValue(entity, "dispatch.url");
                        // Compares the target's dispatch URL with the entity's own dispatch.url
                        // property; both null counts as equal, e.g. null and null match but null
                        // and a set URL do not.
                        match = ((dispatchUrl == null) ? papDispatchUrl == null 
                                                       : dispatchUrl.equals(papDispatchUrl));

                        break;
                    }
                }
              }

              // A matched entity is left out, since the primary access point already stands for
              // it.
              if (!match) {
                add.add(entity);
              }
          }

          // A target whose entities were all matched adds no group and so creates nothing.
          if (add.isEmpty()) {
            continue;
          }
          // Later lookups match the group by this key's name and type.
          entities.put(add.get(0), add);
      }
      return entities;
  }


  /**
   * Matches by name and type rather than by identity, so every entity with that pair is removed,
   * not just the one reported.
   */
  private void removeDuplicateEntity(ManageableEntity      dupEntity
                                   , List<ManageableEntity> resolvedEntities)
  {
    String               dupName = dupEntity.getName();
    String               dupType = dupEntity.getType();
    DiscoveredTarget dupTarget = this.getByManageableEntity(dupEntity);

    ListIterator<ManageableEntity> entityIt = resolvedEntities.listIterator();
    while (entityIt.hasNext()) {
      ManageableEntity entity = entityIt.next();
      if (dupName.equals(entity.getName()) && dupType.equals(entity.getType())) {
        entityIt.remove();
      }
    }

    // Assumes the duplicate maps to a target in this list; a null lookup would throw here.
    DiscoveredTargetMessageList tmsgs = dupTarget.getMessages();
    tmsgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
            , dupTarget
            , MessageType.WARNING
            , "TARGET_DUPLICATE_SKIPPED"
            , dupTarget.getTargetName()
            , dupEntity.getName(), dupEntity.getHostName());

  }

  /**
   * Returns the groups ready for creation and adds entities from unresolved groups to failed;
   * order is all plain groups first, then correlated groups in result order.
   */
  private List<ManageableEntity> resolveCorrelationAttributes(Connection conn
                                                            , Map<ManageableEntity, List<ManageableEntity>> input
                                                            , List<ManageableEntity> failed)
  {

    // split targets into parent and pure host entities
    List<ManageableEntity> resolved   = new ArrayList<ManageableEntity>();
    List<ManageableEntity> apEntities = new ArrayList<ManageableEntity>();
    List<ManageableEntity> plainKeys  = new ArrayList<ManageableEntity>();
    // Only group keys are split; a key with a parent entity sends its whole group through
    // correlation.
    this.splitApEntities(input.keySet(), plainKeys, apEntities);
    for (ManageableEntity key : plainKeys) {
      resolved.addAll(input.get(key));
    }

    // resolve correlation attributes for parent entities
    if (!apEntities.isEmpty()) {
      // All parent-keyed entities are correlated in one call, and each result is handled on its
      // own below.
      EntityManager   entityMgr = EntityManager.instance();
      EntityResult[]  results   = entityMgr.setCorrelationAttributes(conn, apEntities.toArray(new ManageableEntity[0]));

      for (EntityResult result : results) {
        ManageableEntity entity = result.getEntity();
        // The result's entity is mapped back to its target by name and type.
        DiscoveredTarget target = this.getByManageableEntity(entity);
        DiscoveredTargetMessageList tgtMsgs = target.getMessages();

        Exception resultEx = result.getException();
        if (resultEx == null) {
          ManageableEntity pentity = entity.getParentEntity();
          // A call without an exception still counts as failed when no parent, or no parent
          // identifier, came back; the empty string fills the message's last argument.
          if  (pentity == null || (pentity.getIdentifier() == null)) {
              tgtMsgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
                         , target
                         , MessageType.ERROR
                         , "TARGET_CORRELATION_FAILED"
                         , target.getTargetName()
                         , target.getPrimaryMgmtIp()
                         , result.getEntity().getHostName(), "");
              
              // The whole group fails, not just the key entity, so no part of the target is
              // created.
              for (ManageableEntity peer : this.getPeers(entity, input)) {
                  failed.add(peer);
              }
              
              continue;
          }
          tgtMsgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
                    , target
                    , MessageType.NOTIFICATION
                    , "TARGET_CORRELATION_SUCCEEDED"
                    , target.getTargetName()
                    , target.getPrimaryMgmtIp()
                    , result.getEntity().getHostName());
          
          // Every peer's parent gets the key entity's parent identifier, so the whole group is
          // correlated to the same parent.
          Identifier id = pentity.getIdentifier();
          for (ManageableEntity peer : this.getPeers(entity, input)) {
              ManageableEntity pe = peer.getParentEntity();
              try {
                  pe.setIdentifier(id);
                  // A peer is added only after its identifier was set without an exception.
                  resolved.add(peer);
              }
              catch (EntityException f) {
                  tgtMsgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
                            , target
                            , MessageType.ERROR
                            , "TARGET_CORRELATION_FAILED"
                            , target.getTargetName()
                            , target.getPrimaryMgmtIp()
                            , peer.getHostName(), f);
                  // Records the result's entity in failed, not the peer; only the peers that
                  // succeeded were added to resolved.
                  failed.add(entity);
              }
              
          }
        }
        else {
           tgtMsgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
                     , target
                     , MessageType.ERROR
                     , "TARGET_CORRELATION_FAILED"
                     , target.getTargetName()
                     , target.getPrimaryMgmtIp()
                     , result.getEntity().getHostName(), resultEx);

           for (ManageableEntity peer : this.getPeers(entity, input)) {
               failed.add(peer);
           }
        }
      }
    }

    return resolved;
  }

  /**
   * Finds the group whose key has the same name and type as the given entity; if none matches,
   * returns a one-element list of that entity.
   */
  private List<ManageableEntity> getPeers(ManageableEntity primary, Map<ManageableEntity, List<ManageableEntity>> peerMap) {
      String ename = primary.getName();
      String etype = primary.getType();
      for (ManageableEntity ientity : peerMap.keySet()) {
          if (ename.equals(ientity.getName()) && etype.equals(ientity.getType())) {
              return peerMap.get(ientity);
          }
      }
      return Collections.singletonList(primary);
      
  }
  /**
   * Sorts entities by whether they have a parent entity; the input order is kept within each
   * output list.
   */
  private void splitApEntities(Collection<ManageableEntity> input, List<ManageableEntity> entities, List<ManageableEntity> apEntities) {
    for (ManageableEntity entity : input) {
      if (entity.getParentEntity() != null) {
        apEntities.add(entity);
      }
      else {
        entities.add(entity);
      }
    }
  }

  /**
   * For each resolved entity whose parent has an identifier, renames its target to the parent's
   * name when that name is non-null and differs, and adds a note with the old and new names.
   */
  private List<ManageableEntity> resolveMapNames(Connection conn, List<ManageableEntity> input) throws SQLException, EntityException {
    EntityManager entityMgr = EntityManager.instance();
    List<ManageableEntity> result = new ArrayList<ManageableEntity>();
    // The entity manager returns the entities that the loop below reads, in place of the input
    // list.
    List<ManageableEntity> entities = entityMgr.resolveEntities(conn, input);
    for (ManageableEntity resolvedEntity : entities) {
      ManageableEntity entity = resolvedEntity.getParentEntity();
      if ((entity != null) && (entity.getIdentifier() != null)) {
          // After an earlier rename this still finds the target, because getByManageableEntity
          // also tries the parent's discovered name.
          DiscoveredTarget target = this.getByManageableEntity(resolvedEntity);
          String pname = entity.getName();
          String tname = target.getTargetName();
          if (pname != null && !pname.equals(tname)) {
              target.setTargetName(pname);
              target.getMessages().add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
                                     , target
                                     , MessageType.NOTIFICATION
                                     , "TARGET_CORRELATED"
                                     , tname, pname);
          }
      }
      result.add(resolvedEntity);
    }
    return result;
  }

  /**
   * Unlike the instance version, messages go into a new list that is returned and are not added to
   * each target.
   */
  public static DiscoveredTargetMessageList resolveMapNames(DiscoveredTargetList targets) {
    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
    for (DiscoveredTarget target : targets.getAll()) {
      String mapNameOrig = target.getTargetName();
      try {
        // Any exception from this call leaves the target's name unchanged and adds no message.
        String mapName = target.resolveMapName();
        if (mapName != null && !mapName.equals(mapNameOrig)) {
          target.setTargetName(mapName);
          msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg"
                 , target
                 , MessageType.NOTIFICATION
                 , "TARGET_CORRELATED"
                 , mapNameOrig, mapName);
        }
      }
      catch (Exception e) {
      }
    }
    return msgs;
  }

  /**
   * Gathers every target's messages into a new list, in getAll order.
   */
  public DiscoveredTargetMessageList getMessages() {
    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
    for (DiscoveredTarget target : this.getAll()) {
      msgs.add(target.getMessages());
    }
    return msgs;
  }

  /**
   * Returns null for a null entity or when no target matches.
   */
  public DiscoveredTarget getByManageableEntity(ManageableEntity entity) {
    DiscoveredTarget       ret = null;
    if (entity != null) {
        ManageableEntity pentity  = entity.getParentEntity();
        if (pentity == null) {
            ret = this.getByNameAndType(entity.getName(), entity.getType());
        }
        else {
            // A child entity is matched by its parent's name with its own type; if the parent was
            // renamed, its discovered name is tried next.
            ret = this.getByNameAndType(pentity.getName(), entity.getType());
            if (ret == null) {
                // check whether the previous target name was discovered name.
                ret = this.getByNameAndType(pentity.getDiscoveredName(), entity.getType());
            }
        }
    }
    return ret;
  }

  /**
   * The field is volatile, so two threads may each build the map, and one simply replaces the
   * other.
   */
  public Map<String, DiscoveredTargetList> getByType() {
    if (this.typeToEntity == null) {
      this.typeToEntity = this.buildTypeToTargetMap(this.getAll());
    }
    return this.typeToEntity;
  }

  /**
   * One view per distinct type, each filtering this list, so views built on a TargetsModelView
   * filter that view.
   */
  private Map<String, DiscoveredTargetList> buildTypeToTargetMap(List<DiscoveredTarget> dTargets) {
      Map<String, DiscoveredTargetList> ret = new HashMap<String, DiscoveredTargetList>();
    for (DiscoveredTarget tgt:dTargets) {
      if (!ret.containsKey(tgt.getTargetType())) {
        ret.put(tgt.getTargetType(), new TargetsModelView(this, new TargetTypeFilter(tgt.getTargetType())));
      }
    }
    return ret;
  }

  /**
   * An unknown type gives a new empty list each call, never null.
   */
  public DiscoveredTargetList getByType(String targetType) {
      DiscoveredTargetList tTgts = this.getByType().get(targetType);
      return (tTgts == null) ? new DiscoveredTargetList() : tTgts;
  }

  /**
   * Inverted type filter: holds every target whose type differs; its content is fixed on first
   * read because TargetTypeFilter uses the base cache.
   */
  public DiscoveredTargetList getAllExceptType(String targetType) {
      return new TargetsModelView(this, new TargetTypeFilter(targetType, true));
  }
  
  /**
   * ManagedTargetFilter rescans on each read, so the view follows later changes in managed state.
   */
  public DiscoveredTargetList getNotManagedList() {
      return new TargetsModelView(this, new ManagedTargetFilter(false));
  }
  
  /**
   * Recomputed on each read, like getNotManagedList.
   */
  public DiscoveredTargetList getSelectedList() {
      return new TargetsModelView(this, new SelectedTargetFilter());
  }
  
  @Override
  public Iterator<DiscoveredTarget> iterator() {
    return this.getAll().iterator();
  }

  public int getCount() {
    return this.getAll().size();
  }

  /**
   * Returns null when the type was not among the targets when the map was built.
   */
  public DiscoveredTarget getFirstByType(String type) {
      DiscoveredTargetList tTgts = this.getByType().get(type);
      return (tTgts == null) ? null : tTgts.getAll().get(0);
  }


  public void setAllSelected(boolean selected) {
    for (DiscoveredTarget t: this.getAll()) {
      t.setSelected(selected);
    }
  }

  /**
   * An empty list counts as all selected.
   */
  public boolean getAllSelected() {
      for (DiscoveredTarget tgt:this.getAll()) {
          if (!tgt.isSelected()) {
              return false;
          }
      }
      return true;
  }


  public void clearAllMessages() {
      for (DiscoveredTarget target : this.getAll()) {
          target.clearMessages();
      }
  }
  
  /**
   * Clears the same two statuses that prepareManageableEntities clears before a promotion.
   */
  public void clearAllLastPromotionStates() {
      for (DiscoveredTarget target : this.getAll()) {
          target.setLastPromoteStatus(null);
          target.setLastTestConnectionStatus(null);
      }
  }
  
  public static DiscoveredTargetList getEmptyInstance() {
    return new DiscoveredTargetList();
  }

  public DiscoveredTargetListRackModel getRackModel() {
    return new DiscoveredTargetListRackModel(this);
  }

  public DiscoveredTargetListAgentModel getAgentModel() {
    return agentModel;
  }

  /**
   * The base filter() computes apply once per instance and then returns that same list for any
   * later argument; subclasses that override filter itself skip this cache.
   */
  public abstract static class Filter {
    private volatile List<DiscoveredTarget> result;
    
    
    public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {
        if (this.result == null) {
            this.result = this.apply(targets);
        }
        return this.result;
    }
    
    /**
     * The default keeps every target.
     */
    protected List<DiscoveredTarget> apply(DiscoveredTargetList targets) {
        return targets.getAll();
    }
  }
  
  public static class SelectedTargetFilter extends Filter {

    
    /**
     * Overrides filter directly, so it never caches and reflects current selection flags.
     */
    @Override
    public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {
      List<DiscoveredTarget> tt = new ArrayList<DiscoveredTarget>(targets.getCount());
      for (DiscoveredTarget t: targets) {
        if (t.isSelected()) {
          tt.add(t);
        }
      }
      return tt;
    }
  }

  /**
   * Keeps targets whose isManaged equals the flag given at construction; recomputed on every call.
   */
  public static class ManagedTargetFilter extends Filter {
      private final boolean managed;
      
      public ManagedTargetFilter(boolean managed) {
          this.managed = managed;
      }
      
      
      @Override
      public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {
          List<DiscoveredTarget> tt = new ArrayList<DiscoveredTarget>(targets.getCount());
          for (DiscoveredTarget t: targets) {
              if (t.isManaged() == this.managed) {
                  tt.add(t);
              }
          }
          return tt;
      }
  }
  
  
  /**
   * Keeps targets that report needing agent host credentials; recomputed on every call.
   */
  public static class AgentHostCredentialsRequiredFilter extends Filter {
      
      
      @Override
      public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {
          List<DiscoveredTarget> tt = new ArrayList<DiscoveredTarget>(targets.getCount());
          for (DiscoveredTarget t: targets) {
              if (t.getAgentHostCredentialsRequired()) {
                  tt.add(t);
              }
          }
          return tt;
      }
  }  
  
  
  /**
   * Overrides apply rather than filter, so each instance keeps its first result for good.
   */
  public static class TargetTypeFilter extends Filter {
      private final String type;
      private final boolean invertCondition;
      
      
      public TargetTypeFilter(String type) {
          this(type, false);
      }
      
      public TargetTypeFilter(String type, boolean invertCondition) {
          this.type = type;
          this.invertCondition = invertCondition;
      }
      
      
      @Override
      public List<DiscoveredTarget> apply(DiscoveredTargetList targets) {
          List<DiscoveredTarget> tResult = new ArrayList<DiscoveredTarget>(targets.getCount());
          for (DiscoveredTarget t:targets) {
              boolean equal = this.type.equals(t.getTargetType());
              // Keeps a target when the type match differs from invertCondition: with false, type
              // db keeps only db targets; with true, it keeps every other type.
              if (!(equal && this.invertCondition || !equal && !this.invertCondition)) {
                  tResult.add(t);
              }
          }
          return tResult;
      }
  }
  

  /**
   * Holds no targets of its own; its content is whatever the filter returns for the parent, while
   * sort priorities, type map and agent model are its own and start fresh.
   */
  public static class TargetsModelView extends DiscoveredTargetList {
    private final Filter                filter;
    private final DiscoveredTargetList parent;
    
    public TargetsModelView(DiscoveredTargetList parent, Filter filter) {
        // An empty list is passed because getAll below replaces the inherited storage.
        super(Collections.<DiscoveredTarget>emptyList());
        this.parent = parent;
        this.filter = filter;
    }
    
    
    @Override
    public List<DiscoveredTarget> getAll() {
      return this.filter.filter(this.parent);
    }
  }

  public void setTypeSortPriorities(List<String> typeSortPriorities) {
    this.typeSortPriorities = typeSortPriorities;
  }
  
  public List<String> getTypeSortPriorities() {
      return this.typeSortPriorities;
  }

  /**
   * Returns a new independent list of this list's targets followed by otherList; sort priorities
   * are not carried over.
   */
  public DiscoveredTargetList join(List<DiscoveredTarget> otherList) {
      List<DiscoveredTarget> llist = new ArrayList<DiscoveredTarget>(this.getAll());
      llist.addAll(otherList);
      
      return new DiscoveredTargetList(llist);
  }
  
}
