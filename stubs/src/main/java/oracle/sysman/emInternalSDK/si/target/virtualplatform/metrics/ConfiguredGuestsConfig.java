// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class ConfiguredGuestsConfig {
    private java.lang.String guestAlternateId;
    private java.lang.String guestName;
    private java.lang.String guestUUID;
    public ConfiguredGuestsConfig() {}
    public java.lang.String getGuestAlternateId() { return guestAlternateId; }
    public java.lang.String getGuestName() { return guestName; }
    public java.lang.String getGuestUUID() { return guestUUID; }
    public void setGuestAlternateId(java.lang.String guestAlternateId) { this.guestAlternateId = guestAlternateId; }
    public void setGuestName(java.lang.String guestName) { this.guestName = guestName; }
    public void setGuestUUID(java.lang.String guestUUID) { this.guestUUID = guestUUID; }
}
