/*
 * Saves the OS image screen values back into the software library component state when the user
 * moves forward, saves or finishes. handle filters on the operation context and passes the region
 * input map to handleNext. On the advanced configuration step, handleNext first checks the dom0
 * memory. Then, if the map holds both a component state and the OSImageBean that
 * OsWrapperModelBean placed under OSBEANKEY, it copies the bean into the configuration properties.
 * The property names match those OsWrapperModelBean reads, so values make a round trip between
 * screen and stored state. Validation runs before copying, so a rejected value is never written.
 */
package oracle.sysman.vt.ovsprovisioning.ui.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.core.swlib.pojo.UIStateHandler;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.ovsprovisioning.ui.deployment.OSImageBean;
import oracle.sysman.vt.ovsprovisioning.ui.deployment.OVSUIUtil;

public class SWLibUIHandler implements UIStateHandler {

  private static Logger logger = Logger.getLogger(SWLibUIHandler.class.getName());
  private String propFileName = "oracle.sysman.core.bmp.ui.CoreBmpUiMsg";
	/**
	 * The bundle is loaded once per handler instance with the client locale current at
	 * construction, and it supplies the title and text of the dom0 memory error.
	 */
	ResourceBundle rb = ResourceBundle.getBundle(propFileName, NLSUtil.getClientLocale());
  @Override
  public void handle(Map o) {
    // The library context is set on every call, even for operation contexts that are then ignored.
    OVSUIUtil.setSwLibContext();

    Constants.OperationContext opContext = (Constants.OperationContext)o.get(Constants.OPERATION_CONTEXT_PARAM);

    // Only NEXT, SAVE and FINISH persist the screen; any other context, including a missing one,
    // leaves the component state untouched.
    if (Constants.OperationContext.NEXT.equals(opContext) || Constants.OperationContext.SAVE.equals(opContext) || Constants.OperationContext.FINISH.equals(opContext)) {
      handleNext(o);
    }
  }

  private void handleNext(Map regionInputParam) {
    if (regionInputParam == null)
      return;

    if (regionInputParam.containsKey(Constants.CONTENT_CONTEXT_PARAM)) {
      String stepContext = (String)regionInputParam.get(Constants.CONTENT_CONTEXT_PARAM);
      //check if we are in advanced configuration step then only check for dom0 memory validations
      if( stepContext !=null && stepContext.equals("BMPType_subtypes.OS_ADVANCED_CONFIGURATION")) {

					// If the bean is absent, the memory check is skipped and no error is raised.
					if (regionInputParam.containsKey(OsWrapperModelBean.OSBEANKEY)) {
						OSImageBean osBean = (OSImageBean) regionInputParam.get(OsWrapperModelBean.OSBEANKEY);

						// Zero or a negative value is rejected; for example 0 fails while 1
						// passes. The message is built as an HTML fragment of the bold title, a
						// line break and the text.
						if( osBean.getDom0Memory()  <= 0)
						{
							String validationmessage = "";
					  	String errorMessageTitle = "<html><b>" + rb.getString("INVALID_DOM0_MEMORY_TITLE")+"</b><br>";
					  	validationmessage += errorMessageTitle;
					  	String errorMessageText = rb.getString("INVALID_DOM0_MEMORY_TEXT") + "</html>";
					  	validationmessage += errorMessageText;
							LocalizedMessage localizedMessage = new LocalizedMessage(validationmessage);
							// Throwing here stops handleNext before the bean is copied, so the
							// stored state keeps its previous values.
							throw new EMApplicationException(MessageType.ERROR, localizedMessage, localizedMessage);
						}
					}


			}
    }

    // Both the component state and the bean must be present; if either is missing, nothing is
    // written.
    if (regionInputParam.containsKey(Constants.COMP_STATE_PARAM)) {
      ComponentState compState = (ComponentState) regionInputParam
        .get(Constants.COMP_STATE_PARAM);
      if (regionInputParam.containsKey(OsWrapperModelBean.OSBEANKEY)) {
        OSImageBean osBean = (OSImageBean) regionInputParam.get(OsWrapperModelBean.OSBEANKEY);
        setBeanToCompState(osBean, compState);
      }
    }
  }

