// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.foundation.logging;

public interface ILogger {
    default void config(java.lang.String a0) {}
    default void entering(java.lang.String a0, java.lang.String a1) {}
    default void exiting(java.lang.String a0, java.lang.String a1) {}
    default void fine(java.lang.String a0) {}
    default void finer(java.lang.String a0) {}
    default void finest(java.lang.String a0) {}
    default java.lang.String getName() { return null; }
    default void info(java.lang.String a0) {}
    default boolean isLoggable(oracle.mos.fwk.foundation.logging.ILogger.Level a0) { return false; }
    default void log(oracle.mos.fwk.foundation.logging.ILogger.Level a0, java.lang.String a1) {}
    default void log(oracle.mos.fwk.foundation.logging.ILogger.Level a0, java.lang.String a1, java.lang.Throwable e) {}
    default void severe(java.lang.String a0) {}
    default void throwing(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {}
    public static class Level {
        public static final oracle.mos.fwk.foundation.logging.ILogger.Level ALL = new oracle.mos.fwk.foundation.logging.ILogger.Level();
        public static final oracle.mos.fwk.foundation.logging.ILogger.Level CONFIG = new oracle.mos.fwk.foundation.logging.ILogger.Level();
        public static final oracle.mos.fwk.foundation.logging.ILogger.Level FINE = new oracle.mos.fwk.foundation.logging.ILogger.Level();
        public static final oracle.mos.fwk.foundation.logging.ILogger.Level FINER = new oracle.mos.fwk.foundation.logging.ILogger.Level();
        public static final oracle.mos.fwk.foundation.logging.ILogger.Level FINEST = new oracle.mos.fwk.foundation.logging.ILogger.Level();
        public static final oracle.mos.fwk.foundation.logging.ILogger.Level INFO = new oracle.mos.fwk.foundation.logging.ILogger.Level();
        public static final oracle.mos.fwk.foundation.logging.ILogger.Level OFF = new oracle.mos.fwk.foundation.logging.ILogger.Level();
        public static final oracle.mos.fwk.foundation.logging.ILogger.Level SEVERE = new oracle.mos.fwk.foundation.logging.ILogger.Level();
        public static final oracle.mos.fwk.foundation.logging.ILogger.Level WARNING = new oracle.mos.fwk.foundation.logging.ILogger.Level();
        public Level() {}
    }
}
