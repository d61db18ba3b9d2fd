// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.timeSelector;

public class TimeSelectorModel {
    public TimeSelectorModel() {}
    public void doMonth() {}
    public static oracle.sysman.emSDK.model.timeSelector.TimeSelectorModel getInstance() { return new oracle.sysman.emSDK.model.timeSelector.TimeSelectorModel(); }
    public oracle.sysman.emSDK.model.timeSelector.ViewTimeRange getViewTimeRange() { return new oracle.sysman.emSDK.model.timeSelector.ViewTimeRange(); }
    public void setAutoUpdate(boolean a0) {}
    public void setTargetName(java.lang.String appName) {}
    public void setTargetType(java.lang.String appType) {}
}
