// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.model.tgtctls.common.dataprovider;

public class DataProvider {
    public DataProvider() {}
    public static oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider getDataProvider() { return new oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider(); }
    public java.util.List<oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider.TargetShortcut> getMRUTargets() { return new java.util.ArrayList<>(); }
    public void saveMRUTargets(java.util.List<oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider.TargetShortcut> shortcuts) {}
    public static class TargetShortcut {
        public TargetShortcut() {}
        public TargetShortcut(java.lang.String targetName, java.lang.String targetType) {}
        public java.lang.String getName() { return null; }
        public void setDuplicate(boolean a0) {}
    }
}
