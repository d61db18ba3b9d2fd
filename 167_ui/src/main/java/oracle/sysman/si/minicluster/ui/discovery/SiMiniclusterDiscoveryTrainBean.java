/*
 * Runs a five-step minicluster discovery wizard by passing navigation to the page-flow-scoped
 * SiMiniclusterDiscoveryBean. That bean is looked up on first use and kept in a field. For each
 * step, the bean decides whether the user may move forward. The wizard advances only when the bean
 * answers "success", and its target messages are cleared first; "failure" or null keeps the
 * current step.
 */
package oracle.sysman.si.minicluster.ui.discovery;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryUiUtil;

public class SiMiniclusterDiscoveryTrainBean extends AbstractTrainViewBean {

    private SiMiniclusterDiscoveryBean discoveryBean;


    public enum TrainSteps {
        INTRO(1), INPUT(2), PREREQ(3), COMPS(4), REVIEW(5);

        private TrainSteps(int stepIdx) {
            this.idx = stepIdx;
        }

        public int getStepIndex() {
            return idx;
        }

        public boolean isTrainStep(int currentStep) {
            return idx == currentStep;
        }

        /**
         * Turns a 1-based step index into its constant, so the declaration order must match the
         * indexes. For example, 3 gives values()[2], which is PREREQ; 0 or 6 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static TrainSteps valueOf(int val) {
            return values()[val - 1];
        }

        private final int idx;
    }

    public Object getResult() {
        return null;
    }

    public String getProcessName() {
        return SiDiscoveryMsgUtil.getMessage("oracle.sysman.si.minicluster.ui.SiMiniclusterUiMsg",
            "TITLE", new Object[0]);
    }

    public void processCancel(ActionEvent actionEvent) {
    }

    public void processSubmit(ActionEvent actionEvent) {
    }

    public void processTrainListener(boolean componentValidationInvoked) {
        if (discoveryBean == null) {
            discoveryBean = getDiscoveryBean();
        }
        // The discovery bean is notified before the base train runs its own listener handling.
        discoveryBean.processTrainListener(componentValidationInvoked);
        super.processTrainListener(componentValidationInvoked);
    }


    public String doNext() {
        if (discoveryBean == null){
            discoveryBean = getDiscoveryBean();
        }
        // The base class's numeric current step is turned into the enum so the bean can choose its
        // per-step checks.
        String nextStep = discoveryBean.doNext(TrainSteps.valueOf(getCurrentStep()));

        if (nextStep == null){
            return null;
        }

        switch (nextStep) {
            case "success":
                discoveryBean.getTargets().clearAllMessages();
                return super.doNext();
            case "failure":
                return null;
            default:
                // Any other literal is treated as a programming error rather than quietly staying
                // on the step.
                throw new RuntimeException("unknown next step literal "+nextStep);
        }
    }

    private SiMiniclusterDiscoveryBean getDiscoveryBean() {
        SiMiniclusterDiscoveryBean discoveryBean = SiDiscoveryUiUtil.getPageFlowBean("discoveryBean",
                                                                                                        SiMiniclusterDiscoveryBean.class);
        return discoveryBean;
    }

}
