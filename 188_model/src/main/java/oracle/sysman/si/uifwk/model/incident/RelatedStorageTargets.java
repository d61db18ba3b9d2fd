package oracle.sysman.si.uifwk.model.incident;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.component.Filesystem;
import oracle.sysman.emInternalSDK.si.target.component.HwComponent;
import oracle.sysman.emInternalSDK.si.target.component.Volume;
import oracle.sysman.emInternalSDK.si.target.component.Zpool;
import oracle.sysman.emInternalSDK.si.target.diskshelf.entity.Diskshelf;
import oracle.sysman.emInternalSDK.si.target.host.component.Lvm;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;

/**
 * Collects storage-related targets for incidents: for a host, its pools, filesystems, volumes and
 * the ZFSSA servers that provide them; for a ZFSSA server, its volumes, filesystems, disk
 * components and diskshelves.
 */
public class RelatedStorageTargets extends RelatedTargets {

    // Map builded to  associate the ZFSSA Volume/Filesystem to the ZFS Volume/Filesystem ...
    // The cache is internal to the class. Consider that we are accessing the cache several
    // time during the processing.
    private Map<String, List<Volume>> zfsMappedToVol = new HashMap<String, List<Volume>>();
    private Map<String, List<Filesystem>> zfsMappedToFS = new HashMap<String, List<Filesystem>>();
    // Used to have faster access to ZFS Server list, listed only once to avoid duplicates
    private Set<String> zfsConnToHostSet = new HashSet<String>();

    /**
     * Construct the Related Target class
     *
     * @param repository The top repository where calls will log their own traces ...
     *
     */
    public RelatedStorageTargets(IncidentRelatedTargets repository) {
        super(repository);
    }

    /**
     * Retrieve the Related Targets for specific Host targets including its Pool, Filesystem, Volume ... and ZFS Appliance
     *
     * @param targetsTree list of targets to update : will be filled in ...
     * @param host The suspected host target
     *
     */
    private void getRelatedTargets(RelatedTargetNode targetsTree, XHost host) {

        // A null host adds nothing and leaves the caches untouched.
        if (host == null) {
            return;
        }
        // Start each host from empty caches so only its own servers, volumes and filesystems appear.
        zfsMappedToVol.clear();
        zfsMappedToFS.clear();
        zfsConnToHostSet.clear();
        // getting related pool ZFS,Lvm ...
        getAssociatedPool(targetsTree, host);

        // getting related ZFS data from Filesystem
        getAssociatedHostFS(targetsTree, host);

        // getting related ZFS data from Volumes
        getAssociatedHostVolume(targetsTree, host);

        // Grab and built the relation from ZFSSA with its HW Components ... using the above filled data
        for (String tgtGUID:zfsConnToHostSet) {

            // The loop walks the servers found for this host and adds each to the tree passed in.
            Target target=(Target)repository.getTargetByGUID(tgtGUID);
            addZfssaRelatedTargetsToTargetTree(targetsTree, target);

        }

    }

    /**
     * Retrieve the Related Targets from Pool (ZFSSA or local) ...
     *
     * @param targetsTree list of targets to update : will be filled in ...
     * @param host The suspected host target
     *
     */
    private void getAssociatedPool(RelatedTargetNode targetsTree, XHost host) {


        // Backslash escapes the underscores, so they match literally instead of as
        // single-character wildcards; only zpool and lvm children of the host are returned.
        TypedQuery<ManageableEntity> q = repository.getEntityManager().createQuery("SELECT p FROM " +
                                                                                        "ManageableEntity p " +
                                                                                        "WHERE p.parentMe = :parent " +
                                                                                        "AND (p.entityType LIKE 'oracle\\_si\\_zpool\\_%' ESCAPE '\\' " +
                                                                                        "OR p.entityType LIKE 'oracle\\_si\\_lvm\\_%' ESCAPE '\\')", ManageableEntity.class);
        q.setParameter("parent", host);
        List<ManageableEntity> data = q.getResultList();
        for (ManageableEntity e : data) {

            // grab the Host ZFS Pool
            if (e instanceof Zpool) {
                Zpool zpool = (Zpool) e;
                // A pool without its summary config is skipped.
                if ((zpool != null) && (zpool.getZPoolSummaryConfig() != null)) {
                    repository.appendToNode(targetsTree, zpool);
                    repository.doLog("Host ZPool GUID ", zpool.getEntityGuid());
                }
            }
            // LVM Pool
            else if (e instanceof Lvm) {
                Lvm lvg = (Lvm) e;
                if ((lvg != null) && (lvg.getLVMSummaryConfig() != null)) {
                    repository.appendToNode(targetsTree, lvg);
                    repository.doLog("Host LVG GUID ", lvg.getEntityGuid());
                }
            }
        }


    }

