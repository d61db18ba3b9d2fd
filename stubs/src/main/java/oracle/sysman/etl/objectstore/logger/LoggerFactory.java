// Stand-in for a class of the project's own package etl.objectstore.logger (part 034) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.etl.objectstore.logger;

public class LoggerFactory {
    public LoggerFactory() {}
    public static oracle.sysman.etl.objectstore.logger.Logger getLogger(java.lang.Class a0) { return new oracle.sysman.etl.objectstore.logger.Logger(); }
}
