// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.common.log.internal;

public class Log4j2Logger {
    public Log4j2Logger() {}
    public Log4j2Logger(org.apache.logging.log4j.Logger a0) {}
}
