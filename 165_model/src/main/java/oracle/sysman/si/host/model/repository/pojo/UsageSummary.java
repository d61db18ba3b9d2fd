package oracle.sysman.si.host.model.repository.pojo;

import java.util.List;

/**
 * POJO for usage summary statistics over a list of values.
 */
public class UsageSummary {
  private final double average;
  private final double min;
  private final double max;
  private final List<Double> values;

  /**
   * Creates {@link UsageSummary} and precalculates average, min and max values.
   *
   * @param values Values to take into account for the statistics
   */
  public UsageSummary(List<Double> values) {
    // Kept by reference, not copied; later changes to the list do not update the precalculated
    // statistics.
    this.values = values;

    // An empty list yields zero for all statistics rather than a division by zero.
    if (values.isEmpty()) {
      min = 0;
      max = 0;
      average = 0;
    } else {
      double total = 0;
      double min = Double.MAX_VALUE;
      // Max starts at zero, so for all-negative values the max stays 0; min starts at
      // Double.MAX_VALUE so any value lowers it.
      double max = 0;
      for (Double value : values) {
        // A null element fails here on unboxing.
        total += value;
        min = Math.min(min, value);
        max = Math.max(max, value);
      }
      this.min = min;
      this.max = max;
      // Example: values 2.0, 4.0, 9.0 give total 15.0 and average 5.0.
      average = total / values.size();
    }
  }

  /**
   * Gets the list of values used for calculating the statistics.
   *
   * @return List of values
   */
  public List<Double> getValues() {
    return values;
  }

  /**
   * Gets the average value.
   *
   * @return Average value
   */
  public double getAverage() {
    return average;
  }

  /**
   * Gets the max value.
   *
   * @return Max value
   */
  public double getMax() {
    return max;
  }

  /**
   * Gets the min value.
   *
   * @return Min value
   */
  public double getMin() {
    return min;
  }
}
