// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.cie.nextgen.common.logging;

public class OUILogManagerFactory {
    public OUILogManagerFactory() {}
    public static com.oracle.cie.nextgen.common.logging.OUILogManagerFactory getInstance() { return new com.oracle.cie.nextgen.common.logging.OUILogManagerFactory(); }
    public java.io.File getLogDir(boolean a0) { return null; }
    public void setupLogging(java.lang.String a0, java.lang.String loggingLocation) {}
}
