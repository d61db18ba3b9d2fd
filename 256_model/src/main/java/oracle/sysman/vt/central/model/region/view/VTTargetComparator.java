package oracle.sysman.vt.central.model.region.view;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Comparator class used to order VTTarget Objects.
 */
public class VTTargetComparator implements Comparator<VTTarget>{
     /**
      * Rank of each target type, lower sorting first. Any type missing here, including the
      * snapshot type, sorts after all ranked types, and such types sort among themselves by type name.
      */
     static HashMap<String,Integer> hm = new HashMap<String,Integer>() ; 

    static{
    hm.put("oracle_vm_cloud", new Integer(0));
    hm.put("oracle_vm_manager", new Integer(1));
    hm.put(VTTarget.ZONE_TYPE_NAME, new Integer(2));
    hm.put(VTTarget.VSP_TYPE_NAME, new Integer(3));
    hm.put(VTTarget.VS_TYPE_NAME, new Integer(4));
    hm.put(VTTarget.GVM_TYPE_NAME, new Integer(5));
        
    }
    
       public int compare(VTTarget v1, VTTarget v2) 
       {
         // A null on either side returns -1 whatever the argument order, so the ordering is not
         // symmetric for nulls.
         if(v1 == null || v2 == null)
            return -1;
         // Targets of the same type sort by name; different types sort by rank, so a guest (5)
         // follows a server (4).
         if(v1.getTargetType().equals(v2.getTargetType()))  
            return v1.getTargetName().compareTo(v2.getTargetName());
         else
         {
            Integer r1 = hm.get(v1.getTargetType());
            Integer r2 = hm.get(v2.getTargetType());
            if(r1 == null) r1 = Integer.MAX_VALUE;
            if(r2 == null) r2 = Integer.MAX_VALUE;
            int c = r1.compareTo(r2);
            return c != 0 ? c : v1.getTargetType().compareTo(v2.getTargetType());
         }
            
       }
}
