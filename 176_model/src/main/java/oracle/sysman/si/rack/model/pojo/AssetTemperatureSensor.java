/*
 * Describes one temperature sensor reading with its units, gauge range, alert thresholds and
 * history metric references, all fixed at construction. The constructor fills a missing gauge
 * bound from the unit's defaults and derives three ceilings, threshold, thresholdWarningMax and
 * thresholdCriticalMax, each the smallest positive value among the gauge maximum and the
 * thresholds at or above that level.
 */
package oracle.sysman.si.rack.model.pojo;

import java.io.Serializable;

public class AssetTemperatureSensor implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static final String UNIT_DEGREE_C = "DEGREE_C";
	public static final String UNIT_DEGREE_F = "DEGREE_F";
	
	/**
	 * Encapsulates different kind of temperature units and it's default
	 * min and max gauge values.
	 */
	public enum TemperatureUnits {
		DEGREES_C(0, 100), DEGREES_F(32, 212), UNKNOWN(0, 100);

        private static final long serialVersionUID = 1L;

		private final int defGaugeMin, defGaugeMax;
		TemperatureUnits(int defGaugeMin, int defGaugeMax) {
			this.defGaugeMin = defGaugeMin;
			this.defGaugeMax = defGaugeMax;
		}

		public int getDefGaugeMin() { return defGaugeMin; }
		public int getDefGaugeMax() { return defGaugeMax; }
		
		/**
		 * Maps a unit name to its constant by exact enum name, so "DEGREES_F" gives DEGREES_F;
		 * null or any other string, which make valueOf throw, gives UNKNOWN.
		 */
		public static TemperatureUnits fromString(String value) {
			try {
				return valueOf(value);
			} catch(IllegalArgumentException iae) {
				// ignore
			} catch(NullPointerException npe) {
				// ignore
			}
			return UNKNOWN;
		}
	}

	private final String sensorId;
	private final Number value;
	private final TemperatureUnits units;
	
	private final String histTempMetricGroupName;
	private final String histTempMetricGroupColumn;
	private final String histTempMetricKey;

	private final Double histMetricAvg;
	private final Double histMetricMax;
	
	private final int gaugeMin, gaugeMax;
	private final Double thresholdWarning, thresholdCritical, thresholdNonRecoverable;
	private final double threshold, thresholdWarningMax, thresholdCriticalMax;

	/**
	 * Short form with no history metrics and no thresholds, so all three ceilings come out equal
	 * to the gauge maximum when that is positive.
	 */
	public AssetTemperatureSensor(String sensorId, Number value,
			TemperatureUnits units, Integer gaugeMin, Integer gaugeMax) {
		this(sensorId, value, units, gaugeMin, gaugeMax, null, null, null, null, null, null, null, null);
	}
	
	public AssetTemperatureSensor(String sensorId, Number value,
			TemperatureUnits units, Integer gaugeMin, Integer gaugeMax,
			String histTempMetricGroupName, String histTempMetricGroupColumn, String histTempMetricKey,
			Double thresholdWarning, Double thresholdCritical, Double thresholdNonRecoverable, 
			Double histMetricAvg, Double histMetricMax) {
		this.sensorId = sensorId;
		this.value = value;
		this.units = units;
		// units must be non-null whenever either gauge bound is null, since the default comes from
		// it; getUnitsName also dereferences it.
		this.gaugeMin = (gaugeMin == null ? units.getDefGaugeMin() : gaugeMin.intValue());
		this.gaugeMax = (gaugeMax == null ? units.getDefGaugeMax() : gaugeMax.intValue());
		this.thresholdWarning = thresholdWarning;
		this.thresholdCritical = thresholdCritical;
		this.thresholdNonRecoverable = thresholdNonRecoverable;
		// Example: gauge max 100, warning 70, critical 85, non-recoverable null gives threshold
		// 70, thresholdWarningMax 85 and thresholdCriticalMax 100; a zero or negative threshold is
		// passed over as if unset.
		this.threshold = getSafeMinExludingZero((double) this.gaugeMax, thresholdWarning, thresholdCritical, thresholdNonRecoverable);
		this.thresholdWarningMax = getSafeMinExludingZero((double) this.gaugeMax, thresholdCritical, thresholdNonRecoverable);
		this.thresholdCriticalMax = getSafeMinExludingZero((double) this.gaugeMax, thresholdNonRecoverable);
		
		this.histTempMetricGroupName = histTempMetricGroupName;
		this.histTempMetricGroupColumn = histTempMetricGroupColumn;
		this.histTempMetricKey = histTempMetricKey;
		
		this.histMetricAvg = histMetricAvg;
		this.histMetricMax = histMetricMax;
	}

	public String getSensorId() { return sensorId; }
	public Number getValue() { return value; }
	public TemperatureUnits getUnits() { return units; }
	public String getUnitsName() { return units.name(); }
	public String getHistTempMetricGroupName() { return histTempMetricGroupName; }
	public String getHistTempMetricColumnName() { return histTempMetricGroupColumn; }
	public String getHistTempMetricKey() { return histTempMetricKey; }
	public int getGaugeMin() { return gaugeMin; }
	public int getGaugeMax() { return gaugeMax; }
	/**
	 * The ceilings are stored as primitives and boxed on return, so these three getters never
	 * return null.
	 */
	public Double getThreshold() { return threshold; }
	public Double getThresholdWarningMax() { return thresholdWarningMax; }
	public Double getThresholdCriticalMax() { return thresholdCriticalMax; }
	public Double getThresholdWarning() { return thresholdWarning; }
	public Double getThresholdCritical() { return thresholdCritical; }
	public Double getThresholdNonRecoverable() { return thresholdNonRecoverable; }
	public Double getHistMetricAvg() { return histMetricAvg; }
	public Double getHistMetricMax() { return histMetricMax; }

	// smallest positive value among the non-null arguments
	private static Double getSafeMinExludingZero(Double ... values) {
		// Starting from Double.MAX_VALUE means that when no argument is positive, as with a gauge
		// max of 0 and no thresholds, that value is returned.
		Double min = Double.MAX_VALUE;
		for(Double value : values) {
			if(value != null && value > 0d && value < min) {
				min = value;
			}
		}
		return min;
	}
}
