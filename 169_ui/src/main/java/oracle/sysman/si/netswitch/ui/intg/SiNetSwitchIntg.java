/*
 * Registers, when the integration starts, how the console treats network switch targets. init runs
 * the superclass setup and then installs several things in order: a home-page URL generator with
 * its version calculator, the home-page view outcome, SNMP credential type configs, default
 * credential types, credential test classes, the target config handler and the incident
 * customizer. Each credential step sits in its own try block. An EMCredentialException is logged
 * as a warning, and the later steps still run.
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

public class SiNetSwitchIntg extends Integration
{
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiNetSwitchIntg.class);

  public SiNetSwitchIntg()
  {
    super();
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.intg.Integration#init(javax.servlet.ServletContext)
   */
  @Override
  public void init(ServletContext servletContext)
  {
    super.init(servletContext);

    LOGGER.info("Register the SI network switch target home page.");

    // The converter sends a switch to the virtual platform map page of the platform whose name
    // starts the switch name.
    URLGenerator facesUG = new SiRedirectURLGenerator("si-virtplatform-home", new SiRedirectURLGenerator.ByTargetNameRedirector()
        {
          public SiRedirectURLGenerator.Destination convert(String targetName, String targetType)
          {
            // Keeps the text before the first "/vswitch", so "hostA/vswitch0" gives "hostA". For a
            // name without "/vswitch", indexOf returns -1 and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            return new SiRedirectURLGenerator.Destination(targetName.substring(0, targetName.indexOf("/vswitch")), "oracle_si_virtual_platform_map");
          }
        });

    // VERSIONS holds only "default", and SiNetswitchVCCalculator works out each target's category.
    IntegrationManager.getInstance(servletContext).setTargetURLGenerator(
       "oracle_si_netswitch", SiNetswitchVCCalculator.VERSIONS, new SiNetswitchVCCalculator(), facesUG);

    ApplicationManager applicationManager = ApplicationManager.getInstance();
    TargetHomepageViewActivityManager targetHomePageViewActivityManager = applicationManager
        .getTargetHomepageViewActivityManager();
    // Maps this target type to the "goto_si-netswitch-home" view activity outcome.
    targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_netswitch", "goto_si-netswitch-home");

    //registering credential type configuration
    EMCredTypeMetadataService credsvc = EMCredTypeMetadataService.getInstance();
    LOGGER.info("Register oracle_si_netswitch credential types configuration.");
    // The calls run in order, so if one throws, the types after it get no SNMP configs. The blocks
    // below still run.
    try
    {
      registerSnmpEMCredTypeConfig(credsvc, "oracle_si_netswitch");
      registerSnmpEMCredTypeConfig(credsvc, "oracle_si_switch_cisco_ios");
      registerSnmpEMCredTypeConfig(credsvc, "oracle_si_switch_oracle_ib");
      registerSnmpEMCredTypeConfig(credsvc, "oracle_si_switch_arista_ssh");
    } catch (EMCredentialException e)
    {
      LOGGER.warning("Failed to register oracle_si_netswitch credential type configuration", e);
    }

    //register credential types
    LOGGER.info("Register oracle_si_netswitch default credential types.");
    // The same pattern applies here: a failed registration skips only the remaining ones in this
    // block.
    try
    {
      credsvc.registerDefaultCredType("oracle_si_switch_cisco_ios", "cisco_creds");
      credsvc.registerDefaultCredType("oracle_si_switch_oracle_ib", "ilom_creds");
      credsvc.registerDefaultCredType("oracle_si_switch_juniper_junos", "juniper_creds");
      credsvc.registerDefaultCredType("oracle_si_switch_arista_ssh", "arista_creds");
    } catch (EMCredentialException e)
    {
      LOGGER.warning("Failed to register oracle_si_netswitch default credential type", e);
    }
    LOGGER.info("Register oracle_si_netswitch credentials test classes.");
    try
    {
      // A single call covers the password and key-based credential sets of four vendor families. A
      // failure does not stop the handler and customizer steps.
      EMSITestCredentials.registerCredsTestClassFor("oracle_si_netswitch",
          new String[]{"ilom_creds",
                       "ilom_key_auth_creds",
                       "cisco_creds",
                       "cisco_key_auth_creds",
                       "juniper_creds",
                       "juniper_key_auth_creds",
                       "arista_creds",
                       "arista_key_auth_creds"});

    } catch (EMCredentialException e)
    {
      LOGGER.warning("Failed to register oracle_si_netswitch credentials test classes.", e);
    }

    //registering target configuration handlers
    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
    chm.setConfigHandler("oracle_si_netswitch", new SiNetSwitchTargetConfigHandler());

    // register customized incident app
    HwViewCustomizerServiceLocal customizerService = HwViewCustomizerService.getInstance();
    IncidentCustomizer newCustomizer = new NetSwitchIncidentCustomizer();
    // Adds the switch incident customizer to the hardware view customizer service.
    customizerService.registerIncidentsCustomizer(newCustomizer);
  }

  /**
   * Registers two SNMP credential configs for one target type, both tested by EMSITestCredentials:
   * SNMPV3Creds with its UI handler and creation task flow, then SNMPV1Creds. If the first
   * registration throws, the second is never tried and the exception reaches the caller.
   */
  private void registerSnmpEMCredTypeConfig(EMCredTypeMetadataService credsvc, String targetType)
                                                throws EMCredentialException
  {
    //register snmp v3 credentials        
    EMCredTypeConfig ctc = new EMCredTypeConfig(targetType, "SNMPV3Creds");
    ctc.setCredTypeHandler("oracle.sysman.core.sec.credstore.ui.SNMPV3CredsTypeHandler");
    ctc.setAdfNewCredTaskFlowName("/WEB-INF/core/security/region/credstore/newcred-system-snmpv3-task-flow.xml#newcred-system-snmpv3creds");
    ctc.setTestClassname(EMSITestCredentials.class.getName());
    credsvc.registerCredtypeConfig(ctc);

    //register SNMPV1Creds credentials
    ctc = new EMCredTypeConfig(targetType, "SNMPV1Creds");
    HashMap<String, Integer> colsizemap = new HashMap<String, Integer>();
    // Sets the SNMP v1 COMMUNITY column size to 30.
    colsizemap.put("COMMUNITY", 30);
    ctc.setColumnSizes(colsizemap);
    ctc.setTestClassname(EMSITestCredentials.class.getName());
    credsvc.registerCredtypeConfig(ctc);
  }
}
