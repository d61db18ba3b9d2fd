// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the most recently used targets saved through it (for the running server, in place of the platform's user preference store) and answers a copy of them; a target shortcut keeps its target name and type, and two shortcuts are equal when both are.
package oracle.sysman.core.model.tgtctls.common.dataprovider;

public class DataProvider {
    public DataProvider() {}
    public static oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider getDataProvider() { return new oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider(); }
    private static java.util.List<oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider.TargetShortcut> s_mruTargets = new java.util.ArrayList<>();
    public java.util.List<oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider.TargetShortcut> getMRUTargets() { return new java.util.ArrayList<>(s_mruTargets); }
    public void saveMRUTargets(java.util.List<oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider.TargetShortcut> shortcuts) { s_mruTargets = new java.util.ArrayList<>(shortcuts); }
    public static class TargetShortcut {
        private java.lang.String name;
        private java.lang.String type;
        public TargetShortcut() {}
        public TargetShortcut(java.lang.String targetName, java.lang.String targetType) { this.name = targetName; this.type = targetType; }
        public java.lang.String getName() { return name; }
        public void setDuplicate(boolean a0) {}
        public boolean equals(java.lang.Object o) { return o instanceof TargetShortcut && java.util.Objects.equals(name, ((TargetShortcut) o).name) && java.util.Objects.equals(type, ((TargetShortcut) o).type); }
        public int hashCode() { return java.util.Objects.hash(name, type); }
    }
}
