/*
 * Orders OLV targets by hierarchy level first, then by name without regard to case within one
 * type.
 */
package oracle.sysman.vt.olvcentral.model.home.view;

import java.util.Comparator;
import java.util.HashMap;

public class VTOlvTargetComparator implements Comparator<VTOlvTarget> {
  /**
   * Shared rank per target type, from 0 for managers to 5. Unmapped types are not handled, so when
   * two types differ, both must be keys here.
   */
  static HashMap<String, Integer> hm = new HashMap<String, Integer>();

  static {
    hm.put(VTOlvTarget.OLV_MANAGER_TYPE_NAME, new Integer(0));
    hm.put("oracle_vt_olv_datacenter", new Integer(1));
    hm.put(VTOlvTarget.OLV_CLUSTER_TYPE_NAME, new Integer(2));
    hm.put(VTOlvTarget.OLV_SERVER_TYPE_NAME, new Integer(3));
    hm.put(VTOlvTarget.OLV_GUEST_TYPE_NAME, new Integer(4));
    hm.put("TARGET_TYPE_OLV_TUC", new Integer(5));
  }
  
  public VTOlvTargetComparator() {
  }

  @Override
  public int compare(VTOlvTarget v1, VTOlvTarget v2) {
    if (v1 != null && v2 != null) {
      if (v1.getTargetType().equals(v2.getTargetType())) {
        return String.CASE_INSENSITIVE_ORDER.compare(v1.getTargetName(), v2.getTargetName());
      } else {
        return hm.get(v1.getTargetType()).compareTo(hm.get(v2.getTargetType()));
      }
    }
    
    // Reached when either argument is null.
    return -1;
  }
}
