/*
 * Handles user actions on the OLT single-trial home page. These are tab disclosure, report counter
 * clicks that toggle series in the performance chart, the test environment link, a popup, building
 * a report URL and streaming an AWR report. Page state comes from the pageFlowScope
 * OltTrialHomeTFViewModel. Chart selection comes from MetricPaletteModel and the chart panel at
 * "emT:svTrialPerformance:chartPanel". Report parameters are plain strings built from the selected
 * series and the view time range.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.model.metricPalette.MetricId;
import oracle.sysman.emSDK.model.metricPalette.MetricPaletteModel;
import oracle.sysman.emSDK.model.timeSelector.TimeSelectorModel;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.corrChart.UIChartPanel;
import oracle.sysman.emSDK.view.corrChart.UICorrelationChart;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.report.olt.am.OltReportAMImpl;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricPaletteService;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricPaletteService123;
import oracle.sysman.ssa.taas.model.report.olt.util.OltCounterI18nUtil;
import oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil;
import oracle.sysman.ssa.taas.model.report.olt.util.URLEncoderUtil;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeWithTabView;
import oracle.sysman.ssa.taas.ui.util.AppModuleUtil;
import oracle.sysman.ssa.taas.ui.util.BIPReportUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

/**
 * View controller for OLT Trial Home page
 */
public class OltTrialHomeTFView extends AbstractTrialHomeWithTabView
{
  public static final String TRIAL_SUMMARY_TAB_ID       = "sdi_summary";
  public static final String TRIAL_PERFOARMANCE_TAB_ID  = "sdi_performance";
  public static final String TRIAL_TESTENVIRONMENT_TAB_ID = "sdi_testEnvironment";
  public static final String TRIAL_CONFIGURATION_TAB_ID = "sdi_configuration";

  /**
   * Maps tab component ids to the tab names passed to discloseTab and stored as the disclosed tab
   * name. It is filled once in the static block and shared by all instances.
   */
  private static Map<String, String> tabIdNameMap = new HashMap<String, String>();

  private static final Logger s_logger             = Logger.getLogger(OltTrialHomeTFView.class);


  static
  {
    tabIdNameMap.put(TRIAL_SUMMARY_TAB_ID, "trial-summary-tab");
    tabIdNameMap.put(TRIAL_PERFOARMANCE_TAB_ID, "trial-performance-tab");
    tabIdNameMap.put(TRIAL_TESTENVIRONMENT_TAB_ID, "trial-testenvironment-tab");
    tabIdNameMap.put(TRIAL_CONFIGURATION_TAB_ID, "trial-configuration-tab");
  }

  @Override
  public Logger getLogger()
  {
    return s_logger;
  }
  

  @Override
  public String getModelBeanId()
  {
    return "pageFlowScope.taasOltTrialHomePageModel";
  }

  @Override
  public void handleTabClicked(DisclosureEvent event)
  {
    super.handleTabClicked(event);

    //store the latest disclosed tab's name in page model
    if (event.isExpanded())
    {
      // Any id not in the map, including a null one, is recorded as the performance tab.
      String disclosedTabName = tabIdNameMap.get(event.getComponent().getId());
      if (disclosedTabName == null)
        disclosedTabName = "trial-performance-tab";

      getOltTrialHomeTFViewModel().setDisclosedTabName(disclosedTabName);
    }
  }
  
  public OltTrialHomeTFViewModel getOltTrialHomeTFViewModel()
  {
    return  (OltTrialHomeTFViewModel)AdfUtil.resolveVariable("pageFlowScope.taasOltTrialHomePageModel");
  }
  
