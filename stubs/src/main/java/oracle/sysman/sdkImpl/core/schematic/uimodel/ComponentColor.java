// Stand-in for a class of the project's own package sdkImpl.core.schematic.uimodel (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel;

public class ComponentColor {
    public ComponentColor() {}
    public static oracle.sysman.sdkImpl.core.schematic.uimodel.ComponentStatusByStatus getComponentStatusByStatus() { return new oracle.sysman.sdkImpl.core.schematic.uimodel.ComponentStatusByStatus(); }
    public static java.util.Map<java.lang.String, java.lang.String> getComponentTypeColorInfo() { return new java.util.HashMap<>(); }
}
