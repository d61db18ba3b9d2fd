// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.error;

public class ErrorManager {
    public ErrorManager() {}
    public static oracle.sysman.core.error.ErrorManager getInstance() { return new oracle.sysman.core.error.ErrorManager(); }
    public void initFacility(java.lang.Object a0) {}
}
