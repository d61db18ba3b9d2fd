/*
 * Holds the state behind a cluster-provisioning source selection step, where the source is either
 * installed Oracle homes on a reference host or software-library components. Two paged table
 * models are kept: one for installed-home rows (product, home name, location, files to exclude)
 * and one for software-library save rows. A two-level map carries the UI attributes that the page
 * and the table builders read. setOraHomeSourceInfo turns an inter-page message into
 * oraHomeSourceInfo, which setOracleHomeTableData and setSftLibTableData then turn into rows.
 * saveClusterTableData and saveSftLibData read the posted rows back, and getProductVersion picks
 * CRS, RAC or ASM versions from component data or the registered-cluster bean.
 */
package oracle.sysman.pp.racprov.ui.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.rac.beans.ProvCommonRegClustersSegBean;
import oracle.sysman.pp.racprov.DeplProcedure;
import oracle.sysman.pp.racprov.RacProvisioningConstants;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.model.SoftwareLibraryFileInfo;
import oracle.sysman.pp.racprov.ui.model.Target;
import oracle.sysman.pp.racprov.ui.model.TargetList;

import org.apache.log4j.Category;

public class SourceSelectionBean
{

	// for launching the selection lovs

	String strPopUpURLSelOrahomeEvent =
		"openWindow(top, \"../page/rfs/postBackWithEvent$event"
			+ "=handleRacTgtLaunch\", \"lovWindow\", {width:750, height:550}, true,"
			+ " \"dialog\", \"\")";

	/**
	 * Component selection dialogs for CRS, RAC and ASM are all 900x700; each posts back its own
	 * launch event and is returned by its getter only under that getter's condition.
	 */
	String strPopUpURLSelCompCrsEvent =
		"openWindow(top, \"../page/rfs/postBackWithEvent$event"
			+ "=handleCrsSelCompLaunch\", \"lovWindow\", {width:900, height:700}, true,"
			+ " \"dialog\", \"\")";

	String strPopUpURLSelCompRacEvent =
		"openWindow(top, \"../page/rfs/postBackWithEvent$event"
			+ "=handleRacSelCompLaunch\", \"lovWindow\", {width:900, height:700}, true,"
			+ " \"dialog\", \"\")";

	String strPopUpURLSelCompAsmEvent =
		"openWindow(top, \"../page/rfs/postBackWithEvent$event"
			+ "=handleAsmSelCompLaunch\", \"lovWindow\", {width:900, height:700}, true,"
			+ " \"dialog\", \"\")";

	/**
	 * Stored as the optSource element's action in initializeActions; SOURCE_EVENT_SEL_SFT_LIB_NAME
	 * below is stored as the optSourceSftLib action.
	 */
	private String SEL_SRC_ORACLE_HOME =
		"submitForm('testingForm', true, {'event':'selSrcOracleHome'})";

	private String SOURCE_EVENT_SEL_SFT_LIB_NAME =
		"submitForm('testingForm', true, {'event':'selSrcFromSftLib'})";

	private String SEL_ASM_SOURCE_EVENT_STRING =
		"submitForm('testingForm', true, {'event':'sel_asm_source'})";

	private ListDataObjectList ClusterList = null;

	/**
	 * Each key serves as the resource-bundle key for the header text, the comparator name and the
	 * row dictionary key; the array order gives the column order.
	 */
	private String[] m_SrcTableCols = { "SOURCE_PRODUCT_COL", "SOURCE_HOME_NAME_COL",
			"SOURCE_LOCATION_COL", "SOURCE_FILES_TO_EXCLUDE_COL" };

	/**
	 * Same triple use as the cluster table keys; SOURCE_LOCATION_COL is shared by both tables.
	 */
	private String[] m_SftLibTableCols = { "SOURCE_PRODUCT_COL", "SOURCE_SOFTWARE_LIBRARY_ZIP_NAME",
			"SOURCE_SOFTWARE_LIBRARY_ZIP_DESC", "SOURCE_LOCATION_COL" };

	private ResourceBundle rb;

	private GenDataObjectList m_ClusterTable;

	private GenDataObjectList m_SftLibTable;

	/**
	 * Starts true. getSrcSftLibSelected returns this field as is, while getSrcOracleHomeSelected
	 * returns its negation, so by default the first is true and the second false.
	 */
	private boolean srcOracleHomeSelected = true;

	/**
	 * Set from the version string in the constructor; getIsDP10203Version returns its negation and
	 * drives the render flags and the SOFTLIB_SEL disabled flag.
	 */
	private boolean DP10202Version = true;

	/**
	 * getSftLibSaveSelected returns the negation, so with the default false it reports true.
	 */
	private boolean sftLibSaveSelected = false;

	private String ClusterNameSelected = null;

	private TargetList CrsTargetList = null;

	private TargetList RacTargetList = null;

	private String CrsShiphomeName = "";

	private String CrsShiphomeLocation = "";

	private String crsShiphomeFileName = "";

	private String RacShiphomeName = "";

	private String RacShiphomeLocation = "";

	private String racShiphomeFileName = "";

	private String AsmShiphomeName = "";

	private String AsmShiphomeLocation = "";

	private String asmShiphomeFileName = "";

	/**
	 * Maps a UI element name to an inner map of attribute to value, for example "optSourceSftLib"
	 * to {"selval": Boolean, "action": script, "text": label}.
	 */
	private Map m_uiData = null;

	/**
	 * Replaced in full on each saveSftLibData call, one SoftwareLibraryFileInfo per posted
	 * software-library row.
	 */
	private ArrayList arlSftLibList = new ArrayList();

	// ASM source: 0 = no ASM, 1 = same source as RAC, 2 = chosen component
	private int asmSource = 0;

	private String asmCompPltfId = "";

	private String racCompPltfId = "";

	private String crsCompPltfId = "";

	private String refHostPltfId = "";

	/**
	 * Built by populateOraHomeSourceInfo under keys such as RAC_HOME, CRS_HOME_NAME, ASM_HOME,
	 * platform and HOST_BEAN; null until then, and setOracleHomeTableData dereferences it without
	 * a check.
	 */
	private HashMap oraHomeSourceInfo = null;

	private ComponentData crsCmpData = null;

	private ComponentData racCmpData = null;

	private ComponentData asmCmpData = null;

	/**
	 * Kept as a string, starting as "false"; only its accessors touch it.
	 */
	private String saveToSwLib = "false";

	// For printing log messages.
	private static final Category LOGGER = Category.getInstance(SourceSelectionBean.class);

	/**
	 * Order matters: rb must be set before the header and product-label lookups, m_uiData must
	 * exist before initializeNames, and initializeActions must run before clearSaveSftLibContents
	 * because that method unboxes the optSourceSftLib and src_chk_save_sftlib selval entries,
	 * which would be null before.
	 */
	public SourceSelectionBean(HttpServletRequest request, String DPVersion)
	{
		m_ClusterTable = new GenDataObjectList(true, 25);
		m_SftLibTable = new GenDataObjectList(true, 25);
		rb = RacProvisioningUtil.getResourceBundle(request);
		m_uiData = new HashMap();
		// get version of oracle support provisioning
		setDP10202Version(DPVersion);
		initializeNames();
		initializeActions(request);
		setClusterTableColInfo();
		setSftLibTableColInfo();
		clearClusterTgtTable();
		clearSaveSftLibContents();
	}

