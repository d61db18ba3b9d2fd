/*
 * Page model for product performance charts. After construction it sets the time selector to a
 * month and hides the toolbar's availability item, and also the target overlay when no repository
 * is used. getCharts loads this target's charts once and returns that list afterward, refetching
 * only while it is null.
 */
package oracle.sysman.emfa.model.pf;

import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.model.corrChart.toolbar.CorrChartToolbarModel;
import oracle.sysman.emSDK.model.timeSelector.TimeSelectorModel;
import oracle.sysman.emSDK.svlt.EMServletUtil;

public class ProductPerfModel extends EMASObject
{
  private List<PFChartUtil.Chart> m_charts;

  @Override
  @PostConstruct
  public void initializeData()
  {
    TimeSelectorModel.getInstance().doMonth();
    final CorrChartToolbarModel toolbar = CorrChartToolbarModel.getInstance();

    toolbar.setShowAvailabilityItem(false);

    if (EMServletUtil.isEMRepositoryless())
    {
      toolbar.setShowTargetOverlay(false);
    }
  }

  public List<PFChartUtil.Chart> getCharts()
  {
    if (m_charts != null) return m_charts;

    return (m_charts = PFChartUtil.getCharts(getTargetName(), getTargetType(), 2));
  }
}
