// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olmconsole.ui.home.members.model;

public class PageScanRate {
    public PageScanRate() {}
    public boolean contains(java.lang.String a0) { return false; }
}
