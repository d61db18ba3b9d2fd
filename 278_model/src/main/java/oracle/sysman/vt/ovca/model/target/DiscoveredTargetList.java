/*
 * Wraps a list of discovered targets, offering filtered views (selected, managed, per type) and
 * lookups by name, type or entity. It also runs the promotion pipeline. That pipeline turns each
 * target into manageable entities and correlates the entities that have a parent. It then creates
 * and promotes them through EntityManager, retrying without duplicates when errors are ignored,
 * and records per-target messages and promote status. The per-type map is built lazily from
 * getAll() on first use and cached. Each entry is a TargetsModelView whose type filter caches its
 * own result.
 */
package oracle.sysman.vt.ovca.model.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.EntityResult;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 *
 * Discovered target list wrapper
 *
 */
public class DiscoveredTargetList implements Iterable<DiscoveredTarget> {
  /**
   * These two ILOM kinds are compared with each ILOM target's IlomType property. getSortedTypes
   * also emits them as type names whenever they appear in the priority list.
   */
  private static final String MANAGEMENT_NODE_ILOM = "management";
  private static final String COMPUTE_NODE_ILOM    = "compute";
  private static final String OPUS_SWITCH_TYPE     = "oracle_vca_opus";
  private static final String XSIGO_SWITCH_TYPE    = "oracle_vca_xsigo";
  /**
   * getComputeNodes and getMgtNodes split targets of this type, and getSortedTypes removes it from
   * its output.
   */
  private static final String ILOM_TARGET_TYPE     = "oracle_si_server_ilom";
  /**
   * A private copy that is only handed out read-only, so nothing outside this class changes its
   * contents; a TargetsModelView leaves it empty and serves getAll() from its filter.
   */
  private final List<DiscoveredTarget> targets;

  /**
   * Built once on the first getByType() call and never rebuilt, so type lookups reflect the
   * targets' types at that moment.
   */
  private volatile Map<String, DiscoveredTargetList> typeToEntity;
  /**
   * Held by reference, not copied; an empty list means getSortedTypes yields the present types in
   * hash order.
   */
  private List<String> typeSortPriorities = Collections.emptyList();

  public DiscoveredTargetList() {
    this(new ArrayList<DiscoveredTarget>());
  }

  public DiscoveredTargetList(List<DiscoveredTarget> targets) {
    this.targets = new ArrayList<DiscoveredTarget>(targets);
  }

  /**
   * Every other accessor reads through this method, which is what lets TargetsModelView substitute
   * a filtered list.
   */
  public List<DiscoveredTarget> getAll() {
    return Collections.unmodifiableList(targets);
  }

  /**
   * A new filter is made per call, and this filter overrides filter() without caching, so
   * selection changes are seen each time.
   */
  public List<DiscoveredTarget> getSelected() {
    return new SelectedTargetFilter().filter(this);
  }

  public List<DiscoveredTarget> getNotManaged() {
    return new ManagedTargetFilter(false).filter(this);
  }

  public List<DiscoveredTarget> getManaged() {
    return new ManagedTargetFilter(true).filter(this);
  }

  public List<DiscoveredTarget> getAgentHostCredentialsRequired() {
    return new AgentHostCredentialsRequiredFilter().filter(this);
  }

  /**
   * Follows getAll() order and keeps duplicate names.
   */
  public List<String> getNames() {
    List<DiscoveredTarget> tt = getAll();
    ArrayList<String> names = new ArrayList<String>(tt.size());
    for (DiscoveredTarget t : tt) {
      names.add(t.getTargetName());
    }
    return names;
  }

  /**
   * Order comes from a HashMap key set and is therefore unspecified.
   */
  public List<String> getTypes() {
    return new ArrayList<String>(getByType().keySet());
  }

  /**
   * Example: priorities [compute, oracle_vca_opus], present types {oracle_si_server_ilom,
   * oracle_vca_opus, y} give [compute, oracle_vca_opus, y], with y placed by hash order.
   */
  public List<String> getSortedTypes() {
    Set<String> set = new HashSet<String>(getByType().keySet());
    List<String> stypes = new LinkedList<String>();
    for (String type : typeSortPriorities) {
       // The management and compute kinds are added whenever they are listed, even if no target
       // has them, standing in for the ILOM type removed below.
       if (type.equals(MANAGEMENT_NODE_ILOM) ||
           type.equals(COMPUTE_NODE_ILOM)) {

          stypes.add(type);
       }
       // Removing from the set stops a prioritised type from being appended a second time by
       // addAll below.
       if (set.contains(type)) {
         stypes.add(type);
         set.remove(type);
       }
      }
     stypes.addAll(set);

     // List.remove(Object) drops only the first occurrence.
     stypes.remove(ILOM_TARGET_TYPE);
     return stypes;
   }

