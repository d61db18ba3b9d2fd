// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class MOSUtilities {
    public MOSUtilities() {}
    public static java.lang.String getMOSNoteURL(java.lang.String a0) { return null; }
}
