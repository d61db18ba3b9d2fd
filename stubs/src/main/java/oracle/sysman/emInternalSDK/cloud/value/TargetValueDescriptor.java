// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.value;

public class TargetValueDescriptor extends oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<java.lang.String> {
    public TargetValueDescriptor() {}
    public TargetValueDescriptor(java.lang.String a0, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString displayName, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString a2, java.lang.String a3, java.lang.Object a4, java.lang.Object a5, boolean a6, boolean a7, java.lang.Object a8) { super(a0, displayName, a2, a3, a4, a5, a6, a7, a8); }
}