	public ResourceBundle getResourceBundle()
	{
		return (rb);
	}

	public ListDataObjectList getClusterList()
	{
		return ClusterList;
	}

	public void setClusterList(ListDataObjectList clusterList)
	{
		ClusterList = clusterList;
	}

	public DataObjectList getClusterColumnHeaders()
	{
		return m_ClusterTable.getColumnData();
	}

	public DataObjectList getSftLibColumnHeaders()
	{
		return m_SftLibTable.getColumnData();
	}

	/**
	 * Builds one ColumnInfo per key with the bundle text as header; a key missing from the bundle
	 * makes getString throw MissingResourceException.
	 */
	void setClusterTableColInfo()
	{
		int noOfCols = m_SrcTableCols.length;

		ColumnInfo[] colInfo = new ColumnInfo[noOfCols];
		for (int colIdx = 0; colIdx < noOfCols; colIdx++)
		{
			String column = m_SrcTableCols[colIdx];
			colInfo[colIdx] =
				new ColumnInfo(rb.getString(column), new NamedStringComparator(column), true);
		}
		m_ClusterTable.setColumnInfo(colInfo);
	}

	void setSftLibTableColInfo()
	{
		int noOfCols = m_SftLibTableCols.length;

		ColumnInfo[] colInfo = new ColumnInfo[noOfCols];
		for (int colIdx = 0; colIdx < noOfCols; colIdx++)
		{
			String column = m_SftLibTableCols[colIdx];
			colInfo[colIdx] =
				new ColumnInfo(rb.getString(column), new NamedStringComparator(column), true);
		}
		m_SftLibTable.setColumnInfo(colInfo);
	}

	/**
	 * getClusterTable and getClusterTableRows return the same object, typed once as the table and
	 * once as the row list.
	 */
	public GenDataObjectList getClusterTable()
	{
		return (m_ClusterTable);
	}

	public DataObjectList getClusterTableRows()
	{
		return (m_ClusterTable);
	}

	public GenDataObjectList getSftLibTable()
	{
		return (this.m_SftLibTable);
	}

	public DataObjectList getSftLibTableRows()
	{
		return (this.m_SftLibTable);
	}

	/**
	 * Returns the negation of srcOracleHomeSelected; getProductVersion relies on this inversion to
	 * pick its branch.
	 */
	public boolean getSrcOracleHomeSelected()
	{
		return !srcOracleHomeSelected;
	}

	public void setSrcOracleHomeSelected(boolean srcOracleHomeSelected)
	{
		this.srcOracleHomeSelected = srcOracleHomeSelected;
	}

	public boolean getSrcSftLibSelected()
	{
		return srcOracleHomeSelected;
	}

	public boolean getIsDP10203Version()
	{
		return !(this.DP10202Version);
	}

	public void setDP10202Version(String version)
	{
		// The comparison is lexical, not numeric: "2.1" compares greater, so DP10202Version
		// becomes false and getIsDP10203Version true; null, "2.0", "1.9" and "10.2" (since '1'
		// sorts before '2') all leave it true.
		if (version != null && version.compareToIgnoreCase("2.0") > 0)
			this.DP10202Version = false;
		else
			DP10202Version = true;
	}

	public TargetList getCrsTargetList()
	{
		return this.CrsTargetList;
	}

	public void setCrsTargetList(TargetList crsTargetList)
	{
		this.CrsTargetList = crsTargetList;
	}

	public TargetList getRacTargetList()
	{
		return this.RacTargetList;
	}

	public void setRacTargetList(TargetList racTargetList)
	{
		this.RacTargetList = racTargetList;
	}

	/**
	 * This method sets the table when selecting the Oracle home option. We set
	 * the Product name, Oracle home names and Oracle home location for CRS, RAC
	 * and ASM
	 * 
	 * @param none
	 * @return
	 * @throws none
	 */

