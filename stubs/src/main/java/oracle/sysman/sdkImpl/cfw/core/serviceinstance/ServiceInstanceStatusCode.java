// Stand-in for a class of the project's own package sdkImpl.cfw.core.serviceinstance (part 124) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cfw.core.serviceinstance;

public class ServiceInstanceStatusCode {
    public static final oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode APPROVAL_PENDING = new oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode();
    public static final oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode APPROVAL_REJECTED = new oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode();
    public static final oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode ERROR_CREATION = new oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode();
    public static final oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode PENDING_CREATION = new oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode();
    public static final oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode PROCESSING_CREATION = new oracle.sysman.sdkImpl.cfw.core.serviceinstance.ServiceInstanceStatusCode();
    public ServiceInstanceStatusCode() {}
    public static int getCode() { return 0; }
}
