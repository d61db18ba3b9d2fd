/*
 * Declares string keys, each an implicitly public static final interface field, for request,
 * target, tier instance, affinity rule and guest VM start values.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public interface AssemblyDeploymentJobConstants
{
  String REQUEST_ID = "request_id";
  String SUB_TARGETS = "sub_targets";
  String DEP_TARGET = "dep_target";
  String IS_TIER_INSTANCE = "is_tier_instance";
  String PARENT_TIER_INSTANCE = "parent_tier_instance";
  String START_GVM_FLAG = "start_gvm_flag";
  String AFFINITY_RULES = "affinity_rules";
  //variables for start Guest Vm operation
  String GUESTVMS_INFO_MAP = "gvms_info_map";
  String ALL_NEED_START_GUESTVM_LIST = "all_need_start_gvms_list";
}
