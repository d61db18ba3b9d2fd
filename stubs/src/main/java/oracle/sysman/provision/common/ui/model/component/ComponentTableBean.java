// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the subtypes added to its subtype list and gives them back, and does no other work.
package oracle.sysman.provision.common.ui.model.component;

public class ComponentTableBean {
    private java.lang.String callBackEvent;
    private java.lang.Object criteria;
    private java.lang.String maturity;
    private java.lang.String productName;
    private java.lang.String returnURL;
    private java.lang.String revision;
    private boolean searchOnFirstLoad;
    private java.lang.String status;
    private java.lang.String subTypeChoice;
    private java.lang.String type;
    private final java.util.ArrayList subtypesList = new java.util.ArrayList<>();
    public ComponentTableBean() {}
    public ComponentTableBean(javax.servlet.http.HttpServletRequest request) {}
    public ComponentTableBean(javax.servlet.http.HttpServletRequest request, int a1) {}
    public java.lang.String getCallBackEvent() { return callBackEvent; }
    public java.lang.String getComponentBaseVersion() { return null; }
    public java.util.HashMap getComponents() { return new java.util.HashMap<>(); }
    public oracle.sysman.emgc.provision.component.ComponentSearchCriteria getCriteria() { return criteria instanceof oracle.sysman.emgc.provision.component.ComponentSearchCriteria ? (oracle.sysman.emgc.provision.component.ComponentSearchCriteria) criteria : null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getHeader() { return null; }
    public java.lang.String getInfoText() { return null; }
    public java.lang.String getInstallType() { return null; }
    public java.lang.String getMaturity() { return maturity; }
    public oracle.sysman.provision.common.ui.model.component.CompData[] getMultipleSelectedComps(javax.servlet.http.HttpServletRequest request) { return new oracle.sysman.provision.common.ui.model.component.CompData[0]; }
    public java.lang.String getProductName() { return productName; }
    public java.lang.String getReturnURL() { return returnURL; }
    public java.lang.String getRevision() { return revision; }
    public java.util.Map getSearchProperties() { return new java.util.HashMap<>(); }
    public oracle.sysman.provision.common.ui.model.component.CompData getSelected(javax.servlet.http.HttpServletRequest request) { return new oracle.sysman.provision.common.ui.model.component.CompData(); }
    public java.lang.String getShiphomeCompName() { return null; }
    public java.lang.String getStatus() { return status; }
    public java.lang.Object getSubTypeChoice() { return subTypeChoice; }
    public java.util.ArrayList getSubtypeIncludeList() { return new java.util.ArrayList<>(); }
    public java.util.ArrayList getSubtypesList() { return subtypesList; }
    public java.lang.Object getTableID() { return null; }
    public java.lang.String getType() { return type; }
    public java.lang.Object getUIData(java.lang.String a0, java.lang.String a1) { return null; }
    public boolean isDisableVersionCheck() { return false; }
    public boolean isInstallTypeCheck() { return false; }
    public boolean isSearchOnFirstLoad() { return searchOnFirstLoad; }
    public boolean isSingleSelect() { return false; }
    public void setAuthor(java.lang.String strAttribute) {}
    public void setCallBackEvent(java.lang.String callBackEvent) { this.callBackEvent = callBackEvent; }
    public void setCompDataToTable() {}
    public void setCompDataToTable(java.util.ArrayList arlList) {}
    public void setCompTypeSrchCriteriaRender(boolean a0) {}
    public void setComponentList(java.util.ArrayList arlList) {}
    public void setCriteria(java.lang.Object request) { this.criteria = request; }
    public void setErrorMsg(javax.servlet.http.HttpServletRequest request) {}
    public void setFilename(java.lang.String strAttribute) {}
    public void setMaturity(java.lang.String strAttribute) { this.maturity = strAttribute; }
    public void setProductName(java.lang.String strAttribute) { this.productName = strAttribute; }
    public void setReferenceName(java.lang.String strAttribute) {}
    public void setReturnURL(java.lang.String returnURL) { this.returnURL = returnURL; }
    public void setRevision(java.lang.String strAttribute) { this.revision = strAttribute; }
    public void setSearchOnFirstLoad(boolean searchOnFirstLoad) { this.searchOnFirstLoad = searchOnFirstLoad; }
    public void setSingleSelection(boolean a0) {}
    public void setStart(int startIdx) {}
    public void setStatus(java.lang.String strAttribute) { this.status = strAttribute; }
    public void setSubTypeChoice(java.lang.String strAttribute) { this.subTypeChoice = strAttribute; }
    public void setToRequestFromBean(oracle.sysman.emSDK.svlt.PageInfo pageInfo) {}
    public void setType(java.lang.String strAttribute) { this.type = strAttribute; }
    public void sort(java.lang.String sortState, int colIdx) {}
}
