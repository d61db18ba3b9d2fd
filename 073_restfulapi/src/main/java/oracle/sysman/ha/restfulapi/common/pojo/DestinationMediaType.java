package oracle.sysman.ha.restfulapi.common.pojo;

/**
 * Backup destination media. Requests name a constant (case ignored); getValue gives the form
 * handed on to the backup procedure, the same text as HaConstants' RA and OCI_DESTINATION_TYPE.
 */
public enum DestinationMediaType {
    OCI("OCI"),
    RA("RA");

    private final String value;

    DestinationMediaType(String value) {
        this.value=value;
    }

    public String getValue() {
        return this.value;
    }
}