	public void setOracleHomeTableData()
	{
		// Rebuilds the installed-home table from oraHomeSourceInfo, so populateOraHomeSourceInfo
		// or setOraHomeSourceInfo must have run first.
		DictionaryData aRow = null;
		Target tgt = null;

		// We are setting this for CRS, RAC and ASM
		GenDataObjectList m_table = getClusterTable();

		// clean the table
		m_table.clear();
		// Resets the paging start so the rebuilt table shows from its first row.
		m_table.setStart(0);

		// One candidate row per entry of SOURCE_CLUSTER_TGT_TABLE_LIST; each entry is both the
		// bundle key of the product label and the selector for which oraHomeSourceInfo keys are
		// read.
		for (int i = 0; i < RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST.length; i++)
		{
			aRow = new DictionaryData();

			// Source product
			aRow.put("SOURCE_PRODUCT_COL", getResourceBundle().getString(
				RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i]));

			// Source OH names and location
			String homeName = "";
			String homeLoc = "";
			String homeInternalType = "";

			if (RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i] == "SOURCE_RAC")
			{
				homeName = (String) oraHomeSourceInfo.get("RAC_HOME_NAME");
				homeLoc = (String) oraHomeSourceInfo.get("RAC_HOME");
				// RAC and ASM homes use the internal type oracle.server and CRS uses oracle.crs;
				// the type picks the base exclude pattern below.
				homeInternalType = "oracle.server";
			}
			else if (RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i] == "SOURCE_CRS")
			{
				homeName = (String) oraHomeSourceInfo.get("CRS_HOME_NAME");
				homeLoc = (String) oraHomeSourceInfo.get("CRS_HOME");
				homeInternalType = "oracle.crs";
			}
			else if (RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i] == "SOURCE_ASM")
			{
				homeName = (String) oraHomeSourceInfo.get("ASM_HOME_NAME");
				homeLoc = (String) oraHomeSourceInfo.get("ASM_HOME");
				homeInternalType = "oracle.server";
			}
			// To set the product info, get the exclude pattern for the
			// specified internal type

			if (homeName == null || homeLoc == null || homeName.equals("") || homeLoc.equals(""))
				continue;
			// Rows whose home name or location is null or empty are skipped, so the table can hold
			// fewer rows than the list has entries, and later rows move to lower positions.
			aRow.put("SOURCE_HOME_NAME_COL", homeName);
			aRow.put("SOURCE_LOCATION_COL", homeLoc);
			String filesToExclude = ProvCommonUtil.getExcludePattern(homeInternalType);
			filesToExclude += ",crs/init,racg/dump,srvm/log,cdata,EMStagedPatches,cdump";
			if (homeInternalType != null && homeInternalType.equals("oracle.server"))
				filesToExclude += ",dbs/*";

			aRow.put("SOURCE_FILES_TO_EXCLUDE_COL", filesToExclude);
			m_table.addItem(aRow);
		}
	}

	/**
	 * This method sets the table contents for the Software library option. We
	 * set the product name, software library name, software library location
	 * (Component type / platform)
	 * 
	 * @param HttpServletRequest
	 * @return
	 * @throws none
	 */
	public void setSftLibTableData(HttpServletRequest request, DeplProcedure depl)
	{
		DictionaryData aRow = null;
		GenDataObjectList m_table = getSftLibTable();
		String strPrefix = "";
		Target tgt = null;

		// clean the table
		m_table.clear();
		m_table.setStart(0);

		String refTargetName = "";
		String racHome = "";
		String workingDir = "";
		String crsHome = "";
		String asmHome = "";
		String pltf = "";
		ProvCommonRACHostDataBean hostBean = null;
		// Without oraHomeSourceInfo all values stay empty and hostBean stays null, so every row,
		// including ASM, is written blank.
		if (this.oraHomeSourceInfo != null)
		{
			refTargetName = (String) oraHomeSourceInfo.get("REF_TARGET_NAME");
			racHome = (String) oraHomeSourceInfo.get("RAC_HOME");
			workingDir = (String) oraHomeSourceInfo.get("WORKING_DIR");
			crsHome = (String) oraHomeSourceInfo.get("CRS_HOME");
			asmHome = (String) oraHomeSourceInfo.get("ASM_HOME");
			pltf = (String) oraHomeSourceInfo.get("platform");
			hostBean = (ProvCommonRACHostDataBean) oraHomeSourceInfo.get("HOST_BEAN");

		}

		// Builds one save row per product; the row positions are the indexes later posted back as
		// SFT_LIB_TABLE_NAME:<column>:i.
		for (int i = 0; i < RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST.length; i++)
		{
			aRow = new DictionaryData();

			// Software library product
			aRow.put("SOURCE_PRODUCT_COL", getResourceBundle().getString(
				RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i]));

			// Software library name and prefix
			if (RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i].equals("SOURCE_RAC"))
			{
				// Any list entry that is neither SOURCE_RAC nor SOURCE_CRS falls through to the
				// ASM prefix and ASM checks.
				strPrefix = rb.getString("SOURCE_RAC_PREFIX");
			}
			else if (RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i].equals("SOURCE_CRS"))
			{
				strPrefix = rb.getString("SOURCE_CRS_PREFIX");
			}
			else
			{
				strPrefix = rb.getString("SOURCE_ASM_PREFIX");
				// The ASM row is left out only when a host bean is known and the ASM home is
				// empty; with no host bean it is kept as a blank row.
				if (hostBean != null && (asmHome == null || asmHome.equals("")))
				{
					/*
					 * The reference host has no ASM home, so the ASM row is
					 * left out
					 */
					continue;
				}
			}
			// If a reference host is known, prefill the row. Else, write an
			// empty row
			if (hostBean != null)
			{
				// With prefix P and reference target T, the row gets name "P_T", description "Gold
				// Image of P from T" and location "/Provisioning Components/RAC Provisioning/"
				// plus the platform folder from getPlatformFolderName.
				aRow.put("SOURCE_SOFTWARE_LIBRARY_ZIP_NAME", strPrefix + "_" + refTargetName);
				aRow.put("SOURCE_SOFTWARE_LIBRARY_ZIP_DESC", "Gold Image of " + strPrefix + " from "
					+ refTargetName);
				aRow.put("SOURCE_LOCATION_COL",
					"/Provisioning Components/RAC Provisioning/" + pltf);
				aRow.put("onblur", "");
				// A prefilled row is disabled when the software-library source is chosen or the
				// save box is "off"; with the initial values (false, "off") it is disabled. A
				// missing optSourceSftLib selval makes the Boolean unboxing throw.
				if (((Boolean) getUIData("optSourceSftLib", "selval")).booleanValue()
					|| getUIData("src_chk_save_sftlib", "selval").equals("off"))
				{
					aRow.put("SFT_LIB_ROW_DISABLED", "true");
				}
			}
			else
			{
				aRow.put("SOURCE_SOFTWARE_LIBRARY_ZIP_NAME", "");
				aRow.put("SOURCE_SOFTWARE_LIBRARY_ZIP_DESC", "");
				aRow.put("SOURCE_LOCATION_COL", "");
				// Blank rows get a blur script as their onblur value, while prefilled rows get an
				// empty one.
				aRow.put("onblur", "javascript:blur()");
				// Blank rows are disabled only by the software-library source flag, not by the
				// save check box.
				if (((Boolean) getUIData("optSourceSftLib", "selval")).booleanValue())
				{
					aRow.put("SFT_LIB_ROW_DISABLED", "true");
				}
			}

			m_table.addItem(aRow);
		}
	}

	public void clearClusterTgtTable()
	{
		// Resets the installed-home table to one blank row per product, keeping only the product
		// label, and empties the CRS and RAC target lists when they exist, dropping any chosen
		// targets.
		DictionaryData aRow = null;
		GenDataObjectList m_table;
		m_table = getClusterTable();
		// clean the table
		m_table.clear();
		m_table.setStart(0);

		TargetList targets = null;
		targets = getCrsTargetList();
		if (targets != null)
			targets.clear();
		targets = getRacTargetList();
		if (targets != null)
			targets.clear();

		for (int i = 0; i < RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST.length; i++)
		{
			aRow = new DictionaryData();

			aRow.put("SOURCE_PRODUCT_COL", getResourceBundle().getString(
				RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i]));

			aRow.put("SOURCE_HOME_NAME_COL", "");
			aRow.put("SOURCE_LOCATION_COL", "");
			aRow.put("SOURCE_FILES_TO_EXCLUDE_COL", "");

			m_table.addItem(aRow);
		}
	}

	public void clearSaveSftLibContents()
	{
		// Resets the save table to blank rows; the same two selval flags decide whether each row
		// is disabled, so initializeActions must have set both.
		DictionaryData aRow = null;
		GenDataObjectList m_table = getSftLibTable();

		m_table.clear();
		m_table.setStart(0);

		for (int i = 0; i < RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST.length; i++)
		{
			aRow = new DictionaryData();

			aRow.put("SOURCE_PRODUCT_COL", getResourceBundle().getString(
				RacProvisioningConstants.SOURCE_CLUSTER_TGT_TABLE_LIST[i]));

			aRow.put("SOURCE_SOFTWARE_LIBRARY_ZIP_NAME", "");
			aRow.put("SOURCE_SOFTWARE_LIBRARY_ZIP_DESC", "");
			aRow.put("SOURCE_LOCATION_COL", "");
			aRow.put("onblur", "javascript:blur()");
			if (((Boolean) getUIData("optSourceSftLib", "selval")).booleanValue()
				|| getUIData("src_chk_save_sftlib", "selval").equals("off"))
			{
				aRow.put("SFT_LIB_ROW_DISABLED", "true");
			}

			m_table.addItem(aRow);
		}
	}

	// url for source selection
	// RAC component url
	public String getSelRacComponentURL()
	{
		// Returns the RAC component popup script only when the optSourceSftLib selval is true,
		// else null; getSelCrsComponentURL below follows the same rule.
		if (((Boolean) getUIData("optSourceSftLib", "selval")).booleanValue())
			return strPopUpURLSelCompRacEvent;
		else
			return null;
	}

	// url for source selection
	// CRS url
	public String getSelCrsComponentURL()
	{
		if (((Boolean) getUIData("optSourceSftLib", "selval")).booleanValue())
			return strPopUpURLSelCompCrsEvent;
		else
			return null;
	}

	public String getSelAsmComponentURL()
	{
		// The ASM component popup is tied to asmSource 2, not to the source radio buttons.
		if (getChooseComp())
			return strPopUpURLSelCompAsmEvent;
		else
			return null;
	}

	public String getSelOrahomeComponentURL()
	{
		// getSrcSftLibSelected returns the raw field, true by default, so this popup is offered
		// from the start.
		if (getSrcSftLibSelected())
			return strPopUpURLSelOrahomeEvent;
		else
			return null;
	}

	public FirePartialAction getSelAsmSourceEvent()
	{
		// Partial action for the sel_asm_source event that names asmCompName and asmCompLoc as the
		// elements to refresh.
		return new FirePartialAction("sel_asm_source", true, new String[] { "asmCompName",
				"asmCompLoc" });
	}

	/**
	 * Method to return the target based on the instance type
	 * 
	 * @param String
	 *            InstanceType
	 * @return Target
	 * @throws none
	 */
	private Target getTargetList(String InstanceType)
	{
		// Returns the first Target of the RAC list for "SOURCE_RAC" and of the CRS list for any
		// other type, or null when that list is unset.
		TargetList tgtlist = null;
		Target tgt = null;

		if (InstanceType.equals("SOURCE_RAC"))
			tgtlist = getRacTargetList();
		else
			tgtlist = getCrsTargetList();

		if (tgtlist != null)
		{
			tgt = (Target) tgtlist.get(0);
		}
		return tgt;
	}

	/**
	 * Method to return the URL of the Oracle home selection lov
	 * 
	 * @return String strURL
	 * @throws none
	 */
	private String getpopUpURL()
	{
		return strPopUpURLSelOrahomeEvent;
	}

	/**
	 * 
	 * @return String CrsShiphomeLocation
	 * @throws none
	 */
	public String getCrsShiphomeLocation()
	{
		return CrsShiphomeLocation;
	}

	/**
	 * 
	 * @param crsShiphomeLocation
	 * @return
	 * @throws none
	 */
	public void setCrsShiphomeLocation(String crsShiphomeLocation)
	{
		CrsShiphomeLocation = crsShiphomeLocation;
	}

	/**
	 * 
	 * @return String CrsShiphomeName
	 * @throws none
	 */
	public String getCrsShiphomeName()
	{
		return CrsShiphomeName;
	}

	/**
	 * 
	 * @param String
	 *            CrsShiphomeName
	 * @return
	 * @throws none
	 */
	public void setCrsShiphomeName(String crsShiphomeName)
	{
		CrsShiphomeName = crsShiphomeName;
	}

	/**
	 * 
	 * @return String crsShiphomeFile
	 * @throws none
	 */
	public String getCrsShiphomeFileName()
	{
		return crsShiphomeFileName;
	}

	/**
	 * 
	 * @param String
	 *            crsShiphomeFileName
	 * @return
	 * @throws none
	 */
	public void setCrsShiphomeFileName(String crsShiphomeFileName)
	{
		this.crsShiphomeFileName = crsShiphomeFileName;
	}

	/**
	 * 
	 * @return String AsmShiphomeFileName
	 * @throws none
	 */
	public String getAsmShiphomeFileName()
	{
		// When asmSource is 1 (ASM from the same source as RAC) the RAC file name is returned and
		// the stored ASM value is ignored; the setter still writes the ASM field. The ASM location
		// and name getters below follow the same rule.
		if (getSameSourceRac())
			return racShiphomeFileName;
		else
			return asmShiphomeFileName;
	}

	/**
	 * 
	 * @param String
	 *            AsmShiphomeFileName
	 * @return
	 * @throws none
	 */
	public void setAsmShiphomeFileName(String asmShiphomeFileName)
	{
		this.asmShiphomeFileName = asmShiphomeFileName;
	}

	/**
	 * 
	 * @return String RacShiphomeFileName
	 * @throws none
	 */
	public String getRacShiphomeFileName()
	{
		return racShiphomeFileName;
	}

	/**
	 * 
	 * @param String
	 *            RacShiphomeFileName
	 * @return
	 * @throws none
	 */
	public void setRacShiphomeFileName(String racShiphomeFileName)
	{
		this.racShiphomeFileName = racShiphomeFileName;
	}

	/**
	 * 
	 * @return String AsmShiphomeLocation
	 * @throws none
	 */
	public String getAsmShiphomeLocation()
	{
		if (getSameSourceRac())
			return RacShiphomeLocation;
		else
			return AsmShiphomeLocation;
	}

	/**
	 * 
	 * @param String
	 *            AsmShiphomeLocation
	 * @return
	 * @throws none
	 */
	public void setAsmShiphomeLocation(String asmShiphomeLocation)
	{
		AsmShiphomeLocation = asmShiphomeLocation;
	}

	/**
	 * 
	 * @return String AsmShiphomeName
	 * @throws none
	 */
	public String getAsmShiphomeName()
	{
		if (getSameSourceRac())
			return RacShiphomeName;
		else
			return AsmShiphomeName;
	}

	/**
	 * 
	 * @param String
	 *            AsmShiphomeName
	 * @return
	 * @throws none
	 */
	public void setAsmShiphomeName(String asmShiphomeName)
	{
		AsmShiphomeName = asmShiphomeName;
	}

	/**
	 * 
	 * @return String RacShiphomeLocation
	 * @throws none
	 */
	public String getRacShiphomeLocation()
	{
		return RacShiphomeLocation;
	}

	/**
	 * 
	 * @param RacShiphomeLocation
	 * @return
	 * @throws none
	 */
	public void setRacShiphomeLocation(String racShiphomeLocation)
	{
		RacShiphomeLocation = racShiphomeLocation;
	}

	/**
	 * 
	 * @return String RacShiphomeName
	 * @throws none
	 */
	public String getRacShiphomeName()
	{
		return RacShiphomeName;
	}

	/**
	 * 
	 * @param String
	 *            RacShiphomeName
	 * @return
	 * @throws none
	 */
	public void setRacShiphomeName(String racShiphomeName)
	{
		RacShiphomeName = racShiphomeName;
	}

	// gets the name for the softwarelibrary table
	public String getSftLibTableName()
	{
		// Used both as the uiData key for the save table and as the prefix of its posted request
		// parameters in saveSftLibData.
		return "SFT_LIB_TABLE_NAME";
	}

	// gets the name for the check box save to softwarelibrary
	public String getChkSftLibName()
	{
		// Also the uiData key whose selval ("off" initially) the software-library row builders
		// test.
		return "src_chk_save_sftlib";
	}

	// gets the name for the radio button choose cluster when selecting sftlib
	// option
	public String getClusterOptionName()
	{
		return "src_cluster";
	}

	public String getClusterNameSelected()
	{
		return ClusterNameSelected;
	}

	public void setClusterNameSelected(String clusterNameSelected)
	{
		ClusterNameSelected = clusterNameSelected;
	}

	public FirePartialAction getChangeSftLibEventCluster()
	{
		// Partial action for chkBoxSftLibEvent that refreshes only saveToSftLibTable;
		// getSelectSaveToSftLib fires the same event and also refreshes tipSftLib.
		return new FirePartialAction("chkBoxSftLibEvent", true,
			new String[] { "saveToSftLibTable" });
	}

	public boolean getSftLibSaveSelected()
	{
		// Returns the negation of the field, so the default false reports true.
		return !sftLibSaveSelected;
	}

	public void setSftLibSaveSelected(boolean sftLibSaveSelected)
	{
		this.sftLibSaveSelected = sftLibSaveSelected;
	}

	// Get/Set UI information in one place

	public void setUIData(String uiElementName, String attribute, Object value)
	{
		// The inner map is created on first use and reused afterwards.
		// setUIData("optSource","value",TRUE) followed by setUIData("optSource","selval",TRUE)
		// leaves one inner map with two entries, and a repeated pair overwrites its earlier value.
		HashMap uiElem = null;
		if (m_uiData.containsKey(uiElementName))
		{
			uiElem = (HashMap) m_uiData.get(uiElementName);
		}
		else
		{
			uiElem = new HashMap();
		}
		uiElem.put(attribute, value);
		m_uiData.put(uiElementName, uiElem);
	}

	public Map getUIData()
	{
		return m_uiData;
	}

	public Object getUIData(String uiElementName, String attribute)
	{
		// Returns null when either the element or the attribute is unknown; callers that cast the
		// result to Boolean and unbox it then throw NullPointerException.
		HashMap uiElem = (HashMap) m_uiData.get(uiElementName);
		if (uiElem != null)
		{
			return uiElem.get(attribute);
		}
		else
			return null;
	}

	public void saveClusterTableData(HttpServletRequest request)
	{
		// Reads the posted row count from "orHomeTableID:length"; a missing count means nothing is
		// updated, and a non-numeric one throws NumberFormatException.
		String lengthParam = "orHomeTableID" + ":" + "length";
		String lengthStr = request.getParameter(lengthParam);
		String FilesToExclude = "";
		int length = 0;
		GenDataObjectList m_table = getClusterTable();

		if (lengthStr != null)
			length = Integer.parseInt(lengthStr);

		DictionaryData aRow = null;
		for (int i = 0; i < length; i++)
		{
			FilesToExclude =
				request.getParameter("orHomeTableID" + ":" + "SOURCE_FILES_TO_EXCLUDE_COL" + ":"
					+ i);

			// Only the exclude column is updated, and only for rows the table holds: with length 3
			// and two table rows, rows 0 and 1 change and row 2 is ignored, as is any row whose
			// parameter is absent.
			if ((i < m_table.getMax()) && (FilesToExclude != null))
			{
				aRow = (DictionaryData) m_table.getActualItem(i);
				aRow.updateValue(null, "SOURCE_FILES_TO_EXCLUDE_COL", FilesToExclude);
			}
		}
	}

	public void saveTgtDetails(String ProdName, String selTgtName, String OracleHome,
			String FilesToExclude, String WorkingDirectory)
	{
		TargetList tgtList = null;
		Target tgt = null;
		Target Oldtgt = null;

		// The product is matched by its trimmed display label against the bundle text for
		// SOURCE_RAC or SOURCE_CRS; any other label, or null, returns with no change.
		if ((ProdName != null) && (ProdName.trim().equals(rb.getString("SOURCE_RAC"))))
			tgtList = getRacTargetList();
		else if ((ProdName != null) && (ProdName.trim().equals(rb.getString("SOURCE_CRS"))))
			tgtList = getCrsTargetList();
		else
			return;

		// Replaces the list's first target with a new Target named selTgtName that keeps the old
		// platform and agent version; if there was no old target, the new one is added without
		// home, exclude pattern or working directory.
		if (tgtList != null && selTgtName != null)
		{
			Oldtgt = (Target) tgtList.get(0);
			tgt = new Target(selTgtName, selTgtName);
			if (tgt != null && Oldtgt != null)
			{
				tgt.setPlatform(Oldtgt.getPlatform());
				tgt.setAgentVersion(Oldtgt.getAgentVersion());
				tgt.setOracleHome(OracleHome);
				tgt.setFilesToExclude(FilesToExclude);
				tgt.setWorkingDirectory(WorkingDirectory);
			}
			tgtList.clear();
			tgtList.add(tgt);

		}
	}

	/*
	 * 
	 * @param request
	 * 
	 * @return
	 * 
	 * @throws none Reads the software library table rows from the request
	 * into the software library file list
	 */
	public void saveSftLibData(HttpServletRequest request)
	{
		// Rebuilds arlSftLibList from "SFT_LIB_TABLE_NAME:<column>:i" parameters; the list is
		// cleared first, so a missing length leaves it empty.
		String lengthParam = "SFT_LIB_TABLE_NAME" + ":" + "length";
		String lengthStr = request.getParameter(lengthParam);
		SoftwareLibraryFileInfo sftLib = null;
		int length = 0;

		if (lengthStr != null)
			length = Integer.parseInt(lengthStr);

		this.arlSftLibList.clear();
		for (int i = 0; i < length; i++)
		{
			sftLib = new SoftwareLibraryFileInfo();

			// The product name comes from the sftTabPrName column, and the other three fields from
			// the same columns the save table was built with.
			sftLib.setProductName(request.getParameter(getSftLibTableName() + ":"
				+ "sftTabPrName" + ":" + i));

			sftLib.setName(request.getParameter(getSftLibTableName() + ":"
				+ "SOURCE_SOFTWARE_LIBRARY_ZIP_NAME" + ":" + i));

			sftLib.setDescription(request.getParameter(getSftLibTableName() + ":"
				+ "SOURCE_SOFTWARE_LIBRARY_ZIP_DESC" + ":" + i));

			sftLib.setLocation(request.getParameter(getSftLibTableName() + ":"
				+ "SOURCE_LOCATION_COL" + ":" + i));

			this.arlSftLibList.add(sftLib);

		}
	}

	/**
	 * Registers each element's fieldName as its own key, so the page can read back the names it
	 * renders.
	 */
	public void initializeNames()
	{
		// register the field names of the UI elements
		setUIData(this.getClusterOptionName(), "fieldName", this.getClusterOptionName());
		setUIData(this.getChkSftLibName(), "fieldName", this.getChkSftLibName());
		setUIData("orHomeTableID", "fieldName", "orHomeTableID");
		setUIData("optSource", "fieldName", "optSource");
		setUIData("SFT_LIB_TABLE_NAME", "fieldName", "SFT_LIB_TABLE_NAME");
		setUIData("src_lov_crs", "fieldName", "src_lov_crs");
		setUIData("crs_comp_loc", "fieldName", "crs_comp_loc");
		setUIData("src_lov_rac", "fieldName", "src_lov_rac");
		setUIData("rac_comp_loc", "fieldName", "rac_comp_loc");
		setUIData("target_lov", "fieldName", "target_lov");
		setUIData("SOURCE_SHIPHOME_RAC_LOC", "fieldName", "SOURCE_SHIPHOME_RAC_LOC");
		setUIData("SOURCE_SHIPHOME_CRS_LOC", "fieldName", "SOURCE_SHIPHOME_CRS_LOC");
		setUIData("OracleHomeLoc", "fieldName", "OracleHomeLoc");
		setUIData("orTabPrName", "fieldName", "orTabPrName");
		setUIData("SOURCE_FILES_TO_EXCLUDE_COL", "fieldName", "SOURCE_FILES_TO_EXCLUDE_COL");
		setUIData("workingDirectory", "fieldName", "workingDirectory");
		setUIData("sftTabPrName", "fieldName", "sftTabPrName");
		setUIData("SOURCE_SOFTWARE_LIBRARY_ZIP_NAME", "fieldName",
			"SOURCE_SOFTWARE_LIBRARY_ZIP_NAME");
		setUIData("SOURCE_SOFTWARE_LIBRARY_ZIP_DESC", "fieldName",
			"SOURCE_SOFTWARE_LIBRARY_ZIP_DESC");
		setUIData("SOURCE_LOCATION_COL", "fieldName", "SOURCE_LOCATION_COL");
	}

	public void initializeActions(HttpServletRequest request)
	{
		// The labels come from a bundle fetched again from the request, not from rb, though both
		// are obtained the same way.
		ResourceBundle paRB = RacProvisioningUtil.getResourceBundle(request);

		setUIData("optSource", "value", new Boolean(true));
		setUIData("SOFTLIB_SEL", "value", new Boolean(false));
		// Stored as the string "off", which the table builders test with equals("off").
		setUIData("src_chk_save_sftlib", "selval", "off");

		/*
		 * intialize boolean values for UI rendering and disable ness.
		 */
		setUIData("orHomeTableID", "disabled", new Boolean(true));
		setUIData("SFT_LIB_TABLE_NAME", "disabled", new Boolean(true));
		// SOFTLIB_SEL disabled is set twice in this method; the later call wins, so it ends up
		// equal to getIsDP10203Version.
		setUIData("SOFTLIB_SEL", "disabled", new Boolean(false));
		setUIData("src_chk_save_sftlib", "disabled", new Boolean(false));
		setUIData("src_cluster", "disabled", new Boolean(false));
		setUIData("SOURCE_SHIPHOME_RAC_LOC", "disabled", new Boolean(false));
		setUIData("SOURCE_SHIPHOME_CRS_LOC", "disabled", new Boolean(false));
		setUIData("SOURCE_SHIPHOME_RAC_NAME", "disabled", new Boolean(false));
		setUIData("SOURCE_SHIPHOME_CRS_NAME", "disabled", new Boolean(false));

		setUIData("SOFTLIB_SEL", "disabled", new Boolean(getIsDP10203Version()));
		// Initial radio state: the installed-home option is selected and the software-library
		// option is not, which keeps the save rows disabled and the component URLs null.
		setUIData("optSource", "selval", new Boolean(true));
		setUIData("optSourceSftLib", "selval", new Boolean(false));
		// controls rendering at 10.2.0.3 and above
		setUIData("optSource", "render", new Boolean(getIsDP10203Version()));
		// These render flags all follow getIsDP10203Version, so the source radio, cluster choice,
		// save box and home table render only for newer procedure versions.
		setUIData("src_cluster", "render", new Boolean(getIsDP10203Version()));
		setUIData("src_chk_save_sftlib", "render", new Boolean(getIsDP10203Version()));
		setUIData("orHomeTableID", "render", new Boolean(getIsDP10203Version()));
		// for tip
		setUIData("tip", "render", new Boolean(getIsDP10203Version()));

		setUIData("optSource", "action", SEL_SRC_ORACLE_HOME);
		setUIData("optSourceSftLib", "action", SOURCE_EVENT_SEL_SFT_LIB_NAME);
		// The reset partial action refreshes both the installed-home table and the save table.
		setUIData("reset", "action", new FirePartialAction("reset", true, new String[] {
				"orHomeTableID", "saveToSftLibTable" }));

		setUIData("optSource", "text", paRB.getString("SOURCE_SEL_ORACLE_HOME"));
		setUIData("optSourceSftLib", "text", paRB.getString("SOURCE_SEL_SOFTWARE_LIBRARY"));
		setUIData("src_cluster", "prompt", paRB.getString("SOURCE_SEL_CLUSTER"));
		setUIData("SOURCE_SHIPHOME_RAC_LOC", "prompt", paRB.getString("SOURCE_SHIPHOME_RAC_LOC"));
		setUIData("SOURCE_SHIPHOME_CRS_LOC", "prompt", paRB.getString("SOURCE_SHIPHOME_CRS_LOC"));
		setUIData("SOURCE_SHIPHOME_RAC_NAME", "prompt", paRB.getString("SOURCE_SHIPHOME_RAC_NAME"));
		setUIData("SOURCE_SHIPHOME_CRS_NAME", "prompt", paRB.getString("SOURCE_SHIPHOME_CRS_NAME"));

		setUIData("orHomeTableID", "summary", paRB.getString("SUMMARY_ORACLE_HOME_TABLE"));
		setUIData("SFT_LIB_TABLE_NAME", "summary", paRB.getString("SUMMARY_SFT_LIB_TABLE"));

		setUIData("orHomeTableID", "alt_text", paRB.getString("ALT_TEXT_ORACLE_HOME_TABLE"));
		// Alt text for the software library table.
		setUIData("SFT_LIB_TABLE_NAME", "alt_text", paRB.getString("ALT_TEXT_SFT_LIB_TABLE"));

		setUIData("orHomeTableID", "colsize", "20");
	}

	public ArrayList getArlSftLibList()
	{
		return this.arlSftLibList;
	}

	public void setArlSftLibList(ArrayList arlSftLibList)
	{
		this.arlSftLibList = arlSftLibList;
	}

	public boolean getDontProvAsm()
	{
		// asmSource 0 is the only value for which ASM is not provisioned; getProvAsm is its exact
		// opposite for every value.
		if (this.asmSource == 0)
			return true;
		else
			return false;
	}

	public boolean getProvAsm()
	{
		if (this.asmSource != 0)
			return true;
		else
			return false;
	}

	public boolean getSameSourceRac()
	{
		// Only 1 means ASM from the same source as RAC and only 2 means a chosen component; the
		// value 4 set by populateOraHomeSourceInfo makes getProvAsm true but both of these false.
		if (this.asmSource == 1)
			return true;
		else
			return false;
	}

	public boolean getChooseComp()
	{
		if (this.asmSource == 2)
			return true;
		else
			return false;
	}

	public boolean getChooseCompDisabled()
	{
		// The ASM component field is enabled only when asmSource is 2 and the software-library
		// option is selected; any other combination disables it.
		if (getChooseComp() && ((Boolean) getUIData("optSourceSftLib", "selval")).booleanValue())
			return false;
		else
			return true;
	}

	public void setAsmSource(int i)
	{
		this.asmSource = i;
	}

	/**
	 * If no inter-page message is available, nothing changes and oraHomeSourceInfo keeps its
	 * earlier value.
	 */
	public void setOraHomeSourceInfo(HttpServletRequest request, DeplProcedure proc)
	{
		Map params = null;
		InstalledHomeBean installedHomeBean = null;
		InterPageMessage ipm = MessageManager.consumeMessage(request);
		if (ipm != null)
		{
			// The message body is read as a Map keyed like oraHomeSourceInfo; each value is copied
			// into an InstalledHomeBean, which populateOraHomeSourceInfo then unpacks.
			params = (Map) ipm.getBody();
			installedHomeBean = new InstalledHomeBean();

			installedHomeBean
				.setRegClustersSegBean((ProvCommonRegClustersSegBean) params.get("REG_CLUSTER_BEAN"));
			installedHomeBean.setHostBean((ProvCommonRACHostDataBean) params.get("HOST_BEAN"));
			installedHomeBean.setRefHostName((String) params.get("REF_TARGET_NAME"));
			installedHomeBean.setRacOracleHomeLoc((String) params.get("RAC_HOME"));
			installedHomeBean.setRacOracleHomeName((String) params.get("RAC_HOME_NAME"));
			installedHomeBean.setCrsOracleHomeLoc((String) params.get("CRS_HOME"));
			installedHomeBean.setCrsOracleHomeName((String) params.get("CRS_HOME_NAME"));
			installedHomeBean.setAsmOracleHomeLoc((String) params.get("ASM_HOME"));
			installedHomeBean.setAsmOracleHomeName((String) params.get("ASM_HOME_NAME"));
			installedHomeBean.setPlatform((String) params.get("platform"));
			installedHomeBean.setWorkingDir((String) params.get("WORKING_DIR"));
			// populate the corresponding objects in the source selection bean
			populateOraHomeSourceInfo(installedHomeBean, proc);
		}

	}

	public void populateOraHomeSourceInfo(InstalledHomeBean installedHomeBean, DeplProcedure proc)
	{
		// populate the corresponding objects in the source selection bean
		oraHomeSourceInfo = new HashMap();
		oraHomeSourceInfo.put("REG_CLUSTER_BEAN", installedHomeBean.getRegClustersSegBean());
		oraHomeSourceInfo.put("REF_TARGET_NAME", installedHomeBean.getRefHostName());
		oraHomeSourceInfo.put("RAC_HOME", installedHomeBean.getRacOracleHomeLoc());
		oraHomeSourceInfo.put("RAC_HOME_NAME", installedHomeBean.getRacOracleHomeName());
		oraHomeSourceInfo.put("WORKING_DIR", installedHomeBean.getWorkingDir());
		oraHomeSourceInfo.put("CRS_HOME", installedHomeBean.getCrsOracleHomeLoc());
		oraHomeSourceInfo.put("CRS_HOME_NAME", installedHomeBean.getCrsOracleHomeName());
		// A non-empty ASM home location marks ASM for provisioning
		String asmHome = "";
		// A non-empty ASM location sets asmSource to 4, an empty one to 0. ASM_HOME is stored as
		// "" rather than null, which the empty-string checks in the table builders rely on.
		if(!(ProvisioningUtil.isNullOrEmpty(installedHomeBean.getAsmOracleHomeLoc())))
		{
			asmHome = installedHomeBean.getAsmOracleHomeLoc();
			this.setAsmSource(4);			
		}
		else
		{
			this.setAsmSource(0);
		}
		oraHomeSourceInfo.put("ASM_HOME", asmHome);
		String asmHomeName = "";
		// A null ASM home name is stored as "", so setOracleHomeTableData skips the ASM row.
		if(installedHomeBean.getAsmOracleHomeName() != null )
		{
			asmHomeName = installedHomeBean.getAsmOracleHomeName();		
		}
		oraHomeSourceInfo.put("ASM_HOME_NAME", asmHomeName);
		oraHomeSourceInfo.put("HOST_BEAN", installedHomeBean.getHostBean());
		// Translates the platform id through the procedure headers; an unmatched id yields "",
		// which the Windows check below cannot match.
		String pltfFolder = this.getPlatformFolderName(proc, installedHomeBean.getPlatform());		
		oraHomeSourceInfo.put("platform", pltfFolder);
		// The Data Model working dir for windows platform is /tmp,
		// for windows replace "/tmp" by C:\Temp
		if(pltfFolder.indexOf("window") != -1)
		{
			// Only when the folder name contains "window" and the working directory is exactly
			// "/tmp" is WORKING_DIR replaced with C:\Temp; "/tmp/x" or "/var/tmp" are kept.
			if("/tmp".equals(installedHomeBean.getWorkingDir()))
			{
				oraHomeSourceInfo.put("WORKING_DIR", "C:\\Temp");
			}
		}
		// Requires a non-null registered-cluster bean in the message; a null one makes this call
		// throw NullPointerException.
		ProvCommonRegClustersSegBean bean = (ProvCommonRegClustersSegBean)oraHomeSourceInfo.get("REG_CLUSTER_BEAN");
		bean.getSelectedHostARUID();
	}

	public Map getOraHomeSourceInfo()
	{
		return this.oraHomeSourceInfo;
	}

	public void setOraHomeSourceInfo(HashMap hmp)
	{
		this.oraHomeSourceInfo = hmp;
	}

	public String getSrcHomeName()
	{
		// Returns "" only when the map is unset; with the map set, an absent or null entry yields
		// null. The three getters below follow the same rule.
		if(oraHomeSourceInfo != null)
		{
			return (String)oraHomeSourceInfo.get("RAC_HOME_NAME");
		}
		return "";
	}

	public String getSrcHomeLoc()
	{
		if(oraHomeSourceInfo != null)
		{
			return (String)oraHomeSourceInfo.get("RAC_HOME");
		}
		return "";
	}

	public String getSrcHomeWorkingDir()
	{
		if(oraHomeSourceInfo != null)
		{
			return (String)oraHomeSourceInfo.get("WORKING_DIR");
		}
		return "";
	}

	public String getSrcRefTgt()
	{
		if(oraHomeSourceInfo != null)
		{
			return (String)oraHomeSourceInfo.get("REF_TARGET_NAME");
		}
		return "";
	}

	public void setCrsCmpData(ComponentData cmpData)
	{
		this.crsCmpData = cmpData;
	}

	public ComponentData getCrsCmpData()
	{
		return this.crsCmpData;
	}

	public void setRacCmpData(ComponentData cmpData)
	{
		this.racCmpData = cmpData;
	}

	public ComponentData getRacCmpData()
	{
		return this.racCmpData;
	}

	public void setAsmCmpData(ComponentData cmpData)
	{
		this.asmCmpData = cmpData;
	}

	public ComponentData getAsmCmpData()
	{
		return this.asmCmpData;
	}

	public void setRefHostPltfId(String refHostPltfId)
	{
		this.refHostPltfId = refHostPltfId;
	}

	public String getRefHostPltfId()
	{
		return refHostPltfId;
	}

	public void setAsmCompPltfId(String asmCompPltfId)
	{
		this.asmCompPltfId = asmCompPltfId;
	}

	public String getAsmCompPltfId()
	{
		return asmCompPltfId;
	}

	public void setRacCompPltfId(String racCompPltfId)
	{
		this.racCompPltfId = racCompPltfId;
	}

	public String getRacCompPltfId()
	{
		return racCompPltfId;
	}

	public void setCrsCompPltfId(String crsCompPltfId)
	{
		this.crsCompPltfId = crsCompPltfId;
	}

	public String getCrsCompPltfId()
	{
		return crsCompPltfId;
	}

	public FirePartialAction getSelectSaveToSftLib()
	{
		return new FirePartialAction("chkBoxSftLibEvent", true, new String[] {
				"saveToSftLibTable", "tipSftLib" });
	}

	public String getSaveToSwLib()
	{
		return saveToSwLib;
	}

	public void setSaveToSwLib(String a)
	{
		saveToSwLib = a;
	}

