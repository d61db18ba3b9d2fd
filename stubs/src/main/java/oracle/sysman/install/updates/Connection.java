// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.updates;

public class Connection {
    public static final boolean successfulMOSConnection = false;
    public Connection() {}
    public Connection(java.lang.String username, java.lang.String password) {}
    public static java.lang.Object getAru_config() { return null; }
    public boolean setUpARUConnection(java.lang.String s_server, java.lang.String s_port, java.lang.String s_user, java.lang.String s_pswd) { return false; }
}
