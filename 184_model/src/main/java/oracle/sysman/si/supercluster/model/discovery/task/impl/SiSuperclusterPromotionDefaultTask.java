/*
 * Promotes a list of discovered targets into the repository as one transaction on the given
 * connection, then links them to the system target and places them in racks. Before promotion, a
 * disk-shelf target is built for each selected ZFS SA controller that has a disk-shelf rack
 * position, and it is joined to the input list. Four stages run in order: per-type pre-promotion,
 * bulk entity creation, per-type post-promotion, and then system and rack associations. The shared
 * message list is the gate between stages: once it holds an error, each later stage adds a
 * "skipped" error instead of running. The connection is committed only when no error was recorded;
 * otherwise it is rolled back and targets marked as promoted get a rolled-back note.
 */
package oracle.sysman.si.supercluster.model.discovery.task.impl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCustomPromotion;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetListRackModel;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.exacell.ExacellCustomPromotion;
import oracle.sysman.si.discovery.model.target.pdu.PduCustomPromotion;
import oracle.sysman.si.discovery.model.task.SiPromotionTask;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps no instance state; all per-run data travels through the target list, the connection and
 * the message list passed to promote.
 */
public class SiSuperclusterPromotionDefaultTask implements SiPromotionTask {
    /**
     * Custom pre- and post-promotion handlers keyed by the type string each handler reports; a
     * target whose type has no entry passes both custom steps unchanged.
     */
    private final static Map<String, DiscoveredTargetCustomPromotion> TARGET_CUSTOM_PROMOTIONS;
    private final static Logger logger;
    /**
     * Class name of the message class, used as the bundle id for every message key added by this
     * task.
     */
    private static final String MSGS_BUNDLE;

    static {
        // custom promotion tasks
        DiscoveredTargetCustomPromotion exacell = new ExacellCustomPromotion();
        DiscoveredTargetCustomPromotion pdu = new PduCustomPromotion();

        TARGET_CUSTOM_PROMOTIONS = new HashMap<String, DiscoveredTargetCustomPromotion>();
        // If both handlers reported the same type, the later put would replace the earlier one.
        TARGET_CUSTOM_PROMOTIONS.put(exacell.getTargetType(), exacell);
        TARGET_CUSTOM_PROMOTIONS.put(pdu.getTargetType(), pdu);

        logger = LogManager.getLogger(SiSuperclusterPromotionDefaultTask.class);
        MSGS_BUNDLE = SiSuperclusterPromotionDefaultTaskMsg.class.getName();
    }

