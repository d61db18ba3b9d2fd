/*
 * Builds the credentials page state for a cluster provisioning flow from the targets and Oracle
 * homes picked in a cluster selection bean. The constructor creates and configures five
 * credentials segment beans: homes, root, ls, ASM and DB. setData copies the selection into
 * fields, fills the homes bean with one row per distinct Oracle home, and decides which sections
 * render. It also caches the RAC database's saved preferred credentials. Later lookups take the
 * same selection bean and ask the matching segment bean for the entered credentials, reducing each
 * result to a user name, password, credential name or reference GUID; the DB SYS lookup also reads
 * the preferred credentials cached by setData.
 */
package oracle.sysman.pp.ec.ui.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanNG;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBeanNG;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.common.util.ProvCommonCredUtil;

import org.apache.log4j.Category;

/**
 * Overrides the homes and ls segment bean getters with the NG bean type, while the DB and ASM
 * sections keep the plain ProvCommonCredentialsSegBean.
 */
public class CredentialsNGBean extends CredentialsCommonBean {

    /**
     * Homes bean holds one credentials row per distinct Oracle home path; setData fills it and
     * getHomeCredentials reads from it.
     */
    private ProvCommonCredentialsSegBeanNG homesSegBean;
    private ProvCommonCredentialsSegBeanNG lsSegBean;
    /**
     * Root bean is filled with the reference host alone and is queried with a null home in
     * getRootCredentials.
     */
    private ProvCommonCredentialsSegBeanNG rootCredSegBean;
    /**
     * The ASM and DB beans are configured in setData with preferred credentials unselected and SYS
     * as the user name.
     */
    private ProvCommonCredentialsSegBean asmSegBean;
    private ProvCommonCredentialsSegBean  dbSegBean;

    private static final Category LOGGER = Category.getInstance(CredentialsBean.class);

    /**
     * Selection copied from the cluster selection bean by setData; setDbPrefCreds reads selRACTgt
     * from here, so these fields must be set before it runs.
     */
    private String selClusterTgt      		= null;
    private String selClusterOH       		= null;
    private String selRACTgt          		= null;
    private String selRACOH           		= null;
    private String selASMTgt          		= null;
    private String selASMOH           		= null;
    private String selRefTgt          		= null;
    private String selRefTgtAgentOH   		= null;
    private String selRefTgtAgentTarget   	= null;

    /**
     * Preferred database credentials cached by setDbPrefCreds; each stays null until setData runs
     * with a RAC target, and also when no complete saved credential exists.
     */
    private ProvCommonCredentialsDataBean dbNormalPrefCreds = null;
    private ProvCommonCredentialsDataBean dbSysdbaPrefCreds = null;


    /**
     * Constructor
     *
     * @param request
     */
    public CredentialsNGBean(HttpServletRequest request) {
        // The initialise methods create a segment bean only when the field is still null, so once
        // this constructor returns every segment bean getter returns a configured bean.
        super(request);
        // initialise the segmented beans.
        initialiseSegBeans(request);
    }

