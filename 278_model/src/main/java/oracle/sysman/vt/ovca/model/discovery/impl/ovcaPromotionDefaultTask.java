/*
 * Promotes the selected discovered targets into managed entities, then links the system target to
 * its racks and to targets without a rack location, and finally places targets into racks. promote
 * first adds disk shelf targets built from unmanaged ZFS storage controllers. It then runs
 * promoteTargets, createSystemAssociations and createRackAssociations in that order. All stages
 * write to the one shared message list, and each later stage runs only while that list holds no
 * error. Per-type hooks in TARGET_CUSTOM_PROMOTIONS can veto a target before promotion and act on
 * it afterwards.
 */
package oracle.sysman.vt.ovca.model.discovery.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.vt.ovca.model.discovery.ovcaPromotionTask;
import oracle.sysman.vt.ovca.model.service.DiscoveredTargetSF;
import oracle.sysman.vt.ovca.model.target.DiscoveredTarget;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetCustomPromotion;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetListRackModel;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessage;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetProperty;

public class ovcaPromotionDefaultTask implements ovcaPromotionTask {

    /**
     * Hooks keyed by the exact string returned by getTargetType(). A type with no entry gets no
     * post-promotion call, and its pre-promotion check passes.
     */
    private static final Map<String, DiscoveredTargetCustomPromotion> TARGET_CUSTOM_PROMOTIONS = new HashMap<String, DiscoveredTargetCustomPromotion>();
    private static final String OVCA_TARGET_TYPE = "oracle_vcamachine";
    /**
     * Passed to getTargetsWithoutLocation as a set of types. It holds the system's own type, so
     * the system target is not handed back as one of its own contained targets. The double-brace
     * set is wrapped unmodifiable, so any later add throws UnsupportedOperationException.
     */
    private static final Set<String> TARGET_TYPE_EXCLUDE_LIST = Collections.unmodifiableSet(new HashSet<String>() {
        {
            add(OVCA_TARGET_TYPE);
            add("oracle_si_rack");
        }
    });
    private static final Logger logger = Logger.getLogger(ovcaPromotionDefaultTask.class);
    /**
     * Bundle base name for every message this class adds, except the association failure in
     * createSystemLevelTargetsAssociations, which names a different bundle.
     */
    private static final String MSGS_BUNDLE = ovcaPromotionDefaultTaskMsg.class.getName();
    /**
     * Compared case-insensitively in promoteTargets. Only already managed targets of this type get
     * their property and credentials refreshed.
     */
    public static final String OVCA_XSIGO_TARGET_TYPE = "oracle_vca_xsigo";
    public static final String OVCA_OVNHOSTNAME_PROPERTY = "ovnHostName";

    //------------------------------------------------------------------------------
    // Process the discovered targets.
    @Override
    public void promote(DiscoveredTargetList targets, Connection conn,
            boolean autocommit, DiscoveredTargetMessageList msgs) throws Exception {

        // Every final outcome message reports getDuration(start), the elapsed time in
        // milliseconds.
        long start = System.currentTimeMillis();

        DiscoveredTargetList ltargets = new DiscoveredTargetList();

        // ltargets replaces targets from here on, so the added disk shelves go through promotion,
        // association and placement like any other discovered target.
        try {

            //Initializing ZFSSA Diskshelf DiscoveredTargets
            List<DiscoveredTarget> diskShelves = createZfsSADiskShelves(targets);
            if (!diskShelves.isEmpty()) {
                ltargets = targets.join(diskShelves);
            } else {
                ltargets = targets;
            }

            //Clearing states of messages from last execution in SINGLE promotion.
            ltargets.clearAllMessages();

            //Start real target promotion.
            promoteTargets(ltargets, conn, autocommit, msgs);

            //Associate System to Racks and Targets
            if (msgs.isAnyMessageError()) {
                // msgs is shared and nothing here removes from it. Once any error is present,
                // including one already there before the call, each later stage is skipped and a
                // skip message is added instead. For example, a failed target promotion yields
                // both skip messages and then MSG_TASK_FAILURE.
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_RACK_ASSOCIATION_SKIPPED");
            } else {
                createSystemAssociations(ltargets, conn, autocommit, msgs);
            }

            //Place targets into corect racks
            if (msgs.isAnyMessageError()) {
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PLACEMENT_SKIPPED");
            } else {
                createRackAssociations(ltargets, msgs);
            }

            if (msgs.isAnyMessageError()) {
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TASK_FAILURE", getDuration(start));
            } else {
                msgs.add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_PROMOTION_SUCCESS", getDuration(start));
            }
        } catch (Exception ex) {
            // Exceptions escaping the stages are recorded and logged, not rethrown; for example,
            // createSystemAssociations declares Exception. The caller learns of the failure only
            // through msgs.
            DiscoveredTargetMessage msg = msgs.add(MSGS_BUNDLE,
                    MessageType.ERROR,
                    "MSG_TASK_FAILURE_EX", getDuration(start),
                    ex);
            logger.log(Level.WARNING, msg.getMessage());
        }
    }

