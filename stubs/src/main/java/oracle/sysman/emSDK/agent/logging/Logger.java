// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.logging;

public interface Logger {
    default void debug(java.lang.Object msg) {}
    default void debug(java.lang.String a0, java.lang.Throwable th) {}
    default void error(java.lang.String a0) {}
    default void error(java.lang.String a0, java.lang.Throwable ex) {}
    default void fatal(java.lang.String a0) {}
    default void fatal(java.lang.String msg, java.lang.Throwable pTh) {}
    default void info(java.lang.String a0) {}
    default void info(java.lang.String a0, java.lang.Throwable ex) {}
    default boolean isDebugEnabled() { return false; }
    default boolean isTraceEnabled() { return false; }
    default void trace(java.lang.Object a0) {}
    default void trace(java.lang.String a0, java.lang.Throwable a1) {}
    default void warn(java.lang.String a0) {}
    default void warn(java.lang.String a0, java.lang.Throwable ix) {}
}