    /**
     * Retrieve the Related Targets from related Filesystem from Host (local or ZFSSA)
     *
     * @param targetsTree list of targets to update : will be filled in ...
     * @param host The suspected host target
     *
     */
    private void getAssociatedHostFS(RelatedTargetNode targetsTree, XHost host) {


        //@formatter:off
        TypedQuery<Object []> q = repository.getEntityManager().createQuery(
                                                                                 "SELECT p,pp,peer FROM Filesystem p " +
                                                                                 "LEFT JOIN p.associationWhereSource a ON a.assocType='provided_by' " +
                                                                                 "LEFT JOIN a.dest pp ON pp.entityType  LIKE 'oracle\\_si\\_filesystem_%' ESCAPE '\\' " +
                                                                                 "LEFT JOIN pp.parentMe peer " +
                                                                                 "WHERE p.parentMe = :parent and p.entityType  LIKE 'oracle\\_si\\_filesystem_%' ESCAPE '\\'",
                                                                                  Object[].class);
        //@formatter:on
        q.setParameter("parent", host);
        List<Object []> data = q.getResultList();


        for (Object[] r : data) {

            Filesystem fs = (Filesystem) r[0];
            Filesystem fsZFS = (Filesystem) r[1];
            ManageableEntity zfsTgt = (ManageableEntity) r[2];

            // grab the Host Filesystem and its associated target ...
            if ((fs != null) && (fs.getFilesystemTargetComponentConfig() != null)) {
                repository.appendToNode(targetsTree, fs);
               // builds the related target Filesystem ...
               if ((fsZFS != null) && (zfsTgt != null) &&  "oracle_si_zfssa_storage_server".equals(zfsTgt.getEntityType())) {
                    repository.doLog("ZFS FS GUID ", fsZFS.getEntityGuid());
                   // cache the ZFS Server list ...
                   String zfsTgtGUID = zfsTgt.getEntityGuid();

                   // The first filesystem seen for a server creates its list and adds the server
                   // to zfsConnToHostSet; filesystems seen again are appended again, since lists
                   // allow duplicates.
                   if ( ! zfsMappedToFS.containsKey(zfsTgtGUID)) {
                       zfsMappedToFS.put(zfsTgtGUID,new ArrayList<Filesystem>());
                       zfsConnToHostSet.add(zfsTgtGUID);
                    }
                   List<Filesystem> fsList  = zfsMappedToFS.get(zfsTgtGUID);
                   fsList.add(fsZFS);
                   zfsMappedToFS.put(zfsTgtGUID, fsList);

               }
                repository.doLog("FS GUID ", fs.getEntityGuid());
            }


        }
    }


    /**
     * Retrieve the Related Targets from related Volume from Host (local or ZFSSA)
     *
     * @param targetsTree list of targets to update : will be filled in ...
     * @param host The suspected host target
     *
     */
    private void getAssociatedHostVolume(RelatedTargetNode targetsTree, XHost host) {


        //@formatter:off
        TypedQuery<Object []> q = repository.getEntityManager().createQuery(
                                                                                   "SELECT p,pp,peer FROM Volume p " +
                                                                                   "LEFT JOIN p.associationWhereSource a ON a.assocType='provided_by' " +
                                                                                   "LEFT JOIN a.dest pp ON pp.entityType  LIKE 'oracle\\_si\\_volume_%' ESCAPE '\\' " +
                                                                                   "LEFT JOIN pp.parentMe peer " +
                                                                                   "WHERE p.parentMe = :parent and p.entityType  LIKE 'oracle\\_si\\_volume_%' ESCAPE '\\'",
                                                                                    Object[].class);
        //@formatter:on
        q.setParameter("parent", host);
        List<Object []> data = q.getResultList();


        for (Object[] r : data) {

            Volume vol = (Volume) r[0];
            Volume volZFS = (Volume) r[1];
            ManageableEntity zfsTgt = (ManageableEntity) r[2];
            // grab the host volume, and then inspect the pointed ZFS one ...
            if ((vol != null) && (vol.getVolumeTargetComponentConfig() != null)) {
                repository.appendToNode(targetsTree, vol);
                // searching the linked ZFS Volume ...
                if ((volZFS != null) && (zfsTgt !=null) &&  "oracle_si_zfssa_storage_server".equals(zfsTgt.getEntityType())) {
                    repository.doLog("ZFS Vol GUID ", volZFS.getEntityGuid());

                    // cache the ZFS Server list ...
                    String zfsTgtGUID = zfsTgt.getEntityGuid();

                    // Volumes follow the same rule as filesystems: the first one seen creates the
                    // list and adds the server to zfsConnToHostSet.
                    if ( ! zfsMappedToVol.containsKey(zfsTgtGUID)) {
                        zfsMappedToVol.put(zfsTgtGUID,new ArrayList<Volume>());
                        zfsConnToHostSet.add(zfsTgtGUID);
                    }
                    List<Volume> volList  = zfsMappedToVol.get(zfsTgtGUID);
                    volList.add(volZFS);
                    zfsMappedToVol.put(zfsTgtGUID, volList);

                }
                repository.doLog("Host Vol GUID ", vol.getEntityGuid());

            }
        }
    }




