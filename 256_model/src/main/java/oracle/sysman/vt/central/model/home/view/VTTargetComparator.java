/*
 * Sorts targets by type rank, then by name within a type.
 */
package oracle.sysman.vt.central.model.home.view;

import java.util.Comparator;
import java.util.HashMap;

public class VTTargetComparator implements Comparator<VTTarget> {

    /**
     * Type ranks run from manager 0 through guest 4, then 5. A type absent here makes get return
     * null, and compare then throws NullPointerException. Example: manager against guest compares
     * 0 with 4, so the manager sorts first.
     */
    static HashMap<String,Integer> hm;
    static
    {
        hm = new HashMap<String,Integer>();
        hm.put("oracle_vm_manager", new Integer(0));
        hm.put("oracle_vm_zone", new Integer(1));
        hm.put("oracle_vm_server_pool",new Integer(2));
        hm.put("oracle_vm_server",new Integer(3));
        hm.put("oracle_vm_guest",new Integer(4));
        hm.put("TARGET_TYPE_ORACLE_VM_TUC", new Integer(5));
    }
    // Same type: order by name ignoring case; otherwise by the type rank above
    public int compare(VTTarget v1, VTTarget v2) 
    {
        if(v1 != null && v2 != null)
        {
            if(v1.getTargetType().equals(v2.getTargetType()))
                return String.CASE_INSENSITIVE_ORDER.compare(v1.getTargetName(),v2.getTargetName());
            else
                return hm.get(v1.getTargetType()).compareTo(hm.get(v2.getTargetType()));
        }
        // Reached when either argument is null, giving -1 even when both are.
        return -1;
    }

}
