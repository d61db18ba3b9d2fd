// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore.ui;

public class EMCredFilterCriteria {
    public EMCredFilterCriteria() {}
    public void setCriteria(java.lang.String credType, java.lang.String credColumn, java.util.List<java.lang.String> allowedValues, java.lang.Object a3) {}
    public static class FilterOption {
        public static final java.lang.Object INCLUDE_CRED = null;
        public FilterOption() {}
    }
}
