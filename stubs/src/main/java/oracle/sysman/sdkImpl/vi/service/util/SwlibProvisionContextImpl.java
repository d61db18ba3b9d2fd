// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vi.service.util;

public class SwlibProvisionContextImpl {
    public SwlibProvisionContextImpl() {}
    public static java.lang.Object createNewInstance() { return null; }
}