/**
 * This method return the platform folder name from supported platforms and plarform directories
 * @param platformId
 * @return String
 */
	public String getPlatformFolderName(DeplProcedure proc, String platformId)
	{
		String platforms = "";
		String platformFolders = "";
		String[] platformList = null;
		String[] platformFoldersList = null;
		String platformFoldername = null;

		// Both headers are comma lists read as parallel arrays. With supportedPlatform "A,B" and
		// platformDirectories "dirA,dirB", id "B" yields "dirB".
		platforms = proc.getHeader("supportedPlatform");
		platformFolders = proc.getHeader("platformDirectories");

		if (platforms != null && platformFolders != null)
		{
			platformList = platforms.split(",");
			platformFoldersList = platformFolders.split(",");
		}
		// If the two lists differ in length, or a header is missing, no lookup happens and "" is
		// returned; entries are not trimmed, so "A, B" holds " B".
		if (platformList != null && platformFoldersList != null
			&& (platformList.length == platformFoldersList.length))
		{
			for (int i = 0; i < platformList.length; i++)
			{
				if (platformList[i] != null && platformList[i].equals(platformId))
				{
					platformFoldername = platformFoldersList[i];
					break;
				}
			}
		}
		if (null == platformFoldername)
		{
			platformFoldername = "";
		}
		return platformFoldername;
	}

