/*
 * Holds the state of a database configuration page: the response and template file choices,
 * storage option, passwords, listener port and one parameter row per target host. The constructor
 * reads two session beans. The source/target selection bean supplies the target hosts that seed
 * the rows. The base page bean supplies a procedure header that decides whether domain name or
 * global database name is shown. loadResponseAndTmplFileList must be called separately to build
 * the two option lists, and the remaining getters give the page its partial-refresh actions and
 * popup-opening JavaScript.
 */
package oracle.sysman.pp.sidb.ui.beans;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;
import oracle.sysman.pp.sidb.ui.rb.SidbProvisioningRB;

import org.apache.log4j.Category;

/**
 * All fields are plain mutable values with no synchronization; the defaults below are what the
 * page shows until a setter or initializeValues replaces them.
 */
public class SidbDbConfigPageBean {

    private Category LOGGER                                  = Category
                                                                     .getInstance(SidbDbConfigPageBean.class);
    /**
     * The render and use flags for the response and template options are held as strings, with
     * "off" as the starting value of both use flags.
     */
    private String renderRespFileOpt                         = "";
    private String useRespFileOpt                            = "off";
    private String respfileOptSelected                       = null;
    private ComponentData respComponent                      = null;
    private String respFileLocation                          = null;
    private String renderTmplFileOpt                         = "";
    private String useTmplFileOpt                            = "off";
    private String tmplFileOptSelected                       = null;
    private ComponentData tmplComponent                      = null;
    private String tmplFilelocation                          = null;
    private String additionalDBCAParams                      = null;
    private List dbParamsList                                = null;
    private GenDataObjectList dbParamTable;
    private ListDataObjectList respFileOptList               = null;
    private ListDataObjectList templFileOptList              = null;
    private String disableInstHome                           = "false";
    /**
     * Rows per page for dbParamTable; it is read only when the table is created, so changing it
     * afterwards does not resize an existing table.
     */
    int blockSize                                            = 5;
    private String databasePassword                          = null;
    private String confirmDatabasePassword                   = null;
    private String storageOptionType                         = null;
    private boolean disableFileSystem                        = false;
    private String dataFileLocation                          = null;
    private String diskGroupName                             = null;
    private String asmSnmpPassword                           = null;
    private boolean renderDomainName                         = false;
    /**
     * Starts true and is cleared together with setting renderDomainName, so the two always hold
     * opposite values after initialization.
     */
    private boolean dp_11_1                                  = true;
    private String listenerPort                              = null;
    /**
     * Kept as the string "false" rather than a boolean, so the page binds to text.
     */
    private String discloseAdvSecHdr                         = Boolean.FALSE
                                                                     .toString();
    private boolean disableAsmStorageOption                  = false;
    private boolean disableListenerPort                      = false;

    /**
     * All setup is delegated so the same steps can be rerun on an existing instance.
     */
    public SidbDbConfigPageBean(HttpServletRequest request) {
        initializeValues(request);
    }

    /**
     * Replaces the paging table, rebuilds the target rows, resets the response, template and
     * storage selections to their defaults and then sets the name-rendering flags; rerunning it
     * discards any selection the user made.
     */
    public void initializeValues(HttpServletRequest request) {

        dbParamTable = new GenDataObjectList(true, blockSize);
        // When the session holds no targets, dbParamsList keeps its previous value, which is null
        // on the first call.
        initializeDbParamsList(request);
        respfileOptSelected = "DBPARAM_RESP_SRC_SFTLIB";
        tmplFileOptSelected = "DBPARAM_TMPL_SRC_SFTLIB";
        storageOptionType   = "DBPARAM_FILE_SYSTEM_OPT";
        // Requires a sidb_base_page_bean attribute in the session with a procedure attached.
        setRenderDomainGdnDetails(request);
    }
    
