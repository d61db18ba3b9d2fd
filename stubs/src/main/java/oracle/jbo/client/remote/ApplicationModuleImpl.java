// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.client.remote;

public class ApplicationModuleImpl {
    public ApplicationModuleImpl() {}
    public java.lang.Object riInvokeExportedMethod(oracle.jbo.client.remote.ApplicationModuleImpl a0, java.lang.String a1, java.lang.String[] a2, java.lang.Object[] a3) { return null; }
}
