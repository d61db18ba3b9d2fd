package oracle.sysman.vt.infrastructure.ui.storage.pojo;

public class StorageArrayAccessHostBean {
    private String hostName;
    private Object password;
    private Object port;
    private Object userName;

    public String getHostName() {
        return hostName;
    }

    public Object getPassword() {
        return password;
    }

    public Object getPort() {
        return port;
    }

    public Object getUserName() {
        return userName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setPort(Object port) {
        this.port = port;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }
}
