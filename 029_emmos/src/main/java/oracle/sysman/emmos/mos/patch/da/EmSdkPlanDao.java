/*
 * Adapts the SDK plan API to EmPlanDao. SDK contexts are copied into internal create and edit
 * contexts, and SDK target-to-patch maps are rebuilt as internal Target and Patch objects. Each
 * internal PlanResult is turned back into an SDK PlanResult with its validation issues flattened
 * into one list. Every public method delegates to the single EmPlanDao field, and the class keeps
 * no other state. Patches added through createPlan or the patch-editing editPlan are all tagged as
 * added from search.
 */
package oracle.sysman.emmos.mos.patch.da;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PatchProcessType;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emSDK.core.patch.plans.CreatePlanContext;
import oracle.sysman.emSDK.core.patch.plans.EditDetailsContext;
import oracle.sysman.emSDK.core.patch.plans.EditPatchContext;
import oracle.sysman.emSDK.core.patch.plans.PlanResult;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

/**
 * Wrapper class to create and edit plans using SDK related entities.
 *
 */
public class EmSdkPlanDao {

   /**
    * Single delegate for every plan read and write made by this wrapper; the no-argument
    * constructor is used here.
    */
   private final EmPlanDao DAO = new EmPlanDao();

   /**
    * Wrapper method to create plan using SDK related entities.
    *
    * @throws java.lang.Exception
    */
   public PlanResult createPlan(CreatePlanContext ctx) throws Exception {

      // The plan type is fixed to PATCH and the inclusion reason to ADD_FROM_SEARCH, whatever the
      // SDK caller supplies.
      oracle.mos.patch.model.entities.plans.CreatePlanContext cpc = new oracle.mos.patch.model.entities.plans.CreatePlanContext();
      cpc.setPlanName(ctx.getPlanName());
      cpc.setPlanType(PlanType.PATCH);
      cpc.setIncludedFrom(oracle.mos.patch.model.entities.enums.PatchInclusionReason.ADD_FROM_SEARCH);

      // Converted once and reused for both the target GUID list and the patch plan list, so the
      // two describe the same targets.
      Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = convert(ctx.getTargetPatchMap());

      // Only each target's GUID is sent; order follows the HashMap built by convert, not the
      // caller's map order.
      List<String> targets = new ArrayList<>(3);
      for (oracle.sysman.emInternalSDK.core.patch.common.Target target : targetPatchMap.keySet()) {
         targets.add(target.getGUID());
      }
      cpc.setTargetList(targets);

      // Every resulting PatchPlan is re-tagged with ADD_FROM_SEARCH so each patch carries the same
      // inclusion reason as the plan.
      List<PatchPlan> list = DAO.convertToPatchPlanAsInputToCreatePlan(targetPatchMap);
      for (PatchPlan patchPlan : list) {
         patchPlan.setAddedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
      }
      cpc.setPatchList(list);
      cpc.setIgnoreWarnings(ctx.getIgnoreWarnings());

      // The SDK response string must match a constant name exactly; Enum.valueOf throws
      // IllegalArgumentException on any other text and NullPointerException on null, before any
      // plan is created.
      oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue itr = oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue.valueOf(ctx.getImpactedTargetsResponse());
      EmCreatePlanContext ecpc = new EmCreatePlanContext(cpc, new ArrayList(), itr);

      return convert(DAO.createPlan(ecpc));
   }


   /**
    * Wrapper method to edit plan using SDK related entities.
    *
    * @throws java.lang.Exception
    */
   public PlanResult editPlan(String planGuid, EditPatchContext epc) throws Exception {
      EditDeployablePlanContext edpc = new EditDeployablePlanContext();
      edpc.setPlanId(planGuid);

      // Only ADD and REMOVE set a process type; REMOVE is sent as FORCE_REMOVE, and any other
      // action leaves the process type unset.
      switch (epc.getAction()) {
         case ADD:
            edpc.setProcessType(PatchProcessType.ADD);
            break;
         case REMOVE:
            edpc.setProcessType(PatchProcessType.FORCE_REMOVE);
            break;
      }


      // Same conversion and tagging as createPlan, but the patch list goes into an edit context
      // bound to the existing plan id.
      List<PatchPlan> list = DAO.convertToPatchPlanAsInputToCreatePlan(convert(epc.getTargetPatchMap()));
      for (PatchPlan patchPlan : list) {
         patchPlan.setAddedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
      }
      edpc.setPatchList(list);
      edpc.setIgnoreWarnings(epc.getIgnoreWarnings());
      // Same exact-name enum lookup as in createPlan.
      oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue itr = oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue.valueOf(epc.getImpactedTargetsResponse());
      edpc.setImpactedTargetsResponse(itr, null);

      return convert(DAO.editPlan(edpc));
   }