  /**
   * Returns the first match in the type's view, or null; name must not be null because equals is
   * called on it.
   */
  public DiscoveredTarget getByNameAndType(String name, String type) {
    DiscoveredTargetList ts = getByType(type);
    for (DiscoveredTarget t : ts) {
      if (name.equals(t.getTargetName())) {
        return t;
      }
    }
    return null;
  }

  /**
   * Unlike createManageableEntities, this only flattens the entities built by each target;
   * messages and promote status are left untouched.
   */
  public List<ManageableEntity> getManageableEntities(Connection conn) throws EntityException {
    List<DiscoveredTarget> all = getAll();
    List<ManageableEntity> result = new ArrayList<ManageableEntity>(all.size());
    for (DiscoveredTarget model : all) {
      for (ManageableEntity entity : model.createManageableEntity()) {
        result.add(entity);
      }
    }
    return result;
  }

  /**
   * Order: prepare (clears messages), correlate, optional abort, create and promote with duplicate
   * retry, optional commit, rename to map names, then messages. If ignoreErrors is false, a
   * resolve failure throws before anything is created, and a duplicate rethrows the
   * DuplicateEntityException.
   */
  public List<ManageableEntity> createManageableEntities(Connection conn, boolean autoCommit, boolean ignoreErrors)
          throws
            EMCredentialException,
            SQLException,
            EntityException, EMPluginDeploymentException, TMCommException, TMExchangeException, Exception {
    long start = System.currentTimeMillis();
    List<DiscoveredTarget> targets = getAll();
    List<ManageableEntity> entities = prepareManageableEntities(conn, targets);
    List<ManageableEntity> failedEntities = new ArrayList<ManageableEntity>();
    // failedEntities receives the Xsigo connection failures and the correlation failures; only the
    // returned list moves on to promotion.
    List<ManageableEntity> resolvedEntities = resolveCorrelationAttributes(conn, entities, failedEntities);

    if (!ignoreErrors && !failedEntities.isEmpty()) {  // abort promote if any resolve failures occurred
       throw new EMApplicationException(MessageType.ERROR,
                                        new LocalizedMessage("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                                                                    "TARGETS_RESOLVE_FAILED"), null);
    }

    // Snapshot taken before duplicate removal, so resolveMapNames below still sees entities that
    // are skipped as duplicates.
    List<ManageableEntity> resolvedEntitiesOrig = new ArrayList<ManageableEntity>(resolvedEntities);
    EntityManager entityMgr = EntityManager.instance();
    // Each pass resubmits the whole remaining batch; it ends when create and promote both succeed
    // or an exception escapes.
    do {
      try {

        ManageableEntity[] entitiesToPromote = resolvedEntities.toArray(new ManageableEntity[0]);
        entityMgr.createEntities(conn, entitiesToPromote);
        entityMgr.promoteEntities(conn, entitiesToPromote);
        break;
      }
      catch (DuplicateEntityException ex) {
        if (ignoreErrors) {
          // Removes every entity sharing the duplicate's name and type, then retries the shortened
          // batch.
          removeDuplicateEntity(ex.getEntity(), resolvedEntities);
          continue;
        }
        throw ex;
      }
    } while (true);

    // When ignoreErrors is false and failures exist, the exception above has already been thrown,
    // so this point is reached only when committing is allowed.
    if (autoCommit &&
        (ignoreErrors || failedEntities.isEmpty()) ) { //do commit only when not ignoring or when no failures to notify
      conn.commit();
    }

    // add success messages
    resolveMapNames(conn, resolvedEntitiesOrig);
    long duration = System.currentTimeMillis() - start;

    // Iterates the list after duplicate removal, so skipped duplicates get no success message.
    for (ManageableEntity entity : resolvedEntities) {
      DiscoveredTarget target = getByManageableEntity(entity);
      target.getMessages().add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                               target,
                               oracle.sysman.emSDK.util.logging.MessageType.NOTIFICATION,
                               "TARGET_PROMOTION_SUCCEEDED_AP",
                               target.getTargetName());
    }

    // add error message for all failed targets
    for (DiscoveredTarget target : targets) {
      // The status is set after the failure message is added; it is true only for targets whose
      // messages hold no error.
      DiscoveredTargetMessageList msgs = target.getMessages();
      if (msgs.isAnyMessageError()) {
        msgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                                 target,
                                 oracle.sysman.emSDK.util.logging.MessageType.ERROR,
                                 "TARGET_PROMOTION_FAILED_PREV",
                                 target.getTargetName());
      }
      target.setLastPromoteStatus(!msgs.isAnyMessageError());
    }
    // Returns every prepared entity, including failed and duplicate-skipped ones, not just those
    // promoted.
    return entities;
  }

