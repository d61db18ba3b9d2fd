/*
 * Describes one shard of a replication unit: id, name, role, availability, transport and apply lag
 * with their warning and critical thresholds, and incident counts, each mapped to a JSON key by
 * @JsonProperty. Availability and the six lag and threshold values arrive as strings and are
 * converted in their setters. Availability comes from a status word. The lag values become
 * BigDecimal, with zero as the fallback for text that cannot be parsed. The getters return the
 * stored values unchanged.
 */
package oracle.sysman.ha.gds.ui.webservice.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

public class ShardDB
{
    public static final String SHARD_ID_JSON_PROPERTY = "shardId";
    
    public static final String SHARD_NAME_JSON_PROPERTY = "shardName";
    
    public static final String RU_ROLE_JSON_PROPERTY = "ruRole";

    public static final String AVAILABLE_JSON_PROPERTY = "isAvailable";

    public static final String TRANS_LAG_JSON_PROPERTY = "transportLagInSeconds";

    public static final String APPLY_LAG_JSON_PROPERTY = "applyLagInSeconds";

    public static final String TRANS_LAG_WARN_TRES_JSON_PROPERTY = "transportLagWarnThresholdInSeconds";

    public static final String APPLY_LAG_WARN_TRES_JSON_PROPERTY = "applyLagWarnThresholdInSeconds";

    public static final String TRANS_LAG_CRIT_TRES_JSON_PROPERTY = "transportLagCriticalThresholdInSeconds";

    public static final String APPLY_LAG_CRIT_TRES_JSON_PROPERTY = "applyLagCriticalThresholdInSeconds";

    public static final String WARN_INCIDENTS_JSON_PROPERTY = "warningIncidentsCount";

    public static final String CRIT_INCIDENTS_JSON_PROPERTY = "criticalIncidentsCount";

    @JsonProperty(SHARD_ID_JSON_PROPERTY)
    private int shardId;
    
    @JsonProperty(SHARD_NAME_JSON_PROPERTY)
    private String shardName;
    
    @JsonProperty(RU_ROLE_JSON_PROPERTY)
    private RuRole ruRole;

    /**
     * Stays false until setAvailable receives "Up".
     */
    @JsonProperty(AVAILABLE_JSON_PROPERTY)
    private boolean available;
    
    @JsonProperty(TRANS_LAG_JSON_PROPERTY)
    private BigDecimal transportLagInSeconds;
    
    @JsonProperty(APPLY_LAG_JSON_PROPERTY)
    private BigDecimal applyLagInSeconds;

    @JsonProperty(TRANS_LAG_WARN_TRES_JSON_PROPERTY)
    private BigDecimal transportLagWarnThresholdInSeconds;
    
    @JsonProperty(APPLY_LAG_WARN_TRES_JSON_PROPERTY)
    private BigDecimal applyLagWarnThresholdInSeconds;
    
    @JsonProperty(TRANS_LAG_CRIT_TRES_JSON_PROPERTY)
    private BigDecimal transportLagCriticalThresholdInSeconds;
    
    @JsonProperty(APPLY_LAG_CRIT_TRES_JSON_PROPERTY)
    private BigDecimal applyLagCriticalThresholdInSeconds;

    @JsonProperty(WARN_INCIDENTS_JSON_PROPERTY)
    private int warningIncidentsCount;

    @JsonProperty(CRIT_INCIDENTS_JSON_PROPERTY)
    private int criticalIncidentsCount;

    public void setShardId(int shardId){
        this.shardId = shardId;
    }
    public int getShardId() {
        return this.shardId;
    }
    
    public void setShardName(String shardName){
        this.shardName = shardName;
    }
    public String getShardName() {
        return this.shardName;
    }
    
    public void setRuRole(RuRole ruRole){
        this.ruRole = ruRole;
    }
    public RuRole getRuRole() {
        return this.ruRole;
    }
    
    /**
     * Matches exact, case-sensitive status words: "Up" sets true, "Down" sets false. Any other
     * word, e.g. "up" or "Unknown", leaves the previous value. A null argument throws
     * NullPointerException, as any switch on a null String does.
     */
    public void setAvailable(String available)
    {
        switch (available)
        {
            case "Up":
                this.available = true;
                break;
            case "Down":
                this.available = false;
                break;
        }
    }
    public boolean isAvailable() {
        return this.available;
    }

