// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; sysFunctionEnglish runs its command through /bin/sh in the C (English) locale and answers its exit code; the rest does no real work.
package oracle.sysman.oii.oiip.osd.unix;

public class OiipuUnixOps {
    public OiipuUnixOps() {}
    public static void changePermission(java.lang.Object a0, int a1) {}
    public static int sysFunctionEnglish(java.lang.String sCommand) {
        java.lang.ProcessBuilder shell = new java.lang.ProcessBuilder("/bin/sh", "-c", sCommand).inheritIO();
        shell.environment().put("LC_ALL", "C");
        try {
            return shell.start().waitFor();
        } catch (java.io.IOException | java.lang.InterruptedException e) {
            throw (oracle.sysman.oii.oiil.OiilNativeException) new oracle.sysman.oii.oiil.OiilNativeException().initCause(e);
        }
    }
}
