/*
 * Holds one sensor reading with its thresholds and splits the range from zero up to a maximum into
 * normal, warning, critical and fatal bands. The constructor does all the work: it fixes the
 * maximum, either given or derived from the reading and upper thresholds, then cuts each band at
 * the next lower threshold that is set. Thresholds are read from the threshold config on each
 * call, and a zero or unparsable threshold counts as not set. All band limits are computed once,
 * so later changes to the configs are not reflected in them.
 */
package oracle.sysman.si.extension.model.netswitch;

import oracle.sysman.emInternalSDK.si.target.metrics.SensorInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorThresholdInfoConfig;

public class SensorValue {
    
    /**
     * Package-visible so the switch entity can match these type names when selecting and building
     * sensors.
     */
    final static String SENSOR_TYPE_TEMPERATURE = "TEMPERATURE";
    
    final static String SENSOR_TYPE_FAN_SPEED = "FAN-SPEED";
    
    /**
     * Current reading; null when the sensor reported no value.
     */
    Long value;
    
    Long minValue;
    
    Long maxValue;
    
    Long normalMax;
    
    Long fatalMax;

    Long criticalMax;
    
    Long warningMax;
    
    SensorInfoConfig config;
    
    SensorThresholdInfoConfig threshhold;
    
    /**
     * A null max means no fixed scale, so one is derived; the minimum is always zero.
     */
    public SensorValue(Long value, Long max, SensorInfoConfig config, SensorThresholdInfoConfig thresh) {
        this.value = value;
        this.config = config;
        this.threshhold = thresh;
        this.minValue = 0L;
        this.maxValue = max;
        if (maxValue == null) {
            // Example: reading 40, warning 50, critical 60, fatal 70 gives 70, scaled below to 77
            // so the top band has room above the fatal threshold.
            this.maxValue = max(minValue, value, getWarningThreshold(), getCriticalThreshold(), getFatalThreshold());
            if (maxValue != null) {
                // Integer arithmetic, so the result is rounded down: 45 becomes 49.
                maxValue = maxValue * 110L / 100L;
            }
        }
        
        // Each band's top is the lowest threshold set above it, capped at the maximum; with the
        // example above this gives normal 50, warning 60, critical 70 and fatal 77, and a band
        // whose threshold is unset gets null.
        fatalMax = getFatalThreshold() == null ? null : maxValue;
        criticalMax = getCriticalThreshold() == null ? null :  min(getFatalThreshold(), maxValue);
        warningMax = getWarningThreshold() == null ? null :  min(getCriticalThreshold(), getFatalThreshold(), maxValue);
        normalMax = min(getWarningThreshold(), getCriticalThreshold(), getFatalThreshold(), maxValue);
    }

    public Long getValue() {
        return value;
    }
    
    public String getSensorId() {
        return config == null ? null : config.getSensorId();
    }
    
    public SensorInfoConfig getConfig() {
        return config;
    }
    
    public SensorThresholdInfoConfig getThresholdConfig() {
        return threshhold;
    }
    
    public Long getMinimum() {
        return minValue;
    }
    
    
    public Long getMaximum() {
        return maxValue;
    }
    
    /**
     * Lower thresholds are exposed only and take no part in the band limits.
     */
    public Long getLowerFatalThreshold() {
        return threshhold == null ? null : toLong( threshhold.getLowerNonRecoverable() );
    }
    
    public Long getLowerCriticalThreshold() {
        return threshhold == null ? null : toLong( threshhold.getLowerCritical() );
    }

    public Long getLowerWarningThreshold() {
        return threshhold == null ? null : toLong( threshhold.getLowerWarning() );
    }
    
    public Long getWarningThreshold() {
        return threshhold == null ? null : toLong( threshhold.getUpperWarning() );
    }

    public Long getCriticalThreshold() {
        return threshhold == null ? null : toLong( threshhold.getUpperCritical() );
    }
    
    public Long getFatalThreshold() {
        return threshhold == null ? null : toLong( threshhold.getUpperNonRecoverable() );
    }

    public Long getNormalMax() {
        return normalMax;
    }
    
    public Long getWarningMax() {
        return warningMax;
    }

    public Long getCriticalMax() {
        return criticalMax;
    }
    
    public Long getFatalMax() {
        return fatalMax;
    }
    
    /**
     * Skips nulls and compares as doubles; returns null only when every argument is null.
     */
    private static Long max(Long... args) {
        Long m = null;
        for(Long x : args) {
            if (x != null) {
                if (m == null) {
                    m = x;
                } else if (x.doubleValue() > m.doubleValue()) {
                    m = x;
                }
            }
        }
        
        return m;
    }
    
    /**
     * Same null handling as max, returning the smallest non-null argument.
     */
    private static Long min(Long... args) {
        Long m = null;
        for(Long x : args) {
            if (x != null) {
                if (m == null) {
                    m = x;
                } else if (x.doubleValue() < m.doubleValue()) {
                    m = x;
                }
            }
        }
        
        return m;
    }
    
    /**
     * Null, non-numeric and zero strings all yield null, so a zero threshold is treated as absent;
     * the parse failure is swallowed.
     */
    static Long toLong(String value) {
        try {
            Long r = Long.valueOf(value);
            
            return r == 0L ? null : r;
        } catch(Exception _e) {
            
        }
        return null;
    }
}
