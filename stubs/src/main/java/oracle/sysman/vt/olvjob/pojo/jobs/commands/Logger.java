// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvjob.pojo.jobs.commands;

public class Logger {
    public Logger() {}
    public static void debug(java.lang.String a0) {}
    public static void error(java.lang.String a0) {}
    public static void error(java.lang.String a0, java.lang.Exception e) {}
    public static void info(java.lang.String a0) {}
    public void warn(java.lang.String a0, java.sql.SQLException sqe) {}
}
