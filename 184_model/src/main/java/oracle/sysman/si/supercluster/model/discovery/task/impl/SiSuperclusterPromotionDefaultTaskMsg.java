/*
 * Supplies the English text for the status and error messages of the SuperCluster promotion and
 * discovery task, as a list-based resource bundle keyed by the string constants of
 * SiSuperclusterPromotionDefaultTaskMsgID. A lookup by one of those constants returns the template
 * paired with it here. The brace-numbered markers such as {0} and {1} are positional slots for
 * arguments the caller fills in, for example a target name and a duration.
 */
package oracle.sysman.si.supercluster.model.discovery.task.impl;

import java.util.ListResourceBundle;

/**
 * Bundle lookups reach the table only through getContents, so a new message needs both a new
 * constant in the ID class and a matching row here; a key with no row makes a bundle lookup throw
 * MissingResourceException.
 */
public class SiSuperclusterPromotionDefaultTaskMsg extends ListResourceBundle
{
  /**
   * Hands the whole key and template table to ListResourceBundle, which reads it on first lookup
   * and builds its key map from it.
   */
  @Override
  protected Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key and its template. Slot numbers refer to argument positions, not to where
   * they appear in the text: the last row prints {1} as the reason before {0} as the duration, so
   * a caller passing a duration of 5 s and a reason of timeout gets "Reason: timeout. Duration: 5
   * s". Templates without slots, such as the Exadata SNMP one, take no arguments. The field is set
   * during construction, before any lookup runs.
   */
  private Object[][] contents =
  {
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_DISC_WARNING_PARSE_FAILED, "Failed to parse discovery Warning. Reason: {0}"},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_DISC_NO_RESULT, "Discovery returned no result. Please re-check provided input information."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_DISC_FAILED, "Discovery failed. Please re-check provided input information. Reason: {0}"},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_AGENT_PLUGIN_DEPLOY_FAILED, "Plug-in deployment on agent failed. Please see the log for details and verify the agent status and version."
          + " Reason: {0}"},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_EXADATA_SNMP_SUBSCRIPTION_JOB_NA, "Exadata plug-in is not updated to the latest version and Exadata Cell SNMP subscription will be skipped."
          + " Please check the SuperCluster documentation for details. If you decide to proceed, you will have to configure the SNMP subscription manually after the discovery."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_SYSTEM_MISSING, "Oracle SuperCluster target not found."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGET_PREPROMOTION_SUCCESS, "Target {0} pre-promotion setup completed successfully. Duration {1}."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGET_POSTPROMOTION_COMPLETED, "Target {0} post-promotion setup completed. Duration: {1}."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGETS_POSTPROMOTION_SKIPPED, "Targets post-promotion skipped because of previous errors."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGETS_PROMOTION_SUCCESS, "Targets promotion completed. {0} new targets were promoted. Duration: {1}."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGET_PROMOTION_FAILURE, "Target {0} promotion failed. Reason: {1}"},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGETS_PROMOTION_FAILURE, "Targets promotion failed."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGETS_PROMOTION_FAILURE_EX, "Targets promotion failed. Reason: {0}"},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGET_ALREADY_PROMOTED, "Target promotion skipped because {0} is already managed."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGETS_PROMOTION_SKIPPED, "Targets promotion skipped because of previous errors."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGET_SKIPPED, "Target {0} skipped due to other errors."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGET_ROLLED_BACK, "Target {0} changes rolled back due to other errors."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGETS_PLACEMENT_SUCCESS, "Adding targets to SuperCluster Engineered rack(s) system completed."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGETS_PLACEMENT_SKIPPED, "Adding targets to SuperCluster Engineered rack(s) system skipped because of previous errors."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGETS_PLACEMENT_GEN_FAILURE, "Target(s) placement to rack failed. Reason: {0}"},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TARGETS_PLACEMENT_FAILURE, "Target(s) placement to rack failed."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_SYSTEM_RACK_ASSOCIATION_SUCCESS, "{0} associated to rack(s)."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_SYSTEM_RACK_ASSOCIATION_SKIPPED, "Associating system to rack(s) and targets skipped because of previous errors."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_SYSTEM_TARGET_ASSOCIATION_SKIPPED, "{0} association to target(s) skipped because of previous errors."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_SYSTEM_RACK_ASSOCIATION_FAILURE, "{0} association to rack(s) failed."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_SYSTEM_RACK_ASSOCIATION_GEN_FAILURE, "{0} association to rack(s) failed. Reason: {1}"},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TASK_SUCCESS, "Oracle SuperCluster Engineered System promotion task completed. Duration: {0}."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TASK_FAILURE, "Oracle SuperCluster Engineered System promotion task failed. Duration: {0}."},
      {SiSuperclusterPromotionDefaultTaskMsgID.MSG_TASK_FAILURE_EX, "Oracle SuperCluster Engineered System promotion task failed. Reason: {1}. Duration: {0}"}
  };
}
