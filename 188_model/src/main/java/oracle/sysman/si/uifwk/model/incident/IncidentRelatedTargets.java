/*
 * Finds the hardware targets related to a given target and returns them as TargetDetail records.
 * getGenericRelatedTargets loads the target by GUID and, based on its type, hands a fresh tree
 * root to the server, storage or network helper. A database is first mapped to its host through a
 * hosted_by association, and a host is passed through the server, storage and network filters in
 * turn. getRelatedTargetsForGUID then flattens that tree into a map keyed by parent target GUID
 * and emits one TargetDetail per entry, each tagged as hardware. The helpers are built with this
 * instance, and the association queries run on the entity manager given to the constructor.
 */
package oracle.sysman.si.uifwk.model.incident;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider;
import oracle.sysman.emInternalSDK.core.common.events.TargetDetail;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Association;
import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.repository.SiAbstractRepository;

public class IncidentRelatedTargets extends SiAbstractRepository implements RelatedTargetsProvider {
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(IncidentRelatedTargets.class);

    // ==========  Association Types ===========
    public static final String ASSOC_TYPE_CONNECTS_THROUGH = "connects_through";
    public static final String ASSOC_TYPE_CONNECTS = "connects";
    public static final String ASSOC_TYPE_DEPENDS_ON = "depends_on";
    public static final String ASSOC_TYPE_DEPLOYED_ON = "deployed_on";
    public static final String ASSOC_TYPE_EXPOSED_BY = "exposed_by";
    /**
     * This is the only association type queried in this class: with a database as source, it leads
     * to the host that runs it.
     */
    public static final String ASSOC_TYPE_HOSTED_BY = "hosted_by";
    public static final String ASSOC_TYPE_MANAGED_BY = "managed_by";
    public static final String ASSOC_TYPE_PROVIDED_BY = "provided_by";

    public static final String ASSOC_TYPE_APP_COMP_CONTAINS = "app_composite_contains";
    public static final String ASSOC_TYPE_MEM_OF_APP_COMP = "member_of_composite_app";
    public static final String ASSOC_TYPE_CLUSTER_CONTAINS = "cluster_contains";
    public static final String ASSOC_TYPE_MEM_OF_CLUSTER = "member_of_cluster";
    public static final String ASSOC_TYPE_COMPOSITE_CONTAINS = "composite_contains";
    public static final String ASSOC_TYPE_MEM_OF_COMPOSITE = "member_of_composite";

    /**
     * Targets of this type are not searched directly; getGenericRelatedTargets resolves them to
     * their host first.
     */
    public static final String DB_TARGET_TYPE = "oracle_database";

    // ==== Start User defines
    private final RelatedStorageTargets storageHelper;
    private final RelatedNetworkTargets networkHelper;
    private final RelatedTargets serverHelper;

    /**
     * When false, getTargetsFromNodes skips every target composite, so only plain targets reach
     * the result.
     */
    private boolean doTargetComp = true; // will return target composite as results
    /**
     * When true, getTargetsFromNodes skips plain targets, leaving only composites that have a
     * parent target.
     */
    private boolean doFilterPlainTargets = false; // filter 'plain' targets from results
    // ==== End User defines

    // ==== Start debug only define(s)
    protected final boolean doDebug = false;
    private final boolean doStdout = false;
    private Integer callCount = 0;

    // ==== End debug only define(s)

    public IncidentRelatedTargets(EntityManager em) {
        // The superclass stores the entity manager in em before the helpers are built, and each
        // helper is handed this instance rather than the manager.
        super(em);
        this.storageHelper = new RelatedStorageTargets(this);
        this.networkHelper = new RelatedNetworkTargets(this);
        this.serverHelper = new RelatedServerTargets(this);
    }

    public IncidentRelatedTargets() {
        // Uses the entity manager supplied by PersistenceManager, for callers that construct the
        // provider with no arguments.
        this(PersistenceManager.getEntityManager());
    }

    protected EntityManager getEntityManager() {
        return em;
    }

