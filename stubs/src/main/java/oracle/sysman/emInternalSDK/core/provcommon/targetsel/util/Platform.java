// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.targetsel.util;

public class Platform {
    public Platform() {}
    public java.lang.String getAruId() { return null; }
    public java.lang.String getName() { return null; }
}