    private long getDuration(long start) {
        return System.currentTimeMillis() - start;
    }

    /**
     * Matches names case-insensitively and returns the first match's value. It returns null when
     * no property matches, including for an empty array.
     */
    private String getProperty(TargetProperty[] props, String propertyName) {
        String propValue = null;
        for (TargetProperty p : props) {
            if (p.getName().equalsIgnoreCase(propertyName)) {
                propValue = p.getValue();
                break;
            }
        }
        return propValue;
    }

    /**
     * Refreshes an already managed target. The ovnHostName property is written only when the
     * stored entity has none, and then it takes the discovered value. Credentials are written only
     * after that property was saved. The return value tells whether the save happened.
     */
    private boolean updateXsigoTarget(Connection conn, DiscoveredTarget target) {
        EntityManager entityManager = EntityManager.instance();
        ManageableEntity entity = new ManageableEntity(target.getTargetType(), target.getTargetName());
        boolean isOvnHostnamePropUpdated = false;

        try {
            TargetProperty[] props = entityManager.getProperties(conn, entity);
            String ovnHostnamePropertyValue = getProperty(props, OVCA_OVNHOSTNAME_PROPERTY);
            // Any stored value stops the update, so an existing hostname is never overwritten. A
            // missing or empty discovered value also saves nothing.
            if (ovnHostnamePropertyValue == null) {
                TargetProperty[] meProps = DiscoveredTargetProperty.getPropertiesArray(target.getTargetInstance().getProperties(), true);
                String ovnHostnamePropertyValueNew = getProperty(meProps, OVCA_OVNHOSTNAME_PROPERTY);

                if (ovnHostnamePropertyValueNew != null && !ovnHostnamePropertyValueNew.isEmpty()) {
                    //Update properties
                    entity.setProperties(new TargetProperty[]{new TargetProperty(OVCA_OVNHOSTNAME_PROPERTY, ovnHostnamePropertyValueNew)});
                    entity.setIsPropagating(true);

                    //Save properties
                    entityManager.saveProperties(conn, new ManageableEntity[]{entity});
                    isOvnHostnamePropUpdated = true;
                }
            }

            //Updating credentials
            if (isOvnHostnamePropUpdated) {
                HashMap<String, EMCredential> creds = target.getMonitoringCredentials();
                EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
                Set<String> s = creds.keySet();
                Iterator iter = s.iterator();
                while (iter.hasNext()) {
                    String credSet = (String) iter.next();
                    // credentials set username/password
                    emCredSvc.setMonitoringCredential(conn, target.getTargetName(), target.getTargetType(), credSet, creds.get(credSet));
                }
            }
        } catch (SQLException sqex) {
            // Errors are logged and added to the target's messages, and the method then returns
            // whatever flag it had reached. If the property was saved but a credential write
            // failed, the method still returns true.
            logger.warning("Error updating properties and credentials of already Managed Target", sqex);
            target.getMessages().add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PROMOTION_FAILURE", sqex);
        } catch (Exception ineex) {
            logger.warning("Error finding entity " + target.getTargetType() + ";" + target.getTargetName(), ineex);
            target.getMessages().add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PROMOTION_FAILURE", ineex);
        }
        return isOvnHostnamePropUpdated;
    }

