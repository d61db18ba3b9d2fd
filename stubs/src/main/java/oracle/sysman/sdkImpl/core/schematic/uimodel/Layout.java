// Stand-in for a class of the project's own package sdkImpl.core.schematic.uimodel (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel;

public class Layout {
    public Layout() {}
    public java.lang.String getCommonMasterViewList() { return null; }
}
