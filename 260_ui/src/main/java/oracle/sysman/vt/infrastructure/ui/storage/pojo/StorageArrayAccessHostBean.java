package oracle.sysman.vt.infrastructure.ui.storage.pojo;

public class StorageArrayAccessHostBean {
    private String hostName;
    private String password;
    private int port;
    private String userName;

    public String getHostName() {
        return hostName;
    }

    public String getPassword() {
        return password;
    }

    public int getPort() {
        return port;
    }

    public String getUserName() {
        return userName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
