/*
 * A HistoricalMetric that holds a Double, plus a shared factory that turns BigDecimal readings
 * into one.
 */
package oracle.sysman.si.extension.model;

import java.math.BigDecimal;
import java.util.Date;

public class DoubleMetric extends HistoricalMetric<Double> {

    public DoubleMetric(String key, Date timestamp, Double value) {
	super(key, timestamp, value);
    }

    public static final IFactory<DoubleMetric> DOUBLE_FACTORY = new IFactory<DoubleMetric>() {

	@Override
	public DoubleMetric create(String key, Date timestamp, BigDecimal value) {
	    // doubleValue can lose precision for large or finely scaled readings, and a null value
	    // fails here with a NullPointerException.
	    return new DoubleMetric(key, timestamp, value.doubleValue());
	}
    };
}
