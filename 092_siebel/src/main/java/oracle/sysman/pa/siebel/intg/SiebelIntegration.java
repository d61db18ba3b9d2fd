/*
 * Registers Siebel UI wiring when init is called with the servlet context. It binds each Siebel
 * view path to the scoped bean names that view uses, and maps the siebel_server and
 * siebel_enterprise target types to the navigation outcomes of their home pages. It gives three
 * Siebel target types a SiebelConfigHandler, so their delete URL points at /siebel-del. It ends by
 * handing a fixed list of Siebel service test types to GenSvcUtil to be disabled.
 */
package oracle.sysman.pa.siebel.intg;

import java.util.ArrayList;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.aslm.gensvc.admin.util.GenSvcUtil;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;

public class SiebelIntegration extends Integration
{
   /**
    * View paths reused as registration keys in init; the two constants cover the server home and
    * the enterprise event log tab.
    */
   public static final String SIEBEL_SERVER_HOME = "/siebel-server-home";
   public static final String SIEBEL_ENT_EVENTTAB = "/event-log-tab";

   public void init(ServletContext context)
   {
      //----- register during initialization
      // Siebel Home Page.
      ApplicationManager am = ApplicationManager.getInstance();
     
      am.registerEMObjectNamesForView("/siebel-home", 
                                      new String[]{"viewScope.pa_siebel_sblHomeUiModel"});
      
      am.registerEMObjectNamesForView("/siebel-enterprise-home", 
                                      new String[] { "viewScope.pa_siebel_enterpriseHomeUiModelBean" });
      
      am.registerEMObjectNamesForView("/diagnostics", new String[] { "viewScope.pa_siebel_entDiagTabUiModelBean" });
      
      // The server home view is the only one here registered with two names: a view-scoped model
      // bean and a backing-bean-scoped UI bean.
      am.registerEMObjectNamesForView(SIEBEL_SERVER_HOME,
                                      new String[] { "viewScope.pa_siebel_siebelServerHomeUiModelBean", 
                                                     "backingBeanScope.pa_siebel_siebelServerHomeUiBean" });
      
      am.registerEMObjectNamesForView(SIEBEL_ENT_EVENTTAB,
                                      new String[] { "viewScope.pa_siebel_entEventLogTabUiModelBean" } );

      TargetHomepageViewActivityManager targetHomepageVAM =
         am.getTargetHomepageViewActivityManager();
      
      // A homepage request for a target of this type resolves to the given navigation outcome.
      targetHomepageVAM.registerViewActivityOutcome("siebel_server", 
                                                    "goto_siebel-server-home");
      
      targetHomepageVAM.registerViewActivityOutcome("siebel_enterprise", 
                                                    "goto_siebel-enterprise-home");

      ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
      // The false argument is passed through to TargetConfigHandler as useHomePage for each of the
      // three handlers.
      chm.setConfigHandler("siebel_enterprise", new SiebelConfigHandler(false));
      chm.setConfigHandler("siebel_server", new SiebelConfigHandler(false));
      chm.setConfigHandler("siebel_component_group", new SiebelConfigHandler(false));
      
      //Disabling service test types
      ArrayList<String> serviceTestTypeStrList = new ArrayList<String>();
      // Each entry joins a service type name and SIEBEL with a double bar, the string form passed
      // to addDisableServiceTestType.
      serviceTestTypeStrList.add("siebel_callcenter_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_communications_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_service_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_energy_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_financial_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_hi_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_insurance_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_marketing_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_prm_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_ps_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_sales_svc||SIEBEL");
      serviceTestTypeStrList.add("siebel_uc_svc||SIEBEL");
      
      GenSvcUtil.addDisableServiceTestType(serviceTestTypeStrList);

   }
}