    /**
     * Retrieve the Related Targets for specific storage targets including its components
     *
     * @param targetsTree list of targets to update : will be filled in ...
     * @param target The suspected ZFS target
     *
     */
    @Override
    public void getRelatedTargets(RelatedTargetNode targetsTree, Target target) {

        // Only ZFSSA storage servers are expanded; every other target type leaves the tree
        // unchanged.
        String targetType = target.getTargetType();

        switch (targetType) {
        case "oracle_si_zfssa_storage_server":
            addZfssaRelatedTargetsToTargetTree(targetsTree, target);
            break;
        default:
            break;
        }

    }


    /**
     * Retrieve the hardware components of a target
     *
     * @param t The target
     * @return List of target components
     *
     */
    private List<HwComponent> getHwComponents(Target t) {

        // Returns only components of the server whose type starts with oracle_si_hw_component_.
        return (repository.getEntityManager().createQuery("SELECT p FROM HwComponent p WHERE p.parentMe = :parent " +
                                                                  "AND p.entityType LIKE 'oracle\\_si\\_hw\\_component\\_%' ESCAPE '\\'", HwComponent.class).setParameter("parent",
                                                                                                                                                                          t).getResultList());
    }

    /**
     * Retrieve the Related Targets for specific Zfssa target
     *
     * @param targetsTree  internal targets list to update : will be filled in ...
     * @param target The suspected ZFS target
     *
     */
    private void addZfssaRelatedTargetsToTargetTree(RelatedTargetNode targetsTree, Target target) {

        if (target == null)
            return;
        // The target is fetched again by GUID and cast, so the stored target for that GUID must be
        // a XZfssaStorageServer.
        XZfssaStorageServer xZfssaStorageServer = (XZfssaStorageServer) repository.getTargetByGUID(target.getTargetGuid());

        RelatedTargetNode currentNode = repository.addNode(targetsTree, xZfssaStorageServer);

        // Adding the associated ZFS Volumes / Filesystem builded previously to the target tree ...

        // synchronize the on going selection looking the matching GUID
        String tgtGUID = target.getTargetGuid();

        // Only volumes and filesystems already cached from host processing are added here; if the
        // server is reached straight from getRelatedTargets before any host, these lists are
        // empty.
        List<Volume> volList = zfsMappedToVol.get(tgtGUID);
        if ((volList != null) && ! volList.isEmpty()) {
            for (Volume vol:volList) {
                currentNode.addEntity(vol);
            }
        }

        // and now the filesystem
        List<Filesystem> fsList = zfsMappedToFS.get(tgtGUID);
        if ((fsList != null) && ! fsList.isEmpty()) {
            for (Filesystem fs:fsList) {
                currentNode.addEntity(fs);
            }
        }


        // Adding ZFS Hw Controller to the target tree
        List<HwComponent> tcList = getHwComponents(xZfssaStorageServer);
        if (tcList != null) {
            Integer tgtCount = tcList.size();
            repository.doLog("Got ZFS HW server #", tgtCount.toString(), " TGT for ", xZfssaStorageServer.getTargetName());

            // Get the list of disk on the servers ...
            for (HwComponent hwComp : tcList) {
                // Only components whose name contains "disk" are kept; the debug log is written
                // only when doDebug is set.
                if ((hwComp != null) && hwComp.getEntityName().contains("disk")) {
                    if (doDebug)
                        repository.doLog("getZfssaRelatedTargets: HW TC: [", hwComp.getEntityName(), ":", hwComp.getEntityType(),
                                         ":", hwComp.getEntityGuid(), ":isTarget=", hwComp.isTarget() ? "yes" : "no", "]");
                    currentNode.addEntity(hwComp);
                }
            }
        } else {
            repository.doLog("No ZFS HW server TG for ", xZfssaStorageServer.getTargetName());
        }


        // adding diskshelf
        repository.doLog("Storage : ZFS Storage Appliance found ", xZfssaStorageServer.getTargetName());

        // Diskshelves go under the same server node as the volumes, filesystems and disks.
        addDiskShelfRelatedTargetsToTargetTree(xZfssaStorageServer, currentNode);
    }

