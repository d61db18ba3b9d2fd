package oracle.sysman.ssa.dbaas.model.pdb.pool.impl;

import java.util.Comparator;
import java.util.HashMap;

import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;
import oracle.sysman.ssa.dbaas.model.pdb.pool.beans.PdbaasPoolMemberBean;

/**
 * This is the comparator class used for sorting.
 *
 */
public class PdbaasPoolMemberComparator implements Comparator<PdbaasPoolMemberBean> {
    static HashMap<String,Integer> hm = new HashMap<String,Integer>();
    
    static{ // Set the weights to sort it in this order : Pool => Databases => PDBs
        hm.put(PdbaasConstants.PDBAAS_POOL_TARGET_TYPE, new Integer(0));
        hm.put("oracle_database", new Integer(1));
        hm.put("oracle_pdb", new Integer(2));
    }
    
  /**
   * This method compares, 
   *      1) 1st, 2nd entity type ,
   *      2) if the entity type are equal, then compares their target names, 
   */
    public int compare(PdbaasPoolMemberBean v1, PdbaasPoolMemberBean v2)   {

        // A null on either side sorts first by this rule, which is not symmetric.
        if (v1 == null || v2 == null) {
            return -1;
        }
        
        // If the values of this entity are same, then compares with their target name for sorting
        if ( v1.getTargetType().equals(v2.getTargetType())) {
            // Equal types sort by target name, ignoring case.
            return String.CASE_INSENSITIVE_ORDER.compare(v1.getTargetName(), v2.getTargetName());
        }
        
        // A target type missing from the weight table sorts after the known types,
        // and such types are ordered by their type name.
        Integer w1 = hm.get(v1.getTargetType());
        Integer w2 = hm.get(v2.getTargetType());
        if (w1 == null || w2 == null) {
            if (w1 != null) {
                return -1;
            }
            if (w2 != null) {
                return 1;
            }
            return v1.getTargetType().compareTo(v2.getTargetType());
        }
        return w1.compareTo(w2);
    }
}
