package oracle.sysman.ssa.cloud.model.admin.region;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Comparator for Cloud Contained Target.
 * Targets of different types are compared by the rank of their target type.
 * Targets of the same type are sorted by target name.
 *
 * 
 */
public class CloudadminTargetComparator implements Comparator<CloudadminTarget>
{
    /**
     * Rank of each target type; a lower value sorts first. Types without a rank sort after
     * ranked types, and among themselves by type name.
     */
    static HashMap<String, Integer> hm = new HashMap<String, Integer>();
    
    static {
        hm.put(CloudadminTarget.CLOUDADMIN_ZONE_TARGET_TYPE, new Integer(0));
    }

    /* (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(CloudadminTarget v1, CloudadminTarget v2)
    {
        int iRet = -1;
        // A null on either side always gives -1, so this ordering is not symmetric for nulls.
        if ((v1 == null) || (v2 == null))
        {
            return iRet;
        }
       
        if(v1.getTargetType().equals(v2.getTargetType()))
        {
            // Same type: case-insensitive name order, so "hostA" and "HOSTA" compare equal.
            iRet = String.CASE_INSENSITIVE_ORDER.compare(v1.getTargetName(), v2.getTargetName());
               
        }
        else
        {
            // Different types: ordered by rank; unranked types sort last, then by type name.
            Integer r1 = hm.get(v1.getTargetType());
            Integer r2 = hm.get(v2.getTargetType());
            if ((r1 != null) && (r2 != null))
                iRet = r1.compareTo(r2);
            else if ((r1 != null) || (r2 != null))
                iRet = (r1 != null) ? -1 : 1;
            else
                iRet = v1.getTargetType().compareTo(v2.getTargetType());
           
        }

        return iRet;
    }

}
