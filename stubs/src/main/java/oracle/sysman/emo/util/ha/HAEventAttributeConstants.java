// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.ha;

public class HAEventAttributeConstants {
    public HAEventAttributeConstants() {}
    public static java.lang.Object getLocalizedLabel(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static oracle.sysman.emo.util.ha.HAEventAttributeConstants.Operation[] getSortedOperationList(java.lang.String component) { return new oracle.sysman.emo.util.ha.HAEventAttributeConstants.Operation[0]; }
    public static java.lang.Object getSortedValues(oracle.sysman.emo.util.ha.HAEventAttributeConstants.Component[] a0) { return null; }
    public enum Component {
        ;
        public java.lang.Object getName() { return null; }
        public java.lang.Object getNlsId() { return null; }
        public java.lang.Object getResBundle() { return null; }
    }
    public static class Operation {
        public Operation() {}
        public java.lang.Object getName() { return null; }
        public java.lang.Object getNlsId() { return null; }
        public java.lang.Object getResBundle() { return null; }
    }
    public enum OperationStatus {
        ;
        public java.lang.Object getName() { return null; }
        public java.lang.Object getNlsId() { return null; }
        public java.lang.Object getResBundle() { return null; }
    }
}
