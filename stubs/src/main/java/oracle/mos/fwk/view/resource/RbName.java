// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.view.resource;

public class RbName {
    public static final java.lang.Object EPMAIN_BUNDLE = null;
    public static final java.lang.Object PATCH_BUNDLE = null;
    public RbName() {}
}