    //------------------------------------------------------------------------------
    //Helper to promote targets
    private void promoteTargets(DiscoveredTargetList targets, Connection conn, boolean autoCommit,
            DiscoveredTargetMessageList msgs) {
        // Counts only targets newly created without error. Already managed targets are never
        // counted.
        int promotedNo = 0;
        try {

            List<DiscoveredTarget> ltargets = new ArrayList();
            List<DiscoveredTarget> postPromoteCreated = new ArrayList();
            List<DiscoveredTarget> postPromoteManaged = new ArrayList();

            for (DiscoveredTarget target : targets) {
                // Unselected targets are ignored. A selected target whose pre-promotion hook
                // returns false is dropped entirely: it is neither created nor updated, and no
                // post-promotion hook runs for it.
                if (target.isSelected()) {
                    boolean isAlreadyManaged = target.isManaged();
                    if (prePromotionTasks(target, isAlreadyManaged)) {
                        if (isAlreadyManaged) {
                            //UPDATING ALREADY MANAGED oracle_vca_xsigo (properties and credentials)
                            boolean isTargetUpdated = false;
                            boolean isUpdateFailed = false;
                            if (target.getTargetType().equalsIgnoreCase(ovcaPromotionDefaultTask.OVCA_XSIGO_TARGET_TYPE)) {
                                isTargetUpdated = updateXsigoTarget(conn, target);
                                // Failure is read from the target's own messages, where
                                // updateXsigoTarget records its errors, and not from its return
                                // value. promote cleared those messages beforehand, so earlier
                                // runs do not count.
                                isUpdateFailed = target.getMessages().isAnyMessageError();
                            }

                            if (isUpdateFailed) {
                                // The target's errors are copied into the shared list. That is
                                // what later stops the association and placement stages.
                                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGET_PROMOTION_FAILURE",
                                        target.getTargetName(),
                                        target.getMessages().getMessagesAsString());
                            } else if (isTargetUpdated) {
                                target.getMessages().add(MSGS_BUNDLE, MessageType.NOTIFICATION,
                                        "MSG_TARGET_ALREADY_PROMOTED_UPDATED", target.getTargetName());
                            } else {
                                target.getMessages().add(MSGS_BUNDLE, MessageType.NOTIFICATION,
                                        "MSG_TARGET_ALREADY_PROMOTED", target.getTargetName());
                            }
                        } else {
                            ltargets.add(target);
                        }
                        // Keeping two lists makes all managed targets get postPromotion(true)
                        // before any created target gets postPromotion(false).
                        if (isAlreadyManaged) {
                            postPromoteManaged.add(target);
                        } else {

                            postPromoteCreated.add(target);
                        }
                    }
                }
            }
            // New targets are created in one batch through the service factory's list, and each
            // target's result is read back from its own messages afterward.
            DiscoveredTargetList promote = getDiscoveredTargetSF().getTargetListForTargets(ltargets);
            promote.createManageableEntities(conn, autoCommit, true);
            for (DiscoveredTarget target : promote) {
                // For example, three new targets with one failing give promotedNo 2 and one
                // failure message. The success summary below is then not added, because msgs holds
                // an error.
                if (target.getMessages().isAnyMessageError()) {
                    msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGET_PROMOTION_FAILURE",
                            target.getTargetName(),
                            target.getMessages().getMessagesAsString());
                } else {
                    promotedNo++;
                }
            }

            //Apply post-promotion tasks to Already Managed targets
            for (DiscoveredTarget target : postPromoteManaged) {
                postPromotionTasks(target, true);
            }

