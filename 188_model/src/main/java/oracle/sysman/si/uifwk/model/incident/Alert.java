/*
 * Holds one alert's target identity, metric details, state, message and timing as values fixed at
 * construction, and derives an alert window from them: the start is the collection timestamp and
 * the end is that timestamp plus the duration. There are no setters, so every field is set only by
 * the constructor.
 */
package oracle.sysman.si.uifwk.model.incident;

import java.util.Date;

public class Alert {

    String targetName;
    String targetType;
    String targetGuid;
    Long violationLevel;
    String metricName;
    String metricColumn;
    String keyValue;
    Date collectionTimestamp;
    String alertState;
    Long alertDuration;
    String message;

    public Alert(String targetName, String targetType, String targetGuid, Long violationLevel, String metricName,
                    String metricColumn, String keyValue, Date collectionTimestamp, String alertState, Long alertDuration,
                    String message) {

        this.targetName = targetName;
        this.targetType = targetType;
        this.targetGuid = targetGuid;
        this.violationLevel = violationLevel;
        this.metricName = metricName;
        this.metricColumn = metricColumn;
        this.keyValue = keyValue;
        this.collectionTimestamp = collectionTimestamp;
        this.alertState = alertState;
        this.alertDuration = alertDuration;
        this.message = message;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetGuid() {
        return targetGuid;
    }

    public Long getViolationLevel() {
        return violationLevel;
    }

    public String getMetricName() {
        return metricName;
    }

    public String getMetricColumn() {
        return metricColumn;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public Date getCollectionTimestamp() {
        return collectionTimestamp;
    }

    /**
     * The window start is the same value as getCollectionTimestamp; both return the one stored
     * field.
     */
    public Date getStartDate() {
        return collectionTimestamp;
    }

    /**
     * The duration is added to the timestamp's millisecond value, so it is read as milliseconds: a
     * timestamp of 1000 ms with a duration of 60000 gives an end of 61000 ms. A null duration
     * means there is no end date, and null is returned.
     */
    public Date getEndDate() {
        return alertDuration == null ? null : new Date(collectionTimestamp.getTime() + alertDuration);
    }

    public String getAlertState() {
        return alertState;
    }

    public Long getAlertDuration() {
        return alertDuration;
    }

    public String getMessage() {
        return message;
    }
}