    /**
     * setData
     * This method is to set data to segmented beans
     *
     * @param credsMap      Map
     * @param rBean         ProvCommonClusterSelectSegmentBean
     * @return Nothing
     */
    @Override
    public void setData(Map credsMap, ProvCommonClusterSelectSegmentBean rBean, HttpServletRequest request)
    {
        LOGGER.info("CredentialsBean.setData : Method Entry");
        // All nine selections are copied first, so later steps work from fields rather than rBean;
        // a second setData call overwrites the previous selection.
        selClusterTgt		= rBean.getSelectedCRSTargetName();
        selClusterOH		= rBean.getSelectedCRSOH();
        selRACTgt		= rBean.getSelectedRACTargetName();
        selRACOH	   	= rBean.getSelectedRACOH();
        selASMTgt		= rBean.getSelectedASMTargetName();
        selASMOH		= rBean.getSelectedASMOH();
        selRefTgt		= rBean.getRefTgtListSelVal();
        selRefTgtAgentOH	= rBean.getRefTgtAgentLoc();
        selRefTgtAgentTarget	= rBean.getRefTgtAgentTarget();

        LOGGER.debug("Selected Cluster Target Name : "+selClusterTgt);
        LOGGER.debug("Selected Cluster Oracle Home : "+selClusterOH);
        LOGGER.debug("Selected RAC Target Name : "+selRACTgt);
        LOGGER.debug("Selected RAC Oracle Home : "+selRACOH);
        LOGGER.debug("Selected ASM Target Name : "+selASMTgt);
        LOGGER.debug("Selected ASM Oracle Home : "+selASMOH);
        LOGGER.debug("Selected Reference Host Name : "+selRefTgt);
        // The homes, ASM and DB sections are built only when a RAC target is selected; otherwise
        // the else branch hides ASM and DB and clears the homes rows.
        if(selRACTgt != null && !selRACTgt.equals(""))
        {

            boolean isASM = rBean.isSelectedASMApplicable();
            LOGGER.debug("Is ASM Applicable for selected RAC cluster : " + isASM);

            LOGGER.debug("Going for setData call on the home segment bean");
            // Keyed by Oracle home path with insertion order kept, so rows appear as CRS, RAC,
            // ASM, then agent. Example: CRS /u01/grid, RAC /u01/db, ASM /u01/grid gives two rows,
            // /u01/grid and /u01/db.
            LinkedHashMap listOfHomes = new LinkedHashMap();

            // The CRS row is added only when both the CRS home and the CRS target are non-empty.
            if(ProvCommonUtil.isNullOrEmpty(selClusterOH)==false && ProvCommonUtil.isNullOrEmpty(selClusterTgt)==false)
            {
                if(listOfHomes.containsKey(selClusterOH))
                {
                    LOGGER.debug("The crs Home " + selClusterOH + " already has a Credentials entry, so ignoring it for the crs  " + selRACTgt);
                    selRACTgt = null; // do a reset here. Need to come up w/ a better way of doing this.
                }
                else
                {
                    LOGGER.debug("Got the Credentials Data Map crs tgt " + selClusterTgt + " with OH " + selClusterOH);
                    LOGGER.debug("Adding the data to the map");
                    // Every row gets the reference host as its host, whichever target the home
                    // belongs to.
                    listOfHomes.put(selClusterOH, getCredsDataBean(selClusterOH, selRefTgt));
                }
            }

            LOGGER.debug("Creating the Oracle Home / Host Credentials Segment Bean for the DB "+ selRACTgt);
            if(ProvCommonUtil.isNullOrEmpty(selRACTgt) == false && ProvCommonUtil.isNullOrEmpty(selRACOH) == false)
            {
                // Keys are Oracle home paths, so a RAC home equal to the CRS home gets one row
                // only. In that case selRACTgt is kept, so the DB section still shows the RAC
                // target and its preferred credentials are looked up.
                if(listOfHomes.containsKey(selRACOH))
                {
                    // just ignore the RAC one.
                    LOGGER.debug("The RAC Home " + selRACOH + " already has a Credentials entry, so ignoring it for the RAC DB "+ selRACTgt);
                }
                else
                {
                    LOGGER.debug("Got the Credentials Data Map RAC tgt " + selRACTgt + " with OH " + selRACOH);
                    LOGGER.debug("Adding the data to the map");
                    listOfHomes.put(selRACOH, getCredsDataBean(selRACOH, selRefTgt));
                }
            }
            LOGGER.debug("Done Creating the Oracle Home / Host Credentials Segment Bean for the DB "+ selRACTgt);
            LOGGER.debug("End of adding the RAC Home Credentials");

            LOGGER.debug("Creating the Oracle Home / Host Credentials Segment Bean for the ASM  "+selASMTgt);
            if(ProvCommonUtil.isNullOrEmpty(selASMTgt) == false && ProvCommonUtil.isNullOrEmpty(selASMOH) == false)
            {
                // An ASM home that shares a path with the CRS or RAC home adds no second row.
                // As in the RAC case, selASMTgt is kept, so the ASM section can still show it.
                if(listOfHomes.containsKey(selASMOH))
                {
                    // just ignore the ASM one.
                    LOGGER.debug("A row for the ASM Oracle home already added: " + selASMOH);

                }
                else
                {
                    LOGGER.debug("Got the Credentials Data Map ASM tgt " + selASMTgt + " with OH " + selASMOH);
                    LOGGER.debug("Adding the data to the map");
                    listOfHomes.put(selASMOH, getCredsDataBean(selASMOH, selRefTgt));
                    LOGGER.debug("Done Creating the Oracle Home / Host Credentials Segment Bean for the ASM Tgt (if any) "+ selASMTgt);
                }
            }

            // now build the Agent home
            LOGGER.debug("Starting to add the Agent Home Credentials");
            // The agent put has no containsKey check, so an agent home equal to an earlier path
            // replaces that row's data bean; LinkedHashMap keeps the row in its first position.
            if(ProvCommonUtil.isNullOrEmpty(selRefTgtAgentTarget)  == false && ProvCommonUtil.isNullOrEmpty(selRefTgtAgentOH) == false)
            {
                LOGGER.debug("Got the Credentials Data Map for Agent Tgt " + selRefTgtAgentTarget + " with OH " + selRefTgtAgentOH);
                listOfHomes.put(selRefTgtAgentOH, getCredsDataBean(selRefTgtAgentOH, selRefTgt));
                LOGGER.debug("End of adding the Agent Home Credentials");
            }
            // Rows go to the homes bean in insertion order, each tied to the reference host passed
            // alongside.
            getHomesSegBean().setData(new ArrayList(listOfHomes.values()), selRefTgt);


            // The ASM section renders only when the selection reports ASM as applicable and
            // getB112Home is false; in that case ASM preferred credentials are disabled and
            // unselected, override is chosen and the user name is fixed to sys.
            if(isASM && (rBean.getB112Home() == false))
            {
                LOGGER.debug("ASM is applicable, performing settings on bean to display the ASM sub section");
                setAsmCredsSecRendered("true");
                setAsmTargetName(selASMTgt);
                LOGGER.debug("Disabling usage of ASM sys preferred credentials");
                getAsmSegBean().setPrefCredsDisabled("true");
                getAsmSegBean().setPrefCredsSel("false");
                getAsmSegBean().setOverridePrefCredsSel("true");
                getAsmSegBean().setSameUserName("sys");
            }
            else
            {
                LOGGER.debug("ASM is not applicable, performing settings on bean to hide the ASM sub section");
                setAsmCredsSecRendered("false");
            }

            // In the RAC branch the DB section always renders. setDbPrefCreds caches the preferred
            // credentials first, but the DB bean is then set to not use them. getClusterDBCredData
            // consults the cache only if that flag later reads "true".
            setDbTargetName(selRACTgt);
            setDbCredsSecRendered("true");
            setDbPrefCreds();
            getDbSegBean().setPrefCredsSel("false");
            getDbSegBean().setOverridePrefCredsSel("true");
            getDbSegBean().setSameUserName("sys");
        }

        else
        {
            // With no RAC target, the homes bean gets an empty list and an empty host, so no home
            // rows render.
            setAsmCredsSecRendered("false");
            setDbCredsSecRendered("false");
            getHomesSegBean().setData(new ArrayList(), "");

        }


        //creds for root
        List hostList = new ArrayList();
        hostList.add(selRefTgt);
        getRootCredSegBean().setData(hostList);

        // On a Windows CRS platform the root credentials section and the sudo tip are hidden; on
        // any other platform both render.
        if (ProvisioningUtil.isPlatformWindows(rBean.getSelectedCRSPlatformID()))
        {
            setCredsForRootRendered("false");
            setSudoTipRendered("false");
        }
        else
        {
            setCredsForRootRendered("true");
            setSudoTipRendered("true");
        }


        LOGGER.info("CredentialsBean.setData : Method Exit");
    }

