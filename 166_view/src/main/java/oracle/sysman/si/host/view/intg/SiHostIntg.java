/*
 * Startup integration for the SI host pages. It registers the view-scoped helper bean for the SI
 * host home page, maps the remote host type and the core "host" type to the SI host home outcome,
 * and installs a FACES URL generator for "host" together with HostVCCalculator and its versions.
 * It also registers the credential-change callback for remote hosts.
 */
package oracle.sysman.si.host.view.intg;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;

public class SiHostIntg extends Integration
{
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiHostIntg.class);
  private static final String GOTO_SI_HOST_HOME = "goto_si-host-home";
  private static final String GOTO_CORE_HOST_HOME = "goto_core-host-home";
  private static final String CORE_HOST_HOME_ACTIVITY_ID = "core-host-home";

  @Override
  public void init(ServletContext servletContext)
  {
    // The superclass init runs first, before any registration with the application or integration
    // managers.
    super.init(servletContext);
    LOGGER.info("Register the SI host target home page.");
    ApplicationManager applicationManager = ApplicationManager.getInstance();
    TargetHomepageViewActivityManager targetHomePageViewActivityManager = applicationManager.getTargetHomepageViewActivityManager();
    // For SI Host Home page to load the bean at view scope
    applicationManager.registerEMObjectNamesForView("/si-host-home", new String[]
    { "viewScope.si_host_hostUIHelper" });
    // Outcome for SI Host Home page for remote hosts
    targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_host_remote",
                                                                  GOTO_SI_HOST_HOME);

    // URL generator for the host target type
    URLGenerator hostFacesUG = URLGenerator.create(CORE_HOST_HOME_ACTIVITY_ID, new String[]
    { "target", "type" });
    // The generator points at the core host home activity with "target" and "type" as URL
    // properties; HostPageOutcomePreparer may later reconfigure the generator registered for a
    // type.
    hostFacesUG.setServletName("FACES");
    IntegrationManager.getInstance(servletContext).setTargetURLGenerator("host", HostVCCalculator.VERSIONS,
                                                                         new HostVCCalculator(), hostFacesUG);
    // Register the outcome for core host
    targetHomePageViewActivityManager.registerViewActivityOutcome("host", GOTO_SI_HOST_HOME);
    EMCredTypeMetadataService credsvc = EMCredTypeMetadataService.getInstance();
    try
    {
      HostCredChangeImplementor credChangeImpl = new HostCredChangeImplementor();
      // If callback registration fails, a warning is logged and init still completes, leaving the
      // page registrations above in place.
      credsvc.registerMonitoringCredentialCallback("oracle_si_host_remote", credChangeImpl);
    }
    catch (EMCredentialException e)
    {
      LOGGER.warning("Failed to register the callback class for credential change propagation for target type oracle_si_host_remote");
    }
  }
}