        /**
         * Add the diskshelf targets deployed on the storage server, with their disk components
         *
         * @param xZfssaStorageServer The suspected storage server target
         * @param currentNode  current target list to update : will be filled in ...
         *
         */
        private void addDiskShelfRelatedTargetsToTargetTree(XZfssaStorageServer xZfssaStorageServer, RelatedTargetNode currentNode) {

            //@formatter:off
            TypedQuery<Object [] > q = repository.getEntityManager().createQuery("SELECT d,tc FROM Association a "+
                                                                                         " JOIN a.source d ON d.entityType  = 'oracle_si_diskshelf' LEFT JOIN d.componentMeSet tc ON tc.entityType ='oracle_si_hw_component_diskshelf'"+
                                                                                         " WHERE a.dest = :parent AND a.assocType='deployed_on'",Object[].class);
            //@formatter:on
            q.setParameter("parent", xZfssaStorageServer);


            List<Object [] > data = q.getResultList();

            for (Object[] r : data) {

                Diskshelf diskshelf = (Diskshelf) r[0];
                // A shelf with several components repeats in several rows; appendToNode receives
                // it each time.
                repository.appendToNode(currentNode,diskshelf);
              HwComponent hwComp = (HwComponent) r[1];
                if ((hwComp != null) && hwComp.getEntityName().contains("disk")) {
                    if (doDebug)
                        repository.doLog("getDiskshelfTgt: HW TC: [", hwComp.getEntityName(), ":", hwComp.getEntityType(), ":",
                                         hwComp.getEntityGuid(), ":isTarget=", hwComp.isTarget() ? "yes" : "no", "]");
                    currentNode.addEntity(hwComp);
                }

                repository.doLog("Storage : ZFS Diskshelf found ", diskshelf.getTargetName());

            }

        }

    /**
     * At depth 0 it is building all related linked server ...
     *
     * @param currentNode The collected target list
     * @param outTargetNodes Container where to add related data.
     * @param level  The processing depth
     *
     */
    private void fillTargetTreeForLinkedTargets(RelatedTargetNode currentNode, RelatedTargetNode outTargetNodes,
                                                  Integer level) {

        // workTargetNode moves forward with each addTarget, so later entities of a child node and
        // the recursion below go under the node its first entity made; it is reset per child.
        RelatedTargetNode workTargetNode = outTargetNodes;
        for (RelatedTargetNode xNode:currentNode.getChildren() ) {
            workTargetNode = outTargetNodes;
            Map<String,ManageableEntity> targetsItems= xNode.getEntities();

            // isFirstTarget is true only for the first entity of each child node and is passed to
            // addTarget.
            boolean isFirstTarget = true;
            for (String targetGUID : targetsItems.keySet()) {
                ManageableEntity xTarget = targetsItems.get(targetGUID);
                String entityType = xTarget.getEntityType();
                switch (entityType) {
                case "host":
                case "oracle_si_host_remote":
                       // Host entities also get their storage subtree, built in a new root node
                       // with no entity and attached under the node just added.
                       workTargetNode = repository.addTarget(workTargetNode, xTarget, isFirstTarget);
                       RelatedTargetNode targetsTree = new RelatedTargetNode(null);
                       getRelatedTargets(targetsTree, (XHost) xTarget);
                       workTargetNode.add(targetsTree);
                    break;
                default:
                        workTargetNode = repository.addTarget(workTargetNode, xTarget, isFirstTarget);
                    break;
                }

                isFirstTarget = false;
            }
            // call recursively until leaf node is found
            if (! xNode.isLeaf()) {
                // level only increases and nothing here checks it against a maximum, so recursion
                // stops only at leaf nodes.
                fillTargetTreeForLinkedTargets(xNode, workTargetNode, level + 1);
            }
        }
    }
    /**
     * At depth 0 it is building all ZFSSA related target for the given source ...
     *
     * @param clientTargets The tree where to collect all the related targets for source ONLY
     * @param sourceTargets Container where to add related data.
     *
     */
    @Override
    public void getFilteredTargets(RelatedTargetNode clientTargets, RelatedTargetNode sourceTargets) {

        fillTargetTreeForLinkedTargets(clientTargets, sourceTargets, 0);

    }



}
