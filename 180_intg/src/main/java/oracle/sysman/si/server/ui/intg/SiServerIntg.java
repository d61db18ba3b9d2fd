/*
 * Registers, during servlet startup, what the SI server target types need in the console: a home
 * page URL generator and view outcome, SNMP credential type configs, default credential types,
 * credential test classes, a monitoring credential callback, a config handler and view object
 * names. init runs the base initialization and then each registration in turn. Each credential
 * step has its own try/catch, so a failure there is logged as a warning and the later steps still
 * run. One EMCredTypeMetadataService instance is fetched once and shared by all the credential
 * steps.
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

public class SiServerIntg extends Integration
{
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiServerIntg.class);
    private static final String DEFAULT_EM_HOME_ACTIVITY_ID = "core-uifwk-defaultTargetHome";
    private static final String GOTO_SI_SERVER_HOME = "goto_si-server-home";

    @Override
    public void init ( ServletContext servletContext )
    {
        super.init(servletContext);
      
        LOGGER.info("Register the SI server target home page.");
        ApplicationManager applicationManager = ApplicationManager.getInstance();
        TargetHomepageViewActivityManager targetHomePageViewActivityManager = applicationManager.getTargetHomepageViewActivityManager();
        // The generator points at the default target home activity, served through the FACES
        // servlet, and carries "target" and "type" as its parameter names.
        URLGenerator serverFacesUG = URLGenerator.create(DEFAULT_EM_HOME_ACTIVITY_ID, new String[]{"target", "type"});
        serverFacesUG.setServletName("FACES");
        // Binds oracle_si_server_map to that generator, together with ServerVCCalculator.VERSIONS
        // and a new ServerVCCalculator.
        IntegrationManager.getInstance(servletContext).setTargetURLGenerator("oracle_si_server_map",
                                                                             ServerVCCalculator.VERSIONS,
                                                                             new ServerVCCalculator(),
                                                                             serverFacesUG);
        // Makes the goto_si-server-home outcome the home page navigation for oracle_si_server_map
        // targets.
        targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_server_map", GOTO_SI_SERVER_HOME);
        
        EMCredTypeMetadataService credsvc = EMCredTypeMetadataService.getInstance();
        // These three types get the SNMP credential configs; oracle_si_server_http, which gets a
        // default credential type below, is not among them.
        String[] targetTypes =
        {
        		"oracle_si_server_map", "oracle_si_server_ilom", "oracle_si_server_os"
        };
        
        try
        {
           // The helper stops at its first exception, so a failure on the ilom type leaves the os
           // type without its SNMP configs, while the map type's configs stay registered.
           registerSnmpEMCredTypeConfig(credsvc, targetTypes);
        }
        catch (EMCredentialException e)
        {
           LOGGER.warning("Failed to register " + "oracle_si_server_map" + " credential type configuration", e);
        }
        
        // Double-brace initialization builds an anonymous HashMap subclass, so the loop below
        // visits the three entries in no defined order.
        Map<String,String> registerTargetTypes = new HashMap<String,String>()
        {{
            put("oracle_si_server_ilom", "ilom_creds");
            put("oracle_si_server_os", "ssh_creds");
            put("oracle_si_server_http", "AliasCredential");
        }};

 
      for ( Map.Entry<String,String> targetType : registerTargetTypes.entrySet() )
      {
         // The try sits inside the loop so one type's failure does not block the defaults for the
         // other types.
         try
         {
           LOGGER.info("Register " + targetType.getKey() + " default credential types.");
           credsvc.registerDefaultCredType(targetType.getKey(), targetType.getValue());
         }
         catch (EMCredentialException e)
         {
           LOGGER.warning("failed to register " + targetType.getKey() + " default credential type", e);
         }
       }
       
       LOGGER.info("Register " + "oracle_si_server_map" + " credentials test classes.");
       try
       {
           // Registers the test class for the map type's ILOM password, ILOM key, ILOM private key
           // and alias credential types.
           EMSITestCredentials.registerCredsTestClassFor("oracle_si_server_map", new String[]{
		               "ilom_creds", 
		               "ilom_key_auth_creds", 
		               "ilom_private_key_auth_creds", 
		               "AliasCredential"
           });
       }
       catch (EMCredentialException e)
       {
           LOGGER.warning("Failed to register " + "oracle_si_server_map" + " credentials test classes.", e);
       }
     
        try
        {
        		ServerCredChangeImplementor credChangeImpl = new ServerCredChangeImplementor();
        		credsvc.registerMonitoringCredentialCallback("oracle_si_server_map", credChangeImpl);
        }
        catch (EMCredentialException e)
        {
            LOGGER.warning("Failed to register the " +
                        "callback class for credential change propagation for target type " + "oracle_si_server_map");
        }
      
        // Gives oracle_si_server_map targets the SiServerTargetConfigHandler, then declares
        // viewScope.si_server_model as an EM object name for the /si-server-home view.
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance( servletContext );
        chm.setConfigHandler("oracle_si_server_map", new SiServerTargetConfigHandler());
        applicationManager.registerEMObjectNamesForView("/si-server-home",
                                                        new String[]{"viewScope.si_server_model"});
    }
    
    /**
     * For each target type, registers two configs: SNMPV3Creds, with its type handler,
     * new-credential task flow and test class, and SNMPV1Creds, with a COMMUNITY column size and
     * the same test class. Three types give six registrations. Configs registered before an
     * exception remain in place.
     */
    private void registerSnmpEMCredTypeConfig(EMCredTypeMetadataService credsvc, String[] targetTypes) throws EMCredentialException
    {
        for (String targetType : targetTypes) {
            EMCredTypeConfig ctc = null;
            ctc = new EMCredTypeConfig(targetType, "SNMPV3Creds");
            ctc.setCredTypeHandler("oracle.sysman.core.sec.credstore.ui.SNMPV3CredsTypeHandler");
            ctc.setAdfNewCredTaskFlowName("/WEB-INF/core/security/region/credstore/newcred-system-snmpv3-task-flow.xml#newcred-system-snmpv3creds");
            ctc.setTestClassname(EMSITestCredentials.class.getName());
            credsvc.registerCredtypeConfig(ctc);

            ctc = new EMCredTypeConfig(targetType, "SNMPV1Creds");
            java.util.HashMap<String, Integer> colsizemap = new java.util.HashMap<String, Integer>();
            // Sets the display width of the SNMPv1 COMMUNITY field to 30.
            colsizemap.put("COMMUNITY", 30);
            ctc.setColumnSizes(colsizemap);
            ctc.setTestClassname(EMSITestCredentials.class.getName());
            credsvc.registerCredtypeConfig(ctc);
        }
    }
}
