// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; NVL answers "" for null (as 104 DbCommonUtil.NVL); it keeps the values set on it, the components put in its component map and one table (with the column info set on it) and gives them back; setCriteria makes the search criteria from the request attributes 103's SelectComponentController sets before it (referenceName as the name pattern, revision, productName); it does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean;

public class ComponentTableBean {
    private java.lang.String callBackEvent;
    private java.lang.String filename;
    private java.lang.String header;
    private java.lang.String productName;
    private java.lang.String returnURL;
    private java.lang.String revision;
    private java.util.ArrayList subtypeIncludeList = new java.util.ArrayList<>();
    private java.lang.String tableID;
    private final java.util.HashMap components = new java.util.HashMap<>();
    private final oracle.sysman.emSDK.core.util.table.GenDataObjectList table = new oracle.sysman.emSDK.core.util.table.GenDataObjectList();
    private oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria criteria = new oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria();
    public ComponentTableBean(javax.servlet.http.HttpServletRequest rqst) {}
    public java.lang.String NVL(java.lang.String urn) { return urn == null ? "" : urn; }
    public java.lang.String getCallBackEvent() { return callBackEvent; }
    public java.util.HashMap getComponents() { return components; }
    public oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria getCriteria() { return criteria; }
    public java.lang.String getFilename() { return filename; }
    public java.lang.String getHeader() { return header; }
    public java.lang.Object getProductName() { return productName; }
    public java.lang.String getReturnURL() { return returnURL; }
    public java.lang.Object getRevision() { return revision; }
    public java.util.ArrayList getSubtypeIncludeList() { return subtypeIncludeList; }
    public oracle.sysman.emSDK.core.util.table.GenDataObjectList getTable() { return table; }
    public java.lang.Object getTableID() { return tableID; }
    public void setAllProductsType(boolean a0) {}
    public void setAuthorSrchCriteriaRender(boolean a0) {}
    public void setCallBackEvent(java.lang.String callBackEvent) { this.callBackEvent = callBackEvent; }
    public void setComponentBaseVersion(java.lang.String a0) {}
    public void setComponentDataToTable(java.util.ArrayList arlList) {}
    public void setComponentHighestVersion(java.lang.String highestSupportedVersion) {}
    public void setComponentMaturityColumn(boolean a0) {}
    public void setComponentProductNameColumn(boolean a0) {}
    public void setComponentRevisionColumn(boolean a0) {}
    public void setComponentStatusColumn(boolean a0) {}
    public void setComponentTypeColumn(boolean a0) {}
    public void setCriteria(javax.servlet.http.HttpServletRequest request) {
        criteria = new oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria();
        criteria.setNamePattern((java.lang.String) request.getAttribute("referenceName"));
        criteria.setRevision((java.lang.String) request.getAttribute("revision"));
        criteria.setProductName((java.lang.String) request.getAttribute("productName"));
    }
    public void setDisableVersionCheck(boolean a0) {}
    public void setDisplayTipText(java.lang.String a0) {}
    public void setErrorMsg(javax.servlet.http.HttpServletRequest request) {}
    public void setFilename(java.lang.String strAttribute) { this.filename = strAttribute; }
    public void setHeader(java.lang.String header) { this.header = header; }
    public void setMaturitySrchCriteriaRender(boolean a0) {}
    public void setPltfIdList(java.util.ArrayList a0) {}
    public void setPltfList(java.util.ArrayList a0) {}
    public void setProductInterlNameProperty(java.lang.String a0) {}
    public void setProductName(java.lang.String productName) { this.productName = productName; }
    public void setProductNameSrchCriteriaRender(boolean a0) {}
    public void setReferenceName(java.lang.String strAttribute) {}
    public void setReturnURL(java.lang.String returnURL) { this.returnURL = returnURL; }
    public void setRevision(java.lang.String revision) { this.revision = revision; }
    public void setRevisionDisabled(boolean a0) {}
    public void setShiphomeCompName(java.lang.String a0) {}
    public void setShiphomeCompPath(java.lang.String sftLibFileLoc) {}
    public void setStart(int startIdx) {}
    public void setStatusDisabled(boolean a0) {}
    public void setStatusToReady() {}
    public void setSubTypeChoice(java.lang.String a0) {}
    public void setSubtypeIncludeList(java.util.ArrayList list) { this.subtypeIncludeList = list; }
    public void setTableID(java.lang.String tableID) { this.tableID = tableID; }
    public void setToRequestFromBean(oracle.sysman.emSDK.svlt.PageInfo pageInfo) {}
    public void setUIData(java.lang.String a0, java.lang.String a1, java.lang.Boolean a2) {}
    public void setVendorColumn(boolean a0) {}
    public void sort(java.lang.String sortState, int colIdx) {}
}
