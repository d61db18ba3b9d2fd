// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the steps added to it (their descriptions and the statuses set for them) and gives them back; storeData keeps the bean in the request's session, where ProgressPageUtils.getProcessBean finds it; it runs no steps.
package oracle.sysman.emSDK.page.prog;

public class ProcessBean {
    private java.lang.Object m_processingObject;
    private final java.util.Map<java.lang.Integer, java.lang.Throwable> throwables = new java.util.HashMap<>();
    private final java.util.Map<java.lang.Integer, java.lang.String> statuses = new java.util.HashMap<>();
    private final java.util.ArrayList<java.lang.String> descriptions = new java.util.ArrayList<>();
    public ProcessBean() {}
    public void addStep(java.lang.Object a0, java.lang.String stepMesg) { descriptions.add(stepMesg); }
    public java.util.ArrayList getDescriptions() { return descriptions; }
    public int getNumSteps() { return descriptions.size(); }
    public static oracle.sysman.emSDK.page.prog.ProcessBean getProcessBean() { return new oracle.sysman.emSDK.page.prog.ProcessBean(); }
    public java.lang.Object getProcessingObject() { return m_processingObject; }
    /** "SUCCESS" for a step set successful, "ERROR" for one given a throwable (the statuses 191's error page reads), else null. */
    public java.lang.String getStatusForStep(int i) { return statuses.get(i); }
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
    public void setSuccessForStep(int i) { statuses.put(i, "SUCCESS"); }
    public void setSuccessURL(java.lang.String successUrl) {}
    public void setThrowableForStep(int i, java.lang.Throwable throwable) { throwables.put(i, throwable); statuses.put(i, "ERROR"); }
    public void storeData(javax.servlet.http.HttpServletRequest request) { request.getSession().setAttribute(ProcessBean.class.getName(), this); }
}
