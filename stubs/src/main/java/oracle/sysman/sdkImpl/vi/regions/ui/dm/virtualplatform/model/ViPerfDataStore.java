// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vi.regions.ui.dm.virtualplatform.model;

public class ViPerfDataStore {
    public ViPerfDataStore() {}
    public static java.util.List<oracle.sysman.sdkImpl.vi.regions.ui.dm.virtualplatform.model.beans.VirtPlatformPerfDataBean> getPerfDataForVirtualPlatforms(java.lang.String m_targetName, java.lang.String m_targetType, oracle.sysman.sdkImpl.vi.regions.ui.dm.virtualplatform.model.ViPerfDataStore.ViewOptions viewBy) { return new java.util.ArrayList<>(); }
    public enum ViewOptions {
        SEVEN_DAYS;
        public java.lang.String getName() { return null; }
    }
}
