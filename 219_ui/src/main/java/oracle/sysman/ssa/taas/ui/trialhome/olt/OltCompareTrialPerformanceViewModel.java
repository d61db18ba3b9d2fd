/*
 * Supplies the chart data source and metric palette service for comparing two OLT trials. Each one
 * is chosen between a 12.2 implementation and a 12.3 implementation, based on the OLT version
 * reported by CompareTrialViewModel. Both getters switch their cached object when that version
 * differs from m_currentTdVersion, but only getOltDataSource updates that field. The data source
 * gets the two trials' sessions on every call. The palette service is bound to the two trials only
 * when it is reselected.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.Date;

import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.view.graph.ChartDataSource;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltCompareMetricChartDataSource;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltCompareMetricChartDataSource123;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltCompareMetricPaletteService;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltCompareMetricPaletteService123;

/**
 * View model UI bean for OLT Trial Performance view on the comparison trial home page
 */
public class OltCompareTrialPerformanceViewModel
{
  public static final String           BEAN_NAME                         = "viewScope.taasOltCompareTrialPerformanceViewModel";

  private final OltCompareMetricChartDataSource m_oltDataSource122       = new OltCompareMetricChartDataSource();
  private final OltCompareMetricChartDataSource123  m_oltDataSource123       = new OltCompareMetricChartDataSource123();

  /**
   * Starts non-null, so the getters reselect only when a non-null OLT version differs from the
   * last recorded one; with version "12.2" the first call switches to the 12.2 instance.
   */
  private OltCompareMetricChartDataSource m_oltDataSource = m_oltDataSource123;
  private final OltCompareMetricPaletteService     m_oltMPService122      = new OltCompareMetricPaletteService();
  private final OltCompareMetricPaletteService123     m_oltMPService123      = new OltCompareMetricPaletteService123();
  private OltCompareMetricPaletteService      m_oltMPService           = m_oltMPService123;

  private Date  m_compStart; // combined start time of the trials to be compared
  private Date  m_compEnd;   // combined end time of the trials to be compared
  private String    m_currentTdVersion;

  public OltCompareTrialPerformanceViewModel()
  {
    // Only the 12.3 pair is wired together here; the 12.2 data source is given no palette service
    // by this class.
    m_oltDataSource123.setMPService(m_oltMPService123);
  }

  public ChartDataSource getOltDataSource()
  {
    CompareTrialViewModel model = CompareTrialViewModel.getInstance();
    // A null OLT version never forces a reselection, so the current choice is kept.
    if( m_oltDataSource == null ||
        (model.getOltVersion() != null && !model.getOltVersion().equals(m_currentTdVersion)) )
    {
      if( useOlt123(model) )
        m_oltDataSource = m_oltDataSource123;
      else
        m_oltDataSource = m_oltDataSource122;
      // Recorded only here, so getOltMPService keeps comparing against the version seen by the
      // last reselection in this method.
      m_currentTdVersion = model.getOltVersion();
    }
    // Sessions are pushed on every call, even when no switch happened, so the chart always
    // reflects the current R1 and R2 sessions.
    m_oltDataSource.setOltSessions(getOltSessions());
    return m_oltDataSource;
  }

  public OltCompareMetricPaletteService getOltMPService()
  {
    CompareTrialViewModel model = CompareTrialViewModel.getInstance();
    // Until getOltDataSource records a version, this condition stays true for any non-null version
    // and the service is rebound on each call.
    if( m_oltMPService == null ||
        (model.getOltVersion() != null && !model.getOltVersion().equals(m_currentTdVersion)) )
    {
      if( useOlt123(model) )
        m_oltMPService = m_oltMPService123;
      else
        m_oltMPService = m_oltMPService122;
      // The trials are set only when a reselection happens, not on every call.
      m_oltMPService.setTrial(model.getR1Trial(), model.getR1OltSession());
      m_oltMPService.setTrial2(model.getR2Trial(),model.getR2OltSession());
    }
    return m_oltMPService;
  }

  public static OltCompareTrialPerformanceViewModel getInstance()
  {
    return  (OltCompareTrialPerformanceViewModel)AdfUtil.resolveVariable(BEAN_NAME);
  }

  /**
   * A null version returns false, which selects the 12.2 implementations.
   */
  private boolean useOlt123(CompareTrialViewModel model)
  {
    // The major and minor numbers are compared numerically: "12.3", "12.4" and "12.10" pass,
    // "9.0" picks 12.2.
    return model.getOltVersion() != null && VersionUtil.compareVersions(model.getOltVersion(), "12.3", 2) >= 0;
  }

  public Date getCompStart()
  {
    return m_compStart;
  }

  public void setCompStart(Date val)
  {
    m_compStart = val;
  }

  public Date getCompEnd()
  {
    return m_compEnd;
  }

  public void setCompEnd(Date val)
  {
    m_compEnd = val;
  }

  /**
   * Always returns four keys, with any null name replaced by an empty string, in the order R1
   * environment, R1 session, R2 session.
   */
  public String[] getOltMetricKeys()
  {
    CompareTrialViewModel model = (CompareTrialViewModel)AdfUtil.resolveVariable("pageFlowScope.ssa_taas_trialhome_olt_compareTrialViewModel");
    return  new String[]{"OLT_COUNTER",
                         (model.getR1EnvironmentInstName() == null ? "" : model.getR1EnvironmentInstName()),
                         (model.getR1OltSessionName() == null ? "" : model.getR1OltSessionName()), (model.getR2OltSessionName() == null ? "" : model.getR2OltSessionName())};
  }

  private OltSession[] getOltSessions()
  {
    CompareTrialViewModel model = (CompareTrialViewModel)AdfUtil.resolveVariable("pageFlowScope.ssa_taas_trialhome_olt_compareTrialViewModel");
    // R1 comes first and R2 second; either entry may be null if the model has no session.
    return  new OltSession[]{model.getR1OltSession(), model.getR2OltSession()};
  }
}
