/*
 * Holds two longs, the pending byte count and the last successful upload time in milliseconds,
 * which ExaWHVolBasedMeteringPersistence serializes to JSON and keeps inside a stored credential.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Pending bytes and last successful upload time kept as EM state
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpsIWarehouseResourceDetail {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private long pendingBytes;
    private long lastSuccessfulUploadTimeMS;

    public OpsIWarehouseResourceDetail() {

    }

    /**
     * updateEMState calls these setters only for arguments other than -1, so passing -1 keeps the
     * stored value.
     */
    public void setPB(long pendingBytes) {
        this.pendingBytes = pendingBytes;
    }

    public long getPB() { return pendingBytes; }

    public void setLsut(long lastSuccessfulUploadTimeMS) {
        this.lastSuccessfulUploadTimeMS = lastSuccessfulUploadTimeMS;
    }

    public long getLsut() {
        return lastSuccessfulUploadTimeMS;
    }
}
