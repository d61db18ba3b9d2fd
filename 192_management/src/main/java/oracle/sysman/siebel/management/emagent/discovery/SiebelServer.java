/*
 * Extends the node comparison to a server's component groups, kept in a map keyed by name.
 * compare(SiebelServer) runs the inherited property check and then compareCompGroups. That step
 * marks each current group 1, 0 or 2 against the old map, and copies groups found only in the old
 * map into the current map with state 3. The server counts as unchanged only when both checks
 * pass. setState pushes the new and removed states down to every group.
 */
package oracle.sysman.siebel.management.emagent.discovery;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.siebel.management.emagent.SiebelNames;

public class SiebelServer extends SiebelObject implements SiebelNames
{
  private Map compGroups = new HashMap();

  public SiebelServer(SiebelObject parent, String name)
  {
    super(parent, name);
  }

  public Map getCompGroups() {
    return this.compGroups;
  }

  @Override
  public String getInstalldir() {
    // rootdir wins; filesystem:installdir is used only when rootdir is absent.
    String dir = getParam("rootdir");
    if (dir == null) {
      dir = getParam("filesystem:installdir");
    }
    return sanitize(dir);
  }

  /**
   * Sets states on groups in both maps and inserts entries into newCompGroups; null values in the
   * new map are skipped.
   */
  static boolean compareCompGroups(Map newCompGroups, Map oldCompGroups)
  {
    boolean result = true;
    Iterator newIt = newCompGroups.keySet().iterator();
    while (newIt.hasNext()) {
      String key = (String)newIt.next();
      SiebelCompGroup cNow = (SiebelCompGroup)newCompGroups.get(key);
      if (cNow == null) {
        continue;
      }
      SiebelCompGroup cOld = (SiebelCompGroup)oldCompGroups.get(key);
      if (cOld == null) {
        result = false;
        cNow.setState(1);
      }
      else
      {
        boolean comp = cNow.compare(cOld);
        if (comp) {
          cNow.setState(0);
        }
        else {
          cNow.setState(2);
          result = false;
        }
      }
    }
    // Runs after the first loop ends, so adding removed groups to newCompGroups does not disturb
    // that iteration.
    Iterator oldIt = oldCompGroups.keySet().iterator();
    while (oldIt.hasNext()) {
      String key = (String)oldIt.next();
      SiebelCompGroup cNow = (SiebelCompGroup)newCompGroups.get(key);
      SiebelCompGroup cOld = (SiebelCompGroup)oldCompGroups.get(key);
      if (cNow == null) {
        result = false;
        cOld.setState(3);
        newCompGroups.put(key, cOld);
      }
    }
    return result;
  }

  public boolean compare(SiebelServer old) {
    // This is an overload, picked only when the argument's static type is SiebelServer. The group
    // comparison still runs when properties differ, so every group's state gets updated.
    boolean changedPropertyStatus = super.compare(old);
    boolean result = compareCompGroups(this.compGroups, old.getCompGroups());
    if (changedPropertyStatus) {
      setChangedPropertyFlag(0);
    } else {
      setChangedPropertyFlag(2);
    }
    if ((result) && (changedPropertyStatus)) {
      setState(0);
      return true;
    }
    setState(2);
    return false;
  }

  @Override
  public void setState(int state)
  {
    super.setState(state);
    // Only NEW and REMOVED cascade, since a whole new or removed server makes every group the
    // same; 0 and 2 leave groups to their own comparison.
    if ((state == 1) || (state == 3)) {
      Map cgs = getCompGroups();
      Iterator i = cgs.keySet().iterator();
      while (i.hasNext()) {
        SiebelCompGroup cg = (SiebelCompGroup)cgs.get((String)i.next());
        cg.setState(state);
      }
    }
  }
}
