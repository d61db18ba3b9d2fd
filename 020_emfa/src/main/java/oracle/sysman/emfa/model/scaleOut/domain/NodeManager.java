package oracle.sysman.emfa.model.scaleOut.domain;

public class NodeManager {
    private String address;
    private Object port;

    public String getAddress() {
        return address;
    }

    public Object getPort() {
        return port;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
