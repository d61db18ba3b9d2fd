// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.userpreference;

public class UserPreferenceData {
    public UserPreferenceData() {}
    public UserPreferenceData(java.lang.String a0) {}
    public java.lang.String getDefaultZoneGuid() { return null; }
    public java.lang.String getDefaultZoneName() { return null; }
    public void setDefaultZoneGuid(java.lang.String a0) {}
    public void setDefaultZoneName(java.lang.String a0) {}
    public void setDefaultZoneType(java.lang.String a0) {}
    public void setDefualtZoneDesc(java.lang.String a0) {}
}