  /**
   * The payload map must carry "isPageCounter". Non-page counters give "counterName" directly.
   * Page counters give a Long "counterHeaderId", which is resolved to a name for the current
   * session, plus "objectName" and "instanceName".
   */
  public void handleCounterClickedEvent(Object payload)
  {
    Map pl = (Map)payload;
    boolean isPageCounter = (Boolean)pl.get("isPageCounter");
    
    String counterName = null;
    String objectName = null;
    String instanceName = null;
    
    if( !isPageCounter )
    {
      counterName = (String)pl.get("counterName");
    }
    else
    {    
      int counterHDRId = ((Long)pl.get("counterHeaderId")).intValue();     
      int sessionrunid = getOltTrialHomeTFViewModel().getOltSessionId();
      
      OltReportAMImpl am = AppModuleUtil.getOltReportAMImpl();
      ViewObject gcHdrVo = am.getOltCounterHdrVO();
      // The query is bound to the current session and the clicked header id. If no row matches,
      // counterName stays null.
      gcHdrVo.setNamedWhereClauseParam("VarSessionId", sessionrunid);
      gcHdrVo.setNamedWhereClauseParam("VarCounterHdrId", counterHDRId);      
      gcHdrVo.executeQuery();
         
      if( gcHdrVo.getRowCount() > 0 )
      {
        Row row = gcHdrVo.next();
        counterName = (String)row.getAttribute("Countername");
      }     
    
      objectName = (String)pl.get("objectName");
      instanceName = (String)pl.get("instanceName");
    }

    String metricId = getMetricId(counterName, objectName, instanceName);
    // Null means getMetricId has already shown an error dialog, so the chart is left untouched.
    if( metricId == null )
    {
      return;
    }

    MetricPaletteModel instance = MetricPaletteModel.getInstance();
    Set<String> seriesSet = instance.getSelectedSet();

    if( !seriesSet.isEmpty() )
    {
      // Every other series is removed; the clicked one is removed too if it was the only one
      // selected, otherwise it is kept or added.
      boolean exists = seriesSet.contains(metricId);  // it's a toggle
      List<String> toRemove = new ArrayList<String>();
      for( String s: seriesSet )
      {
        if (metricId.equals(s))
          continue;
        toRemove.add(s);
      }
      UIChartPanel chartPanel = (UIChartPanel)AdfUtil.findComponent("emT:svTrialPerformance:chartPanel");
      for ( String s : toRemove )
      {
        chartPanel.customRemoveSeries(s);
      }
      // Examples: with {A,B} selected, clicking A removes B and keeps A; with {B} selected,
      // clicking A removes B and adds A; with {A} selected, clicking A removes A, leaving nothing
      // selected.
      if( !exists )
        chartPanel.customAddSeries(metricId);
      else if( toRemove.isEmpty() )
        chartPanel.customRemoveSeries(metricId);
    }
    else
    {
      UIChartPanel chartPanel = (UIChartPanel)AdfUtil.findComponent("emT:svTrialPerformance:chartPanel");
      chartPanel.customAddSeries(metricId);
    }
    // The palette selection is synced after the chart changes, then the performance tab is opened
    // so the result is visible.
    updateMPSelection();
    discloseTab("trial-performance-tab");
  }
  
  @Override
  public Map<String, String> getTabIdNameMap()
  {
    return tabIdNameMap;
  }
  
  private void updateMPSelection()
  {
    OltTrialPerformanceView.updateMPSelection();
  }
  
