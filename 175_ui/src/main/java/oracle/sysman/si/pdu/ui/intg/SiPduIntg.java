/*
 * On servlet start-up, wires the oracle_si_pdu target type into the console. It registers the home
 * page outcome, the SNMP v3 and v1 credential type settings, "http" as the default credential type
 * and the credential test class for "http", then installs a target config handler. Each credential
 * step sits in its own try block, so a failing step is logged as a warning and the later
 * registrations still run.
 */
package oracle.sysman.si.pdu.ui.intg;

import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeConfig;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.si.discovery.model.creds.EMSITestCredentials;

public class SiPduIntg extends Integration
{

  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiPduIntg.class);

  @Override
  public void init(ServletContext servletContext)
  {
    super.init(servletContext);

    LOGGER.info("Register the SI PDU target home page.");
    ApplicationManager applicationManager = ApplicationManager.getInstance();
    TargetHomepageViewActivityManager targetHomePageViewActivityManager = applicationManager
        .getTargetHomepageViewActivityManager();
    // Ties the oracle_si_pdu target type to the "goto_si-pdu-home" outcome for its target home
    // page.
    targetHomePageViewActivityManager.registerViewActivityOutcome("oracle_si_pdu", "goto_si-pdu-home");

    EMCredTypeMetadataService credsvc = EMCredTypeMetadataService.getInstance();

    LOGGER.info("Register oracle_si_pdu credential types configuration.");
    // register the SNMP cred type configurations
    try {
      registerSnmpEMCredTypeConfig(credsvc, "oracle_si_pdu");
    } catch (EMCredentialException e) {
      LOGGER.warning("Failed to register oracle_si_pdu credential type configuration", e);
    }

    LOGGER.info("Register the SI PDU default credential type.");
    try {
      credsvc.registerDefaultCredType("oracle_si_pdu", "http");
    } catch (EMCredentialException e) {
      LOGGER.warning("Failed to register default oracle_si_pdu credential type", e);
    }

    LOGGER.info("Register the oracle_si_pdu credentials test classes.");
    try {
      EMSITestCredentials.registerCredsTestClassFor("oracle_si_pdu", new String[] { "http" });
    } catch (EMCredentialException e) {
      LOGGER.warning("Failed to register oracle_si_pducredentials test classes.", e);
    }

    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
    // Installs the PDU handler, whose customDelete runs the SNMP unsubscribe script on the
    // target's agents.
    chm.setConfigHandler("oracle_si_pdu", new SiPduTargetConfigHandler());
  }

  /**
   * Registers two credential type configurations for the given target type. SNMPV3Creds gets a
   * handler class and a task flow for new credentials; SNMPV1Creds gets column size 30 for
   * COMMUNITY. Both use EMSITestCredentials as their test class. If the first registration throws,
   * the second is not attempted.
   */
  private void registerSnmpEMCredTypeConfig(EMCredTypeMetadataService credsvc, String targetType)
      throws EMCredentialException
  {
    EMCredTypeConfig ctc = new EMCredTypeConfig(targetType, "SNMPV3Creds");
    ctc.setCredTypeHandler("oracle.sysman.core.sec.credstore.ui.SNMPV3CredsTypeHandler");
    ctc
        .setAdfNewCredTaskFlowName("/WEB-INF/core/security/region/credstore/newcred-system-snmpv3-task-flow.xml#newcred-system-snmpv3creds");
    ctc.setTestClassname(EMSITestCredentials.class.getName());
    credsvc.registerCredtypeConfig(ctc);

    ctc = new EMCredTypeConfig(targetType, "SNMPV1Creds");
    HashMap<String, Integer> colsizemap = new HashMap<String, Integer>();
    colsizemap.put("COMMUNITY", 30);
    ctc.setColumnSizes(colsizemap);
    ctc.setTestClassname(EMSITestCredentials.class.getName());
    credsvc.registerCredtypeConfig(ctc);
  }
}
