// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its list items and choices as ColumnType does, and does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class Column extends oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractValue {
    public Column() {}
    public java.lang.String extractRowValue(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow row) { return null; }
    public boolean getShowResetImage() { return false; }
    public java.lang.String getValue() { return null; }
}
