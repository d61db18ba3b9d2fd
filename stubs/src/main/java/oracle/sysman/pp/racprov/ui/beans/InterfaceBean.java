// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pp.racprov.ui.beans;

public class InterfaceBean {
    private java.lang.String pubInterfaceName;
    private boolean showAllInterfaces;
    private boolean showAllPubInterfaces;
    public InterfaceBean() {}
    public InterfaceBean(javax.servlet.http.HttpServletRequest request) {}
    public int getNumberOfInterfaces() { return 0; }
    public java.lang.String getPrivIntrList() { return null; }
    public java.lang.String getPrivIntrListStr() { return null; }
    public java.lang.String getPrivSubnetMask() { return null; }
    public java.lang.String getPubInterfaceName() { return pubInterfaceName; }
    public java.lang.String getPubSubnet() { return null; }
    public java.lang.String getPubSubnetMask() { return null; }
    public boolean getShowAllInterfaces() { return showAllInterfaces; }
    public boolean getShowAllPubInterfaces() { return showAllPubInterfaces; }
    public void setAllPubSelectedInterface(java.lang.String a0) {}
    public void setAllSelectedInterface(java.lang.String a0) {}
    public void setData(java.lang.String[] interfaceData) {}
    public void setNewInterfaceControls(java.lang.String a0) {}
    public void setPrivInterfaceName(java.lang.String a0) {}
    public void setPrivIntrList() {}
    public void setPrivShowAllRadioButton(boolean a0) {}
    public void setPrivShowCommonRadioButton(boolean a0) {}
    public void setPrivShowCreateNewRadioButton(boolean a0) {}
    public void setPrivShowInterfaceListRadioButton(boolean a0) {}
    public void setPubInterfaceName(java.lang.String a0) { this.pubInterfaceName = a0; }
    public void setPubNewInterfaceControls(java.lang.String a0) {}
    public void setPubSelectedInterface(java.lang.String a0) {}
    public void setPubShowAllRadioButton(boolean a0) {}
    public void setPubShowCommonRadioButton(boolean a0) {}
    public void setPubShowCreateNewRadioButton(boolean a0) {}
    public void setPubShowInterfaceListRadioButton(boolean a0) {}
    public void setSelectedInterface(java.lang.String a0) {}
    public void setShowAllInterfaces(boolean a0) { this.showAllInterfaces = a0; }
    public void setShowAllPubInterfaces(boolean a0) { this.showAllPubInterfaces = a0; }
    public void setShowPage(java.lang.String a0) {}
    public void setTableName(java.lang.String a0) {}
    public void updateInterfaceType(java.lang.String a0, java.lang.String a1, java.lang.String interfaceType) {}
}
