/*
 * Backs a settings page where a user enters cloud backup credentials and an HTTPS proxy, tests the
 * connection and stores them. The constructor loads the stored credentials into one of two
 * credential objects, loads the proxy data, reads the MOS proxy and then tests the stored
 * endpoint. The m_opcData field holds the object the form is editing, and identity checks against
 * m_ocicData decide whether service name and identity domain are also required. The save actions
 * check the fields, store the data through doSave and report the result in dialogs and in
 * m_restEndpointError.
 */
package oracle.sysman.ha.opcbackup.ui;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.validator.ValidatorException;
import javax.xml.bind.JAXBException;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.util.rec.HaOPCData;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.emo.util.rec.opc.HaOPCBackupException;

public class HaOPCSettingsPageViewBean {
    private Logger m_logger = Logger.getLogger(HaOPCSettingsPageViewBean.class);
    private ResourceBundle m_resourceBundle =
        ResourceBundle.getBundle("oracle.sysman.ha.opcbackup.ui.HaOPCBackupUiMsg", NLSUtil.getClientLocale());
    /**
     * The credential object the form edits. After each fetch it is the same instance as m_ociData,
     * and switchToOCICSettings points it at m_ocicData.
     */
    private HaOPCData m_opcData;
    private HaOPCData m_ocicData;
    private HaOPCData m_ociData;
    private HaOPCHttpProxyData m_opcHttpProxyData;
    /**
     * True only when the stored credentials had a non-empty username.
     */
    private boolean m_existingOpcData = false;
    /**
     * Endpoint error text for the page. Null means no error is shown.
     */
    private String m_restEndpointError = null;
    private String m_httpsProxy = null;
    /**
     * Boolean.FALSE is unboxed into these primitive flags, so they start false.
     */
    private boolean m_showOCICSettings = Boolean.FALSE;
    private boolean m_showOCICLink = Boolean.FALSE;

    public HaOPCSettingsPageViewBean() {
        // The fetch must run before validateRestEndpoints, which dereferences m_opcData and would
        // fail while it is still null.
        fetchOPCBackupConfiguration();
        fetchOPCHttpProxyConfiguration();
        fetchMOSProxyConfiguration();
        validateRestEndpoints();
    }
    
    private void validateRestEndpoints(){
        // With incomplete data no connection is tried: the error is cleared and the image refresh
        // is skipped.
        if(!validateOPCData()){
            m_restEndpointError = null;
            return;
        }
        try{
            // A false result from the connection test yields the "data not found" text. An
            // exception yields its localized message instead, so the page shows why the test
            // failed.
            if(m_opcData.getOpcHost()!=null && !m_opcData.getOpcHost().isEmpty()
                && !RecUtils.connectOraclePublicCloud(m_opcData, m_opcData.getOpcHost()))
                m_restEndpointError = MessageFormat.format(m_resourceBundle.getString("OPC_REST_ENDPOINT_ERROR"), new Object[]{m_resourceBundle.getString("ERROR_DATA_NOT_FOUND")});
            else
                m_restEndpointError = null;
        } catch(Exception e){
            m_restEndpointError = MessageFormat.format(m_resourceBundle.getString("OPC_REST_ENDPOINT_ERROR"), new Object[]{e.getLocalizedMessage()});
            m_logger.fine("setRestEndpoint() testConnectToPublicCloud failed:" + e);
        }
        // Runs after either outcome, so the status images are redrawn for success and failure
        // alike.
        updateImages();
    }
    
    private void updateImages(){
        // Adds components emT:i1 and emT:i2 to the partial-page refresh, so they are redrawn
        // without reloading the whole page.
        UIComponent c = FacesContext.getCurrentInstance().getViewRoot().findComponent("emT:i1");
        AdfUtil.addPartialTarget(c);
        c = FacesContext.getCurrentInstance().getViewRoot().findComponent("emT:i2");
        AdfUtil.addPartialTarget(c);
    }
    
    private boolean validateOPCData(){
        boolean valid = false;
        if (!LangUtil.isEmpty(m_opcData.getUsername())
            && !LangUtil.isEmpty(m_opcData.getPassword())
            && !LangUtil.isEmpty(m_opcData.getOpcHost())) {
            // Compares by reference, not content: the extra service name and identity domain
            // checks apply only while the form is editing the OCIC instance.
            if (m_opcData == m_ocicData) {
                if(!LangUtil.isEmpty(m_opcData.getServiceName())
                    && !LangUtil.isEmpty(m_opcData.getIdentityDomain()))
                    valid = true;
            }else
                valid = true;
        }
        return valid;
    }

