/*
 * Carries the values a job confirmation dialog needs: the message to show, the outcome to return,
 * a map of parameters and the job page URL, all set by the constructor, plus the dialog action,
 * which the constructor leaves null. VtOlvJobConfirmationView writes "OK" or "CANCEL" into the
 * dialog action of the instance that VtOlvJobConfirmationViewModel holds, so one object is shared
 * and updated in place rather than replaced.
 */
package oracle.sysman.vt.olvcentral.ui.common;

import java.io.Serializable;
import java.util.Map;

/**
 * a data class that contains the data required by jobconfirmation dialog fragment.
 */
public class VtOlvJobConfirmationData implements Serializable {

    private static final long serialVersionUID = 958487973149587542L;
    private String            m_jobConfirmationMessage;
    private String            m_returnOutcome;
    private Map               m_ipmBeanParams;
    private String            m_jobPageUrl;
    /**
     * Null from construction until a dialog button handler sets it; the only values the shown
     * handlers write are "OK" and "CANCEL".
     */
    private String            m_dialogAction;

    public VtOlvJobConfirmationData(String jobConfirmationMessage, String returnOutcome, Map ipmBeanParams,
                                    String jobPageUrl) {
        m_jobConfirmationMessage = jobConfirmationMessage;
        m_returnOutcome = returnOutcome;
        m_ipmBeanParams = ipmBeanParams;
        m_jobPageUrl = jobPageUrl;
    }

    public void setJobConfirmationMessage(String jobConfirmationMessage) {
        this.m_jobConfirmationMessage = jobConfirmationMessage;
    }

    public String getJobConfirmationMessage() {
        return m_jobConfirmationMessage;
    }

    public void setReturnOutcome(String returnOutcome) {
        this.m_returnOutcome = returnOutcome;
    }

    public String getReturnOutcome() {
        return m_returnOutcome;
    }

    public void setIpmBeanParams(Map ipmBeanParams) {
        this.m_ipmBeanParams = ipmBeanParams;
    }

    public Map getIpmBeanParams() {
        return m_ipmBeanParams;
    }

    public void setJobPageUrl(String jobPageUrl) {
        this.m_jobPageUrl = jobPageUrl;
    }

    public String getJobPageUrl() {
        return m_jobPageUrl;
    }

    public void setDialogAction(String dialogAction) {
        this.m_dialogAction = dialogAction;
    }

    public String getDialogAction() {
        return m_dialogAction;
    }
}