    /**
     * Initialise Default Database preferred credentials using cluster data.
     */
    private void setDbPrefCreds(){

        // Each lookup uses the RAC target name; getDBCredData turns a missing or incomplete saved
        // credential into null, so either cache field can end up null independently.
        ProvCommonCredentialsDataBean credData= null;

        credData = getDBCredData(ProvCommonCredUtil.getRacDBNormalPreferedCredential(selRACTgt));
        dbNormalPrefCreds = credData;

        credData =  getDBCredData(ProvCommonCredUtil.getRacDBSysdbaPreferedCredential(selRACTgt));
        dbSysdbaPrefCreds = credData;

    }

    /**
     * Create a ProvCommonCredentialsDataBean
     *
     * @param cred
     * @return
     */
    private ProvCommonCredentialsDataBean getDBCredData(EMCredential cred){
        // Returns null unless cred is non-null and both its user name and password are non-null
        // and non-empty; the returned bean carries only those two values.
        ProvCommonCredentialsDataBean credData= null;

        if (cred != null) {
         String name = ProvCommonCredUtil.getUserNameInRacDBCredential(cred);
         String passwd = ProvCommonCredUtil.getPasswordInRacDBCredential(cred);
         if( name == null || passwd == null || name.isEmpty() || passwd.isEmpty() ){
            // there is no saved preferred credential

         } else {
            credData = new ProvCommonCredentialsDataBean();
            credData.setUsername(name);
            credData.setPassword(passwd);
         }
        }

       return credData;
    }


    /**
     * initialiseSegBeans
     *
     * @param request HttpServletRequest
     * @return nothing
     */
    @Override
    public void initialiseSegBeans(HttpServletRequest request)
    {
        // Each initialise method creates its bean only when absent and then re-applies its
        // settings, so calling this again reconfigures the existing beans instead of replacing
        // them.
        initialiseHomesSegBean(request);
        initialiseRootCredSegBean(request);
        initialiseLsSegBean(request);
        initialiseAsmSegBean(request);
        initialiseDbSegBean(request);
    }

    /**
     * The NG type here narrows the overridden return type for the homes and ls beans.
     */
    @Override
    public ProvCommonCredentialsSegBeanNG getHomesSegBean()
    {
        return homesSegBean;
    }

    public void setHomesSegBean(ProvCommonCredentialsSegBeanNG homesSegBean)
    {
        this.homesSegBean = homesSegBean;
    }

    @Override
    public ProvCommonCredentialsSegBeanNG getLsSegBean()
    {
        return lsSegBean;
    }

    public void setLsSegBean(ProvCommonCredentialsSegBeanNG lsSegBean)
    {
        this.lsSegBean = lsSegBean;
    }

