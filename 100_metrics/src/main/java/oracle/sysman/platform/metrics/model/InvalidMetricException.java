/*
 * Unchecked IllegalArgumentException subtype carrying only a message about a metric.
 */
package oracle.sysman.platform.metrics.model;

public class InvalidMetricException extends IllegalArgumentException {

	public InvalidMetricException(String msg) {
		super(msg);
	}

}
