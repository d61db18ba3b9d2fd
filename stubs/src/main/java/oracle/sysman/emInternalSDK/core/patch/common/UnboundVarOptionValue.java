// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class UnboundVarOptionValue extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    public UnboundVarOptionValue() {}
    public UnboundVarOptionValue(java.lang.String value) { super(value); }
}