    /**
     * Domain name is rendered (instead of the global database name) when the
     * deployment procedure version is missing or 10.2.0.5.0.
     */
    private void setRenderDomainGdnDetails(HttpServletRequest request) {
      // getSession() returns the current session or creates one, so the attribute lookup below
      // runs even without a prior session.
      HttpSession session                     = request.getSession();
      SidbBasePageBean base_page_bean         = (SidbBasePageBean)session.getAttribute("sidb_base_page_bean");
      String dpVersion = "";
      dpVersion        = base_page_bean.getProcedure().getHeader("dpVersion");
      LOGGER.debug("DP VERSION : " +dpVersion);
      
      // Worked cases: a null or empty version sets renderDomainName true and dp_11_1 false,
      // "10.2.0.5.0" does the same, and any other value leaves the defaults, so the global
      // database name is shown and dp_11_1 stays true.
      if(ProvCommonUtil.isNullOrEmpty(dpVersion) ||
          ((!ProvCommonUtil.isNullOrEmpty(dpVersion)) &&
                  dpVersion.equals("10.2.0.5.0"))){ 
          renderDomainName = true;
          dp_11_1          = false;
      }
    
    }

    /**
     * Headers come straight from the paging table created in initializeValues.
     */
    public DataObjectList getColumnHeaders() {
        return dbParamTable.getColumnData();
    }

    /**
     * Builds one SidbDatabaseParameterBean per selected target, in the order of the target list;
     * for example, three targets give a three-element list whose first bean is flagged as the
     * first row.
     */
    private void initializeDbParamsList(HttpServletRequest request) {
        SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean)request
                .getSession().getAttribute(
                        "sidb_src_tgt_sel_page_bean");
        SidbDatabaseParameterBean dbParamBean = null;
        TargetDataBean tgtData                = null;

