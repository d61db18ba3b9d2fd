// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.util;

public class LocalizedException extends java.lang.Exception {
    public LocalizedException() {}
    public void localizeMessages(java.util.Locale a0, java.util.List<java.lang.String> erMsgs) {}
}
