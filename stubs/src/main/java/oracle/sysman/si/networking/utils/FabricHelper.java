// Stand-in for a class of the project's own package si.networking.utils (part 154) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.networking.utils;

public class FabricHelper {
    public FabricHelper() {}
    public static class FabricElemType {
        public static final oracle.sysman.si.networking.utils.FabricHelper.FabricElemType EXTERNAL_ELEMENT = new oracle.sysman.si.networking.utils.FabricHelper.FabricElemType();
        public FabricElemType() {}
        public static java.lang.Object getValue() { return null; }
    }
}
