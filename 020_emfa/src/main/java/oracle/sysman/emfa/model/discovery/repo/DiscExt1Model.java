/*
 * Backs a view-scoped page model that lists, adds and removes associations between the page's
 * source target and its IDM, OSN, BI and WebChat domains and the OHS (oracle_apache) servers under
 * them. initializeData resets all state, builds an FAAssocMgr from the page's target name and
 * type, builds two select menus, and then fills the row list by querying that manager over the
 * page connection. The public getters for rows and menus call initializeData again whenever no
 * manager exists yet. Menu entries are disabled and enabled by fixed array index, so the entry
 * order set in initCompTypes is a rule every later method relies on. setAssocs and removeAssocs
 * write through the manager, commit the connection and rebuild the row list.
 */
package oracle.sysman.emfa.model.discovery.repo;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.LogHelper;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.FAAssocMgr;
import oracle.sysman.emfa.discovery.FACompBean;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class DiscExt1Model extends EMASObject
{

	/**
	 * Class name passed to every LogHelper call as the logging source.
	 */
	private static final String sCls = DiscExt1Model.class.getName();

	private static final Logger slog = Logger.getLogger(DiscExt1Model.class.getName());

	/**
	 * Expression-language name under which this model is stored in view scope.
	 */
	public static final String BEAN_NAME = "viewScope." + "emfa_model_DiscExt1Model";

	/**
	 * Loaded once per instance with the client locale at construction; every menu label, row label
	 * and confirmation text comes from this bundle.
	 */
	private ResourceBundle m_rbDisc = ResourceBundle.getBundle(  "oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg"
                                                               , NLSUtil.getClientLocale());

    /**
     * The four domain keys below are the values of the m_CompTypes entries and the type keys
     * stored in domain rows; getCompTargetType maps each one to a target type.
     */
    private static final String S_IDM_DOMAIN_KEY = "idm";

    private static final String S_OSN_DOMAIN_KEY = "osn";

    private static final String S_BI_DOMAIN_KEY = "bi";

    private static final String S_WEBCHAT_DOMAIN_KEY = "webchat";

    /**
     * The three OHS keys are the values of the m_OhsTypes entries and the type keys of OHS rows;
     * all three map to the same OHS target type.
     */
    private static final String S_OHS_FOR_IDM = "idm_ohs";

    private static final String S_OHS_FOR_OSN = "osn_ohs";

    private static final String S_OHS_FOR_CD = "cd_ohs";

    /**
     * Row data for the association table, rebuilt in place by initFACompBeanList and returned by
     * reference from getCompData.
     */
    private List<FACompBean> m_listFACompBean = new ArrayList<FACompBean>();

    /**
     * Index 0 is IDM, 1 is OSN, 2 is BI and 3 is WebChat; an entry is disabled while that domain
     * is already associated.
     */
    private SelectItem[] m_CompTypes;

    /**
     * Index 0 is the common-domain OHS, 1 the IDM OHS and 2 the OSN OHS; entries 1 and 2 are
     * enabled only while their domain is associated.
     */
    private SelectItem[] m_OhsTypes;

    /**
     * Null until a source target name and type are available; the lazy getters treat null as the
     * signal to run initializeData.
     */
    private FAAssocMgr m_FAAssocMgr;

    /**
     * Parent key given to every domain row; read from the manager when it is built.
     */
    private TargetKey m_FusionInstance;

    private Boolean m_disableRemove;

    private String m_selectedCompType;

    private FACompBean m_selectedFACompBean = null;

    private RowKeySet  m_selectedCompRowKeys = new RowKeySetImpl();

    private String m_editConfirmationMessage;

    private RichPopup m_popup;

    private TargetKey m_destKey;

    /**
     * Row count recorded by getCompData each time the rows are fetched.
     */
    private int  m_tableSize=0;

    @Override
	public void initializeData()
	{
		// clean must run before initFAAssocMgr, because that method returns early when a manager
		// already exists and would otherwise keep the old one.
		super.initializeData();
		clean();
		initFAAssocMgr();
		initCompTypes();
		initFACompBeanList(); //depends on initCompTypes
	}

    /**
     * Resets every piece of derived state so a rebuild starts empty; m_disableRemove comes back as
     * true and the current row-key set is cleared in place rather than replaced.
     */
    private void clean()
    {
        m_FAAssocMgr = null;
        m_FusionInstance = null;
        m_listFACompBean.clear();
        m_CompTypes = null;
        m_OhsTypes = null;
        m_disableRemove = true;
        m_selectedCompType=null;
        m_selectedCompRowKeys.clear();
    }

    private void initCompTypes()
    {
	    // The array sizes here must match the number of entries added, and the literal indices
	    // used elsewhere assume this exact order.
	    int lItems = 4;
        m_CompTypes = new SelectItem[lItems];
        int ii = 0;
        m_CompTypes[ii++] = new SelectItem(S_IDM_DOMAIN_KEY, m_rbDisc.getString("EXT1_WLD_IDM"));
        m_CompTypes[ii++] = new SelectItem(S_OSN_DOMAIN_KEY, m_rbDisc.getString("EXT1_WLD_OSN"));
        m_CompTypes[ii++] = new SelectItem(S_BI_DOMAIN_KEY, m_rbDisc.getString("EXT1_WLD_BI"));
        m_CompTypes[ii++] = new SelectItem(S_WEBCHAT_DOMAIN_KEY, m_rbDisc.getString("EXT1_WLD_WEBCHAT"));

        lItems = 3;
        m_OhsTypes = new SelectItem[lItems];
        ii = 0;
        m_OhsTypes[ii++] = new SelectItem(S_OHS_FOR_CD, m_rbDisc.getString("EXT1_OHS_CD"));
        m_OhsTypes[ii++] = new SelectItem(S_OHS_FOR_IDM, m_rbDisc.getString("EXT1_OHS_IDM"));
        // IDM and OSN OHS choices start disabled; initFACompBeanList enables each one only after
        // finding the matching domain.
        m_OhsTypes[1].setDisabled(true);
        m_OhsTypes[ii++] = new SelectItem(S_OHS_FOR_OSN, m_rbDisc.getString("EXT1_OHS_OSN"));
        m_OhsTypes[2].setDisabled(true);
    }

    private void initFAAssocMgr()
    {
        // A second call keeps the existing manager, so only clean forces a new one.
        if (m_FAAssocMgr != null)  //already init
        {
            return;
        }
        String lSourceTName = this.getTargetName();
        String lSourceTType = this.getTargetType();
        // With a missing name or type the manager stays null, every later lazy getter calls
        // initializeData again, and initFACompBeanList fails inside its catch and leaves the list
        // empty.
        if ((JUtil.isNullOrEmpty(lSourceTName)) || (JUtil.isNullOrEmpty(lSourceTType)))
        {
            return;
        }
        TargetKey lSrcKey = new TargetKey(lSourceTName, lSourceTType);
        m_FAAssocMgr = new FAAssocMgr(lSrcKey, NLSUtil.getClientLocale());
        // The fusion instance key is fetched once here and reused as the parent of every domain
        // row.
        m_FusionInstance = m_FAAssocMgr.getFusionInstance();
    }

    /**
     * Builds rows in a fixed order: IDM, OSN, BI and WebChat domains, then the OHS servers of the
     * common domain, then those of the IDM domain, then those of the OSN domain. For example, an
     * associated IDM domain with two OHS servers yields one idm row parented to the fusion
     * instance and two idm_ohs rows parented to the IDM domain's name and type. It only disables
     * menu entries and enables OHS entries; it never re-enables a domain entry.
     */
    private void initFACompBeanList()
    {
        m_listFACompBean.clear();
        String lMthd = "initFACompBeanList";
        try
        {
            Connection lCon = this.getConnection();
            // The bean is built before the lookup but is added only when a domain is found.
            FACompBean lIDMBean = new FACompBean(S_IDM_DOMAIN_KEY, m_rbDisc.getString("EXT1_WLD_IDM"));
            TargetInstance lInstIDM = m_FAAssocMgr.getAssociatedDomainForIDM(lCon);
            if (lInstIDM != null)
            {
                this.setInfoFromTargetInst(lIDMBean, lInstIDM, this.getFusionInstance());
                m_listFACompBean.add(lIDMBean);
                // Disabling by index keeps an already associated domain from being offered again;
                // enabling OHS index 1 lets the user attach an OHS to this IDM domain.
                m_CompTypes[0].setDisabled(true);
                m_OhsTypes[1].setDisabled(false);
            }
            FACompBean lOSNBean = new FACompBean(S_OSN_DOMAIN_KEY, m_rbDisc.getString("EXT1_WLD_OSN"));
            TargetInstance lInstOSN = m_FAAssocMgr.getAssociatedDomainForOSN(lCon);
            if (lInstOSN != null)
            {
                this.setInfoFromTargetInst(lOSNBean, lInstOSN, this.getFusionInstance());
                m_listFACompBean.add(lOSNBean);
                m_CompTypes[1].setDisabled(true);
                m_OhsTypes[2].setDisabled(false);
            }
            FACompBean lBIBean = new FACompBean(S_BI_DOMAIN_KEY, m_rbDisc.getString("EXT1_WLD_BI"));
            TargetInstance lInstBI = m_FAAssocMgr.getAssociatedDomainForBI(lCon);
            if (lInstBI != null)
            {
            	this.setInfoFromTargetInst(lBIBean, lInstBI, this.getFusionInstance());
                m_listFACompBean.add(lBIBean);
                m_CompTypes[2].setDisabled(true);
            }
            FACompBean lWebChatBean = new FACompBean(S_WEBCHAT_DOMAIN_KEY, m_rbDisc.getString("EXT1_WLD_WEBCHAT"));
            TargetInstance lInstWebChat = m_FAAssocMgr.getAssociatedDomainForWebChat(lCon);
            if (lInstWebChat != null)
            {
            	this.setInfoFromTargetInst(lWebChatBean, lInstWebChat, this.getFusionInstance());
                m_listFACompBean.add(lWebChatBean);
                m_CompTypes[3].setDisabled(true);
            }
            // Common-domain OHS rows are listed even though no common-domain row is added, and
            // their OHS menu entry is never disabled.
            TargetInstance lInstCommonDomain = m_FAAssocMgr.getCommonDomain(lCon);
            if (lInstCommonDomain != null)
            {
	            // Asks the manager for oracle_apache targets related to the named domain through
	            // the provided_by association.
	            List<TargetInstance> lInstOHSCDList = m_FAAssocMgr.getOHSAssoc(lInstCommonDomain.getName(), "provided_by",
	                                                                           "oracle_apache", lCon);
	            if (lInstOHSCDList!= null && !lInstOHSCDList.isEmpty())
	            {
		    		String lSrcName = lInstCommonDomain.getName();
		    		String lSrcType = lInstCommonDomain.getType();
		    		// OHS rows are parented to their domain, not to the fusion instance, so a
		    		// later removal detaches them from that domain.
		    		TargetKey parentKey = new TargetKey(lSrcName, lSrcType);
	                for (TargetInstance lInstOHSCD : lInstOHSCDList)
	                {
	                    FACompBean lOHSCDBean = new FACompBean(S_OHS_FOR_CD, m_rbDisc.getString("EXT1_OHS_CD"));
	                    this.setInfoFromTargetInst(lOHSCDBean, lInstOHSCD, parentKey);
	                    m_listFACompBean.add(lOHSCDBean);
	                }
	            }
            }
            if (lInstIDM != null)
            {
                List<TargetInstance> lInstOHSIDMList = m_FAAssocMgr.getOHSAssoc(lInstIDM.getName()
                                                                               , "provided_by", "oracle_apache"
                                                                               , lCon);
                if (lInstOHSIDMList!= null && !lInstOHSIDMList.isEmpty())
                {
		    		String lSrcName = lInstIDM.getName();
		    		String lSrcType = lInstIDM.getType();
		    		TargetKey parentKey = new TargetKey(lSrcName, lSrcType);
                    for (TargetInstance lInstOHSIDM : lInstOHSIDMList)
                    {
                        FACompBean lOHSIDMBean = new FACompBean(S_OHS_FOR_IDM, m_rbDisc.getString("EXT1_OHS_IDM"));
                        this.setInfoFromTargetInst(lOHSIDMBean, lInstOHSIDM, parentKey);
                        m_listFACompBean.add(lOHSIDMBean);
                    }
                }
            }
            if (lInstOSN != null)
            {
                List<TargetInstance> lInstOHSOSNList = m_FAAssocMgr.getOHSAssoc(lInstOSN.getName()
                                                                               , "provided_by", "oracle_apache"
                                                                               , lCon);
                if (lInstOHSOSNList!= null && !lInstOHSOSNList.isEmpty())
                {
		    		String lSrcName = lInstOSN.getName();
		    		String lSrcType = lInstOSN.getType();
		    		TargetKey parentKey = new TargetKey(lSrcName, lSrcType);
                    for (TargetInstance lInstOHSOSN : lInstOHSOSNList)
                    {
                        FACompBean lOHSOSNBean = new FACompBean(S_OHS_FOR_OSN, m_rbDisc.getString("EXT1_OHS_OSN"));
                        this.setInfoFromTargetInst(lOHSOSNBean, lInstOHSOSN, parentKey);
                        m_listFACompBean.add(lOHSOSNBean);
                    }
                }
            }
        }
        catch (Throwable th)
        {
            LogHelper.log(slog, Level.FINEST, sCls, lMthd, "", th);
        }
    }

	public List<FACompBean> getCompData()
	{
		String lMthd = "getCompData";
        LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "");
	    TargetKey lSrcKey = null;
	    // A null manager triggers a full reset and rebuild, so rows, menus and manager are rebuilt
	    // together.
	    if (m_FAAssocMgr == null)
	    {
	        this.initializeData();
	    }
	    // The size is taken after any rebuild, so it matches the list actually returned.
	    this.setTableSize(m_listFACompBean.size());
        LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
        return m_listFACompBean;
    }

    public SelectItem[] getCompTypesList()
    {
        if (m_FAAssocMgr == null)
        {
            this.initializeData();
        }
        return m_CompTypes;
    }

    public SelectItem[] getOhsTypesList()
    {
        if (m_FAAssocMgr == null)
        {
            this.initializeData();
        }
        return m_OhsTypes;
    }

	/**
	 * Requires the destination key and selected component type to be set and the manager to exist.
	 * The source of the new association depends on the destination: for an OHS it is the domain
	 * picked by the OHS type, otherwise it is the page's own target. For example, type osn_ohs
	 * with an oracle_apache destination makes the associated OSN domain the source; a BI domain
	 * destination makes the page target the source.
	 */
	public void setAssocs() throws Exception
	{
		String lMthd = "createFAAssocs";
        LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "");
		TargetKey lSrcKey = null;

		String compoType = this.m_selectedCompType;
		Connection lCon = this.getConnection();
		TargetKey lDestKey = this.getDestKey(); //the target key of Domain or OHS selected to associate
		if (lDestKey.getTargetType().equals("oracle_apache"))
		{
			TargetInstance trgtInstance = null; //it can IDM/OSN  or common domain
			if (compoType.equals(S_OHS_FOR_IDM))
			{
			    trgtInstance = m_FAAssocMgr.getAssociatedDomainForIDM(lCon);
			}
			else if (compoType.equals(S_OHS_FOR_OSN))
			{
			    trgtInstance = m_FAAssocMgr.getAssociatedDomainForOSN(lCon);
			}
			else if (compoType.equals(S_OHS_FOR_CD))
	        {
			    trgtInstance = m_FAAssocMgr.getCommonDomain(lCon);
	        }

			// When the chosen type matches no OHS key or its domain is not associated, nothing is
			// written and the list is left unchanged.
			if (trgtInstance != null)
			{
	    		String lSourceTName = trgtInstance.getName();
	    		String lSourceTType = trgtInstance.getType();
	            lSrcKey = new TargetKey(lSourceTName, lSourceTType);
			}
			else
			{
                LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "Skipping! No Target Type found for "
                                                                +" Comp Key=");
                return;
			}
		}
		else
		{
    		String lSourceTName = this.getTargetName();
    		String lSourceTType = this.getTargetType();
            lSrcKey = new TargetKey(lSourceTName, lSourceTType);
		}

        // The manager takes a list of destinations; only the single selected key is passed here.
        List<TargetKey> lListTKey = new ArrayList<TargetKey>();
        lListTKey.add(lDestKey);  //SHORT CUT
		m_FAAssocMgr.createFAAssocs(lCon, lSrcKey, lListTKey);
        // Committed before the rebuild so the rebuilt rows read the new association.
        lCon.commit();
        this.initFACompBeanList();
        LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "Successfully Created Assocs.");
	}

	// Checks whether the given target is already among the existing associations.
   public boolean isSelectedTargetAlreadyAssociated(TargetKey lDestKey) throws Exception
   {
        String lMthd = "isSelectedTargetAlreadyAssociated";
        Connection lCon = this.getConnection();
        // The read is committed straight away, ending the transaction opened on the page
        // connection.
        List<TargetKey> lListKeys = m_FAAssocMgr.getExistingAssocTargetsKeys(lCon);
        lCon.commit();
        if (lListKeys.contains(lDestKey))
        {
              LogHelper.log(slog, Level.FINEST, sCls, lMthd, "Skipping! Assoc exist for selected target");
              return true; //lListKeys contains lDestKey
        }
        return false; //lListKeys NOT contains lDestKey
   }


	/**
	 * Returns an empty string when no row is selected. The OHS variant is chosen when the selected
	 * IDM or OSN domain still has OHS servers, and it passes the parent name followed by the
	 * component name twice; the plain variant passes the parent name and the component name once.
	 */
	public String getDeleteConfirmationMessage()
	{
		String confirmationMsg = "";
		FACompBean compBean = this.getSelectedFACompBean();
		if(compBean!=null)
		{
			if(isAssociatedOHS(compBean))
			{
			confirmationMsg = MessageFormat.format(
					                 m_rbDisc .getString("DELETE_CONFIRMATION_MESSAGE_OHS")
									, compBean.getParentTargetName()
			                        , compBean.getCompFullTName()
			                        , compBean.getCompFullTName());
			}
			else
			{
			confirmationMsg = MessageFormat.format(
					                 m_rbDisc.getString("DELETE_CONFIRMATION_MESSAGE")
									, compBean.getParentTargetName()
			                        , compBean.getCompFullTName());
		    }
		}
		return confirmationMsg;
	}

	/**
	 * Only IDM and OSN rows are checked; any other type key yields false. Lookup failures are
	 * logged at SEVERE and also yield false.
	 */
	public Boolean isAssociatedOHS(FACompBean compBean)
	{
		Connection lCon = this.getConnection();
    	Boolean hasAssocOHS = false;
        try
        {
    		if (compBean.getCompTypeKey().equals(S_IDM_DOMAIN_KEY))
        	{
    			 List<TargetInstance> lInstOHSIDMList = m_FAAssocMgr.getOHSAssoc(compBean.getCompFullTName()
                         , "provided_by", "oracle_apache"
                         , lCon);
				 if (lInstOHSIDMList!= null && !lInstOHSIDMList.isEmpty())
				 {
				     hasAssocOHS = true;
				 }
    		}
    		else if (compBean.getCompTypeKey().equals(S_OSN_DOMAIN_KEY))
    		{
            	 List<TargetInstance> lInstOHSOSNList = m_FAAssocMgr.getOHSAssoc(compBean.getCompFullTName()
                         , "provided_by", "oracle_apache"
                         , lCon);
                 if (lInstOHSOSNList!= null && !lInstOHSOSNList.isEmpty())
                 {
                     hasAssocOHS = true;
                 }
    		}

        }
        catch (Throwable th)
        {
            LogHelper.log(slog, Level.SEVERE,  sCls, "doSetAssoc", "", th);
        }
        return hasAssocOHS;
	}


	/**
	 * Removes the associations for the given rows from the parent of the first row, so every row
	 * in pList is expected to share that parent and type. Returns without work when the table list
	 * is empty, not when pList is empty.
	 */
	public void removeAssocs(List<FACompBean> pList) throws Exception
	{
		String lMthd = "removeAssocs";
        LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "");
		if (JUtil.isNullOrEmpty(m_listFACompBean))
        {
            return;
        }
        Connection lCon = this.getConnection();
		FACompBean compBean = pList.get(0);
		// Remove the OHS associations of an IDM/OSN domain before the domain itself.
		if(compBean.getCompTypeKey().equals(S_IDM_DOMAIN_KEY))
		{
			   List<TargetInstance> lInstOHSIDMList = m_FAAssocMgr.getOHSAssoc(compBean.getCompFullTName()
                       , "provided_by", "oracle_apache"
                       , lCon);
				 if (lInstOHSIDMList!= null && !lInstOHSIDMList.isEmpty())
				 {
					 List<FACompBean> oList = new ArrayList<FACompBean>();
					 String lSrcName = compBean.getCompFullTName();
					 String lSrcType = compBean.getCompTargetType();
					 TargetKey parentKey = new TargetKey(lSrcName, lSrcType);
	                 for (TargetInstance lInstOHSIDM : lInstOHSIDMList)
	                 {
	                        FACompBean lOHSIDMBean = new FACompBean(S_OHS_FOR_IDM, m_rbDisc.getString("EXT1_OHS_IDM"));
	                        this.setInfoFromTargetInst(lOHSIDMBean, lInstOHSIDM, parentKey);
	                        oList.add(lOHSIDMBean);
	                 }
                     // The recursive call sees an OHS type key first, so it takes neither domain
                     // branch: it removes the OHS servers from the domain, commits and rebuilds
                     // before the domain itself is removed.
                     this.removeAssocs(oList);
				 }
		}
		else if (compBean.getCompTypeKey().equals(S_OSN_DOMAIN_KEY))
		{
    		 List<TargetInstance> lInstOHSOSNList = m_FAAssocMgr.getOHSAssoc(compBean.getCompFullTName()
                     , "provided_by", "oracle_apache"
                     , lCon);
             if (lInstOHSOSNList!= null && !lInstOHSOSNList.isEmpty())
             {
                 List<FACompBean> oList = new ArrayList<FACompBean>();
                 String lSrcName = compBean.getCompFullTName();
                 String lSrcType = compBean.getCompTargetType();
                 TargetKey parentKey = new TargetKey(lSrcName, lSrcType);
                 for (TargetInstance lInstOHSOSN : lInstOHSOSNList)
                 {
                     FACompBean lOHSOSNBean = new FACompBean(S_OHS_FOR_OSN, m_rbDisc.getString("EXT1_OHS_OSN"));
                     this.setInfoFromTargetInst(lOHSOSNBean, lInstOHSOSN, parentKey);
                     oList.add(lOHSOSNBean);
                 }
                 this.removeAssocs(oList);
             }
		}

		// The parent of the first row is the source for every key in the list; for a domain row
		// this is the fusion instance.
		String lSourceTName = compBean.getParentTargetName();
		String lSourceTType = compBean.getParentTargetType();
		TargetKey lSrcKey = new TargetKey(lSourceTName, lSourceTType);
		// Rows without a name or with an unmapped type key are dropped here.
		List<TargetKey> lListTKey = this.toListValidTargets(pList);
		m_FAAssocMgr.removeFAAssocs(lCon, lSrcKey, lListTKey);
        lCon.commit();
        // Re-enables the menu entry for the removed type before rebuilding, since
        // initFACompBeanList never re-enables entries on its own.
        this.processCompTypeMenuAfterRemoveAssoc(compBean.getCompTypeKey());
        initFACompBeanList(); //REMOVE THE ROWS FROM TABLE.
        LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "Successfully Removed Assocs.");
	}

    /**
     * Reverses the menu changes made by initFACompBeanList for one domain type, also disabling the
     * matching OHS entry for IDM and OSN; OHS type keys match no branch and change nothing.
     */
    private void processCompTypeMenuAfterRemoveAssoc(String selectedCompType)
    {
        if (selectedCompType.equals(S_IDM_DOMAIN_KEY))
        {
            m_CompTypes[0].setDisabled(false);
            m_OhsTypes[1].setDisabled(true);
        }
        else if (selectedCompType.equals(S_OSN_DOMAIN_KEY))
        {
            m_CompTypes[1].setDisabled(false);
            m_OhsTypes[2].setDisabled(true);
        }
        else if (selectedCompType.equals(S_BI_DOMAIN_KEY))
        {
            m_CompTypes[2].setDisabled(false);
        }
        else if (selectedCompType.equals(S_WEBCHAT_DOMAIN_KEY))
        {
            m_CompTypes[3].setDisabled(false);
        }
    }

	/**
	 * Returns null for a null or empty list. The target type comes from the row's type key through
	 * getCompTargetType, not from the type stored in the row, so an osn_ohs row maps to the OHS
	 * target type.
	 */
	private List<TargetKey> toListValidTargets(List<FACompBean> pList) throws Exception
	{
        String lMthd = "toListValidTargets";
        LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "");
        List<TargetKey> retu = null;
        if (JUtil.isNullOrEmpty(pList))
        {
            return retu;
        }
        retu = new ArrayList<TargetKey>();
        for(FACompBean lFACB :pList )
        {

            String lCompTypeKey = lFACB.getCompTypeKey();
            String lDestName = lFACB.getCompFullTName();
            if (JUtil.isNullOrEmpty(lDestName))
            {
                continue;
            }
            String lDstType = getCompTargetType(lCompTypeKey);
            if (JUtil.isNullOrEmpty(lDstType))
            {
                LogHelper.logIn(slog, Level.FINEST, sCls, lMthd,
                                "Skipping! No Target Type found for " + lDestName
                                + " Comp Key=" + lCompTypeKey);
                continue;
            }
            TargetKey lDestkey = new TargetKey(lDestName, lDstType);
            retu.add(lDestkey);
        }
        LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "Successfully Created Assocs.");
		return retu;
	}


    /**
     * Returns null for a null or unknown key, which toListValidTargets treats as a reason to skip
     * the row.
     */
    public static String getCompTargetType(String pKey)
    {
        String retu = null;
        if (S_IDM_DOMAIN_KEY.equals(pKey))
        {
            retu = FAAssocMgr.getCompTargetTypeIDM();
        }
        else if (S_OSN_DOMAIN_KEY.equals(pKey))
        {
            retu = FAAssocMgr.getCompTargetTypeOSN();
        }
        else if (S_BI_DOMAIN_KEY.equals(pKey))
        {
            retu = FAAssocMgr.getCompTargetTypeBI();
        }
        else if (S_OHS_FOR_CD.equals(pKey)  ||
                S_OHS_FOR_IDM.equals(pKey) ||
                S_OHS_FOR_OSN.equals(pKey) )
        {
            retu = FAAssocMgr.getCompTargetTypeOHS();
        }
        else if (S_WEBCHAT_DOMAIN_KEY.equals(pKey))
        {
            retu = FAAssocMgr.getCompTargetTypeWebChat();
        }
        return retu;
    }

	/**
	 * A null instance leaves the bean unchanged; parentKey must not be null, since its name and
	 * type are read directly.
	 */
	private void setInfoFromTargetInst(FACompBean pBean
									  , TargetInstance pInst
									  , TargetKey parentKey)
	{
		if (pInst == null)
		{
			return;
		}
        pBean.setCompFullTName(pInst.getName());
        pBean.setCompDisplayName(pInst.getDisplayName());
        pBean.setCompTargetType(pInst.getType());
        pBean.setParentTargetName(parentKey.getTargetName());
        pBean.setParentTargetType(parentKey.getTargetType());
	}

	
    public void setSelectedCompType(String m_selectedCompType)
    {
        this.m_selectedCompType = m_selectedCompType;
    }

    public String getSelectedCompType()
    {
        return m_selectedCompType;
    }

    public void setDisableRemove(Boolean m_disableRemove)
    {
        this.m_disableRemove = m_disableRemove;
    }

    public Boolean getDisableRemove()
    {
        return m_disableRemove;
    }

    /**
     * Replaces the set instance, so clean later clears whichever set was assigned here.
     */
    public void setSelectedCompRowKeys(RowKeySet m_selectedCompRowKeys)
    {
        this.m_selectedCompRowKeys = m_selectedCompRowKeys;
    }

    public RowKeySet getSelectedCompRowKeys()
    {
        return m_selectedCompRowKeys;
    }

    public void setFusionInstance(TargetKey m_FusionInstance)
    {
        this.m_FusionInstance = m_FusionInstance;
    }

    public TargetKey getFusionInstance()
    {
        return m_FusionInstance;
    }
    public void setSelectedFACompBean(FACompBean m_selectedFACompBean)
    {
        this.m_selectedFACompBean = m_selectedFACompBean;
    }
    public FACompBean getSelectedFACompBean()
    {
        return m_selectedFACompBean;
    }
    public void setEditConfirmationMessage(String m_editConfirmationMessage)
    {
        this.m_editConfirmationMessage = m_editConfirmationMessage;
    }
    public String getEditConfirmationMessage()
    {
        return m_editConfirmationMessage;
    }

    public void setPopup(RichPopup m_popup)
    {
        this.m_popup = m_popup;
    }

    public RichPopup getPopup()
    {
        return m_popup;
    }

    /**
     * Read by setAssocs as the target of the new association.
     */
    public void setDestKey(TargetKey m_destKey)
    {
        this.m_destKey = m_destKey;
    }

    public TargetKey getDestKey()
    {

        return m_destKey  ;
    }

    public void setTableSize(int m_tableSize)
    {
        this.m_tableSize = m_tableSize;
    }

    public int getTableSize()
    {
        return m_tableSize;
    }
}
