// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class M_installProgressTable {
    public static final java.lang.String[] loglocationForaStep = new java.lang.String[0];
    public M_installProgressTable() {}
    public static oracle.sysman.install.oneclick.Model getModel() { return new oracle.sysman.install.oneclick.Model(); }
    public static int getRowCount() { return 0; }
    public static void repaint() {}
    public static int rowIndexForStepName(java.lang.String a0) { return 0; }
    public static class StatusColumnRenderer {
        public static final int length = 10;
        public StatusColumnRenderer() {}
    }
}