        if (srcTgtSelBean != null) {
            TargetSelParam tgtSelParam = srcTgtSelBean.getTgtSelParamBean();
            // The target selection parameter, its output and its details must be non-null here,
            // since the chain is not checked.
            List tgtList = tgtSelParam.getTargetSelOutput()
                    .getTargetSelDetails().getTgtDataList();

            // A null or empty list skips the rebuild entirely rather than setting an empty list.
            if (tgtList != null && tgtList.size() > 0) {
                dbParamsList = new ArrayList();

                for (int i = 0; i < tgtList.size(); i++) {
                    tgtData      = (TargetDataBean)tgtList.get(i);
                    dbParamBean  = new SidbDatabaseParameterBean();
                    // Only the bean built for index 0 is passed true.
                    addRowData(tgtData, dbParamBean, i == 0);
                    dbParamsList.add(dbParamBean);
                }
            }
        }
    }

    /**
     * Copies only the host name from the target into the row bean; a null target or null bean
     * makes the call a no-op.
     */
    public void addRowData(TargetDataBean tgtData,
            SidbDatabaseParameterBean dbParamBean, boolean firstRow) {
        if (tgtData == null || dbParamBean == null) {
            return;
        }

        dbParamBean.setHostName(tgtData.getHostName());

    }

    /**
     * Rebuilds both option lists from scratch on each call. The software library entry is always
     * first, and an installation home entry is added second to each list only when the chosen
     * source is "srcInstHomeSel". Each entry is a dictionary holding a value key and a localized
     * text key.
     */
    public void loadResponseAndTmplFileList(HttpServletRequest request) {
        boolean instHomeSelected   = false;
        // A new DictionaryData is created for every entry, so each list item is its own object.
        DictionaryData data        = new DictionaryData();
        respFileOptList            = new ListDataObjectList();
        data.put("respFileOptValue",
                "DBPARAM_RESP_SRC_SFTLIB");
        data.put("respFileOptTxt", ProvCommonUtil.getResourceString(request,
                SidbProvisioningRB.class,
                "DBPARAM_SRC_SFTLIB"));
        respFileOptList.addItem(data);

        SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean)request
                .getSession().getAttribute(
                        "sidb_src_tgt_sel_page_bean");

        if (srcTgtSelBean != null) {
            SrcSelOutput srcSelOutput = srcTgtSelBean.getSrcSelParamBean()
                    .getSrcSelOutputParam();

            // Calling equals on the literal makes a null source selection count as not selected;
            // srcSelOutput itself must be non-null.
            if ("srcInstHomeSel".equals(srcSelOutput.getSourceSelected()))
                instHomeSelected = true;

        }
        // Example: with source "srcInstHomeSel" the response list has two entries, and with any
        // other source it has one.
        if(instHomeSelected) {
            data = new DictionaryData();
            data.put("respFileOptValue",
                        "DBPARAM_SRC_INST_HOME");
            data.put("respFileOptTxt", ProvCommonUtil.getResourceString(request,
                    SidbProvisioningRB.class,
                    "DBPARAM_SRC_INST_HOME"));
            respFileOptList.addItem(data);
        }

        // The template list mirrors the response list but uses the tmpl keys, and its software
        // library label uses the same resource key as the response list.
        templFileOptList = new ListDataObjectList();
        data = new DictionaryData();
        data.put("tmplFileOptValue",
                "DBPARAM_TMPL_SRC_SFTLIB");
        data.put("tmplFileOptTxt", ProvCommonUtil.getResourceString(request,
                SidbProvisioningRB.class,
                "DBPARAM_SRC_SFTLIB"));
        templFileOptList.addItem(data);

        if(instHomeSelected) {
            data = new DictionaryData();
            data.put("tmplFileOptValue", 
                    "DBPARAM_SRC_INST_HOME");
            data.put("tmplFileOptTxt", ProvCommonUtil.getResourceString(request,
                    SidbProvisioningRB.class,
                    "DBPARAM_SRC_INST_HOME"));
            templFileOptList.addItem(data);
        }
    }

    public int getMaxVal() {
        return dbParamTable.getMax();
    }

    /**
     * Adds one to the table start so a start of 0 shows as row 1.
     */
    public int getCurrVal() {
        return dbParamTable.getStart() + 1;
    }

    public int getBlockSize() {
        return dbParamTable.getBlockSize();
    }

    /**
     * Adds one to the table minimum so the page shows one-based numbering.
     */
    public int getMinVal() {
        return dbParamTable.getMin() + 1;
    }

    public String getAdditionalDBCAParams() {
        return additionalDBCAParams;
    }

    public void setAdditionalDBCAParams(String addditionalDBCAParams) {
        this.additionalDBCAParams = addditionalDBCAParams;
    }

    public String getRespFileLocation() {
        return respFileLocation;
    }

    public void setRespFileLocation(String respFileLocation) {
        this.respFileLocation = respFileLocation;
    }

    public String getRespfileOptSelected() {
        return respfileOptSelected;
    }

    public void setRespfileOptSelected(String respfileOptSelected) {
        this.respfileOptSelected = respfileOptSelected;
    }

    public String getTmplFilelocation() {
        return tmplFilelocation;
    }

    public void setTmplFilelocation(String tmplFilelocation) {
        this.tmplFilelocation = tmplFilelocation;
    }

    public String getTmplFileOptSelected() {
        return tmplFileOptSelected;
    }

    public void setTmplFileOptSelected(String tmplFileOptSelected) {
        this.tmplFileOptSelected = tmplFileOptSelected;
    }

    public List getDbParamsList() {
        return dbParamsList;
    }

    public void setDbParamsList(List dbParamsList) {
        this.dbParamsList = dbParamsList;
    }

    public GenDataObjectList getDbParamTable() {
        return dbParamTable;
    }

    public void setDbParamTable(GenDataObjectList dbParamTable) {
        this.dbParamTable = dbParamTable;
    }

    /**
     * Both the path and the credential change events refresh the same sidbDbParamTableID region.
     */
    public FirePartialAction getChangePathEventName() {
        return new FirePartialAction("pathChangeEvent", true,
                new String[] { "sidbDbParamTableID" });
    }

    public FirePartialAction getChangeCredEventName() {
        return new FirePartialAction("credChangeEvent", true,
                new String[] { "sidbDbParamTableID" });
    }

    /**
     * Refreshes only the respFileHdr region when the response file location changes.
     */
    public FirePartialAction getRespFileLocChange() {
        return new FirePartialAction("respFileChangeEvent", true,
                new String[] { "respFileHdr" });
    }

    /**
     * Returns client-side JavaScript that opens a 750 by 550 dialog named lovWindow, posting back
     * with the event named in the URL; the other popup getters differ only in that event name.
     */
    public String getRespFileSftLibOnClick() {
        return "openWindow(top, \"../page/rfs/postBackWithEvent"
                + "$event=respFileSftLibEvent\", \"lovWindow\", "
                + "{width:750, height:550}, true, \"dialog\", \"\")";
    }

    public String getRespFileInstHomeOnClick() {
        return "openWindow(top, \"../page/rfs/postBackWithEvent"
                + "$event=respFileInstHomeEvent\", \"lovWindow\", "
                + "{width:750, height:550}, true, \"dialog\", \"\")";
    }

    public ListDataObjectList getRespFileOptList() {
        return respFileOptList;
    }

    public void setRespFileOptList(ListDataObjectList respFileOptList) {
        this.respFileOptList = respFileOptList;
    }

    public ListDataObjectList getTemplFileOptList() {
        return templFileOptList;
    }

    public void setTemplFileOptList(ListDataObjectList templFileOptList) {
        this.templFileOptList = templFileOptList;
    }

    /**
     * Template file changes refresh only the tmplFileHdr region.
     */
    public FirePartialAction getTmplFileLocChange() {
        return new FirePartialAction("tmplFileChangeEvent", true,
                new String[] { "tmplFileHdr" });
    }

    public String getTmplFileOnClick() {
        return "openWindow(top, \"../page/rfs/postBackWithEvent"
                + "$event=tmplFileSftLibEvent\", \"lovWindow\", "
                + "{width:750, height:550}, true, \"dialog\", \"\")";
    }

    public String getTmplFileInstHomeOnClick() {
        return "openWindow(top, \"../page/rfs/postBackWithEvent"
                + "$event=tmplFileInstHomeEvent\", \"lovWindow\", "
                + "{width:750, height:550}, true, \"dialog\", \"\")";
    }

    public ComponentData getRespComponent() {
        return respComponent;
    }

    public void setRespComponent(ComponentData respComponent) {
        this.respComponent = respComponent;
    }

    public ComponentData getTmplComponent() {
        return tmplComponent;
    }

    public void setTmplComponent(ComponentData tmplComponent) {
        this.tmplComponent = tmplComponent;
    }

    public String getDisableInstHome() {
        return disableInstHome;
    }

    public void setDisableInstHome(String disableInstHome) {
        this.disableInstHome = disableInstHome;
    }

    public String getRenderRespFileOpt() {
        return renderRespFileOpt;
    }

    public void setRenderRespFileOpt(String renderRespFileOpt) {
        this.renderRespFileOpt = renderRespFileOpt;
    }

    public String getRenderTmplFileOpt() {
        return renderTmplFileOpt;
    }

    public void setRenderTmplFileOpt(String renderTmplFileOpt) {
        this.renderTmplFileOpt = renderTmplFileOpt;
    }

    public String getUseTmplFileOpt() {
        return useTmplFileOpt;
    }

    public void setUseTmplFileOpt(String useTmplFileOpt) {
        this.useTmplFileOpt = useTmplFileOpt;
    }

    public String getUseRespFileOpt() {
        return useRespFileOpt;
    }

    public void setUseRespFileOpt(String useRespFileOpt) {
        this.useRespFileOpt = useRespFileOpt;
    }

    /**
     * The use-response and use-template toggles each refresh only their own header region.
     */
    public FirePartialAction getUseRespFileEvent() {
        return new FirePartialAction("useRespFileSelEvent", true, new String[]{
                "respFileHdr"});
    }

    public FirePartialAction getUseTmplFileEvent() {
        return new FirePartialAction("useTmplFileSelEvent", true, new String[]{
                "tmplFileHdr"});
    }

    public String getConfirmDatabasePassword() {
        return confirmDatabasePassword;
    }

    public void setConfirmDatabasePassword(String confirmDatabasePassword) {
        this.confirmDatabasePassword = confirmDatabasePassword;
    }

    public String getDatabasePassword() {
        return databasePassword;
    }

    public void setDatabasePassword(String databasePassword) {
        this.databasePassword = databasePassword;
    }

    public String getAsmSnmpPassword() {
        return asmSnmpPassword;
    }

    public void setAsmSnmpPassword(String asmSnmpPassword) {
        this.asmSnmpPassword = asmSnmpPassword;
    }

    public String getDataFileLocation() {
        return dataFileLocation;
    }

    public void setDataFileLocation(String dataFileLocation) {
        this.dataFileLocation = dataFileLocation;
    }

    public String getDiskGroupName() {
        return diskGroupName;
    }

    public void setDiskGroupName(String diskGroupName) {
        this.diskGroupName = diskGroupName;
    }

    public String getStorageOptionType() {
        return storageOptionType;
    }

    public void setStorageOptionType(String storageOptionType) {
        this.storageOptionType = storageOptionType;
    }

    /**
     * A storage option change refreshes the storageOptHdr region.
     */
    public FirePartialAction getStorageOptChangeAction() {
        return new FirePartialAction("storageOptChangeEvent", true,new String[]{
                "storageOptHdr"});
    }

    public String getDataFileLocOnClick() {
        return "openWindow(top, \"../page/rfs/postBackWithEvent"
                + "$event=dataFileLocEvent"
                + "\", \"lovWindow\", "
                + "{width:750, height:550}, true, \"dialog\", \"\")";
    }

    public String getDiskGroupNameOnClick() {
        return "openWindow(top, \"../page/rfs/postBackWithEvent"
                + "$event=diskGroupNameEvent"
                + "\", \"lovWindow\", "
                + "{width:750, height:550}, true, \"dialog\", \"\")";
    }

    public boolean isDisableFileSystem() {
        return disableFileSystem;
    }

    public void setDisableFileSystem(boolean disableFileSystem) {
        this.disableFileSystem = disableFileSystem;
    }

    /**
     * Derived as the negation of disableFileSystem, so exactly one of the file system and ASM
     * options is disabled; it is independent of disableAsmStorageOption.
     */
    public boolean isDisableAsmOption() {
        return !disableFileSystem;
    }

    public boolean isRenderDomainName() {
        return renderDomainName;
    }
    /**
     * Always the complement of isRenderDomainName, so the page shows exactly one of the two name
     * fields.
     */
    public boolean isRenderGlobalDatabaseName() {
        return !renderDomainName;
    }
    /**
     * False only when setRenderDomainGdnDetails chose the domain name.
     */
    public boolean isDp_11_1() {
        return dp_11_1;
    }

    public String getListenerPort() {
        return listenerPort;
    }

    public void setListenerPort(String listenerPort) {
        this.listenerPort = listenerPort;
    }

    public String getDiscloseAdvSecHdr() {
        return discloseAdvSecHdr;
    }

    public void setDiscloseAdvSecHdr(String discloseAdvSecHdr) {
        this.discloseAdvSecHdr = discloseAdvSecHdr;
    }

    /**
     * Kept separately from isDisableAsmOption, which is derived from disableFileSystem rather than
     * from this field.
     */
    public boolean isDisableAsmStorageOption() {
        return disableAsmStorageOption;
    }

    public boolean isDisableListenerPort() {
        return disableListenerPort;
    }

    public void setDisableAsmStorageOption(boolean disableAsmStorageOption) {
        this.disableAsmStorageOption = disableAsmStorageOption;
    }

    public void setDisableListenerPort(boolean disableListenerPort) {
        this.disableListenerPort = disableListenerPort;
    }

}
