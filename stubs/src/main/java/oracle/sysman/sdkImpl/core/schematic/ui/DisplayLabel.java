// Stand-in for a class of the project's own package sdkImpl.core.schematic.ui (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.ui;

public class DisplayLabel {
    public DisplayLabel() {}
    public DisplayLabel(java.lang.String a0, java.lang.String a1) {}
}
