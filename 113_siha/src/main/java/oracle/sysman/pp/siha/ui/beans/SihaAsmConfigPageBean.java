package oracle.sysman.pp.siha.ui.beans;

import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;

public class SihaAsmConfigPageBean {
  private AsmStorageSegmentBean asmSegBean;

  public AsmStorageSegmentBean getAsmSegBean() {
    return asmSegBean;
  }

  public void setAsmSegBean(AsmStorageSegmentBean asmSegBean) {
    this.asmSegBean = asmSegBean;
  }
}
