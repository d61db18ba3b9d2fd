/*
 * Backs the page that picks how a ZFS storage appliance is reached during discovery, either HTTPS
 * REST or SSH. selectCredSet turns the chosen protocol into the dispatch protocol, credential set
 * name and target type, and for HTTPS also the port and path. apValueChangeListener shows the
 * custom HTTP port panel only while HTTPS is chosen and re-renders it through a partial request.
 * setCustomHttpPort checks the typed port before storing it. For that port to reach the port
 * field, it must be set before selectCredSet runs. The page title and hint look up pageTitleLabel
 * in labelsBundle and put the result into a shared message.
 */
package oracle.sysman.si.storageserver.ui.discovery;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

import org.apache.myfaces.trinidad.util.ComponentReference;

public class SiDiscoveryZFSSelectAPBean
{
    private String targetType;
    private String pageTitleLabel;
    private String pageTitle;
    private String labelsBundle;
    private String dispatchNLSId;
    private String allowedCredentialsSetsNames;
    private String dispatchProtocol;
    private String selectedCredSet;
    private String returnId;
    private String port;
    private String path;
    private ComponentReference<RichPanelGroupLayout> zfsHttpPortPanel;
    private Boolean renderZfsHttpPort = true;
    private String customHttpPort;

    public static final String ZFSSA_REST = "oracle_si_zfssa_storage_server_websvc";
    public static final String ZFSSA_AKCLI = "oracle_si_zfssa_storage_server_akcli";
    public static final String DISPATCH_PROTOCOL_HTTPS = "https";
    public static final String DISPATCH_PROTOCOL_ZFS_SSH = "zfssa-ssh";
    public static final String CRED_SET_ZFS_SSH = "ssh_creds_set";
    public static final String CRED_SET_ZFS_HTTP = "ZfssaHttpCredentialSet";
    /**
     * The leading colon lets the port be appended straight after a host name.
     */
    public static final String ZFSSA_REST_PORT = ":215";
    public static final String ZFSSA_REST_PATH = "/api/";

