// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the object, method name, argument types and arguments set on it, and run invokes that method of the object with the arguments (see WorkManager).
package oracle.sysman.emInternalSDK.sdkas.general.pojo.progress;

public class WorkWrapper {
    private java.lang.Object processingObject;
    private java.lang.String method;
    private java.lang.Class[] argTypes = new java.lang.Class[0];
    private java.lang.Object[] args = new java.lang.Object[0];
    public WorkWrapper() {}
    public void setArgTypes(java.lang.Class[] argTypes) { this.argTypes = argTypes; }
    public void setArgs(java.lang.Object[] args) { this.args = args; }
    public void setMethod(java.lang.String method) { this.method = method; }
    public void setProcessingObject(java.lang.Object deleteModel) { processingObject = deleteModel; }
    void run() {
        try {
            processingObject.getClass().getMethod(method, argTypes).invoke(processingObject, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            WorkWrapper.<java.lang.RuntimeException>handOn(e.getCause());
        } catch (java.lang.ReflectiveOperationException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
    @SuppressWarnings("unchecked")
    private static <E extends java.lang.Throwable> void handOn(java.lang.Throwable e) throws E { throw (E) e; }
}
