// Stand-in for a class of the project's own package sdkImpl.core.schematic.uimodel (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel;

public class DataProvider {
    public DataProvider() {}
    public java.lang.Integer getNbTargets(java.lang.String childTargetTypeList, java.lang.String targetName, java.lang.String targetType, boolean isHierarchical) { return null; }
    public java.util.List<oracle.sysman.sdkImpl.core.schematic.uimodel.CarouselItem> getTargetInfo(java.lang.String childTargetTypeList, boolean isHierarchical, java.lang.String targetName, java.lang.String targetType) { return new java.util.ArrayList<>(); }
    public boolean isTest() { return false; }
}
