/*
 * Hooks the network switch target type into the console at servlet startup. It registers a
 * home-page URL generator that sends each switch to its virtual platform's map, plus a
 * view-activity outcome, SNMP and vendor credential configurations, default credential types,
 * credential test classes, a target config handler and an incident customizer. The credential
 * steps sit in three separate try blocks, so a failure in one group is logged and the later groups
 * still run. Inside a group, an exception skips the calls after it.
 */
package oracle.sysman.si.netswitch.ui.intg;

import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.hwview.model.customizer.IncidentCustomizer;
import oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewCustomizerService;
import oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewCustomizerServiceLocal;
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
import oracle.sysman.si.netswitch.model.incidents.NetSwitchIncidentCustomizer;
import oracle.sysman.si.uifwk.intg.SiRedirectURLGenerator;

public class SiNetSwitchIntg extends Integration {
	private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiNetSwitchIntg.class);
	
	@Override
	public void init(final ServletContext ctx) {
		super.init(ctx);

		LOGGER.info("Register the SI network switch target home page.");
        URLGenerator facesUG =
            new SiRedirectURLGenerator("si-virtplatform-home",
                                       new SiRedirectURLGenerator.ByTargetNameRedirector() {
                // Called with the switch's target name. It returns the parent virtual platform
                // target to redirect to, instead of a page for the switch itself.
                public SiRedirectURLGenerator.Destination convert(String targetName, String targetType) {
                    // The name must contain "/vswitch". For example, "hostA/vswitch0" maps to
                    // "hostA". If the marker is missing, indexOf gives -1 and substring throws
                    // StringIndexOutOfBoundsException.
                    return (new SiRedirectURLGenerator.Destination(targetName.substring(0, targetName.indexOf("/vswitch")),
                                            "oracle_si_virtual_platform_map"));
                }
            });
		// Ties the redirecting generator to the switch target type. The version list and
		// calculator decide which target versions the generator is used for.
		IntegrationManager.getInstance(ctx).setTargetURLGenerator("oracle_si_netswitch", 
			SiNetswitchVCCalculator.VERSIONS, new SiNetswitchVCCalculator(), facesUG);
		ApplicationManager applicationManager = ApplicationManager.getInstance();
		TargetHomepageViewActivityManager targetHomePageViewActivityManager = applicationManager.getTargetHomepageViewActivityManager();
		// Makes the switch target's home page resolve to the "goto_si-netswitch-home" navigation
		// outcome.
		targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_netswitch", "goto_si-netswitch-home");

        EMCredTypeMetadataService credsvc = EMCredTypeMetadataService.getInstance();
        LOGGER.info("Register oracle_si_netswitch credential types configuration.");
        // Each call registers both SNMP v3 and v1 configurations for one switch type. If an
        // earlier call throws, the types after it in this block get none.
        try {
            registerSnmpEMCredTypeConfig(credsvc, "oracle_si_netswitch");
            registerSnmpEMCredTypeConfig(credsvc, "oracle_si_switch_cisco_ios");
            registerSnmpEMCredTypeConfig(credsvc, "oracle_si_switch_oracle_ib");
            registerSnmpEMCredTypeConfig(credsvc, "oracle_si_switch_arista_ssh");
        } catch (EMCredentialException e) {
            LOGGER.warning("Failed to register oracle_si_netswitch credential type configuration",
                           e);
        }
		LOGGER.info("Register oracle_si_netswitch default credential types.");
		try {
			// Sets the credential type offered by default for each switch type. Each vendor type
			// has its own default.
			credsvc.registerDefaultCredType("oracle_si_switch_cisco_ios", "cisco_creds");
			credsvc.registerDefaultCredType("oracle_si_switch_oracle_ib", "ilom_creds");
            credsvc.registerDefaultCredType("oracle_si_switch_juniper_junos", "juniper_creds" );
            credsvc.registerDefaultCredType("oracle_si_switch_arista_ssh", "arista_creds" );
		} catch (EMCredentialException e) {
            LOGGER.warning("Failed to register oracle_si_netswitch default credential type", e);
        }
		LOGGER.info("Register oracle_si_netswitch credentials test classes.");
		try {
			// Registers test classes for every listed ILOM, Cisco, Juniper and Arista credential
			// name, covering password and key-based variants, under the generic switch type.
			EMSITestCredentials.registerCredsTestClassFor("oracle_si_netswitch", 
				new String[]{ "ilom_creds", "ilom_key_auth_creds", "ilom_private_key_auth_creds", 
				"cisco_creds", "cisco_key_auth_creds", 
                "juniper_creds","juniper_key_auth_creds",
                "arista_creds", "arista_key_auth_creds" } );
		} catch (EMCredentialException e) {
            LOGGER.warning("Failed to register oracle_si_netswitch credentials test classes.", e);
        }

        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(ctx);
        // Gives the switch target type its own configuration handler.
        chm.setConfigHandler("oracle_si_netswitch", new SiNetSwitchTargetConfigHandler());        

        // Register the network switch incidents customizer
        HwViewCustomizerServiceLocal customizerService = HwViewCustomizerService.getInstance();
        IncidentCustomizer newCustomizer = new NetSwitchIncidentCustomizer();
        // Adds switch-specific incident handling to the shared hardware-view customizer service.
        customizerService.registerIncidentsCustomizer(newCustomizer);
	}

    /**
     * Registers two credential configurations for one target type: SNMP v3 first, then SNMP v1. If
     * the v3 registration throws, the v1 configuration is never registered. Both use the same
     * credential test class.
     */
    private void registerSnmpEMCredTypeConfig(EMCredTypeMetadataService credsvc,
                                              String targetType) throws EMCredentialException {
        // SNMP v3 and v1 credential type configurations for the target type
        EMCredTypeConfig ctc = new EMCredTypeConfig(targetType, "SNMPV3Creds");
        // The v3 configuration gets a UI handler and a task flow for creating new credentials. The
        // v1 configuration below sets neither.
        ctc.setCredTypeHandler("oracle.sysman.core.sec.credstore.ui.SNMPV3CredsTypeHandler");
        ctc.setAdfNewCredTaskFlowName("/WEB-INF/core/security/region/credstore/newcred-system-snmpv3-task-flow.xml#newcred-system-snmpv3creds");
        ctc.setTestClassname(EMSITestCredentials.class.getName());
        credsvc.registerCredtypeConfig(ctc);

        // Reusing the variable is fine because the v3 configuration was already handed to the
        // service above.
        ctc = new EMCredTypeConfig(targetType, "SNMPV1Creds");
        HashMap<String, Integer> colsizemap = new HashMap<String, Integer>();
        // Sets the COMMUNITY column to size 30 for the SNMP v1 credential.
        colsizemap.put("COMMUNITY", 30);
        ctc.setColumnSizes(colsizemap);
        ctc.setTestClassname(EMSITestCredentials.class.getName());
        credsvc.registerCredtypeConfig(ctc);
    }
}
