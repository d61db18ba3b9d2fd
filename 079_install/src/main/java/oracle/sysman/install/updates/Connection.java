package oracle.sysman.install.updates;

import oracle.sysman.install.oneclick.EMGCDownloadUpdates;

/**
 * The support-site connection of the update download: it keeps the support account it is made
 * with and sets up the update-server connection through the installer's own set-up
 * (EMGCDownloadUpdates.setUpARUConnection), over the proxy host and port it is given.
 */
public class Connection {

  /** Set by setUpARUConnection: whether the last set-up reached the update server. */
  public static boolean successfulMOSConnection = false;

  private String username;
  private String password;

  public Connection(String username, String password) {
    this.username = username;
    this.password = password;
  }

  /**
   * The update server's configuration that the update library takes; no file of the tree shows
   * what it holds, so there is none.
   */
  public static Object getAru_config() {
    return null;
  }

  /**
   * Sets up the connection with the support account over the proxy host and port; the proxy user
   * and password have no place in the installer's set-up.
   */
  public boolean setUpARUConnection(String s_server, String s_port, String s_user, String s_pswd) {
    successfulMOSConnection = EMGCDownloadUpdates.getInstance().setUpARUConnection(username, password, s_server, s_port);
    return successfulMOSConnection;
  }
}
