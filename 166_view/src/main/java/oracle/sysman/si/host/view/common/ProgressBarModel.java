/*
 * Progress bar range model whose maximum and value are fixed at construction, replacing the field
 * defaults of 100 and 0.
 */
package oracle.sysman.si.host.view.common;

import org.apache.myfaces.trinidad.model.BoundedRangeModel;

public class ProgressBarModel extends BoundedRangeModel {
    public long maximum = 100;
    public long value = 0;

    public ProgressBarModel(long maximum, long value) {
        this.maximum =  maximum;
        this.value =  value;
    }

    public long getMaximum() {
        return maximum;
    }

    public long getValue() {
        return value;
    }
}
