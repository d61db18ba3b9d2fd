// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its list items and choices as ColumnType does, and does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class ColumnAbstractValue extends oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList {
    public ColumnAbstractValue() {}
}
