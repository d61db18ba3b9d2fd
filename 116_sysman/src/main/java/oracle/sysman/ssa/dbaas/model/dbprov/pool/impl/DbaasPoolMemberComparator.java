package oracle.sysman.ssa.dbaas.model.dbprov.pool.impl;

import java.util.Comparator;
import java.util.HashMap;

import oracle.sysman.ssa.dbaas.model.dbprov.pool.beans.DbaasPoolMemberTargetBean;

/**
 * Orders pool members by type rank (zone, oracle home, RAC database, single-instance database),
 * then by name ignoring case.
 */
public class DbaasPoolMemberComparator implements Comparator<DbaasPoolMemberTargetBean>
{
  static HashMap<String, Integer> hm = new java.util.HashMap<String, Integer>();
  
  static
  {
    hm.put ("oracle_cloud_zone", new Integer(0));  // zone is most relevant
    hm.put ("oracle_home", new Integer(1));  // oracle home next
    //and now database targets
    hm.put ("rac_database", new Integer(2));
    hm.put ("oracle_database", new Integer(3));
  }
	/**
	 * compares DbaasPoolMemberTargetBean object based on its targetType and targetName
	 * @param v1
	 * @param v2
	 * @return
	 */
  @Override
  public int compare(DbaasPoolMemberTargetBean v1, DbaasPoolMemberTargetBean v2)
  {
    if ((v1 != null && v2 != null))
    {
      // Matching types compare by name alone.
      if (v1.getTargetType ().equals (v2.getTargetType ()))
      {
        return String.CASE_INSENSITIVE_ORDER.compare (v1.getTargetName (), v2.getTargetName ());
      }
      else
      {
        // Both types must be in hm; any other type gives a null rank and throws
        // NullPointerException.
        return ((hm.get (v1.getTargetType ())).compareTo (hm.get (v2.getTargetType ())));
      }
    }
    else
    {
      // A null sorts before any non-null member; two nulls compare as equal.
      return (v1 == v2) ? 0 : ((v1 == null) ? -1 : 1);
    }
  }
}