    public ProvCommonCredentialsSegBeanNG getRootCredSegBean()
    {
        return rootCredSegBean;
    }

    public void setRootCredSegBean(ProvCommonCredentialsSegBeanNG rootCredSegBean)
    {
        this.rootCredSegBean = rootCredSegBean;
    }


    @Override
    public ProvCommonCredentialsSegBean getDbSegBean()
    {
        return dbSegBean;
    }

    public void setDbSegBean(ProvCommonCredentialsSegBean dbSegBean)
    {
        this.dbSegBean = dbSegBean;
    }

    @Override
    public ProvCommonCredentialsSegBean getAsmSegBean()
    {
        return asmSegBean;
    }

    public void setAsmSegBean(ProvCommonCredentialsSegBean asmSegBean)
    {
        this.asmSegBean = asmSegBean;
    }

    @Override
    public void initialiseHomesSegBean(HttpServletRequest request)
    {
        // The homes, root and ls beans are all NG beans built with "host"; the DB and ASM beans
        // use the plain constructor.
        if (getHomesSegBean() == null)
            setHomesSegBean(new ProvCommonCredentialsSegBeanNG(request, "host"));

        getHomesSegBean().initialiseBean(  true
        								 , true
        								 , true
                                         , false
        					            );

        // The homes, root, DB and ASM beans register "credsHideShow" as a partial parent target;
        // the ls bean registers none.
        getHomesSegBean().getPartialParentTargets().addAll(Arrays.asList(new String[]{"credsHideShow"}));
        // The homes bean starts with choice "E", while the root, ls, DB and ASM beans start with
        // "A".
        getHomesSegBean().setHomeCredsChoiceSel("E");
    }

    public void initialiseRootCredSegBean(HttpServletRequest request)
    {
        if (getRootCredSegBean() == null)
            setRootCredSegBean(new ProvCommonCredentialsSegBeanNG(request, "host"));
        // Rendered here by default; setData turns it off again when the CRS platform is Windows.
        setCredsForRootRendered("true");
        // Same eight-flag configuration as the DB and ASM beans.
        getRootCredSegBean().initialiseBean(true,
                                            false,
                                            true,
                                            true,
                                            true,
                                            true,
                                            false,
                                            true);
        getRootCredSegBean().getPartialParentTargets().addAll(Arrays.asList(new String[]{"credsHideShow"}));
        getRootCredSegBean().setHomeCredsChoiceSel("A");
    }

    @Override
    public void initialiseLsSegBean(HttpServletRequest request)
    {
        if (getLsSegBean() == null)
            setLsSegBean(new ProvCommonCredentialsSegBeanNG(request, "host"));
        // The ls bean uses the four-flag form with the first two flags false, unlike the homes
        // bean, which sets the first three true.
        getLsSegBean().initialiseBean(false,
                                    false,
                                    true,
                                    false);
        getLsSegBean().setHomeCredsChoiceSel("A");
    }

    @Override
    public void initialiseDbSegBean(HttpServletRequest request)
    {
        // The DB bean is an anonymous subclass so it can supply its own preferred credential type
        // list; it is created only once, on the first call.
        if (getDbSegBean() == null)
            setDbSegBean(new ProvCommonCredentialsSegBean(request)
            {
                /**
                 * Offers both normal and SYSDBA database credentials as preferred credential types.
                 */
                protected void initPrefCredsTypeChoice(
                        boolean isPrefCredsTypeChoiceRendered,
                        boolean isNormalPrefCredsTypeRendered,
                        boolean isPrevPrefCredsTypeRendered)
                {
                    DictionaryData aData                            = null;
                    // A fresh list is built on each call, so it holds at most two entries: normal
                    // first, then SYSDBA.
                    ListDataObjectList prefCredsTypeChoice          = new ListDataObjectList();

                    // The rendered flag is stored as the string "true" or "false".
                    setPrefCredsTypeChoiceRendered(new Boolean(isPrefCredsTypeChoiceRendered).toString());
                    if (isNormalPrefCredsTypeRendered)
                    {
                        aData = new DictionaryData();
                        aData.put("PREF_CREDS_TYPE_TEXT", "Normal Database Credentials");
                        // The values "N" and "P" are the same codes getClusterDBCredData compares
                        // against to choose dbNormalPrefCreds or dbSysdbaPrefCreds.
                        aData.put("PREF_CREDS_TYPE_VAL", "N");
                        prefCredsTypeChoice.addItem(aData);
                    }
                    if (isPrevPrefCredsTypeRendered)
                    {
                        aData = new DictionaryData();
                        aData.put("PREF_CREDS_TYPE_TEXT", "SYSDBA Database Credentials");
                        aData.put("PREF_CREDS_TYPE_VAL", "P");
                        prefCredsTypeChoice.addItem(aData);
                    }
                    // The new list replaces any earlier choice list on the bean.
                    setPrefCredsTypeChoice(prefCredsTypeChoice);
                }
            });
        getDbSegBean().initialiseBean(true, false, true, true,
                                      true, true, false, true);
        getDbSegBean().getPartialParentTargets().addAll(Arrays.asList(new String[]{"credsHideShow"}));
        getDbSegBean().setHomeCredsChoiceSel("A");
    }

