// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.characteristic.type;

public class Usages {
    public static final oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages IS_COMPUTABLE = new oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages();
    public static final oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages IS_EDITABLE = new oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages();
    public static final oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages IS_MANDATORY = new oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages();
    public static final oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages IS_MEMBER_CRITERIA = new oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages();
    public static final oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages IS_SINGLE_VALUED = new oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages();
    public static final oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages IS_UNIQUE = new oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages();
    public static final oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages IS_VISIBLE = new oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages();
    public Usages() {}
}
