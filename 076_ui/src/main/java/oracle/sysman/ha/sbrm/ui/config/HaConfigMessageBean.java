/*
 * Shows a confirmation dialog after a backup configuration is created, edited or associated. Each
 * show method looks up a localized pattern and formats it with the stored configuration name. Set
 * m_configName first, through setConfigName or showEditMessage(String).
 */
package oracle.sysman.ha.sbrm.ui.config;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * Shows confirmation messages for backup configuration actions
 */
public class HaConfigMessageBean {


    /**
     * These are resource bundle keys, not message text; getString throws MissingResourceException
     * if a key is absent.
     */
    private static final String CREATE_BACKUP_CONFIG_SUCCESS = "CREATE_BACKUP_CONFIG_SUCCESS";
    private static final String EDIT_BACKUP_CONFIG_SUCCESS = "EDIT_BACKUP_CONFIG_SUCCESS";
    private static final String ASSOC_BACKUP_CONFIG_SUCCESS = "ASSOC_BACKUP_CONFIG_SUCCESS";

    /**
     * Fills the {0} placeholder of every message; it stays set across calls until replaced.
     */
    private String m_configName =null;
    private ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", 
            NLSUtil.getClientLocale());

    public HaConfigMessageBean() {
    }
    
    public void showCreateMessage() {
        String message = m_resourceBundle.getString(CREATE_BACKUP_CONFIG_SUCCESS);
        showMessage(message);
    }
	
    public void showEditMessage() {
        String message = m_resourceBundle.getString(EDIT_BACKUP_CONFIG_SUCCESS);
        showMessage(message);
    }

    public void showAssocMessage() {
        String message = m_resourceBundle.getString(ASSOC_BACKUP_CONFIG_SUCCESS);
        showMessage(message);
    }

    /**
     * This overload sets the name and shows the edit message in one call.
     */
    public void showEditMessage(String configName) {
        m_configName = configName;
        showEditMessage();
    }

    public void setConfigName(String configName) {
        m_configName = configName;
    }

    public String getConfigName() {
        return m_configName;
    }
    
    /**
     * Despite its name, messageId receives the already localized pattern. MessageFormat replaces
     * {0} with the name, so a pattern like "Config {0} saved" with "nightly" gives "Config nightly
     * saved". Single quotes in the pattern act as MessageFormat quoting. The assert runs only with
     * -ea; without it, a null name is formatted as "null".
     */
    private void showMessage(String messageId) {
        assert (m_configName != null);
        String formatedMessage = MessageFormat.format(messageId, m_configName);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formatedMessage, null, false);
    }
}
