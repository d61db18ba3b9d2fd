// Stand-in for a class of the project's own package sdkImpl.vi.service.util (part 253) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vi.service.util;

public class SwlibProvisionContextImpl {
    public SwlibProvisionContextImpl() {}
    public static java.lang.Object createNewInstance() { return null; }
}
