// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.diagkit;

public class ColTypes {
    public ColTypes() {}
    public static oracle.sysman.emSDK.diagkit.ColTypes getDateColInstance() { return new oracle.sysman.emSDK.diagkit.ColTypes(); }
    public java.lang.String toString(java.util.Date a0) { return null; }
    public static class COLTYPES {
        public static final oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES BOOLEAN_TYPE = new oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES();
        public static final oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES DATE_TYPE = new oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES();
        public static final oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES DOUBLE_TYPE = new oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES();
        public static final oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES FLOAT_TYPE = new oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES();
        public static final oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES INTEGER_TYPE = new oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES();
        public static final oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES LONG_TYPE = new oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES();
        public static final oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES MSEC_DATE_TYPE = new oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES();
        public static final oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES STRING_TYPE = new oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES();
        public static final oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES TARGETID_TYPE = new oracle.sysman.emSDK.diagkit.ColTypes.COLTYPES();
        public COLTYPES() {}
        public static java.lang.Object getInstance() { return null; }
    }
}
