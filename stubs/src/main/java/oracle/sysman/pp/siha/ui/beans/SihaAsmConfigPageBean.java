// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.siha.ui.beans;

public class SihaAsmConfigPageBean {
    public SihaAsmConfigPageBean() {}
    public oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean getAsmSegBean() { return null; }
    public void setAsmSegBean(oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean asmSegBean) {}
}
