package oracle.sysman.emfa.intg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;

import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.FavoriteFactory;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command.FavoriteCommandProviderFactory;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.translator.FavoriteTranslatorFactory;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.mas.DiscoveryPlugInFrameworkBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryMetadata;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.TreeFactories;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.TreePlan;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.model.graph.RegisterChartDataSource;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteTargetModelFactory;
import oracle.sysman.emSDK.model.template.EMProduct;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuUtil;
import oracle.sysman.emSDK.sec.targetauth.EMTargetAuthConfigInfo;
import oracle.sysman.emSDK.sec.targetauth.EMTargetAuthConfigManager;
import oracle.sysman.emSDK.sec.targetauth.emas.EMASConnectionHandler;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.swb.DriverFactory;
import oracle.sysman.emSDK.swb.MenuOptOutFactory;
import oracle.sysman.emSDK.swb.UiProviderFactory;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emfa.model.graph.EMFAChartDataSource;
import oracle.sysman.emfa.model.metricPalette.EMFAMetricPaletteTargetModelFactory;
import oracle.sysman.emfa.model.metricProvider.WSMetricProviderFactory;
import oracle.sysman.emfa.model.swb.FaJ2eeAppDriver;
import oracle.sysman.emfa.model.swb.FaJ2eeAppUiProvider;
import oracle.sysman.emfa.model.swb.SwbRepoDriver;
import oracle.sysman.emfa.model.swb.SwbRepoUiProvider;
import oracle.sysman.emfa.model.tgtctls.hlevel.em.EMFA_FarmRegistryPlugin;
import oracle.sysman.emfa.util.TargetTypes;
import oracle.sysman.emfa.view.fa.FASavedSearchHandler;

public class EMFAIntegration extends Integration 
{
	private static final String BUNDLE = "oracle.sysman.emfa.elasticsearch.ui.FaElasticsearchUiMsg";
	private static final StaticFolder SF_ELASTIC_SEARCH = TreeFactories.staticFolder( BUNDLE, "SF_ELASTIC_SEARCH" );
	