  private String getMetricId( String counterName, String objectName, String instName )
  { 
    // The instance name arrives URL-encoded and is decoded before the qualified counter name is
    // built.
    instName  = URLEncoderUtil.decode(instName);

    String fullCounterName = OltMetricPaletteService.getOltCounterQName(counterName, objectName, instName);
    if( fullCounterName == null )
    {
      // The dialog names all three parts the user clicked so the failing counter can be
      // identified.
      AdfUtil.showMessageDialog(
          AdfUtil.MESSAGE_TYPE.ERROR, 
          OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg", "TAAS_COMMON_ERROR_SUMMARY"), 
          MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OLT_ERROR_INVALID_OLT_METRIC", new String[]{counterName, objectName, instName}));
      return null;        
    }
    
    String target = getOltTrialHomeTFViewModel().getTestEnvironmentName();
    
    String[] keys = getOltTrialHomeTFViewModel().getOltMetricKeys();

    // The id combines the test environment name, an empty second part, the qualified counter name
    // and the page model's metric keys.
    return OltMetricPaletteService.getOltMetricId(target, "", fullCounterName, keys);    
  }
  
  public void handleTestEnvLinkClicked( ActionEvent actionEvent )
  {
    // If the tab is already open, a warning is shown. If no tab with that id exists, an error
    // naming the id is shown. Otherwise the tab is disclosed.
    RichShowDetailItem di = getTabComponentById(TRIAL_TESTENVIRONMENT_TAB_ID);
    if( di != null )
    {
      if (di.isDisclosed())
      {
        AdfUtil.showMessageDialog(
            AdfUtil.MESSAGE_TYPE.WARNING, 
            OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg", "TAAS_COMMON_WARNING_SUMMARY"), 
            MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OLT_WARNING_TEST_ENV_TAB_ALREADY_OPEN") );        
      }
      else
      {
        discloseTab("trial-testenvironment-tab");
      }    
    }
    else
    {
      AdfUtil.showMessageDialog(
          AdfUtil.MESSAGE_TYPE.ERROR, 
          OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg", "TAAS_COMMON_ERROR_SUMMARY"), 
          MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OLT_ERROR_INVALID_TEST_ENV_ID", new String[]{TRIAL_TESTENVIRONMENT_TAB_ID}) ); 
    }

  }
  
  public void showScnPopupAction(ActionEvent actionEvent)
  {
    // The visibility flag is set on the model before the "showaspop" popup is shown.
    getOltTrialHomeTFViewModel().setScnPopupVisible(true);

    RichPopup popup = (RichPopup)AdfUtil.findComponent("showaspop");
    RichPopup.PopupHints hints= new RichPopup.PopupHints();
    popup.show(hints);    
  }
  
  public void generateReportAction(ActionEvent actionEvent)
  {
    HashMap parameters  = new HashMap();
    
    OltTrialHomeTFViewModel model = getOltTrialHomeTFViewModel();

    parameters.put("p_trial_id",String.valueOf(model.getTrialId()));
    parameters.put("p_olt_session_id", String.valueOf(model.getOltSessionId()));
    // The report always uses a fixed time interval of "15".
    parameters.put("p_olt_time_interval", "15");
    
    String oltVersion = "";
    if( model.getOltSession() != null && model.getOltSession().getOltVersion() != null )
      oltVersion = model.getOltSession().getOltVersion();
    
    parameters.put("p_olt_version",oltVersion);

    TrialSummaryViewModel summaryModel = TrialSummaryViewModel.getTrialSummaryViewModel();
    
    // The page counter name depends on whether the trial summary includes think time.
    if ( summaryModel.isIncludeThinkTime())
    {
      parameters.put("p_olt_page_counter_name", "Avg Performance (sec)");
    }
    else
    {
      parameters.put("p_olt_page_counter_name", "Avg Server Time (sec)");
    }

    // A fixed pattern with a US locale keeps digits and field order independent of the user's
    // locale.
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
     
    Date localDateStart = TimeSelectorModel.getInstance().getViewTimeRange().getStart();
    Date localDateEnd = TimeSelectorModel.getInstance().getViewTimeRange().getEnd();
    // Until the performance tab has been shown once, the time selector range is not used and the
    // trial's own start and end times are sent.
    if( !model.isPerformanceTabVisibleOnce() )
    {
      localDateStart = model.getStartTime();
      localDateEnd = model.getEndTime();
    }
    
    parameters.put("p_metric_timerange_start", sdf.format(localDateStart));
    parameters.put("p_metric_timerange_end", sdf.format(localDateEnd));
    parameters.put("p_metric_include_tabular_view", String.valueOf(OltTrialPerformanceViewModel.getInstance().getIncludeTabularView()));

    StringBuilder sbOltCounters = new StringBuilder(); 
    StringBuilder sbOltCountersMap = new StringBuilder();
    
    StringBuilder sbEmMetrics = new StringBuilder();
    StringBuilder sbEmMetricsMap = new StringBuilder();
    
    MetricPaletteModel instance = MetricPaletteModel.getInstance();
    Set<String> seriesSet = instance.getSelectedSet();
    // Series are exported only when the active palette service is the OLT one and something is
    // selected. Otherwise all four id and map parameters stay empty.
    if( instance.getMetricPaletteService() instanceof OltMetricPaletteService && !seriesSet.isEmpty() ) 
    {
      UIChartPanel chartPanel = (UIChartPanel)AdfUtil.findComponent("emT:svTrialPerformance:chartPanel");
      List<UICorrelationChart> charts = chartPanel.getRenderedCharts() ;
      
      // One rendered chart is required per selected series. On a mismatch an error is shown and no
      // report is opened.
      if( charts.size() != seriesSet.size() )
      {
        String msg = MessageUtil.getDefaultBundleString("TAAS_BIP_ERROR_INVALID_CHARTS");
        displayPopupMessage(actionEvent.getComponent().getId(), AdfUtil.MESSAGE_TYPE.ERROR, MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY"), msg );    
        return;        
      }
      
      for( String metricId : seriesSet )
      {
        MetricId mid = MetricId.parseMetricId(metricId);
        Integer counterHdrId = (Integer)((OltMetricPaletteService)instance.getMetricPaletteService()).getOltCounterIdMap().get( metricId );
        // OLT counters without a known header id are skipped, and so are series of any other type.
        if( "OLT_COUNTER".equals(mid.getKeyValues()[0]) && counterHdrId != null )
        {
          String counterName = mid.getMetricColumn();  
          String targetName = "";
          // A column such as "CounterX: Target1" splits into counter "CounterX" and target
          // "Target1". A separator at index 0 or none at all leaves the name whole and the target
          // empty.
          int index = counterName.indexOf(": ");
          if( index > 0 )
          {
            targetName = counterName.substring(index + ": ".length());
            if( model.isUsingOLT123() )
            {
              // On 12.3, a mapped nice name replaces the raw target text; unmapped targets keep
              // the raw text.
              String nicename = ((OltMetricPaletteService123)OltTrialPerformanceViewModel.getInstance().getOltMPService()).getNiceNameMap().get(targetName);
              if( nicename != null )
                targetName = nicename;
            }
            
            counterName = counterName.substring(0, index);
          }
          
          String displayLabel =  "".equals(targetName)? 
              OltCounterI18nUtil.getLocalizedMessageByCounterName(counterName) :
                targetName + ": " + OltCounterI18nUtil.getLocalizedMessageByCounterName(counterName);

          displayLabel = BIPReportUtil.getBIPUnicode(displayLabel);
          
          // Each entry is followed by a comma, and the trailing comma is removed after the loop.
          // Map entries take the form "id=label".
          sbOltCounters.append(counterHdrId + ",");
          sbOltCountersMap.append(counterHdrId + "=" + displayLabel + ",");
        }
        else if( "EM_METRIC".equals(mid.getKeyValues()[0]) )
        {
          // For EM metrics, key value 1 is the target and key value 3 is the metric column id. The
          // name map is keyed by that column id, not by the trial metric id.
          String trial_metric_id = ((Integer)((OltMetricPaletteService)instance.getMetricPaletteService()).getEMMetricIdMap().get(metricId)).toString();
          sbEmMetrics.append(trial_metric_id + ",");
          
          String metric_column_id = mid.getKeyValues()[3];
          String target = mid.getKeyValues()[1];
          String displayLabel = target + ": " + OltMetricPaletteService.getI18nLabel(Integer.valueOf(metric_column_id).intValue(), mid.getMetricColumn());
          displayLabel = BIPReportUtil.getBIPUnicode(displayLabel);
          sbEmMetricsMap.append(metric_column_id + "=" + displayLabel + ",");
        }   
      }    
    }
    
    // Drops the final separator so each list reads "1,2,3" rather than "1,2,3,".
    if( sbOltCounters.length() > 0 && sbOltCounters.charAt(sbOltCounters.length()-1) == ',' )
      sbOltCounters.deleteCharAt(sbOltCounters.length()-1);
    if( sbOltCountersMap.length() > 0 && sbOltCountersMap.charAt(sbOltCountersMap.length()-1) == ',' )
      sbOltCountersMap.deleteCharAt(sbOltCountersMap.length()-1);
    
    if( sbEmMetrics.length() > 0 && sbEmMetrics.charAt(sbEmMetrics.length()-1) == ',' )
      sbEmMetrics.deleteCharAt(sbEmMetrics.length()-1);
    if( sbEmMetricsMap.length() > 0 && sbEmMetricsMap.charAt(sbEmMetricsMap.length()-1) == ',' )
      sbEmMetricsMap.deleteCharAt(sbEmMetricsMap.length()-1);    
    
    // id-name maps longer than 4000 characters are passed as empty strings
    
    parameters.put("p_olt_counter_ids", sbOltCounters.toString());
    // Only the two name maps are capped. The id lists are passed at any length.
    parameters.put("p_olt_counter_id_name_map", sbOltCountersMap.length() > 4000 ? "" : sbOltCountersMap.toString());
    parameters.put("p_em_metric_ids", sbEmMetrics.toString());
    parameters.put("p_em_metric_id_name_map", sbEmMetricsMap.length() > 4000? "" : sbEmMetricsMap.toString());
    
    // The client locale and the default time zone are passed along so the report can be localized
    // to match.
    parameters.put("_xl", NLSUtil.getClientLocale().toString());
    parameters.put("_xuil", NLSUtil.getClientLocale().toString());
    parameters.put("_xtz", NLSUtil.getDefaultTimeZone());

    try 
    {
      // The URL is opened in a new browser window by a script. An EMSystemException is shown as a
      // popup on the clicked component instead.
      String url = BIPReportUtil.getTrialBIPReportURL(model.getTrialId(),"TaaS Reports/OLT Reports", "TaaS OLT Trial Report", "pdf", parameters);
      AdfUtil.addScript("window.open('"+url+"');");
    }
    catch (EMSystemException e) 
    {
      displayPopupMessage(actionEvent.getComponent().getId(), AdfUtil.MESSAGE_TYPE.ERROR, e.getConciseMessage().getLocalizedMessage(), e.getDetailMessage().getLocalizedMessage() );  
    }       
  }

  /**
   * Streams the trial's AWR report into outputStream. If none is available, an information popup
   * is shown and nothing is written.
   */
  public void downloadAWRreportAction(FacesContext facesContext, OutputStream outputStream)
  {
    OltTrialHomeTFViewModel model = getOltTrialHomeTFViewModel();
    InputStream awrIs = null;
    try
    {
      awrIs = new TestConsoleDAO().getAwrReportStream(model.getTrialId());
      
      if (awrIs == null) 
      {
        displayPopupMessage((String)null, AdfUtil.MESSAGE_TYPE.INFORMATION, MessageUtil.getDefaultBundleString("TAAS_COMMON_INFO_SUMMARY"), MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OLT_REPORT_AWR_NA_TEXT") );
      }
      else 
      {
        try 
        {
          byte[] buffer=new byte[4096];
          int count=0;
          // Copies in 4096-byte chunks until read returns -1 at end of stream.
          while((count=awrIs.read(buffer))>=0) 
          {
            outputStream.write(buffer, 0, count);
          }  
          outputStream.flush();
        } 
        catch (Exception e) 
        {
          // Copy failures are only logged. The user sees no popup, and a partial download may
          // already have been written.
          getLogger().severe("Failed to download AWR report from DB, trial id=" + model.getTrialId(), e);
        }
        finally
        {
          // The stream is closed even after a copy failure, and a close failure is logged.
          if( awrIs != null )
          {
            try
            {
              awrIs.close();
            } 
            catch (Exception ex) 
            {
              getLogger().severe("Failed to close InputStream", ex);
            }
          }         
        }
      }      
    }
    catch(Exception e)
    {
      // Reached when opening the stream fails. The failure is logged and an error popup is shown.
      getLogger().severe(e.getMessage(), e );
      displayPopupMessage((String)null, AdfUtil.MESSAGE_TYPE.ERROR, MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY"), MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OLT_REPORT_AWR_ERROR_TEXT") );
    }    
  }  
}
