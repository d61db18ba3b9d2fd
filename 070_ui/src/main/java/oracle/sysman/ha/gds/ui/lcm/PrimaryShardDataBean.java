package oracle.sysman.ha.gds.ui.lcm;

import java.util.ArrayList;
import java.util.Collection;

public class PrimaryShardDataBean extends StandbyShardDataBean {
  private Collection standbyShardList = new ArrayList();

  public Collection getStandbyShardList() {
    return standbyShardList;
  }
}
