/*
 * Handles the confirmed Yes of dialogs that start, stop, restart or delete the trial's environment
 * instance and test driver instance. Each handler gets the wrapper from the subclass's view model,
 * runs the action, refreshes the wrapper and then repaints the bound test-environment panel. A
 * missing wrapper makes the handler a no-op. Any exception is logged as severe and shown in an
 * error popup whose title is the localized message for that action, looked up by one of the key
 * constants.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.util.ComponentReference;

public abstract class AbstractTestEnvironmentView extends AbstractViewBean {
    // messages
    public static final String TAAS_TRIALHOME_TESTENV_ENVINS_START_ERROR = "TAAS_TRIALHOME_TESTENV_ENVINS_START_ERROR";
    public static final String TAAS_TRIALHOME_TESTENV_ENVINS_STOP_ERROR = "TAAS_TRIALHOME_TESTENV_ENVINS_STOP_ERROR";
    public static final String TAAS_TRIALHOME_TESTENV_ENVINS_RESTART_ERROR = "TAAS_TRIALHOME_TESTENV_ENVINS_RESTART_ERROR";
    public static final String TAAS_TRIALHOME_TESTENV_ENVINS_DELETE_ERROR = "TAAS_TRIALHOME_TESTENV_ENVINS_DELETE_ERROR";
    public static final String TAAS_TRIALHOME_TESTENV_TDINS_START_ERROR = "TAAS_TRIALHOME_TESTENV_TDINS_START_ERROR";
    public static final String TAAS_TRIALHOME_TESTENV_TDINS_STOP_ERROR = "TAAS_TRIALHOME_TESTENV_TDINS_STOP_ERROR";
    public static final String TAAS_TRIALHOME_TESTENV_TDINS_RESTART_ERROR = "TAAS_TRIALHOME_TESTENV_TDINS_RESTART_ERROR";
    public static final String TAAS_TRIALHOME_TESTENV_TDINS_DELETE_ERROR = "TAAS_TRIALHOME_TESTENV_TDINS_DELETE_ERROR";

    /** Logger */
    private static Logger s_logger = Logger.getLogger(AbstractTestEnvironmentView.class);

    // reference to the panel
    private ComponentReference<UIComponent> m_testEnvPanel;


    public AbstractTestEnvironmentView() {
        super();
    }

    /*
     * An action listener for the Yes confirmed dialog of starting environment instance
     */
    public void startEnvironmentInstanceConfirmed(DialogEvent dialogEvent) {
        final AbstractTestEnvironmentViewModel viewModel = getViewModel();
        final EnvironmentInstanceWrapper instance = viewModel.getEnvironmentInstance();
        // The order matters. refresh runs only after start returns, and refreshUI only after
        // refresh, so if either call throws, the panel is not repainted and the error popup
        // appears instead.
        try {
            if (instance != null) {
                instance.start();
                instance.refresh();
                refreshUI();
            }
        } catch (Exception e) {
            s_logger.severe("Exception occurred when starting environment instance", e);
            // The popup title comes from the start key and its body is the exception's localized
            // message. The exception itself is also passed in.
            displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_TRIALHOME_TESTENV_ENVINS_START_ERROR),
                                  e.getLocalizedMessage(), e);
        }
    }

    /*
     * An action listener for the Yes confirmed dialog of stopping environment instance
     */
    public void stopEnvironmentInstanceConfirmed(DialogEvent dialogEvent) {
        // The wrapper is fetched from the view model on each event rather than cached, so the
        // handler acts on whichever wrapper the model holds at that moment.
        final AbstractTestEnvironmentViewModel viewModel = getViewModel();
        final EnvironmentInstanceWrapper instance = viewModel.getEnvironmentInstance();
        try {
            if (instance != null) {
                instance.stop();
                instance.refresh();
                refreshUI();
            }
        } catch (Exception e) {
            s_logger.severe("Exception occurred when stoping environment instance", e);
            displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_TRIALHOME_TESTENV_ENVINS_STOP_ERROR),
                                  e.getLocalizedMessage(), e);
        }
    }

    /*
     * An action listener for the Yes confirmed dialog of restarting environment instance
     */
    public void restartEnvironmentInstanceConfirmed(DialogEvent dialogEvent) {
        // A null environment wrapper skips restart, refresh and repaint silently, with no message
        // shown.
        final AbstractTestEnvironmentViewModel viewModel = getViewModel();
        final EnvironmentInstanceWrapper instance = viewModel.getEnvironmentInstance();
        try {
            if (instance != null) {
                instance.restart();
                instance.refresh();
                refreshUI();
            }
        } catch (Exception e) {
            s_logger.severe("Exception occurred when restarting environment instance", e);
            displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_TRIALHOME_TESTENV_ENVINS_RESTART_ERROR),
                                  e.getLocalizedMessage(), e);
        }
    }

    /*
     * An action listener for the Yes confirmed dialog of deleting environment instance
     */
    public void deleteEnvironmentInstanceConfirmed(DialogEvent dialogEvent) {
        final AbstractTestEnvironmentViewModel viewModel = getViewModel();
        final EnvironmentInstanceWrapper instance = viewModel.getEnvironmentInstance();
        try {
            // The wrapper is refreshed after delete just as after the other actions, and the panel
            // repaints only if both calls return normally.
            if (instance != null) {
                instance.delete();
                instance.refresh();
                refreshUI();
            }
        } catch (Exception e) {
            s_logger.severe("Exception occurred when deleting environment instance", e);
            displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_TRIALHOME_TESTENV_ENVINS_DELETE_ERROR),
                                  e.getLocalizedMessage(), e);
        }
    }

    /*
     * An action listener for the Yes confirmed dialog of starting test driver instance
     */
    public void startTestDriverInstanceConfirmed(DialogEvent dialogEvent) {
        // The test driver handlers mirror the environment ones. They act on the view model's test
        // driver wrapper and use the TDINS message keys.
        final AbstractTestEnvironmentViewModel viewModel = getViewModel();
        final TestDriverInstanceWrapper instance = viewModel.getTestDriverInstance();
        try {
            if (instance != null) {
                instance.start();
                instance.refresh();
                refreshUI();
            }
        } catch (Exception e) {
            s_logger.severe("Exception occurred when starting test driver instance", e);
            displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_TRIALHOME_TESTENV_TDINS_START_ERROR),
                                  e.getLocalizedMessage(), e);
        }
    }

    /*
     * An action listener for the Yes confirmed dialog of stopping test driver instance
     */
    public void stopTestDriverInstanceConfirmed(DialogEvent dialogEvent) {
        // A failure in stop or refresh is logged, then shown with the test driver stop key as the
        // popup title.
        final AbstractTestEnvironmentViewModel viewModel = getViewModel();
        final TestDriverInstanceWrapper instance = viewModel.getTestDriverInstance();
        try {
            if (instance != null) {
                instance.stop();
                instance.refresh();
                refreshUI();
            }
        } catch (Exception e) {
            s_logger.severe("Exception occurred when stoping test driver instance", e);
            displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_TRIALHOME_TESTENV_TDINS_STOP_ERROR),
                                  e.getLocalizedMessage(), e);
        }
    }

    /*
     * An action listener for the Yes confirmed dialog of restarting test driver instance
     */
    public void restartTestDriverInstanceConfirmed(DialogEvent dialogEvent) {
        // Restart of the test driver follows the same action, refresh and repaint sequence. Errors
        // use the test driver restart key.
        final AbstractTestEnvironmentViewModel viewModel = getViewModel();
        final TestDriverInstanceWrapper instance = viewModel.getTestDriverInstance();
        try {
            if (instance != null) {
                instance.restart();
                instance.refresh();
                refreshUI();
            }
        } catch (Exception e) {
            s_logger.severe("Exception occurred when restarting test driver instance", e);
            displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_TRIALHOME_TESTENV_TDINS_RESTART_ERROR),
                                  e.getLocalizedMessage(), e);
        }
    }

    /*
     * An action listener for the Yes confirmed dialog of deleting test driver instance
     */
    public void deleteTestDriverInstanceConfirmed(DialogEvent dialogEvent) {
        // Delete of the test driver follows the same sequence. Errors use the test driver delete
        // key.
        final AbstractTestEnvironmentViewModel viewModel = getViewModel();
        final TestDriverInstanceWrapper instance = viewModel.getTestDriverInstance();
        try {
            if (instance != null) {
                instance.delete();
                instance.refresh();
                refreshUI();
            }
        } catch (Exception e) {
            s_logger.severe("Exception occurred when deleting test driver instance", e);
            displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_TRIALHOME_TESTENV_TDINS_DELETE_ERROR),
                                  e.getLocalizedMessage(), e);
        }
    }

    /*
     * Helper methods below
     */
    /**
     * Refresh UI
     */
    public void refreshUI() {
        // Repaints only the bound panel, through a partial target. If setTestEnvPanel was never
        // called, nothing is repainted.
        final UIComponent panel = getTestEnvPanel();
        if (panel != null) {
            AdfUtil.addPartialTarget(panel);
        }
    }

    /**
     * Get logger
     *
     * @return Logger
     */
    @Override
    public Logger getLogger() {
        // Hands this class's shared static logger to the base bean.
        return s_logger;
    }

    /**
     * @return the viewModel
     */
    public abstract AbstractTestEnvironmentViewModel getViewModel();

    /**
     * Stores a ComponentReference rather than the component. getTestEnvPanel resolves it on each
     * call and returns null until a panel is bound.
     */
    public void setTestEnvPanel(UIComponent testEnvPanel) {
        m_testEnvPanel = ComponentReference.newUIComponentReference(testEnvPanel);
    }

    public UIComponent getTestEnvPanel() {
        return m_testEnvPanel != null ? m_testEnvPanel.getComponent() : null;
    }
}
