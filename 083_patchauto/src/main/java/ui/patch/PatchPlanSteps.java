package ui.patch;

import java.util.ListResourceBundle;

/**
 * Patch plan step settings read by DefaultPatchesStepBean: impactedTargetsHandler names the class of
 * the MosImpactedTargetsHandler whose view the patches step shows for the impacted targets.
 */
public class PatchPlanSteps extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "impactedTargetsHandler", "oracle.sysman.mos.patchauto.bean.model.EmSystemTargetsHandler" },
      };
}
