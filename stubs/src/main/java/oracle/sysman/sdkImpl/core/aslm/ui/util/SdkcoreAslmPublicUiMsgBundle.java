// Stand-in for a class of the project's own package sdkImpl.core.aslm.ui.util (part 126) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.aslm.ui.util;

public class SdkcoreAslmPublicUiMsgBundle {
    public SdkcoreAslmPublicUiMsgBundle() {}
    public java.lang.String getString(java.lang.String a0) { return null; }
}
