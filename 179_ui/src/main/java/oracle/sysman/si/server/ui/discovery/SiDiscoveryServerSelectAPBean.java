/*
 * Backs a server discovery page where the user picks HTTPS or ILOM SSH as the dispatch path. A
 * value-change listener shows or hides the custom HTTP port panel as soon as the choice changes.
 * On the action event, selectCredSet turns the stored choice into the dispatch protocol, the
 * allowed credential set names, the target type and, for HTTPS, the port suffix. setCustomHttpPort
 * validates the typed port before selectCredSet reads it. The page title and discovery hint both
 * look up pageTitleLabel in the bundle named by labelsBundle, so both must be set before either
 * getter runs.
 */
package oracle.sysman.si.server.ui.discovery;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

import org.apache.myfaces.trinidad.util.ComponentReference;

public class SiDiscoveryServerSelectAPBean {
  private String targetType; //selected discovery target type
  private String pageTitleLabel;
  private String pageTitle;
  private String labelsBundle;
  private String dispatchNLSId;
  private String allowedCredentialsSetsNames;
  private String dispatchProtocol;
  private String selectedCredSet;
  private String returnId;
  private String port; //dispatch port
  /**
   * Held as a ComponentReference and resolved on each read. It stays null until the binding setter
   * gets a non-null panel, and then getServerHttpPortPanel returns null.
   */
  private ComponentReference<RichPanelGroupLayout> serverHttpPortPanel;
  /**
   * Starts false, so the port panel stays hidden until apValueChangeListener sees "https".
   */
  private Boolean renderServerHttpPort = false;
  private String customHttpPort;

  public final static String ILOM_HTTP = "oracle_si_server_http";
  public final static String ILOM_SSH = "oracle_si_server_ilom";
  public final static String DISPATCH_PROTOCOL_HTTPS = "https";
  public final static String DISPATCH_PROTOCOL_ILOM_SSH = "ilom-ssh";
  public final static String CRED_SET_ILOM_SSH = "ilom_creds_set";
  public final static String CRED_SET_HTTP = "ServerHttpCredentialSet";
  public final static String CRED_SET_SNMP = "snmp_v1v2_v3";
  /**
   * Includes the leading colon, the same form selectCredSet builds from a custom port.
   */
  public static final String SERVER_HTTP_PORT = ":443";