/**
 * This method get files to excluded from display page for different product types
 * @param String prodType
 * @return String
 */
	public String getFilesToBeExcluded(String prodType)
	{
		int index = 0;
		// The match is case-insensitive; CRS, RAC and ASM map to rows 0, 1 and 2, any other text
		// maps to row 0, and a null type throws NullPointerException.
		if ( prodType.equalsIgnoreCase("CRS") )
			index = 0;
		if ( prodType.equalsIgnoreCase("RAC") )
			index = 1;
		if ( prodType.equalsIgnoreCase("ASM") )
			index = 2;

		GenDataObjectList m_table = getClusterTable();
		DictionaryData aRow = null;
		// Returns "" when the table has fewer rows than the index; otherwise it reads the exclude
		// column at that row position, whichever product is there.
		if ( index >= m_table.getMax() )
			return "";
		aRow = (DictionaryData) m_table.getActualItem(index);
		return (String) aRow.selectValue(null,"SOURCE_FILES_TO_EXCLUDE_COL");
	}

 /**
 * This method returns the RAC version of the source components.
 * @return String
 */
	public String getSrcVersion()
	{
			// installed home or software library
			if (!getSrcSftLibSelected())
			{
				// When getSrcSftLibSelected is false, the version comes from the RAC component
				// data; otherwise it comes from the registered-cluster bean's selected RAC
				// version. Either source being absent gives null.
				return (racCmpData!=null)?(racCmpData.getProductVersion()):null;
			}
			ProvCommonRegClustersSegBean regClustersBean = null;
			if(oraHomeSourceInfo != null)
			{
				regClustersBean =
					(ProvCommonRegClustersSegBean)oraHomeSourceInfo.get("REG_CLUSTER_BEAN");
			}
			return regClustersBean != null? regClustersBean.getSelectedRACVersion():null;
	}

