/*
 * Drives the discovery wizard train, whose five steps map to positions 1 to 5 through TrainSteps.
 * On a next action, doNext hands the current step to the page-flow-scoped discovery bean, which
 * answers CONTINUE to advance or STAY to remain. Target messages are cleared before the base train
 * moves on, both there and in processTrainListener.
 */
package oracle.sysman.vt.ovca.ui.discovery;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;

public class ovcaDiscoveryTrainBean extends AbstractTrainViewBean {

    public static final String CONTINUE = "_continue";
    public static final String STAY = "_stay";
    
    public enum TrainSteps {
        INPUT(1), PREREQ(2), COMPS(3), CREDS(4), REVIEW(5);

        private final int idx;

        private TrainSteps(int stepIdx) {
            idx = stepIdx;
        }

        public int getStepIndex() {
            return idx;
        }

        public boolean isTrainStep(int currentStep) {
            return idx == currentStep;
        }

        public static TrainSteps valueOf(int val) {
            // Maps a 1-based step number to its constant, e.g. 3 gives COMPS; 0 or a value above 5
            // throws ArrayIndexOutOfBoundsException.
            return TrainSteps.values()[val - 1];
        }
    }

    private ovcaDiscoveryBean discoveryBean;

    public Object getResult() {
        // mandatory result return object
        return null;
    }

    public String getProcessName() {
        return ovcaUiUtil.getResourceString("TITLE");
    }

    public void processCancel(ActionEvent actionEvent) {
        // NA so far
    }

    public void processSubmit(ActionEvent actionEvent) {
        // NA so far
    }

    @Override
    public void processTrainListener(boolean componentValidationInvoked) {
        // The discovery bean is looked up from pageFlowScope on first use and then cached in the
        // field.
        if (discoveryBean == null)
            discoveryBean = getDiscoveryBean();

        discoveryBean.getTargets().clearAllMessages();
        super.processTrainListener(componentValidationInvoked);

    }

    @Override
    public String doNext() {
        if( discoveryBean==null )
            discoveryBean = getDiscoveryBean();
        
        final String nextStep = discoveryBean.doNext(TrainSteps.valueOf(getCurrentStep()));
        // The answer must equal one of the two constants; any other string throws, and a null
        // answer throws NullPointerException from the string switch.
        switch(nextStep) {
            case CONTINUE: {
                // clear previous messages
                discoveryBean.getTargets().clearAllMessages();
                return super.doNext();    
            }
            case STAY:
                // A null outcome keeps the train on the current step.
                return null;
            default:
                throw new RuntimeException("unknown next step literal " + nextStep);
        }
    }

    // private method part
    private ovcaDiscoveryBean getDiscoveryBean() {
        ovcaDiscoveryBean discoveryBean =
            ovcaUiUtil.getPageFlowBean("discoveryBean", ovcaDiscoveryBean.class);
        return discoveryBean;
    }
}
