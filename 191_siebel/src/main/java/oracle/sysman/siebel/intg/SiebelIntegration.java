/*
 * Registers the Siebel plug-in with the console when init runs with the servlet context. In order,
 * it registers config handlers per target type and page handlers keyed by page path. Then come a
 * top-level "siebel" folder link, home-page URL generators per target type, and page-segment
 * handlers keyed by segment name. Last come group home-page outcomes and a link factory. The
 * per-context managers are fetched once at the top and used by every later step. The
 * service-configuration block sits in its own try, so a failure there is printed and the remaining
 * registrations still run.
 */
package oracle.sysman.siebel.intg;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.aslm.gensvc.admin.util.GenSvcTargetConfigHandler;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.SiebelTargetTypes;
import oracle.sysman.siebel.discovery.ErrCtrl;
import oracle.sysman.siebel.discovery.enterprise.EnterpriseUIHandler;
import oracle.sysman.siebel.discovery.service.ServiceUIHandler;
import oracle.sysman.siebel.enthome.AllCompSegHandler;
import oracle.sysman.siebel.enthome.CompSegHandler;
import oracle.sysman.siebel.enthome.DepSvcSegHandler;
import oracle.sysman.siebel.enthome.EndUSvcHandler;
import oracle.sysman.siebel.enthome.EntHome;
import oracle.sysman.siebel.enthome.GenSegHandler;
import oracle.sysman.siebel.enthome.HostSegHandler;
import oracle.sysman.siebel.enthome.ServerSegHandler;
import oracle.sysman.siebel.enthome.ServicesSegHandler;
import oracle.sysman.siebel.enthome.UpdateInfo;
import oracle.sysman.siebel.enthome.UpdateSummary;
import oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagComparePageHandler;
import oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagConfigPageHandler;
import oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagCreateRepPageHandler;
import oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagErrorPageHandler;
import oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagReportsPageHandler;
import oracle.sysman.siebel.enthome.diagnostics.ctrl.viewer.ReportViewerBaseHandler;
import oracle.sysman.siebel.enthome.eventlog.ctrl.EventLogPageHandler;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.siebeldel.SiebelTgtDelHandler;
import oracle.sysman.siebel.siebeldel.WFlowDelHandler;
import oracle.sysman.siebel.siebelhome.AvgRespTimeSegHandler;
import oracle.sysman.siebel.siebelhome.ChartSegHandler;
import oracle.sysman.siebel.siebelhome.ComponentsSegHandler;
import oracle.sysman.siebel.siebelhome.DiskUsageSegHandler;
import oracle.sysman.siebel.siebelhome.SiebelHomeHandler;
import oracle.sysman.siebel.siebeltab.CommonInfoSegHandler;
import oracle.sysman.siebel.siebeltab.EntViewSegHandler;
import oracle.sysman.siebel.siebeltab.SiebSvrViewSegHandler;
import oracle.sysman.siebel.siebeltab.TargetDiscovery;
import oracle.sysman.siebel.util.AccessCheckCtl;
import oracle.sysman.siebel.util.SiebelLinkFactory;
import oracle.sysman.siebel.wfhome.ctrl.BlankInstancesHandler;
import oracle.sysman.siebel.wfhome.ctrl.FailedInstancesHandler;
import oracle.sysman.siebel.wfhome.ctrl.FailedProcessRateHandler;
import oracle.sysman.siebel.wfhome.ctrl.LongRunningInstancesHandler;
import oracle.sysman.siebel.wfhome.ctrl.MaxFailedProcessHandler;
import oracle.sysman.siebel.wfhome.ctrl.WorkflowHandler;

public class SiebelIntegration extends Integration implements SiebelConstants
{

  private static final String GENERIC_GROUP_HOME_PAGE   =
          "target/groups/view/home";
  /**
   * Home page used by the URL generator shared by every service target type.
   */
  private static final String GENERIC_SERVICE_HOME_PAGE =
          "gensvc/view/gensvcHome";

  public SiebelIntegration()
  {
 
  }

