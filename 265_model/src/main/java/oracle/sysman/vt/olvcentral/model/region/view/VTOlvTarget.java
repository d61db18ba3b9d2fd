/*
 * Target contract for the region model. It extends the service-layer target interface with parent
 * identity strings, a child list and two status values, and its constants hold target type name
 * strings.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.util.List;

import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;

public interface VTOlvTarget extends oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTarget
{
  
  public static final String OLV_MANAGER_TYPE_NAME = "oracle_vt_olv_manager";
  public static final String OLV_DATACENTER_TYPE_NAME = "oracle_vt_olv_datacener";
  public static final String OLV_CLUSTER_TYPE_NAME =  "oracle_vt_olv_cluster";
  public static final String OLV_SERVER_TYPE_NAME =  "oracle_vt_olv_server";
  public static final String OLV_GUEST_TYPE_NAME =  "oracle_vt_olv_guest";
    
    
  public String getTargetName();
  public String getTargetType();
  public String getTargetGuid();
  public VTOlvTargetStatus getTargetStatus();
  public VTOlvTargetStatus getVtPlatformState();
  
  public String getParentTargetName();
  public String getParentTargetType();
  public String getParentTargetGuid();  
  /**
   * Implementations differ when no list was set: the summary class creates an empty list on
   * demand, while the plain target returns whatever was set, possibly null.
   */
  public List<VTOlvTarget> getChildTarget(); 
}
