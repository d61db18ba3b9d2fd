/*
 * A prerequisite checker that fails when the patch plan holds a patch set. While visiting inner
 * targets it pairs each target's patchIDs and patchTypes lists by position and keeps the ids whose
 * type is PATCHSET. After the superclass pass, a non-empty set produces a localized error listing
 * those ids and a manual remedy that asks to remove them. Its ID matches
 * FACheckerID.CHECK_IF_PATCHSET_EXISTING, and its messages come from the FACheckMsg bundle.
 */
package oracle.sysman.fa.patch.check;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.check.CheckBreakException;
import oracle.sysman.emInternalSDK.core.patch.check.CheckContext;
import oracle.sysman.emInternalSDK.core.patch.check.CheckException;
import oracle.sysman.emInternalSDK.core.patch.check.CheckerInfoGetter;
import oracle.sysman.emInternalSDK.core.patch.check.PatchingDPChecker;
import oracle.sysman.emInternalSDK.core.patch.prereq.RemedyType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;

public class CheckIfFAPatchSetExistingInPlan
    extends PatchingDPChecker
{
    public CheckIfFAPatchSetExistingInPlan()
    {
        super();
    }

    public String getID()
    {
        return "CHECK_IF_PATCHSET_EXISTING";
    }

    public CheckerInfoGetter getCheckerInfoGetter()
    {
        return FACheckerGroupBuilder.getCheckerInfoGetter();
    }
    
    /**
     * Holds the ids of every inner target visited on this checker object; being a set, an id seen
     * on two homes is reported once.
     */
    private Set<String> patchSets = new HashSet<String>();

    // collects the patch set ids of each inner target
    @SuppressWarnings("unchecked")
    @Override
    protected void doCheckingOnInnerTgt(CheckContext checkCtx, Target innerTgt) throws CheckException, CheckBreakException {

        // Both properties must exist, and patchTypes must be at least as long as patchIDs, since
        // entries are paired by index.
        List<ScalarValue> patchIds = (List)((ListValue)innerTgt.getProperty("patchIDs")).getValues();
        List<ScalarValue> patchTypes = (List)((ListValue)innerTgt.getProperty("patchTypes")).getValues();

        if(patchIds != null && !patchIds.isEmpty() 
            && patchTypes != null && !patchTypes.isEmpty() ) {

            for(int i=0;i<patchIds.size();i++) {
                String patchId = patchIds.get(i).getActualValue();
                String patchType = patchTypes.get(i).getActualValue();

                // The type comparison ignores case; for example ids [101, 202] with types
                // ["patchset", "other"] add only 101.
                if( "PATCHSET".equalsIgnoreCase(patchType)) {
                    patchSets.add(patchId);
                }
            }
        }
    }

    @Override
    public void doChecking(CheckContext checkCtx) throws CheckException {

        // The superclass pass runs first so that patchSets is filled before it is inspected.
        super.doChecking(checkCtx);

        // An empty set adds no error or remedy, so the check passes.
        if (patchSets != null && patchSets.isEmpty() == false) {
            //if there are PATCHSETs, errorMsg and remedy
            //the patch id list
            String patchIdListStr = PAUtils.convertPatchListtoString(
                    new ArrayList<String>(patchSets));

            String errorMsg = PAUtils.getString("oracle.sysman.fa.patch.check.FACheckMsg",
                    FACheckMsgID.CHECK_IF_PATCHSET_EXISTING_FAIL, new Object[]{patchIdListStr});
            addErrorMsg(errorMsg);

            String remedyMsg =  PAUtils.getString(
                    "oracle.sysman.fa.patch.check.FACheckMsg",
                    FACheckMsgID.RECOM_REMOVE_PATCHSET);
            addRemedy(RemedyType.MANUAL, remedyMsg);
        }
    }

    
}
