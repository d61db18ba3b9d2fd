// Stand-in for a class of the project's own package etl.objectstore.logger (part 034) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.etl.objectstore.logger;

public class Logger {
    public Logger() {}
    public void debug(java.lang.String a0) {}
    public void trace(java.lang.String a0) {}
    public void warn(java.lang.String a0) {}
}
