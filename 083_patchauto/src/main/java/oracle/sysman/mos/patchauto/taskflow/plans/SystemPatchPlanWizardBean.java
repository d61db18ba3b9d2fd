/*
 * Declares an empty class in the plans package, with no members.
 */
package oracle.sysman.mos.patchauto.taskflow.plans;

public class SystemPatchPlanWizardBean
  {
  }
