package oracle.sysman.pp.racprov.ui.beans;

import java.util.ArrayList;
import java.util.List;

public class DiskBean {
  private String diskNumber;
  private List partitionList = new ArrayList();

  public String getDiskNumber() {
    return diskNumber;
  }

  public List getPartitionList() {
    return partitionList;
  }
}
