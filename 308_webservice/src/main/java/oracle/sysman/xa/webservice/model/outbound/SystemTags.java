/*
 * Groups the OrclCloud and OrclOracleDatabaseAzure models as nested JSON objects, so Jackson maps
 * both in one pass; either stays null when its key is absent.
 */
package oracle.sysman.xa.webservice.model.outbound;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SystemTags {
    @JsonProperty("orcl-cloud")
    private OrclCloud orclCloud;
    /**
     * This key holds a hyphen and an @ sign, which no Java field name can contain, so only this
     * annotation ties it to the field.
     */
    @JsonProperty("orcl-OracleDatabase@Azure")
    private OrclOracleDatabaseAzure orclOracleDatabaseAzure;

    public void setOrclCloud(OrclCloud orclCloud) {
        this.orclCloud = orclCloud;
    }

    public OrclCloud getOrclCloud() {
        return orclCloud;
    }

    public void setOrclOracleDatabaseAzure(OrclOracleDatabaseAzure orclOracleDatabaseAzure) {
        this.orclOracleDatabaseAzure = orclOracleDatabaseAzure;
    }

    public OrclOracleDatabaseAzure getOrclOracleDatabaseAzure() {
        return orclOracleDatabaseAzure;
    }
}
