/*
 * Builds and configures the UI beans an extend-cluster page uses: the cluster selection segment
 * bean, the selected-targets bean, a credentials bean whose class depends on
 * ProvCommonUtil.isNGDP, and an exclude-files bean for the CRS, RAC and optional ASM homes.
 * update112HomeDetails sets the 11.2 flag that updateSelectedTargetsBean later reads through
 * getB112Home and passes to SelectedTargetsBean.setData. Host beans for the selected cluster come
 * from ExtendClusterTargetSelUtil.
 */
package oracle.sysman.pp.ec.ui.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonExcludeFilesBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.databeans.ProvCommonExcludeFilesDataBean;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRegClustersHelper;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.ec.ui.beans.CredentialsBean;
import oracle.sysman.pp.ec.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.ec.ui.beans.CredentialsNGBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.ec.ui.databeans.DeplProcDataBean;
import oracle.sysman.pp.ec.ui.test.ExtendClusterTestHelper;

import org.apache.log4j.Category;

public class ExtendClusterUIBeanUtil {
    
    private static ExtendClusterUIBeanUtil instance = null;
    /**
     * The logger is registered under ExtendClusterSessionUtil's category, so these messages appear
     * under that name.
     */
    private static final Category LOGGER    = Category.getInstance(ExtendClusterSessionUtil.class);

    
    private ExtendClusterUIBeanUtil() {	
    }

    public static ExtendClusterUIBeanUtil getInstance() {
	
		if (instance == null) {
		    
		    instance = new ExtendClusterUIBeanUtil();
		    
		}
		
		return instance;
    }
    
    /**
     * Returns a freshly initialised segment bean tied to the request. It sources its reference
     * list from CRS, is bound to the deployment procedure GUID and returns to the extend-cluster
     * console page, with delete-cluster mode turned off.
     */
    public ProvCommonClusterSelectSegmentBean buildClusterSelectSegBean(HttpServletRequest request, String dpGUID, DeplProcDataBean dpBean) {
		
		System.out.println("ExtendClusterUIBeanUtil.buildProvCommonClusterSelectSegmentBean : Method Entry");
	
		ProvCommonClusterSelectSegmentBean retBean = null;
		retBean = new ProvCommonClusterSelectSegmentBean(request);
		retBean.initialiseBean();
		retBean.setRefPopListSourceAsCRS("TRUE"); /* Set it as CRS */
		
		/* Make Items which are not required for Extend Cluster Invisible */
		retBean.getPartialParentTargets().addAll(Arrays.asList("itemizedWarningBox", "credsHideShow", "sharedHomeHideShow", "selectedTgtsHeader"));
		
		retBean.setProcGUID(dpGUID);
		
		retBean.setReturnURL("/em/console/ec/ExtendCluster");

		retBean.setIsDeleteClusterMode(false);
		retBean.setRegClustersAltText(request);
		retBean.setDisplayExcludeFiles(false); // don't show the button
		retBean.setExcludedFilesTableRendered(true); // show the table
		retBean.setOracleBaseUserOptionRendered(true);
		System.out.println("ExtendClusterUIBeanUtil.buildProvCommonClusterSelectSegmentBean : Method Exit");
		
		return retBean;
	}
    
    /**
     * Marks the bean as an 11.2 home when compareVersion returns 0 or more, taken to mean 11.2.0.1.0
     * or later, so exactly 11.2.0.1.0 counts. Otherwise the GNS and policy-managed flags
     * are also cleared. If no RAC bean is found, the flags are left as they were.
     */
    public void update112HomeDetails(Map clusterDataMap,
	    ProvCommonClusterSelectSegmentBean retBean) {

	ProvCommonRegClustersHelper clusterHelper = ProvCommonRegClustersHelper
		.getInstance();

	// The RAC database bean is looked up from clusterDataMap by the selected RAC target name.
	ProvCommonRACDatabaseDataBean  racDBDataBean =  clusterHelper.getRACDBDataBean(clusterDataMap,
		retBean.getSelectedRACTargetName());
	
	if(null != racDBDataBean){
	String  sDBVersion = racDBDataBean.getRacDBVersion();
	int result = ProvCommonUtil.compareVersion(sDBVersion, "11.2.0.1.0" );
	
	
	if(result >= 0)
	    retBean.setB112Home(true);
	else{
		retBean.setB112Home(false);
		retBean.setClusterGNSConfigured(false);
		retBean.setDbPolicyManaged(false);
	}
	}
	// Logged after either branch, and also when no RAC bean was found, in which case the values
	// shown are those set earlier.
	LOGGER.info("++++ :" + retBean.getClusterGNSConfigured() + " : "
		+ retBean.getDbPolicyManaged());
    }
	
	/**
	 * Creates an empty bean bound to the request; its data is filled later through setData, for
	 * example by updateSelectedTargetsBean.
	 */
	public SelectedTargetsBean buildSelectedTargetsBean(HttpServletRequest request) {
	
		LOGGER.info("ExtendClusterUIBeanUtil.buildSelectedTargetsBean : Method Entry");
	
		SelectedTargetsBean bean = null;
	
		bean = new SelectedTargetsBean(request);
	
		LOGGER.info("ExtendClusterUIBeanUtil.buildSelectedTargetsBean : Method Entry");
	
		return bean;
	}
	
