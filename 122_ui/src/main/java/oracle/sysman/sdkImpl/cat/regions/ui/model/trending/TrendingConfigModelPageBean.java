/*
 * Holds the TrendingChartSettings for a trending configuration page, starting from a freshly built
 * default instance until the setter replaces it.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.trending;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.TrendingChartSettings;

public class TrendingConfigModelPageBean
{

  private TrendingChartSettings m_settings = new TrendingChartSettings();

  public void setSettings(TrendingChartSettings m_settings)
  {
    this.m_settings = m_settings;
  }

  public TrendingChartSettings getSettings()
  {
    return m_settings;
  }
}
