/*
 * Supplies the repository-less EMFA metric palette target model for product family and product
 * target types when the console runs without a repository, and null in every other case.
 */
package oracle.sysman.emfa.model.metricPalette;

import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteTargetModel;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteTargetModelFactory;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emfa.util.TargetTypes;

public class EMFAMetricPaletteTargetModelFactory implements MetricPaletteTargetModelFactory
{
  public MetricPaletteTargetModel getTargetModel(String targetType, String targetName)
  {
    MetricPaletteTargetModel targetModel = null;

    // Both checks must pass, so a repository-backed console gets null even for those target types.
    if (EMServletUtil.isEMRepositoryless())
    {
      if (TargetTypes.isProductFamilyTargetType(targetType) || TargetTypes.isProductTargetType(targetType))
      {
        targetModel = new EMFAMetricPaletteTargetModelRepoless();
      }
    }

    return targetModel;
  }
}