    @Override
    public void promote(DiscoveredTargetList targets, Connection conn, DiscoveredTargetMessageList msgs) throws Exception {
        // Start of the whole run; the final success and failure messages report the time elapsed
        // since this point.
        long start = System.currentTimeMillis();
        // Set on both failure paths so the rolled-back notes are added once, after the try block.
        boolean rollback = false;

        try {
            logger.log(Level.INFO, "SSC-PROMOTION Promotion start");
            long lstart = System.currentTimeMillis();
            List<DiscoveredTarget> diskShelves = createZfsSADiskShelves(targets);
            // All later stages work on this joined list, so disk shelves are promoted and placed
            // together with their controllers; addRollbackMessages still walks the original input
            // list.
            DiscoveredTargetList ltargets = targets.join(diskShelves);
            logger.log(Level.INFO, "SSC-PROMOTION ZFS SA disk shelves model created " + getDuration(lstart));

            // Messages and last-promotion states left from an earlier run are cleared so that the
            // error checks below see only this run.
            ltargets.clearAllMessages();
            ltargets.clearAllLastPromotionStates();
            // Rack selection is brought in line with the selection of rack associates before
            // anything is created.
            ltargets.getRackModel().updateRackSelectionByAssociatesSelection();

            lstart = System.currentTimeMillis();
            logger.log(Level.INFO, "SSC-PROMOTION Targets promotion start");
            promoteTargets(ltargets, conn, msgs);
            logger.log(Level.INFO, "SSC-PROMOTION Targets promotion completed " + getDuration(lstart));

            // Example: if pre-promotion fails for one PDU, promoteTargets records an error, so
            // this stage and the rack stage each add a skipped error and the run ends in rollback.
            if (msgs.isAnyMessageError()) {
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_RACK_ASSOCIATION_SKIPPED");
                logger.log(Level.INFO, "SSC-PROMOTION Create system associations skipped");
            } else {
                lstart = System.currentTimeMillis();
                logger.log(Level.INFO, "SSC-PROMOTION Create system associations start");
                createSystemAssociations(ltargets, conn, msgs);
                logger.log(Level.INFO, "SSC-PROMOTION Create system associations completed " + getDuration(lstart));
            }

            if (msgs.isAnyMessageError()) {
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PLACEMENT_SKIPPED");
                logger.log(Level.INFO, "SSC-PROMOTION Create rack associations skipped");
            } else {
                lstart = System.currentTimeMillis();
                logger.log(Level.INFO, "SSC-PROMOTION Create rack associations start");
                createRackAssociations(ltargets, msgs);
                logger.log(Level.INFO, "SSC-PROMOTION Create rack associations completed " + getDuration(lstart));
            }

            // Commit or rollback depends only on whether any stage recorded an error, not on
            // whether an exception was thrown.
            if (msgs.isAnyMessageError()) {
                conn.rollback();
                rollback = true;

                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TASK_FAILURE", getDuration(start));
                logger.log(Level.INFO, "SSC-PROMOTION Promotion failed. " + getDuration(start));
            } else {
                conn.commit();
                msgs.add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_PROMOTION_SUCCESS", getDuration(start));
                logger.log(Level.INFO, "SSC-PROMOTION Promotion succeeded. " + getDuration(start));
            }
        } catch (Exception ex) {
            // Any exception escaping a stage is turned into an error message here, so the caller
            // gets a message instead of the exception unless the rollback call itself throws.
            conn.rollback();
            rollback = true;

            DiscoveredTargetMessage msg = msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TASK_FAILURE_EX", getDuration(start), ex);
            logger.log(Level.WARN, msg.getMessage());
        }

        // Runs for both the error-gated failure and the caught exception.
        if (rollback) {
            addRollbackMessages(targets);
        }
    }

    /**
     * Returns the time elapsed since start, in milliseconds, formatted by the discovery utility.
     */
    private static String getDuration(long start) {
        long duration = System.currentTimeMillis() - start;
        return DiscoveryModelUtil.getDurationFormatted(duration);
    }

    /**
     * Promotes targets in 3 steps:<br/>
     * (1) pre-promotion tasks for target type (if exist)<br/>
     * (2) promotion<br/>
     * (3) post-promotion tasks for target type (if exist)<br/>
     * 
     * @param targets
     *            discovered targets selected for promotion
     * @param conn
     *            connection object to the repository database
     * @param msgs
     *            discovered targets messages
     */
    private void promoteTargets(DiscoveredTargetList targets, Connection conn, DiscoveredTargetMessageList msgs) {
        // These stay at 0 and -1 only when step 2 is not reached; in that case msgs already holds
        // an error, so the success message at the end is not added.
        int promotedNo = 0;
        long promoteDuration = -1;

        try {
            // (1) process pre-promotion custom tasks
            // .....................................................................
            List<DiscoveredTarget> ltargets = new ArrayList<DiscoveredTarget>();
            List<DiscoveredTarget> postPromoteCreated = new ArrayList<DiscoveredTarget>();
            List<DiscoveredTarget> postPromoteManaged = new ArrayList<DiscoveredTarget>();

            for (DiscoveredTarget target : targets) {
                if (target.isSelected()) {
                    // A complete target is treated as already managed: it is never created again,
                    // but it still goes through the custom pre- and post-promotion steps.
                    boolean isAlreadyManaged = target.isComplete();

                    if (prePromotionTasks(target, isAlreadyManaged, conn)) {
                        // Already managed targets are marked as promoted right away, so a later
                        // rollback also gives them a rolled-back note.
                        if (isAlreadyManaged) {
                            target.getMessages().add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_TARGET_ALREADY_PROMOTED",
                                    target.getTargetName());
                            target.setLastPromoteStatus(true);
                        } else {
                            // only sub-set of targets that pass the prePromotion
                            // stage go through promotion stage
                            ltargets.add(target);
                        }

                        // Both kinds are remembered for step 3, split by the managed flag because
                        // the post-promotion handlers are told which case applies.
                        if (isAlreadyManaged) {
                            postPromoteManaged.add(target);
                        } else {
                            postPromoteCreated.add(target);
                        }
                    } else if (target.getMessages().isAnyMessageError()) {
                        target.setLastPromoteStatus(false);
                        msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGET_PROMOTION_FAILURE", target.getTargetName(),
                                target.getMessages().getMessagesAsString());
                    }
                }
            }

