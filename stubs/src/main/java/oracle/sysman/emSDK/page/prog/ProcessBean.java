// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.page.prog;

public class ProcessBean {
    private java.lang.Object m_processingObject;
    private final java.util.Map<java.lang.Integer, java.lang.Throwable> throwables = new java.util.HashMap<>();
    public ProcessBean() {}
    public void addStep(java.lang.Object a0, java.lang.String stepMesg) {}
    public java.util.ArrayList getDescriptions() { return new java.util.ArrayList<>(); }
    public int getNumSteps() { return 0; }
    public static oracle.sysman.emSDK.page.prog.ProcessBean getProcessBean() { return new oracle.sysman.emSDK.page.prog.ProcessBean(); }
    public java.lang.Object getProcessingObject() { return m_processingObject; }
    public java.lang.String getStatusForStep(int i) { return null; }
    public java.lang.Throwable getThrowableForStep(int i) { return throwables.get(i); }
    public boolean isCancelButtonPressed() { return false; }
    public void setClientUpdatedStatus(boolean a0) {}
    public void setContinueOnError(boolean a0) {}
    public void setErrorEventName(java.lang.String a0) {}
    public void setErrorURL(java.lang.String errorUrl) {}
    public void setLastExecutedStep(int i) {}
    public void setMethodName(java.lang.String a0) {}
    public void setPageHeader(java.lang.String a0) {}
    public void setPrimaryMessage(java.lang.String a0) {}
    public void setProcessingCanceled(boolean a0) {}
    public void setProcessingObject(java.lang.Object processingObject) { this.m_processingObject = processingObject; }
    public void setReturnURL(java.lang.String url) {}
    public void setSecondaryMessage(java.lang.String a0) {}
    public void setSelectedGlobalHeader(java.lang.String a0) {}
    public void setSelectedGlobalTabOrButton(java.lang.String a0) {}
    public void setShowCancelButton(boolean a0) {}
    public void setShowReturnButton(boolean a0) {}
    public void setSuccessEventName(java.lang.String a0) {}
    public void setSuccessForStep(int i) {}
    public void setSuccessURL(java.lang.String successUrl) {}
    public void setThrowableForStep(int i, java.lang.Throwable a1) { throwables.put(i, a1); }
    public void storeData(javax.servlet.http.HttpServletRequest a0) {}
}