    /**
     * Tests the entered endpoint and saves only if it answers. Any failure is shown in a dialog
     * naming the endpoint that was tried, and is also stored as the page's endpoint error.
     */
    public void testAndSaveOPCConfiguration(ActionEvent actionEvent) {
        String errorMsg = null;
        String errorRESTEndpoint = null;
        m_logger.fine(actionEvent.toString());
        // The same required-field rules as validateOPCData, but each failure shows an error dialog
        // and returns before anything is tested or saved.
        if (m_opcData == null
            || LangUtil.isEmpty(m_opcData.getOpcHost())
            || LangUtil.isEmpty(m_opcData.getUsername())
            || LangUtil.isEmpty(m_opcData.getPassword())) {
            String msg = m_resourceBundle.getString("REQUIRED_FEILD_MISSING");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, false);
            return;
        } else if (m_opcData == m_ocicData) {
            if (LangUtil.isEmpty(m_opcData.getServiceName()) || LangUtil.isEmpty(m_opcData.getIdentityDomain())) {
                String msg = m_resourceBundle.getString("OPC_REQUIRED_FEILD_MISSING");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, false);
                return;
            }
        }
        // The actual OPC host that we got may be different than what the user specified
        m_opcData.setOverrideRestEndPoint(m_opcData.getOpcHost());
        HaOPCBackupCredentialUtil util=new HaOPCBackupCredentialUtil();
        try {
            /*
             * Test and set the REST Endpoint
             */
            String opcHost = null;
            // The else path asks the credential utility to find an endpoint itself, using the
            // proxy data, and returns null when none connects.
            if(!LangUtil.isEmpty(m_opcData.getOverrideRestEndPoint())){
                /*
                 * Test the REST Endopoint that the user has entered
                 */
                errorRESTEndpoint = m_opcData.getOverrideRestEndPoint();
                if(RecUtils.connectOraclePublicCloud(m_opcData, m_opcData.getOverrideRestEndPoint())){
                    opcHost = m_opcData.getOverrideRestEndPoint();
                }
            } else
                opcHost = util.testConnectToPublicCloud(m_opcData, m_opcHttpProxyData);
            if (opcHost != null) {

                // Stores the endpoint that connected before saving. The status is cleared even if
                // doSave then fails, but the failure branch below sets it again.
                m_opcData.setOpcHost(opcHost);
                errorMsg = doSave();
                m_restEndpointError = null;
                updateImages();
            } else
                errorMsg = m_resourceBundle.getString("ERROR_DATA_NOT_FOUND");
        } catch (IOException e) {
            // When the utility chose the endpoint itself, the failure message names the endpoint
            // it last used.
            if(m_opcData.getOverrideRestEndPoint() ==null ||  m_opcData.getOverrideRestEndPoint().isEmpty())
                errorRESTEndpoint = util.getEndpoint();
            errorMsg = e.getLocalizedMessage();
            m_logger.severe("testAndSaveOPCConfiguration failed:" + e);
        } catch (HaOPCBackupException e) {
            if(m_opcData.getOverrideRestEndPoint() ==null ||  m_opcData.getOverrideRestEndPoint().isEmpty())
                errorRESTEndpoint = util.getEndpoint();
            errorMsg = e.getLocalizedMessage();
            m_logger.severe("testAndSaveOPCConfiguration failed:" + e);
        }
        if (errorMsg == null) {
            if (m_showOCICLink)
                m_showOCICLink=Boolean.FALSE;
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, m_resourceBundle.getString("SUCCESS"), m_resourceBundle.getString("OPC_INFORMATION_SAVED"));
        } else {
            // The format gets the endpoint as {0} and the error as {1}. If the entered host does
            // not connect, for example, these are that host and the "data not found" text.
            String msg = MessageFormat.format(m_resourceBundle.getString("OPC_INFORMATION_SAVE_FAILED_ENDPOINT"), new Object[]{errorRESTEndpoint, errorMsg});
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, m_resourceBundle.getString("ERROR"), msg);
            m_restEndpointError=MessageFormat.format(m_resourceBundle.getString("OPC_REST_ENDPOINT_ERROR"), new Object[]{errorMsg});
        }
    }

    /**
     * Saves without testing the connection first and then re-runs validateRestEndpoints, so the
     * data is stored even when the endpoint cannot be reached. Only the endpoint status reflects
     * that case.
     */
    public void saveOPCConfiguration(ActionEvent actionEvent) {
        m_logger.fine(actionEvent.toString());
        if (m_opcData == null
            || LangUtil.isEmpty(m_opcData.getOpcHost())
            || LangUtil.isEmpty(m_opcData.getUsername())
            || LangUtil.isEmpty(m_opcData.getPassword())) {
            String msg = m_resourceBundle.getString("REQUIRED_FEILD_MISSING");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, false);
            return;
        } else if (m_opcData == m_ocicData) {
            if (LangUtil.isEmpty(m_opcData.getServiceName()) || LangUtil.isEmpty(m_opcData.getIdentityDomain())) {
                String msg = m_resourceBundle.getString("OPC_REQUIRED_FEILD_MISSING");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, false);
                return;
            }
        }
        // The actual OPC host that we got may be different than what the user specified
        m_opcData.setOverrideRestEndPoint(m_opcData.getOpcHost());
        String errorMsg = doSave();
        validateRestEndpoints();
        if (errorMsg == null) {
            // A successful save hides the OCIC link, so the confirmation text used later falls
            // back to the plain one.
            if (m_showOCICLink)
                m_showOCICLink=Boolean.FALSE;
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, m_resourceBundle.getString("SUCCESS"), m_resourceBundle.getString("OPC_INFORMATION_SAVED"));
        } else {
            String msg = MessageFormat.format(m_resourceBundle.getString("OPC_INFORMATION_SAVE_FAILED"), new Object[]{errorMsg});
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, m_resourceBundle.getString("ERROR"), msg);
        }
    }
    /**
     * Returns null on success or the localized error message. If the credential save throws, the
     * proxy save is skipped.
     */
    private String doSave(){
        String errorMsg = null;
        try {
            RecUtils.saveOPCBackupInformation(m_opcData);
            HaOPCBackupCredentialUtil.saveOPCHttpProxyInformation(m_opcHttpProxyData);
        } catch (HaOPCBackupException e) {
            errorMsg = e.getLocalizedMessage();
            m_logger.severe("doSave failed:" + e);
        }
                return errorMsg;
    }
    private void fetchOPCBackupConfiguration() {
        try {
            HaOPCData cloudData = RecUtils.fetchOPCBackupCredentials();
            // Stored data counts as existing only with a non-empty username. Otherwise both
            // objects start blank.
            if (cloudData != null && cloudData.getUsername() != null && !cloudData.getUsername().isEmpty()) {
                m_existingOpcData = true;
                // Stored data with a service name or identity domain is treated as OCIC. It goes
                // into m_ocicData, a blank OCI object is created and the link to the OCIC settings
                // is shown.
                if (!isOciData(cloudData)) {
                    m_ocicData = cloudData;
                    m_ociData = new HaOPCData();
                    m_showOCICLink=Boolean.TRUE;
                } else {
                    m_ociData = cloudData;
                    m_ocicData = new HaOPCData();
                }
            } else {
                m_ociData = new HaOPCData();
                m_ocicData = new HaOPCData();
                m_existingOpcData = false;
            }
            // In every case the form starts on the OCI object, even when the stored credentials
            // are OCIC, so the user must follow the link to edit them.
            m_opcData = m_ociData;
        } catch (JAXBException | EMCredentialException | SQLException e) {
            String msg = MessageFormat.format(m_resourceBundle.getString("OPC_CREDENTIALS_FETCH_FAILED"), new Object[]{e.getLocalizedMessage()});
            m_logger.severe("fetchOPCBackupCredentials failed:\t" + e.getMessage());
            // Fetch failures are turned into an application exception and thrown. When called from
            // the constructor, this stops the bean from being created.
            throw HaOPCBackupUtil.buildEMApplicationException(msg);
        }
    }
    
    private void fetchOPCHttpProxyConfiguration() {
        try {
            m_opcHttpProxyData = HaOPCBackupCredentialUtil.fetchOPCHttpProxyCredentials();
            // A null result, or one without a proxy host, is replaced by a blank object, so
            // callers never see null here.
            if (m_opcHttpProxyData == null || m_opcHttpProxyData.getProxyHost() == null || m_opcHttpProxyData.getProxyHost().isEmpty())
                m_opcHttpProxyData = new HaOPCHttpProxyData();
        } catch (HaOPCBackupException e) {
            String msg = MessageFormat.format(m_resourceBundle.getString("OPC_CREDENTIALS_FETCH_FAILED"), new Object[]{e.getLocalizedMessage()});
            m_logger.severe("fetchOPCBackupCredentials failed:\t" + e.getMessage());
            throw HaOPCBackupUtil.buildEMApplicationException(msg);
        }
    }

    public void setOpcData(HaOPCData m_opcData) {
        this.m_opcData = m_opcData;
    }

    public HaOPCData getOpcData() {
        return m_opcData;
    }

    public void setOciData(HaOPCData m_ociData) {
        this.m_ociData = m_ociData;
    }

    public HaOPCData getOciData() {
        return m_ociData;
    }

    public void setOcicData(HaOPCData m_ocicData) {
        this.m_ocicData = m_ocicData;
    }

    public HaOPCData getOcicData() {
        return m_ocicData;
    }

    public String getHttpsProxy() {
        // Reads the MOS proxy again on each call, so the page reflects changes made on the proxy
        // page.
        fetchMOSProxyConfiguration();
        return this.m_httpsProxy;
    }

    public String getProxyPageURL() {
        return "/faces/core-proxy-mos";
    }

    public boolean isExistingOpcData() {
        return m_existingOpcData;
    }

    public void setOpcHttpProxyData(HaOPCHttpProxyData m_opcHttpProxyData) {
        this.m_opcHttpProxyData = m_opcHttpProxyData;
    }

    public HaOPCHttpProxyData getOpcHttpProxyData() {
        return m_opcHttpProxyData;
    }

    /**
     * A JSF validator signature that expects a String value. An empty string passes because the
     * loop never runs, "8080" passes, and "80a" fails at 'a'. Character.isDigit also accepts
     * non-ASCII Unicode digits.
     */
    public void isPortNumeric(FacesContext facesContext, UIComponent uIComponent, Object object) {
        if (facesContext != null && uIComponent != null && object != null) {
            String value = (String) object;
            m_logger.fine("validate " + value + " is numeric. Component:\t" + uIComponent.toString());
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (!Character.isDigit(c)) {
                    throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, m_resourceBundle.getString("VALIDATION_ERROR_HEADER"), m_resourceBundle.getString("ERROR_NOT_NUMERIC")));
                }
            }
        } else {
            // A missing context, component or value is rejected with the same not-numeric message.
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, m_resourceBundle.getString("VALIDATION_ERROR_HEADER"), m_resourceBundle.getString("ERROR_NOT_NUMERIC")));
        }
    }
    
    /**
     * Discards edits by reloading both credential objects and the proxy data, which points
     * m_opcData back at the OCI object.
     */
    public void handleCancel(ActionEvent actionEvent) {
        m_logger.fine(actionEvent.toString());
        // The flag is saved and restored because the fetch sets it to true again whenever the
        // stored data is OCIC, which would bring back a link that had been hidden.
        boolean origValue = m_showOCICLink;
        fetchOPCBackupConfiguration();
        m_showOCICLink = origValue;
        fetchOPCHttpProxyConfiguration();
    }
    
    public String getRestEndpointError() {
        return m_restEndpointError;
    }
    
    public void fetchMOSProxyConfiguration(){
        // The "no proxy" text stands in for a null or empty MOS proxy, so the getter never returns
        // an empty value.
        m_httpsProxy = RecUtils.getMOSProxy();
        if(m_httpsProxy==null || m_httpsProxy.isEmpty())
            m_httpsProxy = m_resourceBundle.getString("NO_PROXY");
    }

    public boolean isShowOCICLink() {
        return m_showOCICLink;
    }

    public boolean isShowOCICSettings() {
        return m_showOCICSettings;
    }

    public void switchToOCICSettings(ActionEvent actionEvent) {
        m_logger.fine(actionEvent.toString());
        // Points the form at the OCIC object. From then on the required-field checks also demand
        // service name and identity domain.
        m_showOCICSettings=Boolean.TRUE;
        m_showOCICLink=Boolean.FALSE;
        m_opcData = m_ocicData;
    }

    public String getBackupHeader() {
        if(isShowOCICSettings())
            return m_resourceBundle.getString("OPC_BACKUP_OLD_HEADER");
        return  m_resourceBundle.getString("OPC_BACKUP_HEADER");
    }

    public String getPanelHeader() {
        if(isShowOCICSettings())
            return m_resourceBundle.getString("OPC_ACCOUNT_HEADER");
        // Outside the OCIC settings the panel has no header text.
        return "";
    }

    public String getSaveConfirmText() {
        // While the link is visible, meaning the stored credentials are OCIC and the form edits
        // the OCI object, the overwrite text is used instead of the normal confirmation.
        if(isShowOCICLink())
            return m_resourceBundle.getString("OCI_OVERWRITE_CONFIRMATION_TEXT");
        return m_resourceBundle.getString("OPC_INFORMATION_SAVED_CONFIRMATION_TEXT");
    }
    public String getSaveConfirmWOText() {
        if(isShowOCICLink())
            return m_resourceBundle.getString("OCI_OVERWRITE_CONFIRMATION_TEXT_WO_TEST");
        return m_resourceBundle.getString("OPC_INFORMATION_SAVED_CONFIRMATION_TEXT_WO_TEST");
    }
    /**
     * Null data, or data with neither service name nor identity domain, counts as OCI. An identity
     * domain alone is enough to make it OCIC.
     */
    private boolean isOciData(HaOPCData opcData) {
        if(opcData==null)
            return Boolean.TRUE;
        if (LangUtil.isEmpty(opcData.getServiceName()) && LangUtil.isEmpty(opcData.getIdentityDomain()))
            return Boolean.TRUE;
        return Boolean.FALSE;
    }
}