            // One pre-promotion failure cancels creation for every target: each queued target gets
            // a skipped note (unless it already carries an error) and both of its status fields
            // are reset to null.
            if (msgs.isAnyMessageError()) {
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PROMOTION_SKIPPED");
                for (DiscoveredTarget target : ltargets) {
                    DiscoveredTargetMessageList tmsgs = target.getMessages();
                    if (!tmsgs.isAnyMessageError()) {
                        tmsgs.add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_TARGET_SKIPPED", target.getTargetName());
                    }
                    target.setLastPromoteStatus(null);
                    target.setLastTestConnectionStatus(null);
                }
            } else {
                // (2) promoting targets
                // .........................................................................
                long promoteStart = System.currentTimeMillis();
                // All passing targets are created in a single call on a list built by the factory,
                // rather than one at a time.
                DiscoveredTargetList promote = getDiscoveredTargetSF().getTargetListForTargets(ltargets);
                promote.createManageableEntities(conn, true, false);
                promoteDuration = System.currentTimeMillis() - promoteStart;
                promotedNo = promote.getCount();

                DiscoveredTargetMessageList pmsgs = promote.getMessages();
                // Errors from bulk creation are only seen through the promote list's messages; the
                // task-level error added here also blocks step 3 and the association stages.
                if (pmsgs.isAnyMessageError()) {
                    msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PROMOTION_FAILURE");

                    // Targets that did not fail themselves are marked skipped, since the run as a
                    // whole will be rolled back.
                    for (DiscoveredTarget target : promote) {
                        DiscoveredTargetMessageList tmsgs = target.getMessages();
                        if (!tmsgs.isAnyMessageError()) {
                            target.getMessages().add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_TARGET_SKIPPED",
                                    target.getTargetName());
                        }
                    }
                }
            }

            // Post-promotion runs only after a clean creation step, already managed targets first
            // and newly created ones after them.
            if (msgs.isAnyMessageError()) {
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGET_POSTPROMOTION_SKIPPED");
            } else {
                // (3) promotion post-promotion tasks
                // ..................................................................... 
                for (DiscoveredTarget target : postPromoteManaged) {
                    postPromotionTasks(target, true, conn);
                }

                for (DiscoveredTarget target : postPromoteCreated) {
                    postPromotionTasks(target, false, conn);
                }
            }
        } catch (EMPluginDeploymentException ex) {
            // A plugin deployment failure gets its own message; any other exception falls to the
            // generic handler below, and both record an error that stops the later stages.
            DiscoveredTargetMessage msg = msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_AGENT_PLUGIN_DEPLOY_FAILED",
                    ex.getMessage());
            logger.warn(msg.getMessage(), ex);
        } catch (Exception ex) {
            DiscoveredTargetMessage msg = msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PROMOTION_FAILURE_EX", ex);
            logger.warn(msg.getMessage(), ex);
        }

        // The count and duration come from step 2; for already managed targets only, promotedNo
        // counts just the targets actually created.
        if (!msgs.isAnyMessageError()) {
            DiscoveredTargetMessage msg = msgs.add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_TARGET_PROMOTION_SUCCESS",
                    promotedNo, DiscoveryModelUtil.getDurationFormatted(promoteDuration));
            logger.info(msg.getMessage());
        }
    }

    /**
     * Runs custom tasks before each target gets promoted. These can be added to the TARGET_CUSTOM_PROMOTIONS map, based on the
     * type of the target.
     * 
     * @param target
     *            the target to perform the tasks for
     * @param isAlreadyManaged
     *            indicates whether or not the target is already promoted
     * @param conn
     *            connection object to the repository database
     * @returns true if successful and false otherwise
     */
    private static boolean prePromotionTasks(DiscoveredTarget target, boolean isAlreadyManaged, Connection conn) {
        // Returns true when the type has no handler, so targets of other types always pass this
        // step.
        DiscoveredTargetCustomPromotion promotion = TARGET_CUSTOM_PROMOTIONS.get(target.getTargetType());
        if (promotion != null) {
            long lstart = System.currentTimeMillis();
            boolean success = promotion.prePromotion(target, isAlreadyManaged, conn);

            if (success) {
                // The success note is added only for targets that are about to be created, not for
                // already managed ones.
                if (!isAlreadyManaged) {
                    target.getMessages().add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_TARGET_PREPROMOTION_SUCCESS",
                            target.getTargetName(), getDuration(lstart));
                }
                return true;
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Runs custom tasks after each target gets promoted. These can be added to the TARGET_CUSTOM_PROMOTIONS map, based on the
     * type of the target.
     * 
     * @param target
     *            the target to perform the tasks for
     * @param isAlreadyManaged
     *            indicates whether or not the target is already promoted
     * @param conn
     *            connection object to the repository database
     */
    private static void postPromotionTasks(DiscoveredTarget target, boolean isAlreadyManaged, Connection conn) {
        // Returns nothing; exceptions thrown by a handler reach the catch blocks in promoteTargets
        // and become a task error.
        DiscoveredTargetCustomPromotion promotion = TARGET_CUSTOM_PROMOTIONS.get(target.getTargetType());
        if (promotion != null) {
            long lstart = System.currentTimeMillis();
            promotion.postPromotion(target, isAlreadyManaged, conn);

            // As in pre-promotion, the completion note is added only for newly created targets.
            if (!isAlreadyManaged) {
                target.getMessages().add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_TARGET_POSTPROMOTION_COMPLETED",
                        target.getTargetName(), getDuration(lstart));
            }
        }
    }

    private void addRollbackMessages(DiscoveredTargetList targets) {
        for (DiscoveredTarget target : targets) {
            // Only targets whose last promotion status is exactly TRUE are reported; null and
            // FALSE are skipped, and both status fields of reported targets are reset to null.
            if (Boolean.TRUE.equals(target.getLastPromoteStatus())) {
                target.getMessages().add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_TARGET_ROLLED_BACK", target.getTargetName());
                target.setLastPromoteStatus(null);
                target.setLastTestConnectionStatus(null);
            }
        }
    }

    private DiscoveredTarget createSystemAssociations(DiscoveredTargetList targets, Connection conn, DiscoveredTargetMessageList msgs)
            throws Exception {
        // Only the first target of the supercluster type is used as the system; any others of that
        // type are not associated here.
        DiscoveredTarget system = targets.getFirstByType("oracle_si_supercluster");
        String systemTargetName = system != null ? system.getTargetName() : null;

        DiscoveredTargetListRackModel rackModel = targets.getRackModel();
        if (system == null) {
            // systemTargetName is always null at this point, because this branch runs only when no
            // system target was found.
            msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_MISSING", systemTargetName);
            return null;
        }

        // associate system to racks
        DiscoveredTargetMessageList rackToSysMsgs = createSystemRackAssociations(system, rackModel, conn);
        msgs.add(rackToSysMsgs);

        if (msgs.isAnyMessageError()) {
            msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_TARGET_ASSOCIATION_SKIPPED", systemTargetName);
        } else {
            // associate system to all not-placed targets
            DiscoveredTargetMessageList sysToTgtsMsgs = createSystemLevelTargetsAssociations(system, rackModel, conn);
            msgs.add(sysToTgtsMsgs);
        }

        return system;
    }

    private DiscoveredTargetMessageList createSystemRackAssociations(DiscoveredTarget system, DiscoveredTargetListRackModel rackModel,
            Connection conn) {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        String systemTargetName = system.getTargetName();
        try {
            // Failure can come as a false return or as an exception; both become error messages,
            // so this method itself does not throw.
            boolean success = rackModel.associateRacksToSystem(conn, system, "app_composite_contains", true, true);
            if (success) {
                msgs.add(MSGS_BUNDLE, MessageType.NOTIFICATION, "MSG_SYSTEM_RACK_ASSOCIATION_SUCCESS", systemTargetName);
            } else {
                msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_RACK_ASSOCIATION_FAILURE", systemTargetName);
            }
        } catch (Exception ex) {
            msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_SYSTEM_RACK_ASSOCIATION_GEN_FAILURE", systemTargetName, ex.getMessage());
        }

        return msgs;
    }

    private DiscoveredTargetMessageList createSystemLevelTargetsAssociations(DiscoveredTarget system, DiscoveredTargetListRackModel rackModel,
            Connection conn) {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

        Set<String> includedTypes = Collections.singleton("oracle_si_server_map");
        // Server-map associates of the system in the rack model are used first; only when there
        // are none are server-map targets without a rack location used instead.
        List<DiscoveredTarget> targets = rackModel.getModel().getAssociates(system, includedTypes, true);
        if (targets.isEmpty()) {
            targets = rackModel.getTargetsWithoutLocation(includedTypes, true);
        }

        if (!targets.isEmpty()) {
            ManageableEntity systemEntity = null;
            AssociationManager assocMgr = getAssociationManager();
            String systemName = system.getTargetName();

            for (DiscoveredTarget target : targets) {
                try {
                    // The system entity is fetched once, on the first target; if that fetch
                    // throws, it stays null and is tried again on the next target.
                    if (systemEntity == null) {
                        systemEntity = system.getManageableEntityWithGuid();
                    }

                    AssocInstance association = new AssocInstance();
                    association.setSource(systemEntity);
                    association.setAssocType("app_composite_contains");
                    // Each link is a containment association from the system entity to the
                    // target's entity, of the same type used for the racks.
                    association.setDestination(target.getManageableEntityWithGuid());

                    // Without an association manager nothing is saved and no message is added for
                    // the target.
                    if (assocMgr != null) {
                        assocMgr.saveAssocInstance(conn, association, true);
                    }
                } catch (Exception ex) {
                    // A failure is recorded against the system target with the general discovery
                    // bundle, and the loop continues with the next target.
                    msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", system, MessageType.ERROR, "TARGET_ASSOCIATION_FAILED",
                            systemName, target.getTargetName(), ex);
                }
            }
        }

        return msgs;
    }

    private void createRackAssociations(DiscoveredTargetList targets, DiscoveredTargetMessageList msgs) {
        DiscoveredTargetListRackModel rackModel = targets.getRackModel();

        // place in rack
        try {
            // Map names are resolved before placement; because both calls share one try, a failure
            // in resolving also skips placement, but the location check below still runs.
            DiscoveredTargetList.resolveMapNames(targets);
            rackModel.placeTargetsIntoRacks(true);
        } catch (Exception ex) {
            msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_TARGETS_PLACEMENT_GEN_FAILURE", ex);
        }

        try {
            // A false result means at least one target could not be given a rack location, which
            // makes the run roll back.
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

    //
    // ZFSSA disk shelves support
    //

    /**
     * Creates ZFS SA disk shelf targets for promotion.
     * 
     * @param targets
     *            input targets
     * @return created disk shelf targets
     */
    private List<DiscoveredTarget> createZfsSADiskShelves(DiscoveredTargetList targets) {
        List<DiscoveredTarget> newTargets = new ArrayList<DiscoveredTarget>();
        // akcli controllers are handled before websvc ones; only selected controllers of either
        // type get a disk shelf.
        newTargets.addAll(getDiskShelfTargetsByType(targets, "oracle_si_zfssa_storage_server_akcli"));
        newTargets.addAll(getDiskShelfTargetsByType(targets, "oracle_si_zfssa_storage_server_websvc"));

        return newTargets;
    }

    private DiscoveredTarget createZfsSADiskShelf(DiscoveredTarget zfsctrl) {
        DiscoveredTargetSF sf = getDiscoveredTargetSF();

        Long rackDiskshelfBeginPos = zfsctrl.getDiskShelfBeginPosition();
        Long rackDiskshelfHeight = zfsctrl.getRackDiskShelfHeight();
        String rackName = zfsctrl.getRackName();

        // A shelf is built only when both the begin position and the height are known; otherwise
        // null is returned and the caller drops it.
        if (rackDiskshelfBeginPos != null && rackDiskshelfHeight != null) {
            // The shelf name is the controller name plus a fixed suffix, e.g. controller "zfs1"
            // gives "zfs1/disk-shelf".
            DiscoveredTarget diskshelf = sf.getTarget(getDiskshelfType(zfsctrl), zfsctrl.getTargetName() + "/disk-shelf");

            // bind models
            diskshelf.bindAgentModel(zfsctrl);
            diskshelf.bindCredentialsModel(zfsctrl);
            diskshelf.bindMesssagesModel(zfsctrl);

            // copy over properties
            diskshelf.setDispatchUrl(zfsctrl.getDispatchUrl());
            diskshelf.setRackName(rackName);
            diskshelf.setRackBeginPosition(rackDiskshelfBeginPos);
            diskshelf.setRackHeight(rackDiskshelfHeight);

            // disable disk shelf auto-promotion on the controller
            zfsctrl.setPropertyValue("DiskshelfAutopromotion", "FALSE");
            return diskshelf;
        }

        return null;
    }

    /**
     * Overridable source of the target factory used to build disk shelves and the promotion list.
     */
    protected DiscoveredTargetSF getDiscoveredTargetSF() {
        return DiscoveredTargetSF.getInstance();
    }

    /**
     * Overridable source of the association manager; a null result skips saving of system-level
     * associations.
     */
    protected AssociationManager getAssociationManager() {
        return AssociationManager.instance();
    }

    private String getDiskshelfType(DiscoveredTarget zfsctrl) {
        // Any controller type other than akcli maps to the websvc disk-shelf type.
        return "oracle_si_zfssa_storage_server_akcli".equals(zfsctrl.getTargetType())
                ? "oracle_si_zfssa_diskshelf_server_akcli"
                : "oracle_si_zfssa_diskshelf_server_websvc";
    }

    private List<DiscoveredTarget> getDiskShelfTargetsByType(DiscoveredTargetList targets, String targetType) {
        DiscoveredTargetList zfsctrls = targets.getByType(targetType);
        // Capacity is sized from all controllers of the type, though only the selected ones are
        // processed.
        List<DiscoveredTarget> newTargets = new ArrayList<DiscoveredTarget>(zfsctrls.getCount());

        for (DiscoveredTarget zfsctrl : zfsctrls.getSelected()) {
            DiscoveredTarget diskShelf = createZfsSADiskShelf(zfsctrl);
            if (diskShelf != null) {
                newTargets.add(diskShelf);
            }
        }

        return newTargets;
    }
}
