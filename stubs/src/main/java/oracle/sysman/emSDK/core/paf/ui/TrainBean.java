// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf.ui;

public class TrainBean {
    public TrainBean() {}
    public void addToTrainList(java.lang.String a0, java.lang.String a1) {}
    public java.lang.String getCurrentPageURL() { return null; }
    public int getNavBarValue() { return 0; }
    public int getPageIndex(java.lang.String curPage) { return 0; }
    public java.lang.Object getSelectedIndex() { return null; }
    public java.util.List getTrainList() { return new java.util.ArrayList<>(); }
    public void gotoPage(int nextPageIndex) {}
    public void next() {}
    public void reset() {}
    public void skip() {}
}