    @Override
    public void initialiseAsmSegBean(HttpServletRequest request)
    {
        // The ASM bean keeps the default preferred credential type choice; only the DB bean
        // overrides it.
        if (getAsmSegBean() == null)
            setAsmSegBean(new ProvCommonCredentialsSegBean(request));
        getAsmSegBean().initialiseBean(true,
                                       false,
                                       true,
                                       true,
                                       true,
                                       true,
                                       false,
                                       true);
        getAsmSegBean().getPartialParentTargets().addAll(Arrays.asList(new String[]{"credsHideShow"}));
        getAsmSegBean().setHomeCredsChoiceSel("A");
    }

    /**
     * Builds one homes row holding just the Oracle home path and the host; no user name or
     * password is set here.
     */
    private ProvCommonCredentialsDataBeanNG getCredsDataBean(String targetOH, String targetHost) {
        ProvCommonCredentialsDataBeanNG dataBean = new ProvCommonCredentialsDataBeanNG();
        dataBean.setCredsHome(targetOH);
        dataBean.setCredHost(targetHost);
        return dataBean;
    }


    /**
     * The CRS target name is only logged; the lookup key is the reference host plus the CRS Oracle
     * home.
     */
    public EMCredentialReference getCRSHomeCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException
    {
        LOGGER.debug("CRS Target name for preferred credential data search: "+rBean.getSelectedCRSTargetName());
        // Homes that share a path pass identical arguments, so CRS, RAC, ASM and agent lookups for
        // the same path ask the homes bean for the same row.
        EMCredentialReference actualCreds = getHomeCredentials(rBean.getRefTgtListSelVal(), rBean.getSelectedCRSOH());
        LOGGER.debug("Resultant crs credentials from bean: "+actualCreds);
        return actualCreds;
    }

    public EMCredentialReference getRACHomeCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException
    {
        LOGGER.debug("RAC Target name for preferred credential data search: "+rBean.getSelectedRACTargetName());
        EMCredentialReference actualCreds = getHomeCredentials(rBean.getRefTgtListSelVal(), rBean.getSelectedRACOH());
        LOGGER.debug("Resultant rac credentials from bean: "+actualCreds);
        return actualCreds;
    }

    public EMCredentialReference getASMHomeCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException
    {
        LOGGER.debug("ASM Target name for preferred credential data search: "+rBean.getSelectedASMTargetName());
        EMCredentialReference actualCreds = getHomeCredentials(rBean.getRefTgtListSelVal(), rBean.getSelectedASMOH());
        LOGGER.debug("Resultant asm credentials from bean: " + actualCreds);
        return actualCreds;
    }


    public EMCredentialReference getAgentHomeCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException
    {
        LOGGER.debug("Agent Target name for preferred credential data search: "+rBean.getRefTgtAgentTarget());
        EMCredentialReference actualCreds = getHomeCredentials(rBean.getRefTgtListSelVal(), rBean.getRefTgtAgentLoc());
        LOGGER.debug("Resultant agent credentials from bean: " + actualCreds);
        return actualCreds;
    }

    public EMCredentialReference getRootCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException
    {
        LOGGER.debug("CredentialsNGBean.getRootCredentials: Target host name for preferred credential data search: "+rBean.getRefTgtListSelVal());
        // Root credentials are per host, so the home argument is null.
        EMCredentialReference actualCreds = getRootCredSegBean().getCreds(rBean.getRefTgtListSelVal(), null);

        LOGGER.debug("Resultant root credentials from bean: " + actualCreds);
        return actualCreds;
    }

    public EMCredentialReference getLsCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException
    {
        LOGGER.debug("CredentialsNGBean.getRootCredentials: Target host name(lib step) for preferred credential data search: "+rBean.getRefTgtListSelVal());
        // The ls lookup mirrors the root lookup, using the ls bean and the reference host with no
        // home.
        EMCredentialReference actualCreds = getLsSegBean().getCreds(rBean.getRefTgtListSelVal(), null);

        LOGGER.debug("Resultant root credentials from bean: " + actualCreds);
        return actualCreds;
    }

    private EMCredentialReference getHomeCredentials(String hostName, String homeLoc) throws EMCredentialException
    {
        LOGGER.debug("CredentialsNGBean.getHomeCredentials: Oracle home for preferred credential data search: "+homeLoc);
        LOGGER.debug("CredentialsNGBean.getHomeCredentials: Reference host for preferred credential data search: "+hostName);
        // All four home lookups end here, against the homes bean filled by setData.
        return getHomesSegBean().getCreds(hostName, homeLoc);
    }

