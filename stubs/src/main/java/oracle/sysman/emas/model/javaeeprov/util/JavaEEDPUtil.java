// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.javaeeprov.util;

public class JavaEEDPUtil {
    public JavaEEDPUtil() {}
    public static java.lang.Object getFileName(oracle.sysman.emSDK.swlib.component.Component cmpt) { return null; }
}
