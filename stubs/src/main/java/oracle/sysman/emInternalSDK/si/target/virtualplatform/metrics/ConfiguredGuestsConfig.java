// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class ConfiguredGuestsConfig {
    public ConfiguredGuestsConfig() {}
    public java.lang.String getGuestAlternateId() { return null; }
    public java.lang.String getGuestName() { return null; }
    public java.lang.String getGuestUUID() { return null; }
}