    /**
     * Any selectedCredSet other than exactly "https", null included, takes the SSH branch.
     */
    public void selectCredSet(ActionEvent event) {

        if (DISPATCH_PROTOCOL_HTTPS.equals(selectedCredSet))
        {
            dispatchProtocol = DISPATCH_PROTOCOL_HTTPS;
            allowedCredentialsSetsNames = CRED_SET_ZFS_HTTP;
            targetType = ZFSSA_REST;
            // A null or blank custom port falls back to ":215". Otherwise a colon is prefixed, so
            // "8443" becomes ":8443". The stored value was already trimmed by setCustomHttpPort.
            if(customHttpPort==null || customHttpPort.trim().isEmpty())
                port = ZFSSA_REST_PORT;
            else
                port = ":".concat(customHttpPort);
            path = ZFSSA_REST_PATH;
        }

        else
        {
            // This branch sets neither port nor path, so values left by an earlier HTTPS selection
            // stay in place.
            dispatchProtocol=DISPATCH_PROTOCOL_ZFS_SSH;
            allowedCredentialsSetsNames=CRED_SET_ZFS_SSH;
            targetType = ZFSSA_AKCLI;
            
        }
    }


    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return targetType;
    }

    public void setPageTitle(String pageTitle)
    {
        this.pageTitle = pageTitle;
    }

    public String getPageTitle()
    {
        // pageTitleLabel is a key into the bundle named by labelsBundle, so both must be set
        // before this is read. The localized label then fills the PAGE_TITLE message.
        final String titleParameter = SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString(getPageTitleLabel());
        return SiDiscoveryMsgUtil.getSiUiMsg("PAGE_TITLE", new Object[] { titleParameter });
    }
    
    public void apValueChangeListener(ValueChangeEvent event) {
        String newValue = (String) event.getNewValue();
        // Only "https" makes the panel visible, and null hides it. The partial target makes ADF
        // redraw just the port panel in the current request, so the field appears or disappears
        // without a full page reload.
        this.renderZfsHttpPort = DISPATCH_PROTOCOL_HTTPS.equals(newValue);
        AdfFacesContext.getCurrentInstance().addPartialTarget(this.getZfsHttpPortPanel());
    }

    public String getDiscoveryHint()
    {
      final String titleParameter = SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString(getPageTitleLabel());
      return SiDiscoveryMsgUtil.getSiUiMsg("DISC_HINT", new Object[] { titleParameter });
    }

    public void setPageTitleLabel(String pageTitleLabel)
    {
        this.pageTitleLabel = pageTitleLabel;
    }

    public String getPageTitleLabel()
    {
        return pageTitleLabel;
    }

    public void setLabelsBundle(String labelsBundle)
    {
        this.labelsBundle = labelsBundle;
    }

    public String getLabelsBundle()
    {
        return labelsBundle;
    }

    public String getDispatchNLSId()
    {
        return dispatchNLSId;
    }

    public void setAllowedCredentialsSetsNames(String allowedCredentialsSetsNames)
    {
        this.allowedCredentialsSetsNames = allowedCredentialsSetsNames;
    }

    public void setDispatchNLSId(String dispatchNLSId)
    {
        this.dispatchNLSId = dispatchNLSId;
    }

    public String getAllowedCredentialsSetsNames()
    {
        return allowedCredentialsSetsNames;
    }

    public void setDispatchProtocol(String dispatchProtocol)
    {
        this.dispatchProtocol = dispatchProtocol;
    }

    public String getDispatchProtocol()
    {
        return dispatchProtocol;
    }

    public void setSelectedCredSet(String selectedCredSet)
    {
        this.selectedCredSet = selectedCredSet;
    }

    public String getSelectedCredSet()
    {
        // Stores "https" when nothing was chosen, so the HTTPS option starts out selected.
        if (selectedCredSet == null) selectedCredSet = "https";
        return selectedCredSet;
    }

    public void setReturnId(String returnId)
    {
        this.returnId = returnId;
    }

    public String getReturnId()
    {
        return returnId;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPort() {
        return port;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setRenderZfsHttpPort(Boolean renderZfsHttpPort) {
        this.renderZfsHttpPort = renderZfsHttpPort;
    }

    public Boolean getRenderZfsHttpPort() {
        return renderZfsHttpPort;
    }

    public void setZfsHttpPortPanel(RichPanelGroupLayout zfsHttpPortPanel) {
        // keep a component reference instead of the component itself
      if (zfsHttpPortPanel != null) {
      // The bean keeps a ComponentReference instead of the component itself, and
      // getZfsHttpPortPanel resolves it back. A null argument leaves any earlier reference in
      // place.
      this.zfsHttpPortPanel = ComponentReference.newUIComponentReference(zfsHttpPortPanel);
    }
    
    }

    public RichPanelGroupLayout getZfsHttpPortPanel() {
    return this.zfsHttpPortPanel == null ? null : this.zfsHttpPortPanel.getComponent();
    }

    public String getCustomHttpPort()
    {
        return customHttpPort;
    }

    public void setCustomHttpPort(String customHttpPort)
    {
         try {
                 // Whitespace-only input is stored untrimmed, and selectCredSet treats it as no
                 // custom port.
                 if(customHttpPort.trim().isEmpty())
                     this.customHttpPort = customHttpPort;
                 else {
                     int port = Integer.parseInt(customHttpPort.trim());
                     // Accepts 1 through 65535. For example, " 8443 " is stored as "8443", while
                     // "0" or "70000" is rejected with the localized INVALID_PORT_NUMBER_DESC
                     // text.
                     if(port > 0 && port < 65536)      //port number max limit is 65535
                           this.customHttpPort = customHttpPort.trim();
                     else
                     {
                        String title = SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString("INVALID_PORT_NUMBER_DESC");
                        throw new IllegalArgumentException(title);
                     }
                 }
          }
         catch(NumberFormatException nfe)
         {
             // Non-numeric input such as "abc" gets the same message as an out-of-range number.
             // The IllegalArgumentException thrown above is not a NumberFormatException, so it
             // passes through this catch unchanged.
             String title = SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString("INVALID_PORT_NUMBER_DESC");
             throw new IllegalArgumentException(title);
         }
    }
}
