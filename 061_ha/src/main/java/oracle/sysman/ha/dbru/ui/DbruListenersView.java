package oracle.sysman.ha.dbru.ui;

import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.db.config.ui.validation.ValidationView;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.util.dbupgrade.ListenerTaskInfo;

/**
 * This class implements the View functionality for the Listeners Page.
 */
public class DbruListenersView
{

    private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruListenersView.class);

    private String m_newListenerName;
    private String m_newListenerPort;

  private ResourceBundle m_msgBundle =
    ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HaDbruUiMsg", NLSUtil.getClientLocale());

    /**
     * Add new common listener to the drop-down box
     * @param de
     */
    public void onAddNewCommonListener(DialogEvent de)
    {
        s_log.debug("Entering method: onAddNewCommonListener");

        // Only the OK outcome of the dialog adds a listener; any other outcome leaves the list
        // untouched.
        if (de.getOutcome().equals(DialogEvent.Outcome.ok)) {

            // The page model is taken from page-flow scope under the name "listenersPageModel";
            // that binding must exist for this dialog to work.
            DbruListenersPageModel listenerPageModel =
                ((DbruListenersPageModel)AdfUtil.resolveVariable("pageFlowScope.listenersPageModel"));
            List<SelectItem> selectedCommonListeners = listenerPageModel.getCommonListeners();

            FacesContext fContext = FacesContext.getCurrentInstance();

            FacesMessage errorMessage = null;
            // The setters have already trimmed both values; the name may not be empty because the
            // pattern uses '+'.
            if(getNewListenerName() != null && getNewListenerPort() != null) {
                // UI layer validation
                if (!getNewListenerName().matches("[a-zA-Z0-9_]+")
                    || !getNewListenerPort().matches("[0-9]{1,5}")
                    || Integer.parseInt(getNewListenerPort()) < 1024
                    || Integer.parseInt(getNewListenerPort()) > 65535) {
                    errorMessage =
                            new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                             m_msgBundle.getString("LISTENER_NAMEORPORT_INVALID_ERROR"), null);
                }
            } else {
                errorMessage =
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, m_msgBundle.getString("LISTENER_NAMEORPORT_NULL_ERROR"),
                                         null);
            }

            if (errorMessage != null) {
                fContext.addMessage(null, errorMessage);
                return;
            }

            // Built in the same "name:port" form as the labels from the page model, so duplicates
            // can be found by label.
            String newListenerNamePort = getNewListenerName() + ":" + getNewListenerPort();
            if (selectedCommonListeners != null)
            {
                for (SelectItem si : selectedCommonListeners) {
                    // An existing entry with the same label, ignoring case, is left as it is: no
                    // new entry is added and the current selection is not changed.
                    if (si.getLabel().equalsIgnoreCase(newListenerNamePort)) {
                        // TODO: Automatically scroll to the position of the found value from the list.
                        return;
                    }
                }
            }
            else selectedCommonListeners = new LinkedList<SelectItem>();

            ListenerTaskInfo listenerCreateTask = new ListenerTaskInfo();
            listenerCreateTask.setName(getNewListenerName());
            listenerCreateTask.setPort(getNewListenerPort());
            // "create" makes the validation step send this entry as a new listener name and port
            // instead of an existing name.
            listenerCreateTask.setType("create");

            selectedCommonListeners.add(new SelectItem(listenerCreateTask, newListenerNamePort));

            // push the newly added list to the listener page model
            listenerPageModel.setCommonListeners(selectedCommonListeners);

            // select the user added new listener
            listenerPageModel.setSelectedCommonListener(listenerCreateTask);

            // reset previous validations
            listenerPageModel.invalidateValidationResults();
            ValidationView.refreshValidationMessageSegment();
        }

        s_log.debug("Leaving method: onAddNewCommonListener");

    }

    /**
     * Setter for new listener name.
     * @param m_newListenerName
     */
    public void setNewListenerName(String m_newListenerName) {
        // Trimming here means surrounding spaces never reach the pattern check or the stored
        // listener name.
        this.m_newListenerName = m_newListenerName == null ? null : m_newListenerName.trim();

    }

    /**
     * Getter for new listener name.
     * @return
     */
    public String getNewListenerName() {
        return m_newListenerName;
    }

    /**
     * Setter for new listener port number.
     * @param m_newListenerPort
     */
    public void setNewListenerPort(String m_newListenerPort) {
        this.m_newListenerPort = m_newListenerPort == null ? null : m_newListenerPort.trim();
    }

    /**
     * Getter for new listener port number.
     * @return
     */
    public String getNewListenerPort() {
        return m_newListenerPort;
    }

}