    /**
     * Parses decimal text exactly, e.g. "12.5" stores 12.5. Non-numeric text such as "N/A", or
     * null, raises an exception that is caught, and zero is stored instead. A missing lag
     * therefore reads the same as no lag.
     */
    public void setTransportLagInSeconds(String transportLagInSeconds){
        try
        {
            this.transportLagInSeconds = new BigDecimal(transportLagInSeconds);
        }
        catch (Exception e)
        {
            this.transportLagInSeconds = new BigDecimal(0);
        }
    }
    public BigDecimal getTransportLagInSeconds() {
        return this.transportLagInSeconds;
    }

    /**
     * Follows the same parse-or-zero rule, e.g. "3" stores 3 and "abc" stores 0.
     */
    public void setApplyLagInSeconds(String applyLagInSeconds){
        try
        {
            this.applyLagInSeconds = new BigDecimal(applyLagInSeconds);
        }
        catch (Exception e)
        {
            this.applyLagInSeconds = new BigDecimal(0);
        }
    }
    public BigDecimal getApplyLagInSeconds() {
        return this.applyLagInSeconds;
    }

    /**
     * A threshold that fails to parse becomes zero rather than staying null, so the stored zero
     * cannot be told apart from a real zero threshold.
     */
    public void setTransportLagWarnThresholdInSeconds(String transportLagWarnThresholdInSeconds){
        try
        {
            this.transportLagWarnThresholdInSeconds = new BigDecimal(transportLagWarnThresholdInSeconds);
        }
        catch (Exception e)
        {
            this.transportLagWarnThresholdInSeconds = new BigDecimal(0);
        }
    }
    public BigDecimal getTransportLagWarnThresholdInSeconds() {
        return this.transportLagWarnThresholdInSeconds;
    }

    /**
     * Same parse-or-zero rule as the transport warning threshold.
     */
    public void setApplyLagWarnThresholdInSeconds(String applyLagWarnThresholdInSeconds){
        try
        {
            this.applyLagWarnThresholdInSeconds = new BigDecimal(applyLagWarnThresholdInSeconds);
        }
        catch (Exception e)
        {
            this.applyLagWarnThresholdInSeconds = new BigDecimal(0);
        }
    }
    public BigDecimal getApplyLagWarnThresholdInSeconds() {
        return this.applyLagWarnThresholdInSeconds;
    }

    /**
     * Critical thresholds follow the same rule: bad text or null stores 0.
     */
    public void setTransportLagCriticalThresholdInSeconds(String transportLagCriticalThresholdInSeconds){
        try
        {
            this.transportLagCriticalThresholdInSeconds = new BigDecimal(transportLagCriticalThresholdInSeconds);
        }
        catch (Exception e)
        {
            this.transportLagCriticalThresholdInSeconds = new BigDecimal(0);
        }
    }
    public BigDecimal getTransportLagCriticalThresholdInSeconds() {
        return this.transportLagCriticalThresholdInSeconds;
    }

    /**
     * Bad text or null stores 0 here as well.
     */
    public void setApplyLagCriticalThresholdInSeconds(String applyLagCriticalThresholdInSeconds){
        try
        {
            this.applyLagCriticalThresholdInSeconds = new BigDecimal(applyLagCriticalThresholdInSeconds);
        }
        catch (Exception e)
        {
            this.applyLagCriticalThresholdInSeconds = new BigDecimal(0);
        }
    }
    public BigDecimal getApplyLagCriticalThresholdInSeconds() {
        return this.applyLagCriticalThresholdInSeconds;
    }
    
    /**
     * Incident counts are plain ints with no parsing or range check; a negative value is stored as
     * given.
     */
    public void setWarningIncidentsCount(int warningIncidentsCount){
        this.warningIncidentsCount = warningIncidentsCount;
    }
    public int getWarningIncidentsCount() {
        return this.warningIncidentsCount;
    }
    
    public void setCriticalIncidentsCount(int criticalIncidentsCount){
        this.criticalIncidentsCount = criticalIncidentsCount;
    }
    public int getCriticalIncidentsCount() {
        return this.criticalIncidentsCount;
    }
}
