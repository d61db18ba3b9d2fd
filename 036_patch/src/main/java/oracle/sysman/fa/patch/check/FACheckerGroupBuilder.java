/*
 * Builds the FA target check group. It runs a single serial step set holding the patch set
 * checker, resolving that checker's class name through the FACheckMsg bundle. The shared
 * CheckerInfoGetter is fetched from CheckManager by bundle name, both here and from the checker
 * itself.
 */
package oracle.sysman.fa.patch.check;

import oracle.sysman.emInternalSDK.core.patch.check.CheckException;
import oracle.sysman.emInternalSDK.core.patch.check.CheckHandler;
import oracle.sysman.emInternalSDK.core.patch.check.CheckManager;
import oracle.sysman.emInternalSDK.core.patch.check.CheckerInfoGetter;
import oracle.sysman.emInternalSDK.core.patch.check.StepSet;
import oracle.sysman.emInternalSDK.core.patch.check.StepSetType;

public class FACheckerGroupBuilder {

    public FACheckerGroupBuilder()
    {
    }

    /**
     * Must match the FACheckMsg class name, since CheckManager looks the bundle up by this string.
     */
    public static final String FA_CHECK_RB_CLASS = "oracle.sysman.fa.patch.check.FACheckMsg";

    public static CheckerInfoGetter getCheckerInfoGetter()
    {
        return CheckManager.getCheckerInfoGetter(FA_CHECK_RB_CLASS);
    }

    /**
     * Resolves a checker ID to the class name stored for it in the bundle.
     */
    private static String getClass(String checkerID)
    {
        return getCheckerInfoGetter().getCheckerClassName(checkerID);

    }

    /**
     * CheckerGroup for the prerequisite checks on the targets.
     *
     * @return CheckHandler
     * @throws CheckException
     */

    public static CheckHandler getCheckerGroupForTargetChecks()
            throws CheckException
    {
        // The SERIAL root holds one child step, so the group currently runs only the patch set
        // check.
        StepSet root = new StepSet(StepSetType.SERIAL);
        root.addChildStep(getClass(FACheckerID.CHECK_IF_PATCHSET_EXISTING));
        
        return CheckManager.getCheckerGroup(FACheckerID.FA_OMS_SIDE_CHECK_GROUP, root, getCheckerInfoGetter());
    }

}
