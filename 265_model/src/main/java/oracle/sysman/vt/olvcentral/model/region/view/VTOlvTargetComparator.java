/*
 * Orders targets first by a hierarchy rank looked up from the type table, then by name within one
 * type.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.util.Comparator;
import java.util.HashMap;

public class VTOlvTargetComparator implements Comparator<VTOlvTarget>
{
  /**
   * Ranks types from manager (0) down to 5; a lower rank sorts first.
   */
  static HashMap<String,Integer> hm = new HashMap<String,Integer>();
  static
  {
    hm.put("oracle_vt_olv_manager", new Integer(0));
    hm.put("oracle_vt_olv_datacenter", new Integer(1));
    hm.put("oracle_vt_olv_cluster", new Integer(2));
    hm.put("oracle_vt_olv_server", new Integer(3));
    hm.put("oracle_vt_olv_guest", new Integer(4));
    hm.put("TARGET_TYPE_ORACLE_VM_TUC", new Integer(5));
  }
  public int compare(VTOlvTarget v1,VTOlvTarget v2)
  {
    if (v1 == null || v2 == null) 
    {
      return -1;
    }
    
    // For the same type, names compare ignoring case, so "alpha" comes before "Beta".
    if (v1.getTargetType().equals(v2.getTargetType())){
      return String.CASE_INSENSITIVE_ORDER.compare(v1.getTargetName(), v2.getTargetName());
    }
    
    // For different types, manager (0) against server (3) gives a negative result, so the manager
    // sorts first.
    return hm.get(v1.getTargetType()).compareTo(hm.get(v2.getTargetType()));
    
  
  }
}
