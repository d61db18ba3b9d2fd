// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.util;

public class MessageLocalizer {
    public MessageLocalizer() {}
    public static oracle.sysman.emSDK.swlib.util.MessageLocalizer createMessageLocalizer(java.lang.String a0, java.lang.ClassLoader a1) { return new oracle.sysman.emSDK.swlib.util.MessageLocalizer(); }
}
