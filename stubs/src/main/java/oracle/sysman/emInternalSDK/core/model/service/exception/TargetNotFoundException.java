// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its message is the name of the target it is given.
package oracle.sysman.emInternalSDK.core.model.service.exception;

public class TargetNotFoundException extends java.lang.RuntimeException {
    public TargetNotFoundException() {}
    public TargetNotFoundException(oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier target) { super(target == null ? null : target.getName()); }
}
