package oracle.sysman.vi.modelnmonitor.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeConfig;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.sec.targetauth.EMTargetAuthConfigInfo;
import oracle.sysman.emSDK.sec.targetauth.EMTargetAuthConfigManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.target.auth.EMVINimbulaSiteConnectionHandler;

/**
 * Registers target authentication for the "oracle_nimbula_site" target type, so requests to the
 * listed pages go through the site login page and connection handler before they are served.
 */
public class EMVITargetAuthIntegration extends Integration
{
    private static final Logger _logger     = Logger.getLogger(EMVITargetAuthIntegration.class);
    private static final String PLUGIN_ID   = "vi";

    @Override
	public void init(ServletContext servletContext)
    {
            _logger.log(Level.INFO, "EMVITargetAuthIntegration init begin");
            // The base class is initialized before any registration so it holds the servlet
            // context even if a later step fails.
            super.init(servletContext);
           
            // Every failure in the registration steps is logged and swallowed, so the servlet
            // context still starts; the plugin is then left with whatever parts were registered
            // before the exception.
            try
            {
                // Create EMTargetAuthConfigManager instance.
                EMTargetAuthConfigManager authConfigManager = EMTargetAuthConfigManager.getInstance();

                // Create EMTargetAuthConfigInfo instance.
                EMTargetAuthConfigInfo targetAuthConfigInfo = new EMTargetAuthConfigInfo();
                // Registering our Plugin
                targetAuthConfigInfo.setPluginName(PLUGIN_ID);
                // This target type string must match the one used for the credential type
                // registration below and the home page and config handler mappings in
                // ViHomePagesIntegration.
                targetAuthConfigInfo.addSecureTargetType("oracle_nimbula_site");
                // Only the page paths added here are covered by target authentication; a new page
                // that needs site credentials must be added to this list.
                targetAuthConfigInfo.addUrl("/em/faces/vi-tenancy-customer");
                targetAuthConfigInfo.addUrl("/em/faces/vi-tenant-admin-customer-home");
                targetAuthConfigInfo.addUrl("/em/faces/vi-tenancy-group");
                targetAuthConfigInfo.addUrl("/em/faces/vi-tenancy-user");
                targetAuthConfigInfo.addUrl("/em/faces/vi-tenancy-quota");
                targetAuthConfigInfo.addUrl("/em/faces/vi-tenancy-permission");
                targetAuthConfigInfo.addUrl("/em/faces/vi-tenancy-images");
                targetAuthConfigInfo.addUrl("/em/faces/vi-infrastructure-exalogicnetworks");
                targetAuthConfigInfo.addUrl("/em/faces/vi-system-property-main");
                targetAuthConfigInfo.addUrl("/em/faces/shape-management");
                // Create/Set an EMVINimbulaSiteConnectionHandler instance.
                targetAuthConfigInfo.setHandler(new EMVINimbulaSiteConnectionHandler());

                // Set the login page for entering site credentials.
                targetAuthConfigInfo.setLoginPage("/em/faces/vi-site-create-creds");
                
                // Set attribute name for "User name" text field.
                targetAuthConfigInfo.setUsernameAtt("userName");
                
                // Set attribute name for "password" password field.
                targetAuthConfigInfo.setPasswordAtt("password");
                
                // Set attribute name for "Save Credentials" check box.
                targetAuthConfigInfo.setSavecredsAtt("savePrefCreds");

                // Set name of the credential set.
                targetAuthConfigInfo.setCredSetName("NimbulaCredsAdmin");

                // Set home page.
                targetAuthConfigInfo.setHomePage("/em");
            
                
                // register target authentication configuration info with the manager.
                authConfigManager.registerTargetAuthConfigInfo(targetAuthConfigInfo);
                // Credential type setup comes after the auth config registration, so an exception
                // there skips it as well.
                EMCredTypeMetadataService credTypeMetaSvc = EMCredTypeMetadataService.getInstance();

               // The credential type pairs the site target type with "AliasCredential"; it is
               // registered as a config first and then made the default for that target type.
               EMCredTypeConfig ctc = null;

               // Registration with CredentialType and Target Type for our plugin.
                   ctc = new EMCredTypeConfig("oracle_nimbula_site", "AliasCredential");

                   // Request for EMCredType registration with EMcredTypeMetaService.
                   credTypeMetaSvc.registerCredtypeConfig(ctc);

                   // Registering it as cred type in credential management service.
                   credTypeMetaSvc.registerDefaultCredType("oracle_nimbula_site", "AliasCredential");

            }
            catch (Exception ex)
            {
                // Only the exception text goes to the logger; the stack trace goes to standard
                // error.
                _logger.severe(" Exception in EMVITargetAuthIntegration init is " + ex); 
                ex.printStackTrace();
            }

    }
}
