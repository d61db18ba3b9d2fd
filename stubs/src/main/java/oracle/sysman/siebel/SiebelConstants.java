// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.siebel;

public interface SiebelConstants {
    default void addServerData(java.lang.String serverName, java.lang.String serverVersion, java.lang.String emdUrl, java.lang.String hostName, java.lang.String internalName, oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds hasPrefCreds) {}
}