   /**
    * Wrapper method to edit plan details using SDK related entities.
    *
    * @throws java.lang.Exception
    */
   public PlanResult editPlan(String planGuid, EditDetailsContext edc) throws Exception {
      // Only the description is copied; passing an EditPlanContext selects a different
      // EmPlanDao.editPlan overload from the patch edit above.
      EditPlanContext epc = new EditPlanContext();
      epc.setPlanId(planGuid);
      epc.setDescription(edc.getDescription());

      return convert(DAO.editPlan(epc));
   }


   /**
    * Wrapper method to retrieve target patch details of a plan using SDK related entities.
    *
    * @throws java.lang.Exception
    */
   public Map<oracle.sysman.emInternalSDK.core.patch.common.Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getTargetPatchMap(String planGuid) throws Exception {
      // Reads the plan's current mapping over a repository connection from ConnectionUtils; the
      // result stays in internal Target and Patch types.
      return DAO.getExistingTargetPatchMap(ConnectionUtils.getRepositoryConnection(), planGuid);
   }

   /**
    * Method to convert OMS related output to SDK related entities.
    */
   private PlanResult convert(oracle.mos.patch.model.entities.plans.PlanResult pr) {
      // Return codes are matched by enum constant name, so the internal and SDK enums must keep
      // identical names.
      PlanResult.PlanReturnCode code = PlanResult.PlanReturnCode.valueOf(pr.getReturnCode().name());
      if (code == null) {
         code = PlanResult.PlanReturnCode.UNKNOWN;
      }
      // Issues from invalid patches are listed before issues from warning patches.
      List<PlanResult.ValidationIssue> issues = new ArrayList<>();
      setValidationIssues(pr.getInvalidPatches(), issues);
      setValidationIssues(pr.getWarningPatches(), issues);

      return new PlanResult(pr.getPlanId(),
                            code,
                            pr.getMessage(),
                            issues);
   }


   /**
    * Method to convert PatchPlan to SDK related ValidationIssue.
    */
   private void setValidationIssues(List<PatchPlan> patchPlans, List<PlanResult.ValidationIssue> issues) {

      // Null lists, and patches whose issue list is null, add nothing. Each issue becomes one SDK
      // issue tagged with its patch's target name, target type and patch id; a patch with two
      // issues adds two entries sharing those three values.
      if (patchPlans != null) {
         for (PatchPlan patchPlan : patchPlans) {
            String patchId = patchPlan.getPatchId();
            String targetName = patchPlan.getTargetName();
            String targetType = patchPlan.getTargetType();
            if (null != patchPlan.getValidationIssues()) {
               for (PatchPlan.ValidationIssue i : patchPlan.getValidationIssues()) {
                  issues.add(new PlanResult.ValidationIssue(targetName,
                                                 targetType,
                                                 patchId,
                                                 i.getReason(),
                                                 i.getExpectedValue(),
                                                 i.getFoundValue()));
               }
            }
         }
      }
   }

   /**
    * Method to convert an SDK target patch map to internal Target and Patch entities.
    */
   private Map<Target, List<Patch>> convert(Map<oracle.sysman.emSDK.core.patch.plans.Target, List<oracle.sysman.emSDK.core.patch.plans.Patch>> targetPatchMap) {
      // Null or empty input yields Collections.emptyMap(), which is immutable, so callers must
      // only read the result.
      if (targetPatchMap == null || targetPatchMap.isEmpty()) {
         return Collections.emptyMap();
      }

      Map<Target, List<Patch>> map = new HashMap<>();
      for (oracle.sysman.emSDK.core.patch.plans.Target target : targetPatchMap.keySet()) {
         List<Patch> list = new ArrayList<>();
         for (oracle.sysman.emSDK.core.patch.plans.Patch patch : targetPatchMap.get(target)) {
            // Several fields are passed as empty strings, the source is fixed to MY_ORACLE_SUPPORT
            // and added-from to OTHERS, regardless of the SDK patch.
            list.add(new Patch(patch.getPatchID(),
                               patch.getUniquePatchID(),
                               patch.getPatchName(),
                               patch.getDescription(),
                               patch.getPlatformID(),
                               patch.getPlatform(),
                               "",
                               "",
                               patch.getProductID(),
                               patch.getProduct(),
                               patch.getReleaseID(),
                               patch.getRelease(),
                               "",
                               "",
                               patch.getType(),
                               patch.getLanguageID(),
                               patch.getLanguage(),
                               patch.getClassificationID(),
                               patch.getClassificationID(),
                               Patch.PatchSource.MY_ORACLE_SUPPORT,
                               Patch.PatchAddedFrom.OTHERS));
         }
         // The internal Target carries only the GUID; every other constructor argument is null, so
         // later code can rely on the GUID alone.
         map.put(new Target(null, null, target.getGUID(), null, null), list);
      }
      return map;
   }
}
