/*
 * Wires the ZFSSA storage server target types into Enterprise Manager when the integration starts.
 * It adds a tree registry for the context pane and registers SNMP credential type configurations,
 * default credential types and credential test classes for the storage server and disk shelf
 * types. It also hooks a callback that lists related disk shelf targets when storage server
 * credentials change, and binds the storage server type to a home page URL and view activity
 * outcome. Each registration step has its own try block, so an EMCredentialException in one is
 * logged as a warning and the later steps still run.
 */
package oracle.sysman.si.storageserver.ui.intg;

import java.util.Collections;
import java.util.HashMap;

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
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler;
import oracle.sysman.si.discovery.model.creds.EMSITestCredentials;
import oracle.sysman.si.uifwk.intg.WhenNotRealizedVCCalculator;

/**
 * Main SI integration with Enterprise manager.
 *
 */
public class SiStorageServerIntg extends Integration {

   private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiStorageServerIntg.class);

    @Override
   public void init(ServletContext servletContext) {
      super.init(servletContext);

      LOGGER.info("Register the SI Zfssa storage server in TNT registry.");
      RegistryHandler rh = RegistryHandler.getInstance();
      // SiZFSSARegistry is added under the context pane with a one-element set holding its custom
      // relation key, the same key it sets on storage server nodes, and a one-element set naming
      // the default context registry.
      rh.addRegistry(new SiZFSSARegistry(), 
              "ctxtpane", "zfssa-appliance-registry", Collections.singleton(SiZFSSARegistry.SIZFSSA_APPLIANCE_CUSTOM_RELATION), Collections.singleton("default-context-registry"));
      
      // A single metadata service instance is fetched here and reused for every credential
      // registration below.
      EMCredTypeMetadataService credsvc = EMCredTypeMetadataService.getInstance();

      LOGGER.info("Register oracle_si_zfssa_storage_server credential types configuration.");
      try {
       // The same SNMP v3 and v1 configurations are registered for the storage server type here
       // and the disk shelf type below. If the v3 registration throws, the v1 one is not attempted
       // for that type.
       registerSnmpEMCredTypeConfig(credsvc, "oracle_si_zfssa_storage_server");          
      } catch (EMCredentialException e) {
         LOGGER.warning("Failed to register oracle_si_zfssa_storage_server credential type configuration", e);
      }
      
       LOGGER.info("Register oracle_si_diskshelf credential types configuration.");
      try {
       registerSnmpEMCredTypeConfig(credsvc, "oracle_si_diskshelf");          
      } catch (EMCredentialException e) {
         LOGGER.warning("Failed to register oracle_si_diskshelf credential type configuration", e);
      }

      LOGGER.info("Register oracle_si_zfssa_storage_server_akcli default credential types.");
      try { 
         // The akcli types default to ssh_creds, while the websvc types below default to
         // AliasCredential.
         credsvc.registerDefaultCredType("oracle_si_zfssa_storage_server_akcli", "ssh_creds");
      } catch (EMCredentialException e) {
         LOGGER.warning("Failed to register oracle_si_zfssa_storage_server_akcli default credential type", e);
   }   
      LOGGER.info("Register oracle_si_zfssa_diskshelf_server_akcli default credential types.");
      try { 
         credsvc.registerDefaultCredType("oracle_si_zfssa_diskshelf_server_akcli", "ssh_creds");
      } catch (EMCredentialException e) {
         LOGGER.warning("Failed to register oracle_si_zfssa_diskshelf_server_akcli default credential type", e);
   }   
            
      LOGGER.info("Register oracle_si_zfssa_storage_server_websvc default credential types.");
      try { 
         credsvc.registerDefaultCredType("oracle_si_zfssa_storage_server_websvc", "AliasCredential");
      } catch (EMCredentialException e) {
         LOGGER.warning("Failed to register oracle_si_zfssa_storage_server_websvc default credential type", e);
   }   
      
      LOGGER.info("Register oracle_si_zfssa_diskshelf_server_websvc default credential types.");
      try { 
         credsvc.registerDefaultCredType("oracle_si_zfssa_diskshelf_server_websvc", "AliasCredential");
      } catch (EMCredentialException e) {
         LOGGER.warning("Failed to register oracle_si_zfssa_diskshelf_server_websvc default credential type", e);
   }    
      
      LOGGER.info("Register the  oracle_si_zfssa_storage_server credentials test classes.");
      try {
         // The storage server and disk shelf types each get test classes for the same three
         // credential types: ssh_creds, ssh_key_auth_creds and AliasCredential.
         EMSITestCredentials.registerCredsTestClassFor("oracle_si_zfssa_storage_server", new String[] { "ssh_creds", "ssh_key_auth_creds", "AliasCredential" });
      } catch (EMCredentialException e) {
         LOGGER.warning("Failed to register oracle_si_zfssa_storage_servercredentials test classes", e);
      }

       LOGGER.info("Register oracle_si_diskshelf credentials test classes.");
      try {
         EMSITestCredentials.registerCredsTestClassFor("oracle_si_diskshelf", new String[] { "ssh_creds", "ssh_key_auth_creds", "AliasCredential" });
      } catch (EMCredentialException e) {
        LOGGER.warning("Failed to register oracle_si_diskshelf credentials test classes.", e);
      }
      
      
      //Register Callback implementor for credentials
      try {
         // The callback is registered only for the storage server type. Its failure warning is
         // logged without the exception, unlike the other steps.
         ZfssaCredChangeImplementor credsChangeImpl = new ZfssaCredChangeImplementor();     
         credsvc.registerMonitoringCredentialCallback("oracle_si_zfssa_storage_server", credsChangeImpl);
                 }
      catch (EMCredentialException e) {
         LOGGER.warning("Failed to register the callback class for credential change propagation for target type oracle_si_zfssa_storage_server");
      }


      LOGGER.info("Register the SI ZFSSA storage server target home page.");
      // The generator points at the default target home view, takes target and type as its two
      // parameters, and is served through the FACES servlet.
      URLGenerator facesUG = URLGenerator.create("core-uifwk-defaultTargetHome", new String[] { "target", "type" });
      facesUG.setServletName("FACES");
      // The storage server type is bound to this generator together with
      // WhenNotRealizedVCCalculator and its VERSIONS list.
      IntegrationManager.getInstance(servletContext).
              setTargetURLGenerator("oracle_si_zfssa_storage_server", WhenNotRealizedVCCalculator.VERSIONS, new WhenNotRealizedVCCalculator(), facesUG);

      ApplicationManager applicationManager = ApplicationManager.getInstance();
      TargetHomepageViewActivityManager targetHomePageViewActivityManager = applicationManager.getTargetHomepageViewActivityManager();
      // Maps the storage server type to the goto_si-storageserver-home outcome for target home
      // page navigation.
      targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_zfssa_storage_server", "goto_si-storageserver-home");
   }

    /**
     * Registers two configurations for targetType: SNMPV3Creds with its handler and new-credential
     * task flow, then SNMPV1Creds with the COMMUNITY column sized to 30. Both use
     * EMSITestCredentials as their test class. The variable ctc is reused, so the first
     * configuration is registered before it is replaced, and an exception from either registration
     * propagates to the caller.
     */
    @SuppressWarnings("PMD.EmptyCatchBlock")
   private void registerSnmpEMCredTypeConfig(EMCredTypeMetadataService credsvc, String targetType) throws EMCredentialException {
      EMCredTypeConfig ctc = new EMCredTypeConfig(targetType, "SNMPV3Creds");
         ctc.setCredTypeHandler("oracle.sysman.core.sec.credstore.ui.SNMPV3CredsTypeHandler");
         ctc.setAdfNewCredTaskFlowName("/WEB-INF/core/security/region/credstore/newcred-system-snmpv3-task-flow.xml#newcred-system-snmpv3creds");
         ctc.setTestClassname(EMSITestCredentials.class.getName());
         credsvc.registerCredtypeConfig(ctc);

      ctc = new EMCredTypeConfig(targetType, "SNMPV1Creds");
     HashMap<String, Integer> colsizemap = new HashMap<>();
     colsizemap.put("COMMUNITY", 30);
     ctc.setColumnSizes(colsizemap);
     ctc.setTestClassname(EMSITestCredentials.class.getName());
     credsvc.registerCredtypeConfig(ctc);        
   }
}
