// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui.beans;

public class AdvancedConfigBean {
    public AdvancedConfigBean() {}
    public java.lang.Object getArpInterval() { return null; }
    public java.lang.Object getArpIpTargets() { return null; }
    public java.lang.Object getBondingDevName() { return null; }
    public java.lang.Object getBondingMode() { return null; }
    public java.lang.Object getDefaultGateway() { return null; }
    public java.lang.Object getDnsServers() { return null; }
    public java.lang.Object getDomainName() { return null; }
    public java.lang.Object getMiiInterval() { return null; }
    public java.lang.Object getMiiIntervalDownDelay() { return null; }
    public java.lang.Object getMiiIntervalUpDelay() { return null; }
    public java.lang.Object getMode() { return null; }
    public java.lang.Object getNtpServer() { return null; }
    public java.lang.Object getPrimarySlaveDev() { return null; }
    public java.lang.Object getReferenceFile() { return null; }
    public java.lang.Object getSlaveDevList() { return null; }
    public java.lang.Object isEnableBondingIntf() { return null; }
    public java.lang.Object isEnableSysctl() { return null; }
    public void setEnableBondingIntf(boolean a0) {}
    public void setSlaveDevList(java.lang.String interfacename) {}
    public void setSubnetMask(java.lang.String subnetmask1) {}
}