            //Apply post-promotion tasks to Non-Managed targets
            for (DiscoveredTarget target : postPromoteCreated) {
                postPromotionTasks(target, false);
            }
        } catch (Exception ex) {
            // Any exception ends the whole step, so the remaining post-promotion hooks are not
            // run.
            DiscoveredTargetMessage msg = msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PROMOTION_FAILURE",
                    ex);
            logger.warning(msg.getMessage(), ex);
        }

        // The summary depends on the whole shared list, so an error added before this method ran
        // also suppresses it.
        if (!msgs.isAnyMessageError()) {
            DiscoveredTargetMessage msg = msgs.add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_TARGET_PROMOTION_SUCCESS",
                    promotedNo);
            logger.info(msg.getMessage());
        }
    }

    //------------------------------------------------------------------------------
    // Target pre promotion
    private static boolean prePromotionTasks(DiscoveredTarget target, boolean isAlreadyManaged) {
        // The hook decides whether the target goes on. With no hook for the type the answer is
        // true.
        DiscoveredTargetCustomPromotion promotion = TARGET_CUSTOM_PROMOTIONS.get(target.getTargetType());
        if (promotion != null) {
            return promotion.prePromotion(target, isAlreadyManaged);
        } else {
            return true;
        }
    }

    //------------------------------------------------------------------------------
    // Target post promotion Tasks
    private static void postPromotionTasks(DiscoveredTarget target, boolean isAlreadyManaged) {
        DiscoveredTargetCustomPromotion promotion = TARGET_CUSTOM_PROMOTIONS.get(target.getTargetType());
        if (promotion != null) {
            promotion.postPromotion(target, isAlreadyManaged);
        }
    }

    //------------------------------------------------------------------------------
    //Helper to associate system and related targets
    private DiscoveredTarget createSystemAssociations(DiscoveredTargetList targets, Connection conn,
            boolean autocommit,
            DiscoveredTargetMessageList msgs) throws Exception {
        // Only the first target of the system type is used. Without one, nothing is associated and
        // an error is added; systemTargetName is null at that point.
        DiscoveredTarget system = targets.getFirstByType(OVCA_TARGET_TYPE);
        String systemTargetName = system != null ? system.getTargetName() : null;
        DiscoveredTargetListRackModel rackModel = targets.getRackModel();

        if (system == null) {
            msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_MISSING", systemTargetName);
            return null;
        }

        //associate system with racks
        DiscoveredTargetMessageList rackToSysMsgs = createSystemRackAssociations(system, rackModel, conn, autocommit);
        msgs.add(rackToSysMsgs);

        // Rack association errors, once merged into msgs, stop the system-to-target associations.
        // Errors from earlier stages would do the same.
        if (msgs.isAnyMessageError()) {
            msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_TARGET_ASSOCIATION_SKIPPED", systemTargetName);
        } else {

            //associates system with all OVCA targets which have no location.
            DiscoveredTargetMessageList sysToTgtsMsgs = createSystemLevelTargetsAssociations(system, rackModel, conn, autocommit);
            msgs.add(sysToTgtsMsgs);
        }

        return system;
    }

    //------------------------------------------------------------------------------
    //Helper to associate system and racks.
    private DiscoveredTargetMessageList createSystemRackAssociations(DiscoveredTarget system,
            DiscoveredTargetListRackModel rackModel,
            Connection conn,
            boolean autocommit) {
        // Messages are collected in a fresh list that the caller merges. Errors here affect the
        // caller's checks only after that merge.
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        String systemTargetName = system.getTargetName();
        try {
            boolean success = rackModel.associateRacksToSystem(conn,
                    system,
                    "app_composite_contains", true, autocommit);
            // A false result and a thrown exception are reported separately. The latter uses the
            // GEN_FAILURE key and carries the exception text.
            if (success) {
                msgs.add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_SYSTEM_RACK_ASSOCIATION_SUCCESS", systemTargetName);
            } else {
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_RACK_ASSOCIATION_FAILURE", systemTargetName);
            }
        } catch (Exception ex) {
            msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_RACK_ASSOCIATION_GEN_FAILURE",
                    systemTargetName, ex.getMessage());
        }

        return msgs;
    }

    //------------------------------------------------------------------------------
    //Helper to associate system and all OVCA targets which have no location explicitly set.
    private DiscoveredTargetMessageList createSystemLevelTargetsAssociations(DiscoveredTarget system,
            DiscoveredTargetListRackModel rackModel,
            Connection conn,
            boolean autocommit) {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        // Each returned target is associated on its own. A failure adds an error for that target,
        // and the loop goes on with the next one.
        List<DiscoveredTarget> targets = rackModel.getTargetsWithoutLocation(TARGET_TYPE_EXCLUDE_LIST, true);
        if (!targets.isEmpty()) {
            ManageableEntity systemEntity = null;
            AssociationManager assocMgr = getAssociationManager();
            String systemName = system.getTargetName();
            for (DiscoveredTarget target : targets) {
                try {
                    // The system entity is fetched lazily on the first target, so an empty list
                    // never looks it up. If the fetch throws, it is still null and is retried for
                    // the next target.
                    if (systemEntity == null) {
                        systemEntity = system.getManageableEntityWithGuid();
                    }
                    AssocInstance association = new AssocInstance();
                    association.setSource(systemEntity);
                    association.setAssocType("app_composite_contains");
                    association.setDestination(target.getManageableEntityWithGuid());
                    // When no association manager is available the save is skipped and no message
                    // is added.
                    if (assocMgr != null) {
                        assocMgr.saveAssocInstance(conn, association, autocommit);
                    }
                } catch (Exception ex) {
                    // Names a different bundle from MSGS_BUNDLE and passes the system target along
                    // with the message.
                    msgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg",
                            system, MessageType.ERROR,
                            "TARGET_ASSOCIATION_FAILED",
                            systemName, target.getTargetName(), ex);
                }
            }
        }
        return msgs;
    }

    //------------------------------------------------------------------------------
    //Place targets into corect racks
    private void createRackAssociations(DiscoveredTargetList targets, DiscoveredTargetMessageList msgs) {
        // The two blocks are independent, so a placement exception still lets
        // addTargetLocationMessages run and report. Map names are resolved before targets are
        // placed.
        DiscoveredTargetListRackModel rackModel = targets.getRackModel();

        try {
            DiscoveredTargetList.resolveMapNames(targets);
            rackModel.placeTargetsIntoRacks(true);
        } catch (Exception ex) {
            msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PLACEMENT_GEN_FAILURE", ex);
        }

        try {
            boolean success = rackModel.addTargetLocationMessages(true);
            if (success) {
                msgs.add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_TARGETS_PLACEMENT_SUCCESS");
            } else {
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PLACEMENT_FAILURE");
            }
        } catch (Exception ex) {
            msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PLACEMENT_GEN_FAILURE", ex);
        }
    }

    //------------------------------------------------------------------------------
    // Create disk shelves.
    private List<DiscoveredTarget> createZfsSADiskShelves(DiscoveredTargetList targets) {
        // Websvc controllers are preferred. The akcli type is tried only when no websvc controller
        // exists at all, selected or not. So if websvc controllers exist but none is selected, the
        // result is empty.
        DiscoveredTargetList zfsctrls = targets.getByType("oracle_si_zfssa_storage_server_websvc");
        if (zfsctrls.getCount() == 0) {
            zfsctrls = targets.getByType("oracle_si_zfssa_storage_server_akcli");
        }
        // Sized to all controllers found, an upper bound, since only selected and unmanaged ones
        // that yield a shelf are added.
        List<DiscoveredTarget> newTargets = new ArrayList<DiscoveredTarget>(zfsctrls.getCount());
        for (DiscoveredTarget zfsctrl : zfsctrls.getSelected()) {
            if (!zfsctrl.isManaged()) {
                DiscoveredTarget diskShelf = createZfsSADiskShelf(zfsctrl);
                if (diskShelf != null) {
                    newTargets.add(diskShelf);
                }
            }
        }

        return newTargets;
    }

    /**
     * Returns null when the controller lacks a shelf begin position or height. Otherwise the shelf
     * is named after the controller plus "/disk-shelf" and gets the controller's agent,
     * credentials and messages models, dispatch URL and rack. The controller's
     * DiskshelfAutopromotion property is set to "FALSE".
     */
    private DiscoveredTarget createZfsSADiskShelf(DiscoveredTarget zfsctrl) {
        DiscoveredTargetSF sf = getDiscoveredTargetSF();
        DiscoveredTarget diskshelf = null;
        Integer rackDiskshelfBeginPos = zfsctrl.getDiskShelfBeginPosition();
        Integer rackDiskshelfHeight = zfsctrl.getRackDiskShelfHeight();
        String rackName = zfsctrl.getRackName();

        if (rackDiskshelfBeginPos == null || rackDiskshelfHeight == null) {
            return null;
        }

        if (zfsctrl.getTargetType().equalsIgnoreCase("oracle_si_zfssa_storage_server_websvc")) {
            diskshelf = sf.getTarget("oracle_si_zfssa_diskshelf_server_websvc", zfsctrl.getTargetName() + "/disk-shelf");
        } else if (zfsctrl.getTargetType().equalsIgnoreCase("oracle_si_zfssa_storage_server_akcli")) {
            diskshelf = sf.getTarget("oracle_si_zfssa_diskshelf_server_akcli", zfsctrl.getTargetName() + "/disk-shelf");
        }
        diskshelf.bindAgentModel(zfsctrl);
        diskshelf.bindCredentialsModel(zfsctrl);
        diskshelf.bindMesssagesModel(zfsctrl);
        diskshelf.setDispatchUrl(zfsctrl.getDispatchUrl());
        diskshelf.setRackName(rackName);
        diskshelf.setRackBeginPosition(rackDiskshelfBeginPos);
        diskshelf.setRackHeight(rackDiskshelfHeight);
        zfsctrl.setPropertyValue("DiskshelfAutopromotion", "FALSE");
        return diskshelf;
    }

    //------------------------------------------------------------------------------
    // Utils
    protected DiscoveredTargetSF getDiscoveredTargetSF() {
        return DiscoveredTargetSF.getInstance();
    }

    /**
     * A null result here makes createSystemLevelTargetsAssociations skip every save.
     */
    protected AssociationManager getAssociationManager() {
        return AssociationManager.instance();
    }
}
