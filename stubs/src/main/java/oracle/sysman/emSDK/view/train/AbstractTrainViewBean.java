// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and its one train model (made with the bean), and does no other work.
package oracle.sysman.emSDK.view.train;

public class AbstractTrainViewBean {
    private java.lang.String returnURL;
    private boolean m_stopTrain;
    private final oracle.sysman.emSDK.view.train.TrainModel trainModel = new oracle.sysman.emSDK.view.train.TrainModel();
    public AbstractTrainViewBean() {}
    public void addMessage(javax.faces.application.FacesMessage.Severity a0, java.lang.String summaryMessage, java.lang.String detailMessage) {}
    public java.lang.String doCancel() { return null; }
    public java.lang.String doFinish() { return null; }
    public java.lang.String doNext() { return null; }
    public java.lang.String doPrev() { return null; }
    public java.lang.String doSubmit() { return null; }
    public int getCurrentStep() { return 0; }
    public java.lang.String getCurrentStepName() { return null; }
    public java.lang.String getLaunchingPageName() { return null; }
    public java.lang.String getProcessName() { return null; }
    public java.lang.Object getResult() { return null; }
    public java.lang.String getReturnURL() { return returnURL; }
    public void getStepString() {}
    public boolean getStopTrain() { return m_stopTrain; }
    public java.lang.String getTargetContextTargetName() { return null; }
    public java.lang.String getTargetContextTargetType() { return null; }
    public java.lang.String getTrainAction() { return null; }
    public oracle.sysman.emSDK.view.train.TrainModel getTrainModel() { return trainModel; }
    public boolean isTrainStepImmediate() { return false; }
    public void jobConfirmationDialogListener(org.apache.myfaces.trinidad.event.ReturnEvent returnEvent) {}
    public void processCancel(javax.faces.event.ActionEvent actionEvent) {}
    public void processSubmit(javax.faces.event.ActionEvent actionEvent) {}
    public void processTrain(javax.faces.event.ActionEvent env) {}
    public void processTrainListener(boolean componentValidationInvoked) {}
    public void refreshTrain() {}
    public void setEnablePlusOne(boolean a0) {}
    public void setReturnURL(java.lang.String a0) { this.returnURL = a0; }
    public void setStopTrain(boolean stopTrain) { this.m_stopTrain = stopTrain; }
    public java.lang.String trainAction() { return null; }
}
