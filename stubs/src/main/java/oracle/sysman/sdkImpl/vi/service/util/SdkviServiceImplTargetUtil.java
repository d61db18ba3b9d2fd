// Stand-in for a class of the project's own package sdkImpl.vi.service.util (part 145) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vi.service.util;

public class SdkviServiceImplTargetUtil {
    public SdkviServiceImplTargetUtil() {}
    public static oracle.sysman.emInternalSDK.vi.service.common.ViCredential getCredentialsFromTargetConnectionPool(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vi.service.common.ViCredential(); }
}
