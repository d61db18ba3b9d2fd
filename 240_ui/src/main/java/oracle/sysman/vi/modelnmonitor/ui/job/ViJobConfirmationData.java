/*
 * Carries the state of one job confirmation dialog: the message shown, the outcome to return to, a
 * parameter map, the job page URL and, once the user has answered, the button chosen. It is
 * Serializable, so every value put in the map must be serializable too for the object to
 * serialize.
 */
package oracle.sysman.vi.modelnmonitor.ui.job;

import java.io.Serializable;
import java.util.Map;

public class ViJobConfirmationData implements Serializable{
    private String m_jobConfirmationMessage;
    private String m_returnOutcome;
    /**
     * The map is stored and returned as the same reference, so changes the caller later makes to
     * it show up here.
     */
    private Map m_ipmBeanParams;
    private String m_jobPageUrl;
    /**
     * The constructor does not set this field, so it stays null until ViJobConfirmationView sets
     * OK or CANCEL.
     */
    private String m_dialogAction;

    public ViJobConfirmationData(String m_jobConfirmationMessage,
                                 String m_returnOutcome, Map m_ipmBeanParams,
                                 String m_jobPageUrl) {
        this.m_jobConfirmationMessage = m_jobConfirmationMessage;
        this.m_returnOutcome = m_returnOutcome;
        this.m_ipmBeanParams = m_ipmBeanParams;
        this.m_jobPageUrl = m_jobPageUrl;
    }

    public void setJobConfirmationMessage(String m_jobConfirmationMessage) {
        this.m_jobConfirmationMessage = m_jobConfirmationMessage;
    }

    public String getJobConfirmationMessage() {
        return m_jobConfirmationMessage;
    }

    public void setReturnOutcome(String m_returnOutcome) {
        this.m_returnOutcome = m_returnOutcome;
    }

    public String getReturnOutcome() {
        return m_returnOutcome;
    }

    public void setIpmBeanParams(Map m_ipmBeanParams) {
        this.m_ipmBeanParams = m_ipmBeanParams;
    }

    public Map getIpmBeanParams() {
        return m_ipmBeanParams;
    }

    public void setJobPageUrl(String m_jobPageUrl) {
        this.m_jobPageUrl = m_jobPageUrl;
    }

    public String getJobPageUrl() {
        return m_jobPageUrl;
    }

    public void setDialogAction(String m_dialogAction) {
        this.m_dialogAction = m_dialogAction;
    }

    public String getDialogAction() {
        return m_dialogAction;
    }
}
