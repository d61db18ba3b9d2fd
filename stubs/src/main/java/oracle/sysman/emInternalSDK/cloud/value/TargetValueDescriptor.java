// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.value;

public class TargetValueDescriptor extends oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<java.lang.String> {
    public TargetValueDescriptor() {}
    public TargetValueDescriptor(java.lang.String id, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString displayName, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString description, java.lang.String defaultValue, java.lang.Object a4, java.lang.Object a5, boolean required, boolean secret, java.lang.Object a8) { super(id, displayName, description, defaultValue, a4, a5, required, secret, a8); }
}
