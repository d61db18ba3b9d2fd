/*
 * Read-only view of an OLV target node: its identity, status, platform state, parent identity and
 * child list, plus shared type-name constants.
 */
package oracle.sysman.vt.olvcentral.model.home.view;

import java.util.List;

public interface VTOlvTarget {
  /**
   * Several of these names are keys in the rank map of VTOlvTargetComparator.
   */
  String OLV_MANAGER_TYPE_NAME     = "oracle_vt_olv_manager";
  String OLV_DATACENTER_TYPE_NAME  = "oracle_vt_olv_datacener";
  String OLV_CLUSTER_TYPE_NAME     = "oracle_vt_olv_cluster";
  String OLV_SERVER_TYPE_NAME      = "oracle_vt_olv_server";
  String OLV_GUEST_TYPE_NAME       = "oracle_vt_olv_guest";
  
  public String getTargetName();

  public String getTargetType();

  public String getTargetGuid();

  public VTOlvTargetStatus getTargetStatus();
  
  public VTOlvTargetStatus getVtPlatformState();

  public String getParentTargetName();

  public String getParentTargetType();

  public String getParentTargetGuid();
  
  public List<VTOlvTarget> getChildTarget();
}