    public RelatedStorageTargets getStorageHelper() {
        return storageHelper;
    }

    public RelatedTargets getServerHelper() {
        return serverHelper;
    }

    public RelatedTargets

    getNetworkHelper() {
        return networkHelper;
    }

    /**
     * T is inferred from the caller's assignment and the cast is unchecked, so a stored entity of
     * another class fails with ClassCastException at the caller, not here. JPA find returns null
     * when no row has the GUID.
     */
    public <T> T getTargetByGUID(String targetGuid) {
        if (targetGuid == null) {
            throw new IllegalArgumentException("TargetGuid passed is null");
        }
        return (T) em.find(Target.class, targetGuid);
    }

    public List<TargetDetail> getRelatedTargets(String dbTargetGuid) {
        // Entry point for RelatedTargetsProvider; any supported target type is accepted, because
        // getRelatedTargetsForGUID dispatches on the loaded target's type.
        doLog("Lookup related Targets for DB : ", dbTargetGuid);
        return getRelatedTargetsForGUID(dbTargetGuid);
    }

    public List<TargetDetail> getRelatedTargetsForGUID(String targetGuid) {

        // An unknown GUID throws IllegalArgumentException here; an unsupported target type gives
        // an empty tree and so an empty list.
        RelatedTargetNode relatedTargetsTree = getGenericRelatedTargets(targetGuid);

        // Tag all Items as Hardware ...
        // *** Note: The result Tags require to be changed when switching
        // to also return Software items ...
        final List<RelatedTargetsProvider.RelatedTargetTag> targetTags = new ArrayList<>();
        // The same tag list instance is given to every TargetDetail built below.
        targetTags.add(RelatedTargetsProvider.RelatedTargetTag.HARDWARE_TARGET);

        final List<TargetDetail> targets = new ArrayList<>();

        // Walk nodes and build up target data as:
        // map_item_1 {tgt_guid, [{comp_guid, mgbeEntity}, {comp_guid, mgbeEntity}, ...] }, ...
        // where map_item_i is retrieved from map_targets.get(tgt_guid), and
        // map_targets holds all the tgt_guids as keys ... of the many map_item_i(es).
        // So, walk the map_targets and for each entry of map_item_i:
        // a plain Target gets a TD with just tgt_guid, a target composite gets a TD with tgt_guid and comp_guid.
        final Map<String, Map<String, ManageableEntity>> targetsItems = new HashMap<>();
        getTargetsFromNodes(relatedTargetsTree, targetsItems, 0);
        // Output order follows HashMap iteration and is not stable. Example: host H with
        // composites C1 and C2 under it yields two records, (H, C1) and (H, C2); a host with no
        // composites yields one record, (H), from its self entry.
        for (String targetGUID : targetsItems.keySet()) {
            final Map<String, ManageableEntity> tcList = targetsItems.get(targetGUID);
            for (String tcID : tcList.keySet()) {
                ManageableEntity xTarget = tcList.get(tcID);
                TargetDetail td = null;
                // A self entry is a plain target and gets the one-argument form; any other entry
                // is a composite, keyed by its own GUID under its parent's GUID.
                if (xTarget.isTarget()) {
                    td = new TargetDetail(targetGUID, targetTags);
                } else {
                    td = new TargetDetail(targetGUID, tcID, targetTags);
                }
                targets.add(td);
            }
        }

        doLog("Number of Assoc calls: ", callCount.toString());

        return targets;

    }

    /*
     * Joins all the pieces into one log statement instead of multiple statements
     */
    public void doLog(String... args) {
        // All pieces are joined with no separator, so doLog("a", "b") logs HW_TGT:[ab] at FINE
        // level; callers supply their own spacing.
        StringBuilder sb = new StringBuilder("HW_TGT:[");
        for (String arg : args) {
            sb.append(arg);
        }
        sb.append("]");
        LOGGER.fine(sb.toString());
    }