    public String getCRSHomeUsername(ProvCommonClusterSelectSegmentBean rBean) {

        // Each getter performs its own lookup, so asking for both the user name and the password
        // of the CRS home queries the homes bean twice.
        EMCredentialReference crsHomeCredRef = getCrsHomeCredRef(rBean);

        return getUserName( crsHomeCredRef );

    }

    public String getCRSHomePassword(ProvCommonClusterSelectSegmentBean rBean) {

        EMCredentialReference crsHomeCredRef = getCrsHomeCredRef(rBean);
        
        return getPassword( crsHomeCredRef );
    }

    public String getCRSHomeCredname(ProvCommonClusterSelectSegmentBean rBean)
    {
        EMCredentialReference crsHomeCredRef = getCrsHomeCredRef(rBean);

        return getCredName( crsHomeCredRef );
    }

    public String getRACHomeCredname(ProvCommonClusterSelectSegmentBean rBean)
    {
        EMCredentialReference racHomeCredRef = getRacHomeCredRef(rBean);
        
        return getCredName( racHomeCredRef );
    }

    public String getASMHomeCredname(ProvCommonClusterSelectSegmentBean rBean)
    {
        EMCredentialReference asmHomeCredRef = getAsmHomeCredRef(rBean);
        
        return getCredName( asmHomeCredRef );
    }

    public String getAgentHomeCredname(ProvCommonClusterSelectSegmentBean rBean)
    {
    	return getCredName( getAgentHomeCredRef(rBean) );
    }

    public String getRootCredname(ProvCommonClusterSelectSegmentBean rBean)
    {
    	return getCredName( getRootCredRef(rBean));
    }
    
    public String getRACHomeUserName(ProvCommonClusterSelectSegmentBean rBean){

        EMCredentialReference racHomeCredRef = getRacHomeCredRef(rBean);
        
        return getUserName( racHomeCredRef );
    }

    public String getRACHomePassword(ProvCommonClusterSelectSegmentBean rBean){

        EMCredentialReference racHomeCredRef = getRacHomeCredRef(rBean);
        
        return getPassword( racHomeCredRef );
    }

    public String getASMHomeUsername(ProvCommonClusterSelectSegmentBean rBean){

        EMCredentialReference asmHomeCredRef = getAsmHomeCredRef(rBean);
        
        return getUserName( asmHomeCredRef );
    }

    public String getASMHomePassword(ProvCommonClusterSelectSegmentBean rBean){

        EMCredentialReference asmHomeCredRef = getAsmHomeCredRef(rBean);
        
        return getPassword( asmHomeCredRef );
    }

    public String getAgentHomeUsername(ProvCommonClusterSelectSegmentBean rBean) {

        EMCredentialReference agentHomeCredRef = getAgentHomeCredRef(rBean);

        return getUserName( agentHomeCredRef );
    }

    public String getAgentHomePassword(ProvCommonClusterSelectSegmentBean rBean) {

        EMCredentialReference agentHomeCredRef = getAgentHomeCredRef(rBean);
        
        return getPassword( agentHomeCredRef );
    }

	/**
	 * @param rBean , may have the NG cluster / grid DB we need the password / username of SYS user.
	 * @return the password of SYS in the cluster / grid DB
	 */
	public String getNGDBSysPassword(ProvCommonClusterSelectSegmentBean rBean) {

		// Returns null when getClusterDBCredData finds no valid DB credentials.
		ProvCommonCredentialsDataBean dbCreds = getClusterDBCredData(rBean);

		if (null != dbCreds) {
			return dbCreds.getPassword();
		}

		return null;
	}

	/**
	 * @param rBean , may have the NG cluster / grid DB we need the password / username of SYS user.
	 * @return the username of SYS in the cluster / grid DB
	 */
	public String getNGDBSysUsername(ProvCommonClusterSelectSegmentBean rBean) {
		
		// Same lookup as getNGDBSysPassword, returning the user name instead.
		ProvCommonCredentialsDataBean dbCreds = getClusterDBCredData(rBean);
		
		if ( null != dbCreds ) {
			return dbCreds.getUsername();
		}
		
		return null;
	}