	/**
	 * Adds the cluster's host beans, minus RAC hosts, to selectedTgtsMap, replacing entries with
	 * the same host name. It then loads the map into bean with the CRS target list, the work
	 * directory for the selected host's ARU id and the 11.2 flag. selectedTgtsMap, rBean and
	 * dpBean must not be null.
	 */
	public void updateSelectedTargetsBean(HttpServletRequest request, ProvCommonClusterSelectSegmentBean rBean, 
		    Map hostDataMap, Map selectedTgtsMap, DeplProcDataBean dpBean, SelectedTargetsBean bean) {
			
			LOGGER.info("ExtendClusterUIBeanUtil.updateSelectedTargetsBean : Method Entry");
	
			ExtendClusterTargetSelUtil tgtSelUtil = ExtendClusterTargetSelUtil.getInstance();
			List clusterTgts = null;
			List racTgts = null;
			Map hostBeanOfCluster = null;

			clusterTgts = rBean.getSelectedCRSTargetList();
			racTgts = rBean.getSelectedRACTargetList();
			
			hostBeanOfCluster = tgtSelUtil.getHostBeanMapForCluster(hostDataMap, clusterTgts, racTgts);	
			
			selectedTgtsMap.putAll(hostBeanOfCluster);
			
			bean.setData(selectedTgtsMap, clusterTgts, dpBean.getPlatformWorkDirectory(rBean.getSelectedHostARUID()), rBean.getB112Home());
			
			// Runs after setData, on the same request, bean, map, CRS list and 11.2 flag.
			ExtendClusterTestHelper.getInstance().populateSelectedTargets(request, bean, selectedTgtsMap, clusterTgts, rBean.getB112Home());
			
			LOGGER.info("ExtendClusterUIBeanUtil.updateSelectedTargetsBean : Method Entry");
	}

    /**
     * Returns a CredentialsNGBean when isNGDP holds for the request, otherwise a CredentialsBean
     * initialised with false; the NG bean gets no initialiseBean call here.
     */
    public CredentialsCommonBean buildCredentialsBean(
	    HttpServletRequest request) {

	LOGGER.info("ExtendClusterUIBeanUtil.buildCredentialsBean : Method Entry");

	CredentialsCommonBean retBean = null;
	if (ProvCommonUtil.isNGDP(request)) {

	    retBean = new CredentialsNGBean(request);

	} else {

	    retBean = new CredentialsBean(request);
	    retBean.initialiseBean(false);
	}
	LOGGER.info("ExtendClusterUIBeanUtil.buildCredentialsBean : Method Entry");
	return retBean;
    }
    
    /**
     * Builds one exclude-pattern entry for the CRS home and one for the RAC home, plus one for the
     * ASM home only when ASM applies; the ASM entry shares the database pattern. The CRS and RAC
     * versions are checked separately, so one home can switch patterns while the other keeps the
     * default.
     */
    public ProvCommonExcludeFilesBean buildExcludeFilesBean(HttpServletRequest request, ProvCommonClusterSelectSegmentBean regClustersBean) {		
		String crsExcludePattern = null;
		String dbExcludePattern = null;
		ProvCommonExcludeFilesDataBean dataBean = null;

		List listOfDataBeans = new ArrayList();
		crsExcludePattern = "log/*,crs/init,racg/dump,srvm/log,cdata,EMStagedPatches";
		dbExcludePattern = "log/*,EMStagedPatches,oratab,*.trc,*.dbf,cdump,listener.ora,dbs/*";

		String crsVersion = regClustersBean.getSelectedCRSVersion();
		if (isDb12AndHigher(crsVersion)) {
			crsExcludePattern = "log/.*,crs/init,racg/dump,srvm/log,cdata,EMStagedPatches";
		}
		String racVersion = regClustersBean.getSelectedRACVersion();
		if (isDb12AndHigher(racVersion)) {
			dbExcludePattern = "log/.*,EMStagedPatches,oratab,*.trc,*.dbf,cdump,listener.ora,dbs/.*";
		}

		dataBean = new ProvCommonExcludeFilesDataBean(regClustersBean.getSelectedCRSOH(), "CRS",
				crsExcludePattern);
	
		listOfDataBeans.add(dataBean);
	
		dataBean = new ProvCommonExcludeFilesDataBean(regClustersBean.getSelectedRACOH(), "RAC", dbExcludePattern);
	
		listOfDataBeans.add(dataBean);
	
		if (regClustersBean.isSelectedASMApplicable()) {
		    dataBean = new ProvCommonExcludeFilesDataBean(regClustersBean.getSelectedASMOH(), "ASM", dbExcludePattern);
	
		    listOfDataBeans.add(dataBean);
		}
	
		System.out.println("List of Exclude File List Data Beans : " + listOfDataBeans);
		return new ProvCommonExcludeFilesBean(request, listOfDataBeans);
    }	
    
    /* check for a version later than 12.0.0.0.0 */
    public static boolean isDb12AndHigher(String version) {
    	// A null or empty version returns false without parsing; otherwise the result is what
    	// laterThan reports against the 12.0.0.0.0 base.
    	boolean retval = false;
    	String BASE_12_VERSION = "12.0.0.0.0";
    	if(!DbCommonUtil.isNullOrEmpty(version)) {
    		OiiiVersion oiiver = new OiiiVersion(version);
    		OiiiVersion oiiverBase = new OiiiVersion(BASE_12_VERSION);
			if (oiiver.laterThan(oiiverBase))
			{
				retval  = true;
			}
    	}
		return retval;
	}
	
}
