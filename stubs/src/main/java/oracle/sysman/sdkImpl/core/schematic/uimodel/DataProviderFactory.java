// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel;

public class DataProviderFactory {
    public DataProviderFactory() {}
    public static oracle.sysman.sdkImpl.core.schematic.uimodel.DataProvider getDataProvider(java.lang.String targetType) { return new oracle.sysman.sdkImpl.core.schematic.uimodel.DataProvider(); }
}
