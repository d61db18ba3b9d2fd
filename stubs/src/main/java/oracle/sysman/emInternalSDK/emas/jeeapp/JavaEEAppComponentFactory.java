// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.emas.jeeapp;

public class JavaEEAppComponentFactory {
    public JavaEEAppComponentFactory() {}
    public oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentManager getDefaultJavaEECompMgr() { return new oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentManager(); }
    public static oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentFactory getInstance() { return new oracle.sysman.emInternalSDK.emas.jeeapp.JavaEEAppComponentFactory(); }
}
