/*
 * A GenericComponent that groups member components under an optional header. The member list is
 * typed with a wildcard, so a list of any GenericComponent subtype can be set.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.List;

public class GroupComponent extends GenericComponent {
  private List<? extends GenericComponent> memberList;
  private String _header = null;
  
  public GroupComponent() {
    super();
  }

  public void setMemberList(List<? extends GenericComponent> memberList) {
    this.memberList = memberList;
  }

  public List<? extends GenericComponent> getMemberList() {
    return memberList;
  }
  public void setHeader(String header) {
    _header = header;
  }

  public String getHeader() {
    return _header;
  }
  
}