    public List<Association> filterAssocList(List<Association> assocsList, String assocType) {
        // A null type returns the given list itself, not a copy. Otherwise a new list keeps the
        // matching associations in their original order, using exact, case-sensitive equality.
        if (assocType == null) {
            return assocsList;
        }

        List<Association> filteredAssocs = new LinkedList<>();
        for (Association assoc : assocsList) {
            if (assocType.equals(assoc.getAssocType())) {
                filteredAssocs.add(assoc);
            }
        }

        return filteredAssocs;
    }

    // Based on isSource flag, return Entities for Association.Source(true) or Association.Dest(false)
    public List<ManageableEntity> getAssociatedEntities(String targetGUID, boolean isSource, String assocType) {
        String qs;
        // With isSource true, the GUID is matched against the association source and the
        // destination entities are selected; with false, the GUID is matched as destination and
        // the sources are selected.
        if (isSource) {
            qs = (assocType == null)? "SELECT a.dest " + "FROM Association a "
                            + "WHERE a.source.entityGuid=:targetGUID" : "SELECT a.dest " + "FROM Association a "
                                            + "WHERE a.source.entityGuid=:targetGUID " + "AND a.assocType=:assocType";
        } else {
            qs = (assocType == null)? "SELECT a.source " + "FROM Association a " + "WHERE a.dest.entityGuid=:targetGUID"
                            : "SELECT a.source " + "FROM Association a " + "WHERE a.dest.entityGuid=:targetGUID "
                                            + "AND a.assocType=:assocType";
        }
        // Uses the entity manager passed to the constructor.
        final TypedQuery<ManageableEntity> q = em.createQuery(qs,
                                                                                                 ManageableEntity.class);
        q.setParameter("targetGUID", targetGUID);
        // The assocType parameter is bound only when the query text contains it, since JPA rejects
        // setting a parameter name the query does not declare.
        if (assocType != null) {
            q.setParameter("assocType", assocType);
        }
        List<ManageableEntity> data = q.getResultList();
        if (data == null || data.isEmpty()) {
            doLog("No Association for target");
        }

        // Results are copied into a new ArrayList, so callers may modify the returned list.
        return new ArrayList<ManageableEntity>(data);
    }

    public List<ManageableEntity> getAssociatedSrcEntities(String targetGUID, String assocType) {
        // Passes true, so the GUID is the association source and the returned entities are the
        // destinations.
        return getAssociatedEntities(targetGUID, true, assocType);
    }

    public List<ManageableEntity> getAssociatedDstEntities(String targetGUID, String assocType) {
        // Passes false, so the GUID is the association destination and the returned entities are
        // the sources.
        return getAssociatedEntities(targetGUID, false, assocType);
    }

    public void dumpAssocList(String what, List<Association> assocsList) {
        doLog("#### Enter Dump Assocs: ", what);
        for (Association assoc : assocsList) {
            doLog("#### Assocs Type: [", assoc.getAssocType(), "] From: [", assoc.getSource().getEntityName(),
                  "] To: [", assoc.getDest().getEntityName());
        }
        doLog("#### Exit Dump Assocs: ", what);
    }

    public String getDBHostTargetGUID(String dbTargetGUID) {

        // A hosted_by association with the database as source points to its host as destination.
        final List<ManageableEntity> meList = getAssociatedSrcEntities(dbTargetGUID, ASSOC_TYPE_HOSTED_BY);
        if (meList.isEmpty()) {
            doLog("No Hosted_By Association for DB target !");
            return null;
        }
        // Only the first result is used; the query has no ordering, so when there are several
        // hosts, which one is chosen is not defined here.
        final ManageableEntity dbHost = meList.iterator().next();
        final String targetGUID = dbHost.getEntityGuid();
        doLog("Got Assocs: found DB Host Target GUID: ", targetGUID);
        return targetGUID;
    }

