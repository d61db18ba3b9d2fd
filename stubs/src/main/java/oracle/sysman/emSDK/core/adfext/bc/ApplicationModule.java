// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.adfext.bc;

public interface ApplicationModule extends oracle.jbo.ApplicationModule {
    default oracle.jbo.ViewObject findViewObject(java.lang.String a0) { return null; }
    default oracle.sysman.emSDK.core.adfext.bc.Session getSession() { return new oracle.sysman.emSDK.core.adfext.bc.Session(); }
}
