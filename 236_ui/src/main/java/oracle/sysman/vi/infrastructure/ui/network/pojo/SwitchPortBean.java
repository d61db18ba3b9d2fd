/*
 * Pairs a switch name with a port name as two independent mutable strings; both start null.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

public class SwitchPortBean {
    private String switchName;
    private String portName;
    
    public SwitchPortBean() {
        
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public String getSwitchName() {
        return switchName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortName() {
        return portName;
    }
}
