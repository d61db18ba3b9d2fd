package oracle.sysman.emas.mwc.common.userpreference;

public class UserPreferenceData {
    private String defaultZoneGuid;
    private String defaultZoneName;
    private String defaultZoneType;
    private String defualtZoneDesc;
    private String emuser;

    public UserPreferenceData() {
    }

    public UserPreferenceData(String emuser) {
        this.emuser = emuser;
    }

    public String getDefaultZoneGuid() {
        return defaultZoneGuid;
    }

    public String getDefaultZoneName() {
        return defaultZoneName;
    }

    public void setDefaultZoneGuid(String defaultZoneGuid) {
        this.defaultZoneGuid = defaultZoneGuid;
    }

    public void setDefaultZoneName(String defaultZoneName) {
        this.defaultZoneName = defaultZoneName;
    }

    public void setDefaultZoneType(String defaultZoneType) {
        this.defaultZoneType = defaultZoneType;
    }

    public void setDefualtZoneDesc(String defualtZoneDesc) {
        this.defualtZoneDesc = defualtZoneDesc;
    }
}