    /**
     * Returns the valid database SYS credentials for the selected RAC home, using the
     * chosen preferred credential type if preferred credentials are selected.
     *
     * @param rBean
     * @return
     */
    private ProvCommonCredentialsDataBean getClusterDBCredData(ProvCommonClusterSelectSegmentBean rBean) {

        ProvCommonCredentialsDataBean prefCreds = null;
        ProvCommonCredentialsDataBean dbCreds = null;


        // Only the RAC Oracle home is needed; with a null or empty home the method logs an error
        // and returns null.
        String dbOH = rBean.getSelectedRACOH();


        if (ProvCommonUtil.isNullOrEmpty(dbOH)) {
            LOGGER.error("DB OH is null");
        } else {


            // setData sets this flag to "false"; unless it reads "true" afterwards, prefCreds
            // stays null and only the entered credentials count.
            String prefCredsSelTag = getDbSegBean().getPrefCredsSel();

            if ("true".equalsIgnoreCase(prefCredsSelTag)) {
                String prefCredTypeSel = getDbSegBean().getPrefCredsTypeSel();

                // Matching is case-insensitive. Example: flag "TRUE" with type "p" selects
                // dbSysdbaPrefCreds, while any type other than N or P leaves prefCreds null.
                if ("N".equalsIgnoreCase(prefCredTypeSel)) {
                    prefCreds = dbNormalPrefCreds;
                } else if ("P".equalsIgnoreCase(prefCredTypeSel)) {
                    prefCreds = dbSysdbaPrefCreds;
                }

            }


            // The preferred values, which may be null, go to the DB bean along with the RAC home;
            // the result is returned only if it reports valid credentials, otherwise this method
            // returns null.
            dbCreds = getDbSegBean().getCreds(prefCreds, null, dbOH);

            if (dbCreds != null && dbCreds.isCredentialsValid()) {
                return dbCreds;
            } else {
                LOGGER.error("No valid DB SYS credentials found");
            }

        }

        return null;
    }

	/**
	 * Returns the ASM SYS password from the ASM credentials section; preferred credentials are not used.
	 * 
	 * @param rBean
	 * @return
	 */
	public String getASMSysPassword(ProvCommonClusterSelectSegmentBean rBean) {

	 	ProvCommonCredentialsDataBean prefCreds = null;
	 	ProvCommonCredentialsDataBean asmCreds = null;


	 	// Keyed by the selected ASM Oracle home; a null or empty home logs an error and returns
	 	// null.
	 	String asmOH = rBean.getSelectedASMOH();

	 	if (ProvCommonUtil.isNullOrEmpty(asmOH)) {
	 		LOGGER.error("ASM OH is null");
	 	} else {
	 		
			// Only the password of a valid result is returned; invalid or missing credentials log
			// an error and give null.
			asmCreds = getAsmSegBean().getCreds(prefCreds, null, asmOH);
			if (asmCreds != null && asmCreds.isCredentialsValid()) {
				return asmCreds.getPassword();
			} else {
				LOGGER.error("No valid ASM SYS credentials found");
			}

	 	}
	 			 		
	 	return null;
	}

    public String getCrsHomeCredRefGUID(ProvCommonClusterSelectSegmentBean rBean) {

        // Stays null when the CRS lookup fails or returns no reference; the same pattern holds for
        // the RAC, ASM, agent, root and ls GUID getters.
        String crsHomeCredRefGUID =null;

        EMCredentialReference crsHomeCredRef = getCrsHomeCredRef(rBean);

        if( crsHomeCredRef != null ) {
            crsHomeCredRefGUID = crsHomeCredRef.getReferenceGuid();
        }
        LOGGER.debug("CredentialsNGBean.getCrsHomeCredRefGUID: crsHomeCredRefGUID = "+crsHomeCredRefGUID);

        return crsHomeCredRefGUID;
    }

    public String getRacHomeCredRefGUID(ProvCommonClusterSelectSegmentBean rBean) {

        String racHomeCredRefGUID =null;

        EMCredentialReference racHomeCredRef = getRacHomeCredRef(rBean);

        if( racHomeCredRef != null ) {
            racHomeCredRefGUID = racHomeCredRef.getReferenceGuid();
        }
        LOGGER.debug("CredentialsNGBean.getRacHomeCredRefGUID: racHomeCredRefGUID = "+racHomeCredRefGUID);

        return racHomeCredRefGUID;
    }

    public String getAsmHomeCredRefGUID(ProvCommonClusterSelectSegmentBean rBean) {

        String asmHomeCredRefGUID =null;

        EMCredentialReference asmHomeCredRef = getAsmHomeCredRef(rBean);

        if( asmHomeCredRef != null ) {
            asmHomeCredRefGUID = asmHomeCredRef.getReferenceGuid();
        }
        LOGGER.debug("CredentialsNGBean.getAsmHomeCredRefGUID: asmHomeCredRefGUID = "+asmHomeCredRefGUID);

        return asmHomeCredRefGUID;
    }

    public String getAgentHomeCredRefGUID(ProvCommonClusterSelectSegmentBean rBean) {


    	// Agent GUID comes from the homes bean row for the agent Oracle home.
    	String agentHomeCredRefGUID = null;

        EMCredentialReference agentHomeCredRef = getAgentHomeCredRef(rBean);

        if( agentHomeCredRef != null ) {
        	agentHomeCredRefGUID = agentHomeCredRef.getReferenceGuid();
        }
        LOGGER.debug("CredentialsNGBean.getAgentHomeCredRefGUID: agentHomeCredRefGUID = "+agentHomeCredRefGUID);

        return agentHomeCredRefGUID;
    }

