// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

public class LOGGER {
    public LOGGER() {}
    public static void error(java.lang.String a0) {}
    public static void error(java.lang.String a0, java.lang.Exception emce) {}
    public static void info(java.lang.String a0) {}
    public static void warn(java.lang.String a0, java.sql.SQLException sqe) {}
}
