// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs.procedure.util;

public class SWLibContext {
    public SWLibContext() {}
    public SWLibContext(java.sql.Connection a0, java.lang.String a1) {}
}