  /**
   * Fills a PropertySetter from the bean field by field, then writes it back to the component
   * state at the end.
   */
  private void setBeanToCompState(OSImageBean osBean, ComponentState compState) {
    try {
      PropertySetter ps = compState.getConfigurationProperties();

      ps.setFromString("OVS_TimeZone", osBean.getTimeZoneSelected());
      ps.setFromString("OVS_RootPassword", osBean.getRootPassword());
      // The confirmation property receives the root password itself, not the bean's confirm field.
      ps.setFromString("OVS_RootPasswordConf", osBean.getRootPassword());
      ps.setFromString("OVS_OVM_AGENT_PASSWORD",
                       osBean.getOvmAgentPassword());

      List<OperatingSystemUser> osUserList = osBean.getOsUsers();

      List<Map> osUserMap = new ArrayList<Map>();
      // A fresh map is created after each add, so every list entry is its own map; reusing one map
      // would make every entry show the last user.
      Map osUser = new HashMap();

      for (OperatingSystemUser user : osUserList) {
        osUser.put("OVS_USERNAME", user.getUsername());
        osUser.put("OVS_PASSWORD", user.getPassword());
        osUser.put("OVS_PRIMARYGROUP", user.getPrimaryGroup());
        osUser.put("OVS_ADDITIONALGROUPS", user.getAdditionalGroups());
        osUser.put("OVS_SUDO", user.getSudoOptionSelected());

        osUserMap.add(osUser);
        osUser = new HashMap();
      }
      ps.set("OVS_OSUSERLIST", osUserMap);
      ps.setFromString("OVS_FIREWALL", osBean.getFirewall());
      ps.set("OVS_POST_SECTION", osBean.getPostSection());
      // Stored as a decimal string; for example 2048 becomes "2048", the form that
      // Integer.parseInt expects when the state is read back.
      ps.set("OVS_DOM0_MEMORY",
             Integer.toString(osBean.getDom0Memory()));
      ps.set("OVS_ACPI", osBean.getAcpiSelected());

      List<OSImageBean.HttpCertificate> httpCertificateList =
        osBean.getHttpsCertificates();
      List<Map> httpCertificateMap = new ArrayList<Map>();
      Map httpCertificate = new HashMap();
      // A new map is made on every pass, even when the current one was not added; certificates
      // whose value is null are left out, as on the read side.
      for (OSImageBean.HttpCertificate certificate : httpCertificateList) {
        httpCertificate.put("OVS_HTTPCERTIFICATE_NAME",
                            certificate.getName());
        httpCertificate.put("OVS_HTTPCERTIFICATE_VALUE",
                            certificate.getValue());
        if ((certificate.getValue() != null) ||
            ("".equals(certificate.getValue()))) {
          httpCertificateMap.add(httpCertificate);
        }
        httpCertificate = new HashMap();
      }

      ps.set("OVS_HTTPS_CERTIFICATES_LIST", httpCertificateMap);

      ps.set("OVS_FIRST_BOOT_SECTION",
             osBean.getFirstBootScript());

      // The filled setter is handed back to the component state only after every property has been
      // set.
      compState.setConfigurationProperties(ps);
    } catch (ComponentException ce) {
      // Unlike the read side, every failure here logs, shows a dialog and also throws
      // EMApplicationException, so the error reaches the caller of handle.
      logger.log(Level.SEVERE, "EM_03351", ce);
      String message =
        OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
                                      "EM_03351", null,
                                      AdfUtil.getClientLocale());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
                                message);
      LocalizedMessage localizedMessage = new LocalizedMessage(message);
      throw new EMApplicationException(MessageType.ERROR, localizedMessage, localizedMessage);
    } catch (PropertyException pe) {
      logger.log(Level.SEVERE, "EM_03351", pe);
      String message =
        OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
                                      "EM_03351", null,
                                      AdfUtil.getClientLocale());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
                                message);
      LocalizedMessage localizedMessage = new LocalizedMessage(message);
      throw new EMApplicationException(MessageType.ERROR, localizedMessage, localizedMessage);
    } catch (Exception e) {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message =
        OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),
                                      "EM_03406", null,
                                      AdfUtil.getClientLocale());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
                                message);
      LocalizedMessage localizedMessage = new LocalizedMessage(message);
      throw new EMApplicationException(MessageType.ERROR, localizedMessage, localizedMessage);
    }
  }
}