  /**
   * Registers the FA target auth, homepages, config handlers and providers.
   */
  public void init( ServletContext servletContext )
  {
	try{
	  // Target auth registration and branding happen only in repositoryless mode, and only when
	  // the first discovered plugin is named "FusionApplication"; any other first plugin, or an
	  // empty or null list, skips them.
	  boolean isRepoless=EMServletUtil.isEMRepositoryless();
	  if (isRepoless){
		  boolean registerFALogin=false;
		  List<Map> pluginInfoList = DiscoveryPlugInFrameworkBase.getPluginInfo();
		  if (pluginInfoList!=null&&pluginInfoList.size()!=0){
		     // Only the first plugin entry is inspected; later entries never enable the FA login.
		     Map pluginInfo=pluginInfoList.get(0);
		     String name=(String)pluginInfo.get("Name");
		     if ("FusionApplication".equals(name)){
				 registerFALogin=true;
		     }else{
		     	registerFALogin=false;
		     }//if
		  }//if
		  if (registerFALogin){  	
		 	EMTargetAuthConfigManager authConfigManager= EMTargetAuthConfigManager.getInstance();
		 	EMTargetAuthConfigInfo targetAuthConfigInfo=new EMTargetAuthConfigInfo();
		 	targetAuthConfigInfo.setPluginName("as");
		 	targetAuthConfigInfo.addSecureTargetType("oracle_ias_farm");
		 	// These are URL prefixes, so "/em/faces/fa-" covers every page whose view id starts
		 	// with "fa-", including the login and delete pages.
		 	targetAuthConfigInfo.addUrl("/em/faces/fa-");
		    targetAuthConfigInfo.addUrl("/em/faces/as/");
		    targetAuthConfigInfo.addUrl("/em/faces/ai/");
		    targetAuthConfigInfo.addUrl("/em/faces/emas-");
		    targetAuthConfigInfo.addUrl("/em/faces/emas_");
		    targetAuthConfigInfo.addUrl("/em/faces/patching-");
		    targetAuthConfigInfo.setHandler(new EMASConnectionHandler());
	       	// The login page must itself match one of the secured prefixes above, and the
	       	// username, password and savecreds attribute names must match the fields the login
	       	// page posts.
	       	targetAuthConfigInfo.setLoginPage("/em/faces/fa-faLogin");
	       	targetAuthConfigInfo.setUsernameAtt("t_username");
	       	targetAuthConfigInfo.setPasswordAtt("t_password");
	       	targetAuthConfigInfo.setSavecredsAtt("t_savecreds");
	       	targetAuthConfigInfo.setCredSetName("TestMASCredsNormal");
	       	targetAuthConfigInfo.setHomePage("/em/faces/proto/test_mas/test_mas_home");
           	targetAuthConfigInfo.addCustomProperty("p1", "val1");
           	targetAuthConfigInfo.addCustomProperty("p2", "val2");
           	targetAuthConfigInfo.addCustomProperty("p3", "val3");
           	authConfigManager.registerTargetAuthConfigInfo(targetAuthConfigInfo);
      		   System.out.println( "emfa:oracle_ias_farm target auth registration done!");
	       	// Register the product branding in repositoryless mode.
	       	if( EMServletUtil.isEMRepositoryless() )
	       	{
	       		// The repositoryless check is repeated here but always holds, since this block
	       		// runs only inside the repositoryless branch.
	       		EMProduct emProduct = EMProduct.getInstance();
	       		emProduct.setBrandingShortDescResourceBundle( "oracle.sysman.emfa.view.rsc.EMFAViewMsg" );
	       		emProduct.setBrandingShortDescResourceID( "FUSION_APPS_BRANDING_TEXT" );
	       		emProduct.setBrandingImage( "/images/Branding_FusionApplicationsControl.png" );
	       	}
		  }else{
		    System.out.println("EMFAIntegration:skip EMFA target auth registration.");	
		  }//if
		}else{
		System.out.println("EMFAIntegration:skip EMFA target auth registration in REPO mode.");		
		}//if
   	  }catch (Exception ex){
	      System.out.println("got exception while registering targetauth for oracle_ias_farm");
	      ex.printStackTrace();
	      // Any exception during auth registration aborts the whole init, so none of the
	      // homepages, config handlers or providers below get registered.
	      return;	  	
	  }//try

    ApplicationManager appMan = ApplicationManager.getInstance();
    
    TargetHomepageViewActivityManager targetHomepageVAM = 
      appMan.getTargetHomepageViewActivityManager();

    // Set the config handlers
    ConfigHandlerManager chm  = ConfigHandlerManager.getInstance( servletContext );

    // Register the config handler for all Service targets
    for (String service : TargetTypes.SVC_TARGET_TYPES)
      chm.setConfigHandler( service, new EMFAConfigHandler() );
    
    // Register the homepage and the config handler for all Product Family targets
    for (String pf : TargetTypes.PF_TARGET_TYPES)
    {
      // A target type listed both here and further down keeps whichever outcome is registered
      // last, if the manager keeps one outcome per type.
      targetHomepageVAM.registerViewActivityOutcome(pf, "goto_fa-pf-pfHome");
      chm.setConfigHandler( pf, new EMFAConfigHandler() );
    }// for each PF target type
    
  	// Register the config handler for the remaining FA target types
  	chm.setConfigHandler("fusion_apps_dr_system", new EMFAConfigHandler());
  	// fusion_apps_instance and fusion_apps_cluster_app also get homepages below; the config
  	// handler and the homepage are registered separately.
  	chm.setConfigHandler("fusion_apps_instance", new EMFAConfigHandler());
  	chm.setConfigHandler("fusion_apps_cluster_app", new EMFAConfigHandler());

    // Register product home page view activity for each product target type
    for( String product : TargetTypes.getAllProductTargetTypes() )
    {
      // Product homepages use getAllProductTargetTypes, while the chart, palette and menu opt-out
      // code below uses PRODUCT_TARGET_TYPES; the two sets are not shown to be the same.
      targetHomepageVAM.registerViewActivityOutcome(product, "goto_fa-pf-productHome");
    }// for each Product
    
    // Register for the pillar replicate target type.
    targetHomepageVAM.registerViewActivityOutcome("fusion_apps_pillar_repl", "goto_fa-pillar-pillarHome");
    
    // Register the instance homepage for the fusion_apps_instance target type
    targetHomepageVAM.registerViewActivityOutcome("fusion_apps_instance", "goto_fa-fa-instanceHome");

    // Register the GoP ManagedServer homepage for the GoP_Server target type
    targetHomepageVAM.registerViewActivityOutcome("oracle_gop_server", "goto_fa-gop-gopHome");
  
    // Register the MAS login view with the Application Manager
    appMan.registerEMObjectNamesForView("/fa-faLogin", new String[]{"core_model_appServerLogin"});
    
    // Register the Metric Cache Model for a template
    appMan.registerTemplateEMObjectName("emfa_model_metricCache");

    // Register the model for the delete farms popup
    appMan.registerEMObjectNamesForView( "/fa-delete-deleteFATargets", 
        new String[] {"viewScope.emfa_model_delete_DeleteFAModel"} );
    
    // Register the homepage for the cluster application type.
    targetHomepageVAM.registerViewActivityOutcome("fusion_apps_cluster_app", "goto_fa-fusionClusterApp-fusionClusterAppHome");
    
    // Register the WebLogic deployment homepage for fusion apps J2EE deployments.
    targetHomepageVAM.registerViewActivityOutcome("fusion_apps_j2ee_app", "goto_as-weblogic-webLogicDeploymentHome");

    // Register the Elastic Search homepage for the ES instance
    targetHomepageVAM.registerViewActivityOutcome( "fusion_apps_elastic_search", "goto_fa-elasticsearch-elasticsearchHome" );
    
    // Enable the farm registry plugin
    EMFA_FarmRegistryPlugin.enable();
    
    // Set the parent types of fusion_apps_j2ee_app in the target tree.
    Set<String> fusion_J2EE_app_parents = new HashSet<String>();
    // Reparents fusion_apps_j2ee_app in the target tree so it appears under weblogic_j2eeserver
    // nodes.
    fusion_J2EE_app_parents.add("weblogic_j2eeserver");
    TreePlan.nameChangeChildParent("fusion_apps_j2ee_app", fusion_J2EE_app_parents );
    
    // Only allow j2ee apps to be put under a cluster.
    Set<String> allowed_cluster_app_kids = new HashSet<String>();
    allowed_cluster_app_kids.add("fusion_apps_j2ee_app");
    // Children of fusion_apps_cluster_app that are not fusion_apps_j2ee_app are pruned from the
    // tree.
    TreePlan.pruneOnlyAllowedChildTypes("fusion_apps_cluster_app", allowed_cluster_app_kids);
    
	// Add a virtual folder for targets of type ElasticSearch
	TreePlan.addFolderContent( TreeFactories.folderContentByTargetType( SF_ELASTIC_SEARCH, "fusion_apps_elastic_search" ));

	// Register the web service metric batch provider
    MetricQueryMetadata.registerMetricBatchProvider( new WSMetricProviderFactory(), "OJMX", "Fapps", "true" );

    // In repositoryless mode use the FA chart data source and metric palette
    // model for all Product Family and product targets.
    if (EMServletUtil.isEMRepositoryless()){
		// One factory instance is shared by every PF and product target type.
		EMFAMetricPaletteTargetModelFactory factory = new EMFAMetricPaletteTargetModelFactory();
        for( String targetType: TargetTypes.PF_TARGET_TYPES )
        {
          RegisterChartDataSource.setTargetTypeDataSource( targetType, EMFAChartDataSource.class );
          // The cast is needed because the shown code does not declare the FA factory's type as
          // MetricPaletteTargetModelFactory; if it is not one, it fails here with
          // ClassCastException.
          MetricPaletteModel.setTargetTypeModelFactory( targetType, (MetricPaletteTargetModelFactory) factory );
        }
        for( String targetType: TargetTypes.PRODUCT_TARGET_TYPES )
        {
          RegisterChartDataSource.setTargetTypeDataSource( targetType, EMFAChartDataSource.class );
          MetricPaletteModel.setTargetTypeModelFactory( targetType, (MetricPaletteTargetModelFactory) factory );
        }
	}//if
    
    // Register the EM Menu provider
    EMMenuUtil.registerEMMenuProvider( new EMFAMenuProvider() );
        
    // A new DriverFactory is created here, unlike the UI provider factory, which comes from
    // getInstance.
    DriverFactory driverFactory = new DriverFactory();
    driverFactory.registerDriver( "fusion_apps_j2ee_app", FaJ2eeAppDriver.class );
    UiProviderFactory.getInstance().registerUiProvider( "fusion_apps_j2ee_app", FaJ2eeAppUiProvider.class );
    driverFactory.registerDriver( "fusion_apps_swbrepo", SwbRepoDriver.class );
    UiProviderFactory.getInstance().registerUiProvider( "fusion_apps_swbrepo", SwbRepoUiProvider.class );
    // Opt the FA target types out of the menu.
    List<String> optOutTargets = new ArrayList<String>();
    // Types opted out here include PF and product types, whose menus come from EMFAMenuProvider
    // instead.
    optOutTargets.add("fusion_apps_instance");
    for (String productFamily : TargetTypes.PF_TARGET_TYPES )
    {
    	optOutTargets.add(productFamily);
    }
    for (String product : TargetTypes.PRODUCT_TARGET_TYPES )
    {
    	optOutTargets.add(product);
    }
    optOutTargets.add("fusion_apps_cluster_app");
    optOutTargets.add("fusion_apps_swbrepo");
    
    // The list becomes an array because addOptOutTargets takes a String array; duplicates across
    // the lists are passed as they are.
    String[] optOutTargetsArray = optOutTargets.toArray(new String[optOutTargets.size()]);
    MenuOptOutFactory.getInstance().addOptOutTargets(optOutTargetsArray);
    
    // Register the models for the PF diagnostic summary view.
    appMan.registerEMObjectNamesForView("/fa-swb-pfDiagnosticSummary", new String[]{
	                "viewScope.emfa_model_swb_FaPfDiagnosticSummaryModel",
	                "emfa_view_swb_FaPfDiagnosticSummaryView"});
    
    // Register our saved search handler(s)
    FASavedSearchHandler handler = new FASavedSearchHandler();
    // The same handler object serves as translator, command provider and favorite provider, so all
    // three share its state.
    FavoriteTranslatorFactory.getInstance().registerFavoriteTranslator( handler );
    FavoriteCommandProviderFactory.getInstance().registerFavoriteCommandProvider( handler );
    // Favorites are tied to the FA home view "/fa-fa-faHome" only.
    FavoriteFactory.getInstance().registerFavoriteProvider( "/fa-fa-faHome", handler );
  }//init
  
}
