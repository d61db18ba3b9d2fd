// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and its one train model (made with the bean, whose stops the host adds); it keeps the current stop (the first is 1; its name is that stop's text) and the train action the user takes (set by the host); doNext and doPrev answer the outcome of the next and the previous stop, and the train moves to a stop when the host navigates by its outcome (handleNavigation), as it does after the action method returns; it does no other work.
package oracle.sysman.emSDK.view.train;

public class AbstractTrainViewBean {
    private java.lang.String returnURL;
    private boolean m_stopTrain;
    private int m_currentStep = 1;
    private java.lang.String m_trainAction;
    private final oracle.sysman.emSDK.view.train.TrainModel trainModel = new oracle.sysman.emSDK.view.train.TrainModel();
    public AbstractTrainViewBean() {}
    public void addMessage(javax.faces.application.FacesMessage.Severity a0, java.lang.String summaryMessage, java.lang.String detailMessage) {}
    public java.lang.String doCancel() { return null; }
    public java.lang.String doFinish() { return null; }
    public java.lang.String doNext() { return stop(m_currentStep + 1) == null ? null : stop(m_currentStep + 1).getOutcome(); }
    public java.lang.String doPrev() { return stop(m_currentStep - 1) == null ? null : stop(m_currentStep - 1).getOutcome(); }
    private oracle.adf.view.rich.model.TrainStopModel stop(int step) { return step >= 1 && step <= trainModel.getRowCount() ? (oracle.adf.view.rich.model.TrainStopModel) trainModel.getRowData(step - 1) : null; }
    public java.lang.String doSubmit() { return null; }
    public int getCurrentStep() { return m_currentStep; }
    public java.lang.String getCurrentStepName() { return stop(m_currentStep) == null ? null : stop(m_currentStep).getTextAndAccessKey(); }
    public java.lang.String getLaunchingPageName() { return null; }
    public java.lang.String getProcessName() { return null; }
    public java.lang.Object getResult() { return null; }
    public java.lang.String getReturnURL() { return returnURL; }
    public void getStepString() {}
    public boolean getStopTrain() { return m_stopTrain; }
    public java.lang.String getTargetContextTargetName() { return null; }
    public java.lang.String getTargetContextTargetType() { return null; }
    public java.lang.String getTrainAction() { return m_trainAction; }
    /** The host follows the outcome an action method answered: a stop's outcome moves the train to that stop. */
    public void handleNavigation(java.lang.String outcome) {
        for (int i = 1; i <= trainModel.getRowCount(); i++) if (java.util.Objects.equals(outcome, stop(i).getOutcome())) m_currentStep = i;
    }
    public oracle.sysman.emSDK.view.train.TrainModel getTrainModel() { return trainModel; }
    public boolean isTrainStepImmediate() { return false; }
    public void jobConfirmationDialogListener(org.apache.myfaces.trinidad.event.ReturnEvent returnEvent) {}
    public void processCancel(javax.faces.event.ActionEvent actionEvent) {}
    public void processSubmit(javax.faces.event.ActionEvent actionEvent) {}
    public void processTrain(javax.faces.event.ActionEvent env) {}
    public void processTrainListener(boolean componentValidationInvoked) {}
    public void refreshTrain() {}
    public void setEnablePlusOne(boolean a0) {}
    public void setReturnURL(java.lang.String returnURL) { this.returnURL = returnURL; }
    public void setStopTrain(boolean stopTrain) { this.m_stopTrain = stopTrain; }
    public void setTrainAction(java.lang.String trainAction) { this.m_trainAction = trainAction; }
    public java.lang.String trainAction() { return null; }
}
