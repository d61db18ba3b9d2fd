/*
 * Read-only view of one virtualization target: its identity, status, parent and child targets,
 * which together let callers walk a target tree.
 */
package oracle.sysman.vt.central.model.home.view;

import java.util.List;

public interface VTTarget
{
  /**
   * These values match the type keys ranked in VTTargetComparator.
   */
  String OVM_MANGER_TYPE_NAME = "oracle_vm_manager";
  String ZONE_TYPE_NAME       = "oracle_vm_zone";
  String VSP_TYPE_NAME        = "oracle_vm_server_pool";
  String VS_TYPE_NAME         = "oracle_vm_server";
  String GVM_TYPE_NAME        = "oracle_vm_guest";

  String getTargetName();

  String getTargetType();

  String getTargetGuid();

  VTTargetStatus getTargetStatus();

  VTTargetStatus getVtPlatformState();

  boolean isIsExalogic();

  String getParentTargetName();

  String getParentTargetType();

  String getParentTargetGuid();

  List<VTTarget> getChildTarget();
}
