// Stand-in for a class of the project's own package sdkImpl.core.uifwk.ui.progress (part 083) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.uifwk.ui.progress;

public class ProgressBackingBean {
    public ProgressBackingBean() {}
}