  private List<ManageableEntity> prepareManageableEntities(Connection conn, List<DiscoveredTarget> targets)
          throws
            EntityException {

    List<ManageableEntity> entities = new ArrayList<ManageableEntity>(targets.size());
    for (DiscoveredTarget target : targets) {
      // Clearing first keeps messages and status from an earlier run out of this run's result.
      target.clearMessages();
      target.setLastPromoteStatus(false);

      // A target may yield several entities; all are kept in target order.
      ManageableEntity[] tentities = target.createManageableEntity();
      for (ManageableEntity entity : tentities) {
        entities.add(entity);
      }
    }
    return entities;
  }

  /**
   * The warning goes to the target found from the duplicate entity, naming the target, the entity
   * and its host.
   */
  private void removeDuplicateEntity(ManageableEntity dupEntity, List<ManageableEntity> resolvedEntities) {
    String dupName = dupEntity.getName();
    String dupType = dupEntity.getType();
    DiscoveredTarget dupTarget = getByManageableEntity(dupEntity);

    // remove every entity with the duplicate's name and type
    ListIterator<ManageableEntity> entityIt = resolvedEntities.listIterator();
    while (entityIt.hasNext()) {
      ManageableEntity entity = entityIt.next();
      if (dupName.equals(entity.getName()) &&
          dupType.equals(entity.getType())) {
        entityIt.remove();
      }
    }
    // getByManageableEntity may return null when no target matches, and this call requires a
    // target.
    DiscoveredTargetMessageList tmsgs = dupTarget.getMessages();
    tmsgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                             dupTarget,
                             oracle.sysman.emSDK.util.logging.MessageType.WARNING,
                             "TARGET_DUPLICATE_SKIPPED",
                             dupTarget.getTargetName(),
                             dupEntity.getName(),
                             dupEntity.getHostName());

  }


  /**
   * Entities without a parent pass straight through unless they are Xsigo switches that fail the
   * connection test. Entities with a parent pass only if setCorrelationAttributes succeeds and
   * leaves their parent with an identifier. Every rejected entity gets an error message on its
   * target and is appended to failed.
   */
  private List<ManageableEntity> resolveCorrelationAttributes(Connection conn, List<ManageableEntity> input, List<ManageableEntity> failed)
          throws
            InvalidEntityException,
            InvalidPropertyException,
            InsufficientPrivilegesException,
            oracle.sysman.emSDK.core.target.UnsupportedOperationException,
            EntityException, TMCommException, TMExchangeException, EMCredentialException, Exception {


    List<ManageableEntity> resolved = new ArrayList<ManageableEntity>();

    List<ManageableEntity> apEntities = new ArrayList<ManageableEntity>();
    // Parentless entities go straight into resolved; entities with a parent go into apEntities for
    // correlation.
    splitApEntities(input, resolved, apEntities);

    // The connection test uses the security context's connection, not the conn parameter.
    Connection connection = EMSecurityContext.getConnection();
    List<String> errorMessages = new ArrayList<String>();
    //check if Xsigo is created with valid credentials ,agent and needed plugin available or not.
    for (ManageableEntity me : resolved)
    {
        // resolved holds only parentless entities at this point, so the test applies only to
        // those; the type match ignores case.
        if (me.getType().equalsIgnoreCase(XSIGO_SWITCH_TYPE))
        {
          errorMessages = EntityManager.testConnection(connection, me);
            // A failure is reported only when the returned list exists and its first element is
            // non-null; an empty or null result counts as success.
            if ((errorMessages != null) && (!errorMessages.isEmpty()) &&
                (errorMessages.get(0) != null))
            {
                DiscoveredTarget t=getByManageableEntity(me);
                DiscoveredTargetMessageList tgtMsg = t.getMessages();
                tgtMsg.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                    t,
                    oracle.sysman.emSDK.util.logging.MessageType.ERROR,
                    "TARGET_CONNECTION_FAILED",
                    t.getTargetName(),
                    me.getHostName());
                failed.add(me);
            }
        }
    }
    // Removed after the loop, because removing while iterating resolved would throw
    // ConcurrentModificationException.
    for ( ManageableEntity  me: failed)
    { resolved.remove(me);}

    if (!apEntities.isEmpty()) {
      EntityManager entityMgr = EntityManager.instance();
      // One batch call for all parented entities; each result carries its entity and any
      // exception.
      EntityResult[] results = entityMgr.setCorrelationAttributes(conn, apEntities.toArray(new ManageableEntity[0]));
      for (EntityResult result : results) {

        ManageableEntity entity = result.getEntity();
        DiscoveredTarget target = getByManageableEntity(entity);
        DiscoveredTargetMessageList tgtMsgs = target.getMessages();
        Exception resultEx = result.getException();
        if (resultEx == null) {  // resolve succeeded
          ManageableEntity pentity = entity.getParentEntity();
          // Success without an exception still fails when no parent with an identifier was
          // matched; the final message argument is then an empty string instead of an exception.
          if (pentity == null || pentity.getIdentifier() == null) {
            tgtMsgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                                          target,
                                          oracle.sysman.emSDK.util.logging.MessageType.ERROR, "TARGET_CORRELATION_FAILED",
                                          target.getTargetName(),
                                          target.getPrimaryMgmtIp(),
                                          result.getEntity().getHostName(),
                                          "");
            failed.add(entity);
          }
          else {
            resolved.add(entity);
          }
        }
        else { // resolve failed

          tgtMsgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                                      target,
                                      oracle.sysman.emSDK.util.logging.MessageType.ERROR, "TARGET_CORRELATION_FAILED",
                                      target.getTargetName(),
                                      target.getPrimaryMgmtIp(),
                                      result.getEntity().getHostName(),
                                      resultEx);

          failed.add(entity);
        }
      }
    }
    // The list holds the passing parentless entities first, followed by the successfully
    // correlated ones in result order.
    return resolved;
  }

  private void splitApEntities(List<ManageableEntity> input,
                                     List<ManageableEntity> entities, List<ManageableEntity> apEntities) {

    for (ManageableEntity entity : input) {
      // Having a parent entity is the sole test for needing correlation.
      if (entity.getParentEntity() != null) {
        apEntities.add(entity);

        continue;
      }
      entities.add(entity);
    }
  }

  /**
   * For each resolved entity whose parent has an identifier, renames the owning target to the
   * parent's name and adds a TARGET_CORRELATED notice with the old and new names.
   */
  private List<ManageableEntity> resolveMapNames(Connection conn, List<ManageableEntity> input) throws SQLException, EntityException {

    EntityManager entityMgr = EntityManager.instance();
    List<ManageableEntity> result = new ArrayList<ManageableEntity>();
    List<ManageableEntity> entities = entityMgr.resolveEntities(conn, input);
    for (ManageableEntity resolvedEntity : entities) {
      ManageableEntity entity = resolvedEntity.getParentEntity();
      if (entity != null && entity.getIdentifier() != null) {
        // This lookup runs before the rename, so it tries the parent's name first and then the
        // parent's discovered name.
        DiscoveredTarget target = getByManageableEntity(resolvedEntity);
        String pname = entity.getName();
        String tname = target.getTargetName();
        // A null or unchanged parent name leaves the target as it is.
        if (pname != null && !pname.equals(tname)) {
          target.setTargetName(pname);
          target.getMessages().add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                                   target,
                                   oracle.sysman.emSDK.util.logging.MessageType.NOTIFICATION,
                                   "TARGET_CORRELATED",
                                   tname,
                                   pname);
        }
      }
      result.add(resolvedEntity);
    }
    return result;
  }

  /**
   * Each target computes its own map name; unlike the instance overload, notices are collected
   * into a fresh list returned to the caller instead of being added to each target.
   */
  public static DiscoveredTargetMessageList resolveMapNames(DiscoveredTargetList targets)
          throws EntityException, SQLException {

    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
    for (DiscoveredTarget target : targets.getAll()) {
      String mapNameOrig = target.getTargetName(), mapName = target.resolveMapName();
      if (mapName != null && !mapName.equals(mapNameOrig)) {
        target.setTargetName(mapName);
        msgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                                 target,
                                 oracle.sysman.emSDK.util.logging.MessageType.NOTIFICATION,
                                 "TARGET_CORRELATED",
                                 mapNameOrig,
                                 mapName);
      }
    }
    return msgs;
  }

  /**
   * Obtain all messages for underlying targets.
   */
  public DiscoveredTargetMessageList getMessages() {

    // Combines each target's messages into a new list in getAll() order.
    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
    for (DiscoveredTarget target : getAll()) {
      msgs.add(target.getMessages());
    }
    return msgs;
  }

  /**
   * A parentless entity matches a target by its own name and type. A parented entity matches by
   * the parent's name, then by the parent's discovered name, always with the entity's own type. A
   * null entity or no match gives null.
   */
  public DiscoveredTarget getByManageableEntity(ManageableEntity entity) {

    DiscoveredTarget ret = null;
    if (entity != null) {
      ManageableEntity pentity = entity.getParentEntity();
      if (pentity == null) {
        ret = getByNameAndType(entity.getName(), entity.getType());
      }
      else {
        ret = getByNameAndType(pentity.getName(), entity.getType());
        if (ret == null) {
          ret = getByNameAndType(pentity.getDiscoveredName(), entity.getType());
        }
      }
    }
    return ret;
  }

  /**
   * The volatile field publishes the built map; concurrent first calls can each build one, and the
   * last write wins.
   */
  public Map<String, DiscoveredTargetList> getByType() {
    if (typeToEntity == null) {
      typeToEntity = buildTypeToTargetMap(getAll());
    }

    return typeToEntity;
  }

  private Map<String, DiscoveredTargetList> buildTypeToTargetMap(List<DiscoveredTarget> dTargets) {

    Map<String, DiscoveredTargetList> ret = new HashMap<String, DiscoveredTargetList>();
    for (DiscoveredTarget tgt : dTargets) {
      if (!ret.containsKey(tgt.getTargetType())) {
        // One view per distinct type, sharing this list as parent; the view's filter computes its
        // matches on first access and keeps them.
        ret.put(tgt.getTargetType(), new TargetsModelView(this, new TargetTypeFilter(tgt.getTargetType())));
      }
    }
    return ret;
  }

  public DiscoveredTargetList getByType(String targetType) {

    DiscoveredTargetList tTgts = getByType().get(targetType);
    // An absent type yields a new empty list, never null, so callers can iterate without a check.
    return tTgts == null ? new DiscoveredTargetList() : tTgts;
  }

  @Override
  public Iterator<DiscoveredTarget> iterator() {
    return getAll().iterator();
  }

  public int getCount() {
    return getAll().size();
  }

  public DiscoveredTarget getFirstByType(String type) {
    DiscoveredTargetList tTgts = getByType().get(type);
    // Null when no view exists for the type; otherwise the first target in that view.
    return tTgts == null ? null : tTgts.getAll().get(0);
  }

  public void setAllSelected(boolean selected) {
    for (DiscoveredTarget t : getAll()) {
      t.setSelected(selected);
    }
  }

  /**
   * Get all selected state.
   *
   * @return true if model is empty or all targets are selected
   */
  public boolean getAllSelected() {
    for (DiscoveredTarget tgt : getAll()) {
      if (!tgt.isSelected()) {
        return false;
      }
    }
    return true;
  }

  public void clearAllMessages() {
    for (DiscoveredTarget target : getAll()) {
      target.clearMessages();
    }
  }

  public static DiscoveredTargetList getEmptyInstance() {
    return new DiscoveredTargetList();
  }

  public DiscoveredTargetListRackModel getRackModel() {
    return new DiscoveredTargetListRackModel(this);
  }

  public void setTypeSortPriorities(List<String> typeSortPriorities) {
    this.typeSortPriorities = typeSortPriorities;
  }

  public List<String> getTypeSortPriorities() {
    return typeSortPriorities;
  }

  public DiscoveredTargetList join(List<DiscoveredTarget> otherList) {
    // The joined list is new and keeps the default empty sort priorities.
    List<DiscoveredTarget> llist = new ArrayList<DiscoveredTarget>(getAll());
    llist.addAll(otherList);
    return new DiscoveredTargetList(llist);
  }

  public DiscoveredTargetList getComputeNodes() {
    String t;
    t = ILOM_TARGET_TYPE;
    DiscoveredTargetList all_ilom_targets = getByType(t);
    List<DiscoveredTarget> tt = new ArrayList<DiscoveredTarget>(all_ilom_targets.getCount());
    for (DiscoveredTarget target : all_ilom_targets) {
      // Uses the IlomType property's value as the receiver of equals, so each ILOM target must
      // have that property set.
      if (target.getPropertyValue("IlomType").
            equals(COMPUTE_NODE_ILOM)) {
        tt.add(target);
      }
    }
    return new DiscoveredTargetList(tt);
  }

  public DiscoveredTargetList getMgtNodes() {
    String t;
    t = ILOM_TARGET_TYPE;
    DiscoveredTargetList all_ilom_targets = getByType(t);
    List<DiscoveredTarget> tt = new ArrayList<DiscoveredTarget>(all_ilom_targets.getCount());
    for (DiscoveredTarget target : all_ilom_targets) {
      if (target.getPropertyValue("IlomType").
            equals(MANAGEMENT_NODE_ILOM)) {
        tt.add(target);
      }
    }
    return new DiscoveredTargetList(tt);
  }

  /**
   * A read-only window on a parent list: getAll() returns the filter's output, and the inherited
   * methods work on that output.
   */
  public static class TargetsModelView extends DiscoveredTargetList {
    private final Filter filter;
    private final DiscoveredTargetList parent;

    public TargetsModelView(DiscoveredTargetList parent, Filter filter) {
      // The empty backing list is never read, because getAll() is overridden.
      super(Collections.<DiscoveredTarget>emptyList());
      this.parent = parent;
      this.filter = filter;
    }

    @Override
    public List<DiscoveredTarget> getAll() {
      return filter.filter(parent);
    }
  }

  /**
   * Caches the result of apply on the first filter call, so an instance is bound to the first list
   * it sees and later calls return that same list. Subclasses that override filter() skip the
   * cache.
   */
  public abstract static class Filter {
    private volatile List<DiscoveredTarget> result;

    public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {

      if (result == null) {
        result = apply(targets);
      }
      return result;
    }

    /**
     * The default passes every target of the list through.
     */
    protected List<DiscoveredTarget> apply(DiscoveredTargetList targets) {
      return targets.getAll();
    }
  }

  /**
   * Overrides filter() directly, so it rebuilds from current selection state on every call.
   */
  public static class SelectedTargetFilter extends Filter {

    @Override
    public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {

      List<DiscoveredTarget> tt = new ArrayList<DiscoveredTarget>(targets.getCount());
      for (DiscoveredTarget t : targets) {
        if (t.isSelected()) {
          tt.add(t);
        }
      }
      return tt;
    }
  }

  /**
   * Keeps targets whose managed flag equals the constructor argument; true gives managed targets,
   * false gives unmanaged ones.
   */
  public static class ManagedTargetFilter extends Filter {
    private final boolean managed;

    public ManagedTargetFilter(boolean managed) {
      this.managed = managed;
    }

    @Override
    public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {

      List<DiscoveredTarget> tt = new ArrayList<DiscoveredTarget>(targets.getCount());
      for (DiscoveredTarget t : targets) {
        if (t.isManaged() == managed) {
          tt.add(t);
        }
      }
      return tt;
    }
  }

  /**
   * Recomputes on each call, like the other filters that override filter().
   */
  public static class AgentHostCredentialsRequiredFilter extends Filter {
    @Override
    public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {

      List<DiscoveredTarget> tt = new ArrayList<DiscoveredTarget>(targets.getCount());
      for (DiscoveredTarget t : targets) {
        if (t.getAgentHostCredentialsRequired()) {
          tt.add(t);
        }
      }
      return tt;
    }
  }

  /**
   * Overrides apply, not filter(), so the matched targets are computed once and cached by the base
   * class.
   */
  public static class TargetTypeFilter extends Filter {
    private final String type;

    public TargetTypeFilter(String type) {
      this.type = type;
    }

    @Override
    public List<DiscoveredTarget> apply(DiscoveredTargetList targets) {

      List<DiscoveredTarget> tResult = new ArrayList<DiscoveredTarget>(targets.getCount());
      for (DiscoveredTarget t : targets) {
        if (type.equals(t.getTargetType())) {
          tResult.add(t);
        }
      }

      return tResult;
    }
  }
}