  public void init(ServletContext context)
  {

    IntegrationManager im = IntegrationManager.getInstance(context);
    PageHandlerManager phm = PageHandlerManager.getInstance(context);
    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
    
    try {
    // Looked up by class-name string and cast; a failed lookup or cast lands in the catch below.
    ServiceConfigManager svcCfgMgr = (ServiceConfigManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.tgt.svc.ServiceConfigManager");
    ArrayList svcList = SiebelTargetTypes.getServiceTargetTypes();
          
    int length = svcList.size();  
    // Each service type gets its own GenSvcTargetConfigHandler instance plus its service metadata;
    // an exception mid-loop leaves the later types without both.
    for(int i=0;i<length;i++) {
      String targetType  =(String)svcList.get(i);
      chm.setConfigHandler(targetType, new GenSvcTargetConfigHandler());
        // set up the gensvc metadata for the service target type
        svcCfgMgr.initializeTargetTypeConfig(targetType);
      }
    
    // These five types get service metadata here, while their config handlers, where set, are
    // registered after the try block.
    svcCfgMgr.initializeTargetTypeConfig("siebel_enterprise");
    svcCfgMgr.initializeTargetTypeConfig("siebel_server");
    svcCfgMgr.initializeTargetTypeConfig("siebel_key_component");
    svcCfgMgr.initializeTargetTypeConfig("siebel_functional_component");
    svcCfgMgr.initializeTargetTypeConfig("siebel_workflow");
    }
    catch(Exception ex)
    {
      // Any exception in the block is printed and not rethrown, so init continues with the handler
      // registrations.
      ex.printStackTrace();
    }
    
    // ServiceConfigHandler builds both its plain modify URL and its old-page path from this value.
    String modifyUrl  = "target/svc/create/aggSvcCreateSubSvc";
    chm.setConfigHandler("siebel_asvc", new ServiceConfigHandler(false, "siebel_asvc", modifyUrl));
    // Group type 1 keeps isSystem false, so these types' URLs carry ctxType "Groups".
    chm.setConfigHandler("siebel_key_component", new GroupConfigHandler(false, 1));
    chm.setConfigHandler("siebel_functional_component", new GroupConfigHandler(false, 1));
    // Workflow deletions go to siebel/wfhome/delete, registered below with WFlowDelHandler.
    chm.setConfigHandler("siebel_workflow", new WFlowConfigHandler(false));

    // Page handlers are keyed by page path; paths sharing a handler class still get separate
    // instances.
    phm.setPageHandler("siebel/discovery/siebelTab", new TargetDiscovery());
    phm.setPageHandler("siebel/access/accessError", new AccessCheckCtl());
    phm.setPageHandler("siebel/discovery/enterpriseDiscovery",
                       new EnterpriseUIHandler());
    phm.setPageHandler("siebel/discovery/error", new ErrCtrl());
    phm.setPageHandler("siebel/enthome/homeTab", new EntHome());
    phm.setPageHandler("siebel/enthome/infraTab", new EntHome());
    phm.setPageHandler("siebel/enthome/compTab", new EntHome());
    phm.setPageHandler("siebel/enthome/diagTab",
                       new DiagReportsPageHandler());
    phm.setPageHandler("siebel/enthome/eventTab", 
                       new EventLogPageHandler());
    phm.setPageHandler("siebel/enthome/eventShowLog", 
                       new EventLogPageHandler());
    phm.setPageHandler("siebel/enthome/eventFormattedError", 
                       new EventLogPageHandler());
    phm.setPageHandler("siebel/enthome/topoTab", new EntHome());
    phm.setPageHandler("siebel/enthome/chartTab", new EntHome());
    // Target of the delete URLs built by GroupConfigHandler and ServiceConfigHandler.
    phm.setPageHandler("siebel/siebeldel/siebelDel", new SiebelTgtDelHandler());
    phm.setPageHandler("siebel/siebelhome/homeTab",
                       new SiebelHomeHandler());
    phm.setPageHandler("siebel/siebelhome/topoTab",
                       new SiebelHomeHandler());
    phm.setPageHandler("siebel/siebelhome/chartTab",
                       new SiebelHomeHandler());
 
    // Target of ServiceConfigHandler.getAddURL.
    phm.setPageHandler("siebel/discovery/svcFirst", new ServiceUIHandler());
    phm.setPageHandler("siebel/enthome/entUpdate",new UpdateInfo());
    phm.setPageHandler("siebel/enthome/updateSummary",new UpdateSummary());
    
    phm.setPageHandler("siebel/enthome/diagConfig", new DiagConfigPageHandler());
    phm.setPageHandler("siebel/enthome/diagError", new DiagErrorPageHandler());
    phm.setPageHandler("siebel/enthome/createReport", new DiagCreateRepPageHandler());
    phm.setPageHandler("siebel/enthome/compare", new DiagComparePageHandler());
    
    phm.setPageHandler("siebel/discovery/svcFirst", new ServiceUIHandler());
    phm.setPageHandler("siebel/enthome/entUpdate",new UpdateInfo());
    phm.setPageHandler("siebel/enthome/diagConfig", new DiagConfigPageHandler());
    phm.setPageHandler("siebel/enthome/diagError", new DiagErrorPageHandler());
    phm.setPageHandler("siebel/enthome/createReport", new DiagCreateRepPageHandler());
    phm.setPageHandler("siebel/enthome/compare", new DiagComparePageHandler());
    
    // All five report-viewer paths use the same handler class, each with its own instance.
    phm.setPageHandler("siebel/enthome/diag/viewer/srvrPerformanceReport", new ReportViewerBaseHandler());
    phm.setPageHandler("siebel/enthome/diag/viewer/userPerformanceReport", new ReportViewerBaseHandler());
    phm.setPageHandler("siebel/enthome/diag/viewer/secondLevelReport", new ReportViewerBaseHandler());
    phm.setPageHandler("siebel/enthome/diag/viewer/thirdLevelReport", new ReportViewerBaseHandler());
    phm.setPageHandler("siebel/enthome/diag/viewer/charts", new ReportViewerBaseHandler());
    
    phm.setPageHandler("siebel/wfhome/homeTab", new WorkflowHandler());
    phm.setPageHandler("siebel/wfhome/groupsTab", new WorkflowHandler());
    phm.setPageHandler("siebel/wfhome/procsTab", new WorkflowHandler());
    phm.setPageHandler("siebel/wfhome/delete", new WFlowDelHandler());
    
    // The folder label comes from the SiebelMsg bundle under key SIE_TABLE_NAME_TEXT, and the link
    // leads to the discovery tab.
    Link fDef = new Link();
    URLGenerator urlg = URLGenerator.create("siebel/discovery/siebelTab");

    fDef.setName("siebel");
    fDef.setProperty("bundleClass", SiebelMsg.class.getName());
    fDef.setProperty("textKey", "SIE_TABLE_NAME_TEXT");

    HashMap props = new HashMap();
    props.put("ctxType", "siebel");
    // The destination URL is computed once here at init, with ctxType "siebel" as its only
    // property.
    fDef.setDestination(urlg.getURL(context, null, props));

    // Places the link under the folder path {"siebel"}.
    im.addFolderDefinition(fDef, new String[] { "siebel" });

    // Each generator is registered for its target type before urlg is replaced by the next create.
    urlg = URLGenerator.create("siebel/enthome/homeTab", "REQUEST_PARAMETER");
    im.setTargetURLGenerator("siebel_enterprise", urlg);
    
    urlg = URLGenerator.create("siebel/siebelhome/homeTab", "REQUEST_PARAMETER");
    im.setTargetURLGenerator("siebel_server", urlg);
    
    urlg = URLGenerator.create("siebel/wfhome/homeTab", "REQUEST_PARAMETER");
   
    im.setTargetURLGenerator("siebel_workflow", urlg);
    
    // Segment handlers are keyed by segment name, which page definitions refer to.
    phm.setPageSegmentHandler("ENDUSVC_DISPLAY", new EndUSvcHandler());
    phm.setPageSegmentHandler("COMPSEG_DISPLAY", new CompSegHandler());
    phm.setPageSegmentHandler("SERVER_DISPLAY", new ServerSegHandler());
    phm.setPageSegmentHandler("DEPENDENT_SVC", new DepSvcSegHandler());
    phm.setPageSegmentHandler("GENERAL_DISPLAY", new GenSegHandler());
    phm.setPageSegmentHandler("DEP_SERVICES_SEGMENT", new ServicesSegHandler());
    phm.setPageSegmentHandler("HOSTS_SEGMENT", new HostSegHandler());
    phm.setPageSegmentHandler("ALLCOMPSEG_DISPLAY", new AllCompSegHandler());
    
    // Fully qualified because the imported GenSegHandler is the enthome class of the same simple
    // name.
    phm.setPageSegmentHandler("SS_GENERAL_DISPLAY", new oracle.sysman.siebel.siebelhome.GenSegHandler());
    phm.setPageSegmentHandler("SS_DU_DISPLAY", new DiskUsageSegHandler());
    phm.setPageSegmentHandler("SS_COMP_DISPLAY", new ComponentsSegHandler());
    phm.setPageSegmentHandler("SS_AVGRESP_DISPLAY", new AvgRespTimeSegHandler());
    phm.setPageSegmentHandler("SS_CHARTS_SEGMENT", new ChartSegHandler());
    phm.setPageSegmentHandler("TAB_COMMON_SEGMENT", new CommonInfoSegHandler());
    phm.setPageSegmentHandler("ENT_VIEW_SEGMENT", new EntViewSegHandler());
    phm.setPageSegmentHandler("SIEBSVR_VIEW_SEGMENT", new SiebSvrViewSegHandler());
    phm.setPageSegmentHandler("SELECT_ONE", new BlankInstancesHandler());
    phm.setPageSegmentHandler("FAILED_INSTANCE", new FailedInstancesHandler());
    
    phm.setPageSegmentHandler("LONG_RUNNING_INSTANCE", new LongRunningInstancesHandler());
    phm.setPageSegmentHandler("FAILED_PROCESS_RATE", new FailedProcessRateHandler());
    phm.setPageSegmentHandler("MAX_FAILED_PROCESS", new MaxFailedProcessHandler());
    
    // Attaches SCHEDULE_SEGMENT to the create-report page registered above.
    phm.addPageSegment("siebel/enthome/createReport", "SCHEDULE_SEGMENT");
    
    // These two types get a view-activity outcome for the core groups home page instead of a URL
    // generator.
    this.registerGroupsHomePage("siebel_key_component");
    this.registerGroupsHomePage("siebel_functional_component");
    // One generator instance is shared by all service types in the loop below.
    urlg = URLGenerator.create(GENERIC_SERVICE_HOME_PAGE, "REQUEST_PARAMETER");
    
    ArrayList svcTypes = SiebelTargetTypes.getServiceTargetTypes();
    int numOfSvcTypes = svcTypes.size();
    for (int i=0; i<numOfSvcTypes; i++)
    {
      String svcType = (String) svcTypes.get(i);
      im.setTargetURLGenerator(svcType, urlg);
    }
    
    // The aggregate service type uses the aggregate-service home page instead of the generic one.
    urlg = URLGenerator.create("target/svc/aggSvcViewHome", "REQUEST_PARAMETER");
    im.setTargetURLGenerator("siebel_asvc", urlg);
    
    // register LinkFactory with LinkFactoryManager
    SiebelLinkFactory siebelLF = new SiebelLinkFactory();
    
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
    // Adds the factory to the link-factory manager for this context.
    lfm.addLinkFactory(siebelLF);
  }

  //this method is used to register the generic groups home page
  //for the given target type
  private void registerGroupsHomePage(String targetType)
  {
    // Unlike the other managers, this one is obtained without the servlet context.
    ApplicationManager appMan = ApplicationManager.getInstance();
    TargetHomepageViewActivityManager targetHomepageVAM =
      appMan.getTargetHomepageViewActivityManager();
    // The target type is mapped to the outcome string "goto_core-groups-home-home".
    targetHomepageVAM.registerViewActivityOutcome(targetType, "goto_core-groups-home-home");
  }

}
