/*
 * Excludes targets that were already chosen: accept passes every target whose GUID is not in the
 * set recorded through addMember or addMembers.
 */
package oracle.sysman.ssa.dbaas.model.common.impl;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;

public class SelectedTargetFilter extends AbstractJavaTargetFilter
{
  
  private Set<String> selectedGuids = new HashSet<String>();
  
  @Override
  public boolean accept(TargetSelectorTarget target)
  {
    return !selectedGuids.contains(target.getTargetGUID());
  }
  
  public void addMember(String targetGuid)
  {
    this.selectedGuids.add(targetGuid);
  }
  
  public void addMembers(Collection<String> guids)
  {
    this.selectedGuids.addAll(guids);
  }
  
  /**
   * Returns the live set itself, so changes the caller makes to it also change what accept
   * rejects.
   */
  public Set<String> getAddedGuids() {
    return this.selectedGuids;
  }
  
}