    private void getTargetsFromNodes(RelatedTargetNode targetNodes,
                                     Map<String, Map<String, ManageableEntity>> targets, Integer level) {
        // Only the children of the given node are read, never the node's own entities, so the root
        // passed in contributes nothing itself.
        final List<RelatedTargetNode> nodeList = targetNodes.getChildren();
        for (RelatedTargetNode xNode : nodeList) { // walk theNodeList
            final Map<String, ManageableEntity> targetsItems = xNode.getEntities();
            for (String targetGUID : targetsItems.keySet()) {
                Map<String, ManageableEntity> tgtList = null;
                ManageableEntity xTarget = targetsItems.get(targetGUID);
                if (xTarget.isTarget()) {
                    if (doFilterPlainTargets) {
                        continue;
                    }
                    // Build target tree list of one ...
                    tgtList = targets.get(targetGUID);
                    if (tgtList == null) {
                        tgtList = new HashMap<String, ManageableEntity>();
                        tgtList.put(targetGUID, xTarget);
                        targets.put(targetGUID, tgtList); // this 'target' can now be found
                    }
                } else { // target == false ... We are dealing with target composite here
                    if (!doTargetComp) { // ignore target composite
                        continue;
                    }
                    // Composites are filed under their parent target's GUID, and that map is
                    // created when absent.
                    final ManageableEntity tcParentTarget = xTarget.getParentMe();
                    if (tcParentTarget != null) { // this is a Target Composite with a Parent target
                        final String tcParentTargetGUID = tcParentTarget.getEntityGuid();
                        tgtList = targets.get(tcParentTargetGUID);
                        if (tgtList == null) {
                            tgtList = new HashMap<String, ManageableEntity>();
                        }
                        tgtList.put(targetGUID, xTarget);
                        // Removing the parent's self entry means a parent with any composite
                        // reports only its composites. Example: visiting H and then C1 gives {H:
                        // {H}} and then {H: {C1}}.
                        if (tgtList.containsKey(tcParentTargetGUID)) { // straighten up 'this' parent's list
                            tgtList.remove(tcParentTargetGUID);
                        }
                        targets.put(tcParentTargetGUID, tgtList); // this 'children's parent' can now be found
                    }
                    // A target composite without a parent target is ignored
                }

            }
            // Recursion descends depth first into each non-leaf child, carrying the same result
            // map.
            if (!xNode.isLeaf()) {
                getTargetsFromNodes(xNode, targets, level + 1);
            }
        }
    }

    public void dumpTargetsTree(RelatedTargetNode aNode, int level) {
        if (level == 0) {
            doLog(">> dumpTargetsTree: Start.");
        }
        final List<RelatedTargetNode> nodeList = aNode.getChildren();
        for (RelatedTargetNode xNode : nodeList) { // walk theNodeList
            final Map<String, ManageableEntity> targetItems = xNode.getEntities();
            final StringBuilder sb = new StringBuilder();
            sb.append('[');
            sb.append(level);
            sb.append(']');
            // Each node line is prefixed with its depth in brackets and one dash per level, so
            // depth 2 gives [2]--[ before the entity details.
            for (int idx = 0; idx < level; idx++) {
                sb.append('-');
            }
            sb.append('[');
            boolean isFirst = true;
            for (String targetGUID : targetItems.keySet()) {
                final ManageableEntity xTarget = targetItems.get(targetGUID);
                doLog(sb.toString(), "Node[", xTarget.getEntityName(), " : ", xTarget.getEntityType(), " : ",
                      xTarget.getEntityGuid(), "] -");
            }
            doLog("]");
            if (!xNode.isLeaf()) {
                dumpTargetsTree(xNode, level + 1);
            }
        }
        if (level == 0) {
            doLog(">> dumpTargetsTree: End.");
        }
    }

    public RelatedTargetNode addNode(RelatedTargetNode currentNode, ManageableEntity mEntity) {
        // The entity starts a new child node, and that child is returned so the caller can keep
        // adding beneath it.
        final RelatedTargetNode nextNode = new RelatedTargetNode(mEntity);
        currentNode.add(nextNode);
        return nextNode;
    }

    public RelatedTargetNode appendToNode(RelatedTargetNode currentNode, ManageableEntity mEntity) {
        // The entity is added to the existing node, which is returned, so several entities share
        // one node.
        currentNode.addEntity(mEntity);
        return currentNode;
    }

