// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.oats.services;

public class SettingsManager {
    public SettingsManager() {}
    public static class ISettingData {
        public ISettingData() {}
    }
    public static class ISettingsManager {
        public static final java.lang.Object ANY = null;
        public static final java.lang.Object SEP = null;
        public ISettingsManager() {}
    }
    public interface ISettingsNamespace {
    }
    public static class SettingInfo extends oracle.oats.services.SettingsManager.ISettingData {
        private java.lang.String m_data;
        public SettingInfo() {}
        public SettingInfo(java.lang.String fullName, java.lang.String data) { this.m_data = data; }
        public java.lang.String getData() { return m_data; }
        public void setData(java.lang.String data) { this.m_data = data; }
    }
}
