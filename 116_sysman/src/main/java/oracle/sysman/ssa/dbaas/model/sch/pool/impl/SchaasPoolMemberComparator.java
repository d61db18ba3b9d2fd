/*
 * Orders pool members by type rank from the static map (schaas_pool, then oracle_database, then
 * oracle_dbsvc) and, within one type, by target name ignoring case;
 * SchaasPoolMemberBean.getChildTarget sorts its children with it.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.impl;

import java.util.Comparator;
import java.util.HashMap;

import oracle.sysman.ssa.dbaas.model.sch.pool.beans.SchaasPoolMemberBean;

public class SchaasPoolMemberComparator implements Comparator<SchaasPoolMemberBean>
{
    static HashMap<String,Integer> hm = new HashMap<String,Integer>();

    static 
    {
        hm.put("schaas_pool", new Integer(0));
        hm.put("oracle_database", new Integer(1));
        hm.put("oracle_dbsvc", new Integer(2));
    }
    
    public SchaasPoolMemberComparator()
    {
        super();
    }

    @Override
    public int compare(SchaasPoolMemberBean v1, SchaasPoolMemberBean v2)
    {
        // Either argument null gives -1, whichever side it is on.
        if (v1 == null || v2 == null) 
            return -1;

        // A type missing from the map makes hm.get return null and the comparison throws
        // NullPointerException; database "b" versus service "A" compares 1 with 2, so the database
        // sorts first.
        if (v1.getTargetType().equals(v2.getTargetType()))
            return String.CASE_INSENSITIVE_ORDER.compare(v1.getTargetName(), v2.getTargetName());
        else    
            return (hm.get(v1.getTargetType())).compareTo(hm.get(v2.getTargetType()));
    }
}