    public RelatedTargetNode addTarget(RelatedTargetNode currentNode, ManageableEntity mEntity, boolean doAddNode) {
        // doAddNode chooses between opening a new child level and adding to the current node.
        if (doAddNode) {
            return addNode(currentNode, mEntity);
        }
        // Assume that Parent has been added
        return appendToNode(currentNode, mEntity);
    }

    private void getDataBaseRelatedTargets(RelatedTargetNode relatedTargets, Target target) {
        // The DB target is a software target, so get the Host Target that hosts said DB and then get its
        // related hardware targets.
        if (target == null) {
            return;
        }

        doLog("Lookup host for DB : ", target.getTargetGuid());
        final String hostTargetGuid = getDBHostTargetGUID(target.getTargetGuid());
        // A database with no hosted_by association is reported as an invalid GUID rather than an
        // empty result, while a null target returns with nothing added.
        if (hostTargetGuid == null) {
            throw new IllegalArgumentException("Invalid DB target GUID");
        }
        doLog("Found DB Host Target GUID: " + hostTargetGuid);
        // Now get the host information ...
        getHostRelatedTargets(relatedTargets, hostTargetGuid);
    }

    private void getHostRelatedTargets(RelatedTargetNode relatedTargets, String hostTargetGuid) {

        // Related Targets
        final XHost xHost = getTargetByGUID(hostTargetGuid);
        // Gather up the server-based targets ...
        RelatedTargetNode tmpOne = new RelatedTargetNode(null); // Top.
        RelatedTargetNode tmpTwo = new RelatedTargetNode(null); // Next level.
        // Stage one: the server helper gathers the host's related targets into tmpOne, then
        // filters them into tmpTwo.
        serverHelper.getRelatedTargets(tmpOne, xHost);
        serverHelper.getFilteredTargets(tmpOne, tmpTwo);
        // build up the filtered Targets list ...
        tmpOne = new RelatedTargetNode(null); // Top.
        storageHelper.getFilteredTargets(tmpTwo, tmpOne);
        // return hardware filtered to add to theTgt list.
        networkHelper.getFilteredTargets(tmpOne, relatedTargets);
    }

    protected RelatedTargetNode getGenericRelatedTargets(String targetGuid) {
        if (targetGuid == null) {
            throw new IllegalArgumentException("Null target GUID");
        }
        Target target = getTargetByGUID(targetGuid);

        if (target == null) {
            throw new IllegalArgumentException("Invalid target GUID");
        }

        // Root node with no entity; results hang beneath it as children, which is the only part
        // getTargetsFromNodes reads.
        final RelatedTargetNode relatedTargetsTree = new RelatedTargetNode(null);

        final String targetType = target.getTargetType();
        doLog("Got Target Type:", targetType, " Name:", target.getTargetName());

        // Hosts and remote hosts go through the full server, storage and network pipeline. Server,
        // switch and storage types call only their own helper's getRelatedTargets, without that
        // filtering, and any other type leaves the root empty.
        switch (targetType) {

        // Handle DBs as associated with Host Targets / DB Host targets.
        case DB_TARGET_TYPE:
            getDataBaseRelatedTargets(relatedTargetsTree, target);
            break;
        // Handle the physical Host Target for a DB.
        case "host":
        case "oracle_si_host_remote":
            getHostRelatedTargets(relatedTargetsTree, target.getEntityGuid());
            break;

        // Handle the different VM types and servers
        case "oracle_si_virtual_platform_map":
        case "oracle_si_virtual_server_map":
        case "oracle_si_server_map":
            serverHelper.getRelatedTargets(relatedTargetsTree, target);
            break;
        case "oracle_si_netswitch":
            networkHelper.getRelatedTargets(relatedTargetsTree, target);
            break;

        case "oracle_si_zfssa_storage_server":
            storageHelper.getRelatedTargets(relatedTargetsTree, target);
            break;

        default:
            // nothing to do here
            break;
        }
        return relatedTargetsTree;
    }
}