    public String getRootCredRefGUID(ProvCommonClusterSelectSegmentBean rBean) {

		// Root GUID comes from the root bean lookup for the reference host.
		String rootCredRefGUID = null;

        EMCredentialReference rootCredRef = getRootCredRef(rBean);

        if( rootCredRef != null ) {
        	rootCredRefGUID = rootCredRef.getReferenceGuid();
        }
        
        LOGGER.debug("CredentialsNGBean.getRootCredRefGUID: rootCredRefGUID = "+rootCredRefGUID);

        return rootCredRefGUID;
    }

    public String getDatabaseCredRefGUID(ProvCommonClusterSelectSegmentBean rBean) {

        return "";
    }

    public String getAsmCredRefGUID(ProvCommonClusterSelectSegmentBean rBean) {
        
        return "";
    }

	public String getLsCredRefGUID(ProvCommonClusterSelectSegmentBean rBean) {

		// ls GUID comes from the ls bean lookup for the reference host.
		String lsCredRefGUID = null;

		EMCredentialReference lsCredRef = getLsCredRef(rBean);

		if( lsCredRef != null ) {
			lsCredRefGUID = lsCredRef.getReferenceGuid();
		}

		LOGGER.debug("CredentialsNGBean.getLsCredRefGUID: lsCredRefGUID = "+lsCredRefGUID);

		return lsCredRefGUID;
	}

    /**
     * EMCredentialException is logged at error level and turned into null. The name, password and
     * GUID getters built on this method therefore receive null when a lookup fails.
     */
    public EMCredentialReference getCrsHomeCredRef(ProvCommonClusterSelectSegmentBean rBean) {

        EMCredentialReference crsHomeCredRef  = null;

        try {

            crsHomeCredRef = getCRSHomeCredentials( rBean );

        } catch (EMCredentialException e) {
            LOGGER.error("Exception when get the crsHomeCredRef from CredentialsNGBean", e);
        }

        return crsHomeCredRef;

    }

    public EMCredentialReference getRacHomeCredRef(ProvCommonClusterSelectSegmentBean rBean) {

        // As for CRS, a failed RAC lookup is logged at error level with its exception and gives
        // null.
        EMCredentialReference racHomeCredRef  = null;

        try {

            racHomeCredRef = getRACHomeCredentials(rBean);

        } catch (EMCredentialException e) {
            LOGGER.error("Exception when get the racHomeCredRef from CredentialsNGBean", e);
        }

        return racHomeCredRef;

    }

    public EMCredentialReference getAsmHomeCredRef(ProvCommonClusterSelectSegmentBean rBean) {

        EMCredentialReference asmHomeCredRef  = null;

        try {

            asmHomeCredRef = getASMHomeCredentials(rBean);

        } catch (EMCredentialException e) {
            // ASM, agent, root and ls failures are logged only at debug level and without the
            // exception, so they do not show at error level; the method still returns null.
            LOGGER.debug("Exception when get the asmHomeCredRef from CredentialsNGBean");
        }

        return asmHomeCredRef;

    }

    public EMCredentialReference getAgentHomeCredRef(ProvCommonClusterSelectSegmentBean rBean) {

    	EMCredentialReference agentHomeCredRef  = null;

        try {

        	// Agent lookup goes through the homes bean, keyed by the agent Oracle home.
        	agentHomeCredRef = getAgentHomeCredentials(rBean);

        } catch (EMCredentialException e) {
            LOGGER.debug("Exception when get the agentHomeCredRef from CredentialsNGBean");
        }

        return agentHomeCredRef;

    }

    public EMCredentialReference getRootCredRef(ProvCommonClusterSelectSegmentBean rBean) {

        EMCredentialReference rootCredRef  = null;

        try {

            // Root lookup uses the root bean with the reference host and no home.
            rootCredRef = getRootCredentials(rBean);

        } catch (EMCredentialException e) {
            LOGGER.debug("Exception when get the rootCredRef from CredentialsNGBean");
        }

        return rootCredRef;

    }

	public EMCredentialReference getLsCredRef(ProvCommonClusterSelectSegmentBean rBean) {

		EMCredentialReference lsCredRef  = null;

		try {
			// ls lookup uses the ls bean with the reference host and no home.
			lsCredRef = getLsCredentials(rBean);
		} catch (EMCredentialException e) {
			LOGGER.debug("Exception when get the lsCredRef from CredentialsNGBean");
		}

		return lsCredRef;

	}

	
    public String getCredName( EMCredentialReference emCredRef )
    {
    	// These three helpers hand the reference straight to ProvCommonProcedureUtil, including a
    	// null reference from a failed lookup.
    	return ProvCommonProcedureUtil.getCredName( emCredRef );
    }
    
    public String getUserName( EMCredentialReference emCredRef )
    {
    	return ProvCommonProcedureUtil.getUserName( emCredRef );
    }

    public String getPassword( EMCredentialReference emCredRef )
    {
    	return ProvCommonProcedureUtil.getPassword( emCredRef );
    }
    
}
