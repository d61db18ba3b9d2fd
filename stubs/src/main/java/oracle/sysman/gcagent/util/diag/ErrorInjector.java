// Stand-in for a class of the project's own package gcagent.util.diag (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.diag;

public class ErrorInjector {
    public ErrorInjector() {}
    public static oracle.sysman.gcagent.util.diag.ErrorInjector getInstance() { return new oracle.sysman.gcagent.util.diag.ErrorInjector(); }
    public void injectError(java.lang.Class<oracle.sysman.gcagent.util.channel.SqlConnectionCache> a0, java.lang.String location) {}
    public static class InjectedErrorWrapper extends java.lang.RuntimeException {
        public InjectedErrorWrapper() {}
    }
}
