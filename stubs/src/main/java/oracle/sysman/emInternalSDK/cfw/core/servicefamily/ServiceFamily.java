// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicefamily;

public class ServiceFamily {
    public ServiceFamily() {}
    public oracle.sysman.emInternalSDK.cfw.core.servicefamily.Summary getSummary() { return new oracle.sysman.emInternalSDK.cfw.core.servicefamily.Summary(); }
}
