/*
 * Registers the SI server target types with the platform when the web application starts. It wires
 * the server home page URL generator and version calculator, the view-activity outcome, SNMP
 * credential type configs, default credential types, credential test classes, the credential
 * change callback and the config handler. Each group of registrations sits in its own try block. A
 * failed group is logged as a warning and the remaining registrations still run.
 */
package oracle.sysman.si.server.ui.intg;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeConfig;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.si.discovery.model.creds.EMSITestCredentials;

public class SiServerIntg extends Integration {
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiServerIntg.class);
  private static final String DEFAULT_EM_HOME_ACTIVITY_ID = "core-uifwk-defaultTargetHome";
  private static final String GOTO_SI_SERVER_HOME = "goto_si-server-home";

  /**
   * Initialize method contains target type related resource registration
   * 
   * @param servletContext
   */
  @Override
  public void init(ServletContext servletContext) {
    // The base initialization runs before any registration.
    super.init(servletContext);
    LOGGER.info("Register the SI server target home page.");
    ApplicationManager applicationManager = ApplicationManager.getInstance();
    TargetHomepageViewActivityManager targetHomePageViewActivityManager =
      applicationManager.getTargetHomepageViewActivityManager();
    // The generated URL carries "target" and "type" parameters and is served by the FACES servlet.
    URLGenerator serverFacesUG =
      URLGenerator.create(DEFAULT_EM_HOME_ACTIVITY_ID, new String[] { "target", "type" });
    serverFacesUG.setServletName("FACES");

    // ServerVCCalculator returns one of VERSIONS ("notrealized" or the not-uploaded category) or
    // "realized". The first two are passed here as the non-realized categories.
    IntegrationManager.getInstance(servletContext).setTargetURLGenerator("oracle_si_server_map",
      ServerVCCalculator.VERSIONS, new ServerVCCalculator(), serverFacesUG);
    targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_server_map",
      GOTO_SI_SERVER_HOME);

    EMCredTypeMetadataService credsvc = EMCredTypeMetadataService.getInstance();
    // The SNMP credential configs are registered for all three of these types.
    String[] targetTypes =
      { "oracle_si_server_map", "oracle_si_server_ilom", "oracle_si_server_os" };
    try {
      // The helper does not catch per type, so one failure skips every type after it and lands in
      // this single warning.
      registerSnmpEMCredTypeConfig(credsvc, targetTypes);
    } catch (EMCredentialException e) {
      LOGGER.warning("Failed to register oracle_si_server_map credential type configuration", e);
    }
    
    // Register Default Credential Types
    Map<String, String> registerTargetTypes = new HashMap<String, String>() {
      {
        put("oracle_si_server_ilom", "ilom_creds");
        put("oracle_si_server_os", "ssh_creds");
        put("oracle_si_server_http", "AliasCredential");
      }
    };

    for (Map.Entry<String, String> targetType : registerTargetTypes.entrySet()) {
      // Each entry has its own try, so one failed default registration does not stop the rest.
      try {
        LOGGER.info("Register " + targetType.getKey() + " default credential types.");
        credsvc.registerDefaultCredType(targetType.getKey(), targetType.getValue());
      } catch (EMCredentialException e) {
        LOGGER.warning("failed to register " + targetType.getKey() + " default credential type", e);
      }
    }

    // Registration of cred test classes
    LOGGER.info("Register oracle_si_server_map credentials test classes.");
    try {
      // Registers tests for three credential types on the server map target type.
      EMSITestCredentials.registerCredsTestClassFor("oracle_si_server_map", new String[] {
        "ilom_creds", "ilom_key_auth_creds", "AliasCredential" });
    } catch (EMCredentialException e) {
      LOGGER.warning("Failed to register oracle_si_server_map credentials test classes.", e);
    }
    
    // Register the callback class for monitoring credential change propagation
    // for oracle_si_server_map target type
    try {
      ServerCredChangeImplementor credChangeImpl = new ServerCredChangeImplementor();
      // When ssh_creds_set changes, the callback reports the remote host targets deployed on the
      // server.
      credsvc.registerMonitoringCredentialCallback("oracle_si_server_map", credChangeImpl);
    } catch (EMCredentialException e) {
      LOGGER.warning("Failed to register the callback class for credential change propagation for target type oracle_si_server_map");
    }
    
    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
    // Sets the target configuration handler for the server map type.
    chm.setConfigHandler("oracle_si_server_map", new SiServerTargetConfigHandler());
    // Lists the view-scope name the /si-server-home view exposes as an EM object.
    applicationManager.registerEMObjectNamesForView("/si-server-home", new String[] { "viewScope.si_server_model" });
  }
  
  /**
   * For each target type, registers an SNMPV3Creds config with a UI handler, a new-credential task
   * flow and EMSITestCredentials as its test class. It then registers an SNMPV1Creds config with a
   * COMMUNITY column size of 30 and the same test class. The first failure propagates and stops
   * the loop.
   */
  private void registerSnmpEMCredTypeConfig(EMCredTypeMetadataService credsvc, String[] targetTypes) throws EMCredentialException {
    for(String targetType:targetTypes) {
      EMCredTypeConfig ctc = new EMCredTypeConfig(targetType, "SNMPV3Creds");
      ctc.setCredTypeHandler("oracle.sysman.core.sec.credstore.ui.SNMPV3CredsTypeHandler");
      ctc.setAdfNewCredTaskFlowName("/WEB-INF/core/security/region/credstore/newcred-system-snmpv3-task-flow.xml#newcred-system-snmpv3creds");
      ctc.setTestClassname(EMSITestCredentials.class.getName());
      credsvc.registerCredtypeConfig(ctc);

      // Reusing the variable does no harm, because the SNMPV3 config is already registered at this
      // point.
      ctc = new EMCredTypeConfig(targetType, "SNMPV1Creds");
      HashMap<String, Integer> colsizemap = new HashMap<String, Integer>();
      colsizemap.put("COMMUNITY", 30);
      ctc.setColumnSizes(colsizemap);
      ctc.setTestClassname(EMSITestCredentials.class.getName());
      credsvc.registerCredtypeConfig(ctc);
    }
  }
}
