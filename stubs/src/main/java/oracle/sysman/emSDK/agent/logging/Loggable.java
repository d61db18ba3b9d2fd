// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.logging;

public interface Loggable {
    default void logTo(oracle.sysman.emSDK.agent.logging.Logger a0) {}
}
