package oracle.sysman.vi.cloudem.pojo;

import org.apache.myfaces.trinidad.model.DefaultBoundedRangeModel;

/**
 * Progress of a loading page: a value out of a maximum, as the progress indicator reads it.
 */
public class ProgressModel extends DefaultBoundedRangeModel {
  public ProgressModel(long value, long maximum) {
    super(value, maximum);
  }
}
