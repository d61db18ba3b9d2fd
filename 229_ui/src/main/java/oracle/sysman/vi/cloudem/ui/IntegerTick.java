package oracle.sysman.vi.cloudem.ui;

import java.io.Serializable;

import oracle.dss.graph.DataTickLabelInfo;
import oracle.dss.graph.TickLabelCallback;
import oracle.dss.graph.TickLabelInfo;

/**
 * Class which modifies the y axis tick mark labels so that they appear as integer values only.
 */
public class IntegerTick implements TickLabelCallback, Serializable {
    @SuppressWarnings("compatibility:-7794853998685811620")
    private static final long serialVersionUID = -2863284390940259217L;

    public IntegerTick() {
        super();
    }

    /**
     * Get the tick mark label.
     * @param tickLabelInfo tick mark info.
     * @param axisID axis of the tick; only axis 48 gets integer-only labels.
     * @return tick mark label, blank for non-integer values on axis 48
     */
    public String getTickLabel(TickLabelInfo tickLabelInfo, int axisID) {
        String label = "";

        // Axis 48 is the only axis given integer-only labels; every other axis shows the raw
        // value.
        if (axisID==48) {
            double doubleValue = ((DataTickLabelInfo)tickLabelInfo).getValue();
            // Rounding then comparing keeps whole values only, e.g. 3.0 gives "3" while 2.5 gives
            // a blank label.
            long longValue = Math.round(doubleValue);
            // A blank rather than an empty string is appended for fractional ticks.
            label += (longValue==doubleValue)?(longValue):(" ");
        } else {
            // Assumes every tick info passed in is a DataTickLabelInfo; any other kind throws on
            // the cast.
            label += ((DataTickLabelInfo)tickLabelInfo).getValue();
        }
        return label;
    }
}
