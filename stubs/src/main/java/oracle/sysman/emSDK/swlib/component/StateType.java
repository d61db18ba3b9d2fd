// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each state but OBSOLETED answers as its key that of 027's state of the same name (OBSOLETED, which 027 has not, its name); the rest does no real work.
package oracle.sysman.emSDK.swlib.component;

public class StateType {
    public static final oracle.sysman.emSDK.swlib.component.StateType ACTIVE = new oracle.sysman.emSDK.swlib.component.StateType(oracle.sysman.emgc.provision.component.StateType.ACTIVE.getKey());
    public static final oracle.sysman.emSDK.swlib.component.StateType DELETED = new oracle.sysman.emSDK.swlib.component.StateType(oracle.sysman.emgc.provision.component.StateType.DELETED.getKey());
    public static final oracle.sysman.emSDK.swlib.component.StateType INACTIVE = new oracle.sysman.emSDK.swlib.component.StateType(oracle.sysman.emgc.provision.component.StateType.INACTIVE.getKey());
    public static final oracle.sysman.emSDK.swlib.component.StateType INCOMPLETE = new oracle.sysman.emSDK.swlib.component.StateType(oracle.sysman.emgc.provision.component.StateType.INCOMPLETE.getKey());
    public static final oracle.sysman.emSDK.swlib.component.StateType OBSOLETED = new oracle.sysman.emSDK.swlib.component.StateType("OBSOLETED");
    public static final oracle.sysman.emSDK.swlib.component.StateType READY = new oracle.sysman.emSDK.swlib.component.StateType(oracle.sysman.emgc.provision.component.StateType.READY.getKey());
    private java.lang.Object key;
    public StateType() {}
    private StateType(java.lang.Object key) { this.key = key; }
    public static oracle.sysman.emSDK.swlib.component.StateType fromCode(int a0) { return new oracle.sysman.emSDK.swlib.component.StateType(); }
    public static oracle.sysman.emSDK.swlib.component.StateType fromKey(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.component.StateType(); }
    public static oracle.sysman.emSDK.swlib.component.StateType[] getAllTypes() { return new oracle.sysman.emSDK.swlib.component.StateType[0]; }
    public oracle.sysman.emSDK.swlib.component.Key getKey() { return new oracle.sysman.emSDK.swlib.component.Key(key); }
    public java.lang.String toString(java.util.Locale locale) { return null; }
}
