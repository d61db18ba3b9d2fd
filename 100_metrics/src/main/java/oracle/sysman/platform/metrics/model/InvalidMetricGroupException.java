/*
 * Unchecked IllegalArgumentException subtype carrying only a message about a metric group.
 */
package oracle.sysman.platform.metrics.model;

public class InvalidMetricGroupException extends IllegalArgumentException {

    public InvalidMetricGroupException(String msg) {
        super(msg);
    }
}