/**
 * This method returns the product version.
 * based on the product type passed. The possible Product type are
 * CRS_, RAC_ or ASM_. It returns empty string if the product type is other than
 * these.
 * @param productType
 * @return String pdtVersion
 */
	public String getProductVersion(String productType)
	{
		String pdtVersion = "";
		// A null product type returns "" at once.
		if(null == productType)
		{
			LOGGER.debug("Invalid Product type.");
			return pdtVersion;
		}

		// getSrcOracleHomeSelected is the negation of srcOracleHomeSelected, so this branch runs
		// when that field is false, and it takes versions from the chosen component data.
		if(getSrcOracleHomeSelected())
		{
			LOGGER.debug("Source selected is from installed Oracle home");

			if(productType.equals("ASM_"))
			{
				// ASM uses its own component data unless asmSource is 1, in which case it uses the
				// RAC component data; a missing component leaves "".
				if(!getSameSourceRac())
				{
					LOGGER.debug("ASM and RAC are not from the same source");
					if(getAsmCmpData() == null)
					{
						LOGGER.debug("ASM component data is NULL, setting version to empty string");
						pdtVersion = "";
					}
					else
					{
						pdtVersion = getAsmCmpData().getProductVersion();
						LOGGER.debug("ASM component data version: " + pdtVersion);
					}
				}
				else
				{
					if(getRacCmpData() != null)
					{
						pdtVersion = getRacCmpData().getProductVersion();
						LOGGER.debug("RAC and ASM from same component, ASM component data version: " + pdtVersion);
					}
					else
					{
						LOGGER.debug("RAC and ASM from same component, but RAC component data is also NULL");
					}
				}
			}
			else if(productType.equals("RAC_"))
			{
				if(getRacCmpData() != null)
				{
					pdtVersion = getRacCmpData().getProductVersion();
					LOGGER.debug("RAC component data version: " + pdtVersion);
				}
				else
				{
					LOGGER.debug("RAC component data is NULL, setting version to empty string");
					pdtVersion = "";
				}
			}
			else if(productType.equals("CRS_"))
			{
				if(getCrsCmpData() != null)
				{
					pdtVersion = getCrsCmpData().getProductVersion();
					LOGGER.debug("CRS component data version: " + pdtVersion);
				}
				else
				{
					LOGGER.debug("CRS component data is NULL, setting version to empty string");
					pdtVersion = "";
				}
			}
			else
			{
				LOGGER.debug("Unsupported product type, not CRS, RAC or ASM");
				pdtVersion = "";
			}
		}
		else
		{
			// The versions start as null; if the registered-cluster bean is missing they stay
			// null, so the chosen version is null.
			String racVersion = null;
			String crsVersion = null;
			String asmVersion = null;

			LOGGER.debug("Source selected is from software library");
			Map hmpOracleHome = getOraHomeSourceInfo();
			if(hmpOracleHome != null && hmpOracleHome.containsKey("REG_CLUSTER_BEAN"))
			{
				ProvCommonRegClustersSegBean regClusterBean = (ProvCommonRegClustersSegBean)hmpOracleHome.get("REG_CLUSTER_BEAN");
				if(regClusterBean != null)
				{
					racVersion = regClusterBean.getSelectedRACVersion();
					crsVersion = regClusterBean.getSelectedCRSVersion();
					// The ASM version is read only when ASM is applicable to the selected cluster;
					// otherwise it takes the fallback below.
					if (regClusterBean.isSelectedASMApplicable())
					{
						// If ASM Home is applicable, it means that for the cluster
						// which has been selected, ASM could be installed.
						// However, it does not mean that the user selected an ASM source.
						asmVersion = regClusterBean.getSelectedASMVersion();
					}

					// In this branch getSrcSftLibSelected is true, so getSrcVersion returns the
					// bean's RAC version. If that is empty too, the literal is used: an empty
					// racVersion with a null getSrcVersion becomes "11.1.0.1.0".
					String version = getSrcVersion();
					if (null == version || version.equals(""))
					{
						version = "11.1.0.1.0";
					}

					if (null == racVersion || racVersion.equals(""))
					{
						racVersion = version;
					}

					if (null == crsVersion || crsVersion.equals(""))
					{
						crsVersion = version;
					}
					if (null == asmVersion || asmVersion.equals(""))
					{
						asmVersion = version;
					}
					LOGGER.debug("version version: " + version);
					LOGGER.debug("CRS Product version: " + crsVersion);
	      			LOGGER.debug("RAC Product version: " + racVersion);
					LOGGER.debug("ASM Product version: " + asmVersion);
				}
				else
				{
					LOGGER.debug("ProvCommon Reg Clusters Bean could not be obtained from Ora Home Source Info map");
				}
			}
			else
			{
				LOGGER.debug("Ora Home Source Info map from Source selection bean is NULL or does not contain ProvCommon Reg Clusters Bean");
			}

			// An unknown product type leaves pdtVersion at "" in this branch.
			if(productType.equals("CRS_"))
			{
				pdtVersion = crsVersion;
			}
			else if(productType.equals("RAC_"))
			{
				pdtVersion = racVersion;
			}
			else if(productType.equals("ASM_"))
			{
				pdtVersion = asmVersion;
			}
		}

		return ProvCommonUtil.NVL(pdtVersion);
	}

}
