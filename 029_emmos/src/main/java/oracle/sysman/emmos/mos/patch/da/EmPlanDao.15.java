package oracle.sysman.emmos.mos.patch.da;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchProcessType;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.ImpactedTargets;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanContext;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.ImpactedTargetsResponse;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.PatchDeployabilityContext;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

public class EmPlanDao extends PlanDaoCommon {
    private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

    /**
     * Determines deployability of a plan. Validates the list of patches, if the context is a patch plan.
     * Separates patches that are deployable, warnings and invalid.
     */
    @Override
    protected boolean checkDeployability(Object context, ArrayList<PatchPlan> validPatchList, ArrayList<PatchPlan> invalidPatchList, ArrayList<PatchPlan> warningPatchList, ArrayList<ImpactedTargets> impactedTargets, boolean createPlan)
        throws PatchBusinessException {
        boolean isDeployable = false;
        Connection conn = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            String planGuid = null;
            boolean isCreatePlanContext = true;
            EmCreatePlanContext emCreatePlanContext = null;
            EditDeployablePlanContext emEditPlanContext = null;
            if (createPlan) {
                emCreatePlanContext = (EmCreatePlanContext) context;
            } else {
                isCreatePlanContext = false;
                emEditPlanContext = (EditDeployablePlanContext) context;
                planGuid = emEditPlanContext.getPlanId();
            }

            // Whichever branch cast it above, the same context object must also be a PlanContext,
            // or a ClassCastException is thrown and rethrown below as PatchBusinessException.
            PlanContext planContext = (PlanContext) context;
            int listFlag = planContext.getPatchProcessType().getId();
            boolean isPatchPlan = planContext.getPlanType() == PlanType.PATCH || planContext.getPlanType() == PlanType.SYSTEM_PATCH;

            boolean isDeployableBeforeOp = true;
            // Only edits read the stored flag. A create, or a plan GUID that is not found, counts
            // as deployable before the operation.
            if (!createPlan) isDeployableBeforeOp = isPlanDeployable(conn, planGuid);
            boolean superDeployable = false;
            // Only non-patch plans are checked by the superclass. For patch plans, validPatchList
            // is filled from the patches in the context.
            if (!isPatchPlan) superDeployable =
                super.checkDeployability(context, validPatchList, invalidPatchList, warningPatchList, impactedTargets, createPlan);
            else populateValidPatchListWithPatchListInContext(context, validPatchList, createPlan);

            // Upgrade plans return the superclass result and skip every check below.
            if (planContext.getPlanType() == PlanType.UPGRADE) {
                return superDeployable;
            }

            // The existing patches are loaded only for edits. A create keeps an empty list.
            ArrayList<PatchPlan> existingPatchList = new ArrayList<PatchPlan>();
            if (planGuid != null) {
                existingPatchList = (ArrayList<PatchPlan>) getPatchPlanList(conn, planGuid);
            }
            boolean isOnline = isOnlineMode();

            if (isPatchPlan) {
                // This is an add or re-add to a plan that already holds patches but is not
                // deployable. No deployer check runs here; composite (group) targets are only
                // moved from the valid list to the invalid list with a validation issue.
                // Iterator.remove is used so that removing entries does not throw
                // ConcurrentModificationException during the walk.
                if (!isDeployableBeforeOp && (listFlag == PatchProcessType.ADD.getId() || listFlag == PatchProcessType.READD.getId()) &&
                    existingPatchList != null && existingPatchList.size() > 0) {
                    Iterator<PatchPlan> pObjIter = validPatchList.iterator();
                    while (pObjIter.hasNext()) {
                        PatchPlan pObj = pObjIter.next();
                        String tgtType = PAUtils.getTargetType(conn, pObj.getTargetGuid());
                        if (tgtType != null) {
                            if (tgtType.equalsIgnoreCase("composite")) {
                                pObj.addValidationIssue("GRP_TGT_NOT_SUPPORTED");
                                pObj.setTargetName(PAUtils.getTargetName(conn, pObj.getTargetGuid()));
                                pObj.setTargetType(tgtType);
                                pObj.setTypeDisplaName(PAUtils.getTargetTypeDisplayName(tgtType));
                                invalidPatchList.add(pObj); //remove it from validPatchList
                                pObjIter.remove();
                            }
                        }
                    }
                } else {
                    boolean bIgnoreWarnings = planContext.getIgnoreWarnings();
                    Map<Target, List<Patch>> validTargetToPatch = new HashMap<Target, List<Patch>>();
                    Map<Target, List<Patch>> warningTargetToPatch = new HashMap<Target, List<Patch>>();
                    Map<Target, List<Patch>> invalidTargetToPatch = new HashMap<Target, List<Patch>>();
					List<Target> pcfImpactedTargets = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Target>();
					 ImpactedTargetsResponse pcfImpactedTargetResponse = new ImpactedTargetsResponse();
					 if(emCreatePlanContext!= null)
						 pcfImpactedTargetResponse.setValue(emCreatePlanContext.getImpactedTargetsResponse());
					 else if(emEditPlanContext!=null)
						 pcfImpactedTargetResponse.setValue(emEditPlanContext.getImpactedTargetsResponse());

					
                    ArrayList<PatchPlan> newPatchList = new ArrayList<PatchPlan>();
                    newPatchList.addAll(validPatchList);
                    newPatchList.addAll(warningPatchList);
                    newPatchList.addAll(invalidPatchList);
                    // invalidPatchList is emptied after its entries were copied into newPatchList,
                    // so getTargetPatchMap can refill it with the entries it rejects. For a Setup
                    // maintenance operation on a create context, null is passed instead and those
                    // rejects are not collected.
                    invalidPatchList.clear();
                    Map<Target, List<Patch>> newTargetToPatch =
                        getTargetPatchMap(conn, newPatchList, emCreatePlanContext != null && emCreatePlanContext.getTargetMaintenanceOperation() ==
                            TargetMaintenanceOperation.Setup ? null : invalidPatchList);
                    // This is a removal from a plan that was deployable before the operation. The
                    // check below tests whether any existing patch/target pair is missing from
                    // validPatchList, which would mean the plan keeps at least one patch after the
                    // removal.
                    if (isDeployableBeforeOp &&
                        (listFlag == PatchProcessType.REMOVE.getId() || listFlag == PatchProcessType.FORCE_REMOVE.getId())) {
                        boolean planHasPatches = false;
                        for (PatchPlan existPatObj : existingPatchList) {
                            boolean thisPatchIsRemoved = false;
                            for (PatchPlan validPatObj : validPatchList) {
                                // Both the patch id and the target GUID have to match, ignoring
                                // case, before an existing entry counts as removed. The same patch
                                // on another target still keeps the plan non-empty.
                                if (existPatObj.getPatchId().equalsIgnoreCase(validPatObj.getPatchId()) &&
                                    existPatObj.getTargetGuid().equalsIgnoreCase(validPatObj.getTargetGuid())) {
                                    thisPatchIsRemoved = true;
                                    break;
                                }
                            }
                            if (!thisPatchIsRemoved) {
                                planHasPatches = true;
                                break;
                            }
                        }
                        if (planHasPatches) {
                            //When plan has patches
                            Map<Target, List<Patch>> existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
                            PlanDeployer planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);
                            PatchDeployabilityContext deplContext =
                                new PatchDeployabilityContext(newTargetToPatch, validTargetToPatch, warningTargetToPatch, invalidTargetToPatch,
                                                              pcfImpactedTargets,pcfImpactedTargetResponse, false, false, false, false);
                            if (emCreatePlanContext != null) {
                                deplContext.setIsSystemPlanContext(emCreatePlanContext.isSystemPlanContext());
                                deplContext.setTargetMaintenanceOperation(emCreatePlanContext.getTargetMaintenanceOperation());
                            }
                            isDeployable = planDepl.checkDeployability(deplContext);
                            copyDataBacktoLists(validPatchList, validTargetToPatch, warningPatchList, warningTargetToPatch, invalidPatchList,
                                                invalidTargetToPatch, bIgnoreWarnings, newPatchList, existingPatchList);
							
							 if (emCreatePlanContext != null) {
                                emCreatePlanContext.setImpactedTargets(pcfImpactedTargets);
								emCreatePlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
								// One empty ImpactedTargets marker is added when the deployer
								// reported impacted targets. Callers can use it to see that
								// impacted targets exist; the details are kept on the context.
								if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
									impactedTargets.add(new ImpactedTargets());
								}
                            } else if (emEditPlanContext != null) {
                                emEditPlanContext.setImpactedTargets(pcfImpactedTargets);
								emEditPlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
								if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
									impactedTargets.add(new ImpactedTargets());
								}
                            }
                            // The deployer used for the check is stored on the context so that
                            // later steps can use the same instance.
                            if (planDepl != null) {
                                setPlanDeployerToContext(context, planDepl, isCreatePlanContext);
                            }
                        } else {
                            //When plan would become empty because of removing this patch
                            isDeployable = false;
                        }
                    } else if (!isDeployableBeforeOp &&
                               (listFlag == PatchProcessType.REMOVE.getId() || listFlag == PatchProcessType.FORCE_REMOVE.getId())) {
                        Map<Target, List<Patch>> filteredTargetToPatch = getTargetToPatchAfterRemove(conn, planGuid, validPatchList);
                        if (filteredTargetToPatch != null && !filteredTargetToPatch.isEmpty()) {
                            if (PCHelper.checkIfTargetIntegratorExists(conn, filteredTargetToPatch)) {
                                PlanDeployer planDepl = PlanDeployerManager.instantiatePlanDeployer(conn, filteredTargetToPatch);
                                PatchDeployabilityContext deplContext =
                                    new PatchDeployabilityContext(filteredTargetToPatch, validTargetToPatch, warningTargetToPatch,
                                                                  invalidTargetToPatch, pcfImpactedTargets ,pcfImpactedTargetResponse, true, true, true, false);
                                if (emCreatePlanContext != null) {
                                    deplContext.setIsSystemPlanContext(emCreatePlanContext.isSystemPlanContext());
                                    deplContext.setTargetMaintenanceOperation(emCreatePlanContext.getTargetMaintenanceOperation());
                                }
                                if (planDepl.checkDeployability(deplContext)) {
                                    isDeployable = true;
									 if (emCreatePlanContext != null) {
										emCreatePlanContext.setImpactedTargets(pcfImpactedTargets);
										emCreatePlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());									
										if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
											impactedTargets.add(new ImpactedTargets());
										}
									} else if (emEditPlanContext != null) {
										emEditPlanContext.setImpactedTargets(pcfImpactedTargets);
										emEditPlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
										if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
											impactedTargets.add(new ImpactedTargets());
										}
									}
                                    if (planDepl != null) {
                                        setPlanDeployerToContext(context, planDepl, isCreatePlanContext);
                                    }
                                } else {
                                    isDeployable = false;
                                }
                            } else {
                                isDeployable = false;
                            }
                        } else {
                            isDeployable = false;
                        }
                    } else {
                        // If first time add scenario, consider it as createPlan
                        if (!isDeployableBeforeOp && (listFlag == PatchProcessType.ADD.getId() || listFlag == PatchProcessType.READD.getId()) &&
                            (existingPatchList == null || existingPatchList.size() == 0)) {
                            createPlan = true;
                        }                        
                        
                        // Entries that getTargetPatchMap put into invalidPatchList are removed
                        // from the valid and warning lists, so a patch never stays in two lists at
                        // once.
                        validPatchList.removeAll(invalidPatchList);
                        warningPatchList.removeAll(invalidPatchList);

                        if (!newTargetToPatch.isEmpty()) {
                            boolean isTemplate = false;
                            PlanDeployer planDepl = null;
                            if (createPlan) {
                                String templateGuid = null;
                                if (emCreatePlanContext != null) {
                                    templateGuid = emCreatePlanContext.getExistingPlanId();
                                }
                                // A non-empty existing plan id on a create context means the plan
                                // is built from a template. The template's deployer is reused, and
                                // neither the target-integrator check nor updateDeploymentOptions
                                // is done.
                                if (templateGuid != null && !templateGuid.isEmpty()) {
                                    isTemplate = true;
                                    planDepl = PlanDeployerManager.getPlanDeployer(conn, templateGuid);
                                } else {
                                    // With no target integrator for the new targets, the method
                                    // returns false straight away. The finally block still closes
                                    // the connection.
                                    if (!PCHelper.checkIfTargetIntegratorExists(conn, newTargetToPatch)) {
                                        isDeployable = false;
                                        return isDeployable;
                                    }
                                    planDepl = PlanDeployerManager.instantiatePlanDeployer(conn, newTargetToPatch);
                                    updateDeploymentOptions(emCreatePlanContext, planDepl, newTargetToPatch);
                                }
                            } else {
                                Map<Target, List<Patch>> existingTargetToPatch = getExistingTargetPatchMap(conn, planGuid);
                                planDepl = PlanDeployerManager.getPlanDeployer(conn, planGuid, existingTargetToPatch);
                            }
                            PatchDeployabilityContext deplContext =
                                new PatchDeployabilityContext(newTargetToPatch, validTargetToPatch, warningTargetToPatch, invalidTargetToPatch,
                                                              pcfImpactedTargets,pcfImpactedTargetResponse, bIgnoreWarnings, createPlan, true, isTemplate);
                            if (emCreatePlanContext != null) {
                                deplContext.setIsSystemPlanContext(emCreatePlanContext.isSystemPlanContext());
                                deplContext.setTargetMaintenanceOperation(emCreatePlanContext.getTargetMaintenanceOperation());
                            }
                            // For a Setup maintenance operation on a create context, the deployer
                            // is skipped and every new target/patch pair is accepted as valid.
                            isDeployable =
                                    ( ((emCreatePlanContext != null) && (emCreatePlanContext.getTargetMaintenanceOperation() ==
                                                                         TargetMaintenanceOperation.Setup)) ? checkDefaultDeployability(deplContext) :
                                      planDepl.checkDeployability(deplContext));
                            // Non-deployable warnings are handled only when isOnlineMode() is
                            // false.
                            if (!isOnline)
                                handleNonDeployableWarnings(warningTargetToPatch, invalidTargetToPatch);
                            copyDataBacktoLists(validPatchList, validTargetToPatch, warningPatchList, warningTargetToPatch, invalidPatchList,
                                                invalidTargetToPatch, bIgnoreWarnings, newPatchList, existingPatchList);
							if (emCreatePlanContext != null) {
								emCreatePlanContext.setImpactedTargets(pcfImpactedTargets);
								emCreatePlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
								if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
									impactedTargets.add(new ImpactedTargets());
								}
							} else if (emEditPlanContext != null) {
								emEditPlanContext.setImpactedTargets(pcfImpactedTargets);
                                emEditPlanContext.setImpactedTargetsResponse(pcfImpactedTargetResponse.getValue(),pcfImpactedTargetResponse.getMessage());
								if(pcfImpactedTargets != null && !pcfImpactedTargets.isEmpty()){
									impactedTargets.add(new ImpactedTargets());
								}
							}
                            if (planDepl != null) {
                                setPlanDeployerToContext(context, planDepl, isCreatePlanContext);
                            }
                        } else {
                            // When there are no target/patch pairs, an edit keeps the plan's
                            // earlier deployability and a create is never deployable. The same
                            // rule applies at line 283 to contexts with no patches.
                            isDeployable = !createPlan ? isDeployableBeforeOp : false;
                        }
                    }
                }
            } else {
                isDeployable = !createPlan ? isDeployableBeforeOp : false;
            }
        } catch (Exception e) {
            String message = "***PATCH*** checkDeployability: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        } finally {
            JDBCUtil.close(conn);
        }
        return isDeployable;
    }

    /**
     * Used in place of a deployer check for Setup maintenance operations. Every new target/patch
     * pair is copied into the valid map and the result is always true, so no warnings or invalid
     * entries are produced.
     */
    private boolean checkDefaultDeployability(PatchDeployabilityContext deplContext) {
        // Treats every new target/patch pair as valid
        deplContext.getValidTargetToPatch().putAll(deplContext.getNewTargetToPatch());

        return true;
    }

    /**
     * Reads the is_deployable flag of a plan; a plan that is not found counts as deployable.
     * @param conn
     * @param planGuid
     * @return
     * @throws SQLException
     */
    public boolean isPlanDeployable(Connection conn, String planGuid) throws SQLException {
        // The default is true, so a GUID with no row in em_pc_plans is treated as deployable.
        boolean isDeployable = true;
        OraclePreparedStatement ps = null;
        OracleResultSet rs = null;
        try {
            ps =
                    	(OraclePreparedStatement) conn.prepareStatement ("-- MOS:Patch\nselect plan_type, plan_status, is_deployable from em_pc_plans " +
                    			"where plan_guid = hextoraw(?)");         
            ps.setString(1, planGuid);
            rs = (OracleResultSet) ps.executeQuery();
            if (rs.next()) {
                // Only an is_deployable value of 1 counts as deployable. A SQL NULL reads as 0 and
                // so counts as not deployable.
                isDeployable = rs.getInt(3) == 1;
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return isDeployable;
    }

}