  /**
   * Reads the field directly, not the getter. A null selection therefore skips the "ssh" default
   * but still takes the SSH branch, because only an exact "https" selects HTTP.
   */
  public void selectCredSet(ActionEvent event) {
    if (DISPATCH_PROTOCOL_HTTPS.equals(selectedCredSet)) {
      this.dispatchProtocol = DISPATCH_PROTOCOL_HTTPS;
      this.allowedCredentialsSetsNames = CRED_SET_HTTP;
      this.targetType = ILOM_HTTP;
      // For example, a custom port of "8443" gives ":8443". A null or blank value gives ":443".
      if (customHttpPort != null && !customHttpPort.trim().isEmpty()) {
        this.port = ":".concat(customHttpPort);
      } else {
        this.port = SERVER_HTTP_PORT;
      }
    } else {
      // The SSH branch leaves port unchanged, so a value set by an earlier HTTPS selection stays.
      this.dispatchProtocol = DISPATCH_PROTOCOL_ILOM_SSH;
      // Produces "ilom_creds_set,snmp_v1v2_v3" as a comma-separated list.
      this.allowedCredentialsSetsNames = CRED_SET_ILOM_SSH + "," + CRED_SET_SNMP;
      this.targetType = ILOM_SSH;
    }
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setPageTitle(String pageTitle) {
    this.pageTitle = pageTitle;
  }

  /**
   * Formats the localized label into the PAGE_TITLE message. The value stored by setPageTitle
   * plays no part in the result.
   */
  public String getPageTitle() {
    String titleParameter =
      SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString(getPageTitleLabel());
    return SiDiscoveryMsgUtil.getSiUiMsg("PAGE_TITLE", new Object[] { titleParameter });
  }

  public void apValueChangeListener(ValueChangeEvent event) {
    String newValue = (String) event.getNewValue();
    // Any other new value, including null, hides the panel.
    this.renderServerHttpPort = DISPATCH_PROTOCOL_HTTPS.equals(newValue);
    // Adds the panel as a partial target so it re-renders with its new visibility without a full
    // page refresh.
    AdfFacesContext.getCurrentInstance().addPartialTarget(getServerHttpPortPanel());
  }

  public String getDiscoveryHint() {
    String titleParameter =
      SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString(getPageTitleLabel());
    return SiDiscoveryMsgUtil.getSiUiMsg("DISC_HINT", new Object[] { titleParameter });
  }

  public void setPageTitleLabel(String pageTitleLabel) {
    this.pageTitleLabel = pageTitleLabel;
  }

  public String getPageTitleLabel() {
    return pageTitleLabel;
  }

  public void setLabelsBundle(String labelsBundle) {
    this.labelsBundle = labelsBundle;
  }

  public String getLabelsBundle() {
    return labelsBundle;
  }

  public String getDispatchNLSId() {
    return dispatchNLSId;
  }

  public void setAllowedCredentialsSetsNames(String allowedCredentialsSetsNames) {
    this.allowedCredentialsSetsNames = allowedCredentialsSetsNames;
  }

  public void setDispatchNLSId(String dispatchNLSId) {
    this.dispatchNLSId = dispatchNLSId;
  }

  public String getAllowedCredentialsSetsNames() {
    return allowedCredentialsSetsNames;
  }

  public void setDispatchProtocol(String dispatchProtocol) {
    this.dispatchProtocol = dispatchProtocol;
  }

  public String getDispatchProtocol() {
    return dispatchProtocol;
  }

  public void setSelectedCredSet(String selectedCredSet) {
    this.selectedCredSet = selectedCredSet;
  }

  public String getSelectedCredSet() {
    // The default is stored on first read, so the page starts with the non-HTTPS choice selected.
    if (selectedCredSet == null) {
      selectedCredSet = "ssh";
    }
    return selectedCredSet;
  }

  public void setReturnId(String returnId) {
    this.returnId = returnId;
  }

  public String getReturnId() {
    return returnId;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public String getPort() {
    return port;
  }

  public void setRenderServerHttpPort(Boolean renderServerHttpPort) {
    this.renderServerHttpPort = renderServerHttpPort;
  }

  public Boolean getRenderServerHttpPort() {
    return renderServerHttpPort;
  }

  public void setServerHttpPortPanel(RichPanelGroupLayout serverHttpPortPanel) {
    // A null argument is ignored and keeps any earlier reference.
    if (serverHttpPortPanel != null)
      this.serverHttpPortPanel = ComponentReference.newUIComponentReference(serverHttpPortPanel);
  }

  public RichPanelGroupLayout getServerHttpPortPanel() {
    return serverHttpPortPanel == null ? null : serverHttpPortPanel.getComponent();
  }
  
  public String getCustomHttpPort() {
    return customHttpPort;
  }
  
  public void setCustomHttpPort(String customHttpPort) {
    // The argument must be non-null, or trim throws. A blank value is stored as given, and
    // selectCredSet then falls back to port 443.
    if(customHttpPort.trim().isEmpty()) {
      this.customHttpPort = customHttpPort;
    } 
    else {
      int port;
      try {
        // The trimmed value is parsed, matching the blank check.
        port = Integer.parseInt(customHttpPort.trim());
      } catch(NumberFormatException nfe) {
        // The error text comes from the labels bundle, so labelsBundle must be set before an
        // invalid port can be reported.
        String message = 
          SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString("INVALID_PORT_NUMBER_DESC");
        throw new IllegalArgumentException(message);
      }
      // Accepts 1 to 65535. For example, "0" and "65536" are rejected, while " 8080 " passes and
      // is stored as "8080".
      if(port <= 0 || port >= 65536) {
        String message = 
        SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString("INVALID_PORT_NUMBER_DESC");
      throw new IllegalArgumentException(message);
      }
      this.customHttpPort = customHttpPort.trim();
    }
  }
}
