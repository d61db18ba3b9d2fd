/*
 * Reads and writes provided_by associations between a fusion_apps_instance target and its WebLogic
 * domains and oracle_apache targets in the management repository. One joined query in
 * getAssociatedDomainForAll sorts domains into the DMN_IDM, DMN_OSN, DMN_BI and DMN_WEB_CHAT
 * slots. That result is cached in m_bulkDataAssocs, and the common domain is cached in
 * m_commanDomain. getExistingAssocTargetsKeys turns those domains, plus the oracle_apache targets
 * reached from some of them, into a key list. createFAAssocs and removeFAAssocs use that list to
 * filter destinations before a batch save or delete through AssociationManager. Every write and
 * every change of fusion instance drops both caches.
 */
package oracle.sysman.emfa.discovery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.LogHelper;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.FAUtil;

public class FAAssocMgr
{
	private static final String	sCls	= FAAssocMgr.class.getName();
	private static final Logger	slog	= Logger.getLogger(FAAssocMgr.class);

	/**
	 * The US default never survives construction, because the constructor always replaces it with
	 * pLocale, even when pLocale is null.
	 */
	private Locale				m_lcoale			= Locale.US;
	private TargetKey			m_fusionInstance;
	/**
	 * Maps a DMN_* key to its WebLogic domain. Null means the map is not loaded yet. A loaded map
	 * has no entry for a slot with no matching domain, so a lookup returns null in that case too.
	 */
	private Map<String, TargetInstance> m_bulkDataAssocs;
	/**
	 * Filled lazily by getCommonDomain. A null result from FAUtil leaves this field null, so that
	 * lookup repeats on every call.
	 */
	private TargetInstance m_commanDomain = null;

	/**
	 * Same value as sAssocProvidedBy. This field is used for the lookups and the bulk query's IN
	 * list, while sAssocProvidedBy is used for the associations that are written.
	 */
	private static String		S_ASS0C_PROVIDED_BY	= "provided_by";
	private static String		S_ASS0C_CONTAINS	= "internal_contains";

	/**
	 * These member target types and name fragments are concatenated straight into the bulk query
	 * text. The two types are matched exactly, and the two names are matched as substrings by LIKE
	 * '%...%'.
	 */
	private static String		TT_oracle_oim		= "oracle_oim";
	private static String		TT_oracle_social	= "oracle_social";
	private static String 	    TT_NAME_BI						= "biadminservices";
	private static String 	    TT_NAME_WEB_CHAT						= "bee-framework";

	// the keys of the Map m_bulkDataAssocs
	public static String	DMN_IDM			= "DMN_IDM";
	public static String	DMN_OSN			= "DMN_OSN";
	public static String	DMN_BI			= "DMN_BI";
	public static String	DMN_WEB_CHAT	= "DMN_WEB_CHAT";

	private static final String	sAssocProvidedBy	= "provided_by";

	public FAAssocMgr(TargetKey pFAInst, Locale pLocale)
	{
		m_fusionInstance = pFAInst;
		m_lcoale = pLocale;
	}

	/**
	 * Drops both caches, so the next getAssociatedDomainFor* or getCommonDomain call queries the
	 * repository again.
	 */
	private void clear()
	{
		m_bulkDataAssocs = null;
		m_commanDomain = null;
	}

	public TargetInstance getAssociatedDomainForIDM(Connection pCon) throws Exception
	{
		return getAssociatedDomainForKey(DMN_IDM, pCon);
	}

	public TargetInstance getCommonDomain(Connection pCon) throws Exception
	{
		if (m_commanDomain == null) {
			m_commanDomain = FAUtil.getCommonDomain(m_fusionInstance.getTargetName(), pCon);
		}
		return m_commanDomain;
	}

	public TargetInstance getAssociatedDomainForBI(Connection pCon) throws Exception
	{
		return getAssociatedDomainForKey(DMN_BI, pCon);
	}

	public TargetInstance getAssociatedDomainForOSN(Connection pCon) throws Exception
	{
		return getAssociatedDomainForKey(DMN_OSN, pCon);
	}

	public TargetInstance getAssociatedDomainForWebChat(Connection pCon) throws Exception
	{
		return getAssociatedDomainForKey(DMN_WEB_CHAT, pCon);
	}

	public List<TargetInstance> getAssocListExternalOHS(Connection pCon) throws Exception
	{
		// Returns the oracle_apache targets that the fusion instance itself reaches by
		// provided_by, as opposed to those reached through a domain in
		// getExistingAssocTargetsKeys.
		return getAssocList(m_fusionInstance.getTargetName(), S_ASS0C_PROVIDED_BY, getCompTargetTypeOHS(), pCon);
	}

	/**
	 * Create the given associations.
	 * 
	 * @param pCon
	 * @param pFaInst
	 * @param pDestList
	 * @throws Exception
	 */
	public void createFAAssocs(Connection pCon, TargetKey pFaInst, List<TargetKey> pDestList) throws Exception
	{
		String lMthd = "createFAAssocs";
		LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "");
		// Both guards return without querying, writing or clearing the caches.
		if (pFaInst == null) {
			return;
		}
		if (JUtil.isNullOrEmpty(pDestList)) {
			return;
		}
		LogHelper.log(slog, Level.FINEST, sCls, lMthd, "source=" + toString(pFaInst));
		// The source entity is built from pFaInst, while the skip list below is derived from
		// m_fusionInstance.
		ManageableEntity lSourceMe = toME(pFaInst);
		int lSize = pDestList.size();
		List<AssocInstance> lListAssocInst = new ArrayList<AssocInstance>(lSize);

		// destinations that already have an association are skipped, so no duplicate records are created.
		List<TargetKey> lListKeys = getExistingAssocTargetsKeys(pCon);

		for (TargetKey lDestKey : pDestList) {
			// contains relies on TargetKey.equals. A destination repeated in pDestList is added
			// once per repeat, because the skip list is not updated inside the loop.
			if (lListKeys.contains(lDestKey)) {
				LogHelper.log(slog, Level.FINEST, sCls, lMthd, "Skipping! Assoc exist for dest=" + toString(lDestKey) + "AssocName=" + sAssocProvidedBy);
				continue;
			}
			ManageableEntity lDestMe = toME(lDestKey);
			AssocInstance lAI = new AssocInstance();
			lAI.setSource(lSourceMe);
			lAI.setDestination(lDestMe);
			lAI.setAssocType(sAssocProvidedBy);
			lListAssocInst.add(lAI);
			LogHelper.log(slog, Level.FINEST, sCls, lMthd, "dest=" + toString(lDestKey) + "AssocName=" + sAssocProvidedBy);
		}
		// now to save in batch mode
		AssocInstance[] lAIArray = lListAssocInst.toArray(new AssocInstance[lListAssocInst.size()]);
		AssociationManager lAssocManager = AssociationManager.instance();
		// If every destination was skipped, the array is empty and is still passed on.
		lAssocManager.saveAssocInstances(pCon, lAIArray);
		// The caches hold the state read before the write, so they are dropped and the next lookup
		// re-reads the repository.
		clear();
		LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
	}

	/**
	 * Remove the existing Associations.
	 * @param pCon
	 * @param pFaInst
	 * @param pDestList
	 * @throws Exception
	 */
	public void removeFAAssocs(Connection pCon, TargetKey pFaInst, List<TargetKey> pDestList) throws Exception
	{
		String lMthd = "createFAAssocs";
		LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "");
		if (pFaInst == null) {
			return;
		}
		if (JUtil.isNullOrEmpty(pDestList)) {
			return;
		}
		LogHelper.log(slog, Level.FINEST, sCls, lMthd, "source=" + toString(pFaInst));
		// now to delete in batch mode
		AssocInstance[] lAIArray = toArrayAI(pCon, pFaInst, pDestList, false);
		// The array from toArrayAI holds only destinations present in getExistingAssocTargetsKeys,
		// so a destination outside those keys is never deleted here.
		AssociationManager lAssocManager = AssociationManager.instance();
		lAssocManager.deleteAssocInstances(pCon, lAIArray);
		clear();
		LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
	}

	/**
	 * Builds the provided_by associations, skipping destinations whose existing
	 * association does not fit the operation (add or remove).
	 * @param pCon
	 * @param pFaInst
	 * @param pDestList
	 * @param pForAdd
	 * @return
	 * @throws Exception
	 */
	private AssocInstance[] toArrayAI(Connection pCon, TargetKey pFaInst, List<TargetKey> pDestList, boolean pForAdd) throws Exception
	{
		String lMthd = "createFAAssocs";
		LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "");
		AssocInstance[] retu = null;
		// Returns null rather than an empty array for a null instance or an empty destination
		// list; removeFAAssocs has already returned in both of those cases.
		if (pFaInst == null) {
			return retu;
		}
		if (JUtil.isNullOrEmpty(pDestList)) {
			return retu;
		}
		LogHelper.log(slog, Level.FINEST, sCls, lMthd, "source=" + toString(pFaInst));
		ManageableEntity lSourceMe = toME(pFaInst);
		int lSize = pDestList.size();
		List<AssocInstance> lListAssocInst = new ArrayList<AssocInstance>(lSize);

		List<TargetKey> lListKeys = getExistingAssocTargetsKeys(pCon);

		for (TargetKey lDestKey : pDestList) {
			boolean lIsKeyExist = lListKeys.contains(lDestKey);
			// Worked case: with existing keys [A, B] and destinations [B, C], adding keeps only C
			// and removing keeps only B.
			if (pForAdd && lIsKeyExist) {
				LogHelper.log(slog, Level.FINEST, sCls, lMthd, "Skipping! Assoc exist for dest=" + toString(lDestKey) + "AssocName=" + sAssocProvidedBy);
				continue;
			}
			else if (!pForAdd && !lIsKeyExist) {
				LogHelper.log(slog, Level.FINEST, sCls, lMthd, "Skipping! Assoc doesn't exist for dest=" + toString(lDestKey) + "AssocName=" + sAssocProvidedBy);
				continue;
			}
			ManageableEntity lDestMe = toME(lDestKey);
			AssocInstance lAI = new AssocInstance();
			lAI.setSource(lSourceMe);
			lAI.setDestination(lDestMe);
			lAI.setAssocType(sAssocProvidedBy);
			lListAssocInst.add(lAI);
			LogHelper.log(slog, Level.FINEST, sCls, lMthd, "dest=" + toString(lDestKey) + "AssocName=" + sAssocProvidedBy);
		}

		retu = lListAssocInst.toArray(new AssocInstance[lListAssocInst.size()]);

		LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
		return retu;
	}

	public List<TargetKey> getExistingAssocTargetsKeys(Connection pCon) throws Exception
	{
		// Collects keys in a fixed order: the IDM domain and its oracle_apache targets, the BI
		// domain, the OSN domain and its oracle_apache targets, the web chat domain, then the
		// common domain's oracle_apache targets without the common domain itself. Entries are not
		// de-duplicated, and the first call loads both caches.
		List<TargetKey> retu = new ArrayList<TargetKey>();

		// IDM domain and its OHS
		TargetInstance lInst = getAssociatedDomainForIDM(pCon);
		retu.add(FMWDiscoveryBaseUtil.toKey(lInst));
		if (lInst != null) {
			List<TargetInstance> lInstOHSList = FAAssocMgr.getOHSAssoc(lInst.getName(), S_ASS0C_PROVIDED_BY, getCompTargetTypeOHS(), pCon);
			if (lInstOHSList != null && !lInstOHSList.isEmpty()) {
				for (TargetInstance lInstOHS : lInstOHSList) {
					retu.add(FMWDiscoveryBaseUtil.toKey(lInstOHS));
				}
			}
		}

		// BI domain
		TargetInstance lInst1 = getAssociatedDomainForBI(pCon);
		retu.add(FMWDiscoveryBaseUtil.toKey(lInst1));

		// OSN domain and its OHS
		TargetInstance lInst2 = getAssociatedDomainForOSN(pCon);
		retu.add(FMWDiscoveryBaseUtil.toKey(lInst2));
		if (lInst2 != null) {
			List<TargetInstance> lInstOHSList = FAAssocMgr.getOHSAssoc(lInst2.getName(), S_ASS0C_PROVIDED_BY, getCompTargetTypeOHS(), pCon);
			if (lInstOHSList != null && !lInstOHSList.isEmpty()) {
				for (TargetInstance lInstOHS : lInstOHSList) {
					retu.add(FMWDiscoveryBaseUtil.toKey(lInstOHS));
				}
			}
		}
		
		// web chat
		TargetInstance lInst3 = getAssociatedDomainForWebChat(pCon);
		retu.add(FMWDiscoveryBaseUtil.toKey(lInst3));

		// OHS of the common domain
		TargetInstance lInst4 = getCommonDomain(pCon);
		if (lInst4 != null) {
			List<TargetInstance> lInstOHSList = FAAssocMgr.getOHSAssoc(lInst4.getName(), S_ASS0C_PROVIDED_BY, getCompTargetTypeOHS(), pCon);
			if (lInstOHSList != null && !lInstOHSList.isEmpty()) {
				for (TargetInstance lInstOHS : lInstOHSList) {
					retu.add(FMWDiscoveryBaseUtil.toKey(lInstOHS));
				}
			}
		}

		return retu;
	}

	private ManageableEntity toME(TargetKey pKey)
	{
		return new ManageableEntity(pKey.getTargetType(), pKey.getTargetName());
	}

	private String toString(TargetKey pKey)
	{
		// Builds a log label; for example, type oracle_apache and name ohs1 give
		// oracle_apache(ohs1).
		return pKey.getTargetType() + "(" + pKey.getTargetName() + ")";
	}

	/**
	 * Returns the targets of the given type that are associated to the given
	 * fusion_apps_instance by the given association type.
	 *  
	 * @param pFusionInstName
	 * @param pAssocName
	 * @param pMemTargetType
	 * @param pCon
	 * @return
	 * @throws Exception
	 */
	private static List<TargetInstance> getAssocList(String pFusionInstName, String pAssocName, String pMemTargetType, Connection pCon) throws Exception
	{
		String lMthd = "prmoteNYMOracleHomes";
		List<TargetInstance> retu = new ArrayList<TargetInstance>();
		PreparedStatement lPrepSt = null;
		ResultSet lRS = null;
		try {
			TargetManager lMgr = TargetManager.getInstance();
			// Joins the fusion_apps_instance row to its association rows by source GUID and to the
			// destination rows by destination GUID. Only target_name is read, so each row costs
			// one more lookup below.
			String lSQL = " select dest.target_name from MGMT_TARGETS dest, MGMT_TARGETS fa, GC_ASSOC_INSTANCES gai  where  fa.target_name = :1 and fa.target_type='fusion_apps_instance'  and gai.SOURCE_ME_GUID = fa.TARGET_GUID  and gai.DEST_ME_GUID = dest.TARGET_GUID  and gai.ASSOC_TYPE = :2  and dest.target_type=:3 ";
			System.out.println("lSQL=" + lSQL);
			lPrepSt = pCon.prepareStatement(lSQL);
			lPrepSt.setString(1, pFusionInstName);
			lPrepSt.setString(2, pAssocName);
			lPrepSt.setString(3, pMemTargetType);
			lRS = lPrepSt.executeQuery();
			while (lRS.next()) {
				String lTName = lRS.getString(1);
				TargetInstance lInst = FMWDiscoveryBase.getTargetInstance(lMgr, lTName, pMemTargetType, pCon);
				// Names whose lookup returns null are dropped from the result.
				if (lInst != null) {
					retu.add(lInst);
				}
			}
		} finally {
			JDBCUtil.close(lPrepSt, lRS);
		}

		return retu;
	}

	public static List<TargetInstance> getOHSAssoc(String pParentTargetName, String pAssocName, String pMemTargetType, Connection pCon) throws Exception
	{
		String lMthd = "prmoteNYMOracleHomes";
		List<TargetInstance> retu = new ArrayList<TargetInstance>();
		PreparedStatement lPrepSt = null;
		String lTName = null;
		ResultSet lRS = null;
		try {
			TargetManager lMgr = TargetManager.getInstance();
			// Uses the same join as getAssocList, except that the source must be a weblogic_domain
			// named pParentTargetName.
			String lSQL = " select dest.target_name from MGMT_TARGETS dest, MGMT_TARGETS fa, GC_ASSOC_INSTANCES gai  where  fa.target_name = :1 and fa.target_type='weblogic_domain'  and gai.SOURCE_ME_GUID = fa.TARGET_GUID  and gai.DEST_ME_GUID = dest.TARGET_GUID  and gai.ASSOC_TYPE = :2  and dest.target_type=:3 ";
			System.out.println("lSQL=" + lSQL);
			lPrepSt = pCon.prepareStatement(lSQL);
			lPrepSt.setString(1, pParentTargetName);
			lPrepSt.setString(2, pAssocName);
			lPrepSt.setString(3, pMemTargetType);
			lRS = lPrepSt.executeQuery();
			while (lRS.next()) {
				lTName = lRS.getString(1);
				// Rows with an empty target name are skipped.
				if (!JUtil.isNullOrEmpty(lTName)) {
					// The lookup always uses oracle_apache, whatever pMemTargetType is; every
					// caller in this class passes that same type.
					TargetInstance tI = lMgr.getTargetInstance(lTName, getCompTargetTypeOHS(), pCon);
					retu.add(tI);
				}
			}
		} finally {
			JDBCUtil.close(lPrepSt, lRS);
		}

		return retu;
	}

	/**
	 * The IDM, OSN, BI and web chat getters all return weblogic_domain, and
	 * getAssociatedDomainForAll uses the IDM one to look up every domain regardless of slot.
	 */
	public static String getCompTargetTypeIDM()
	{
		return "weblogic_domain";
	}

	public static String getCompTargetTypeOSN()
	{
		return "weblogic_domain";
	}

	public static String getCompTargetTypeBI()
	{
		return "weblogic_domain";
	}

	public static String getCompTargetTypeWebChat()
	{
		return "weblogic_domain";
	}

	public static String getCompTargetTypeOHS()
	{
		return "oracle_apache";
	}

	/**
	 * @param m_fusionInstance the m_fusionInstance to set
	 */
	public void setFusionInstance(TargetKey m_fusionInstance)
	{
		this.m_fusionInstance = m_fusionInstance;
		// The cached domains belong to the previous instance, so they are dropped.
		clear();
	}

	/**
	 * @return the m_fusionInstance
	 */
	public TargetKey getFusionInstance()
	{
		return m_fusionInstance;
	}

	/**
	 * Here all target types for a given fusion_instance are in the memory and the map has only a few elements. So the search to the map is really fast.
	 * 
	 * @param pKey
	 * @param pCon
	 * @return
	 * @throws Exception
	 */
	private TargetInstance getAssociatedDomainForKey(String pKey, Connection pCon) throws Exception
	{
		TargetInstance retu = null;
		// An empty key returns null without touching the cache.
		if (JUtil.isNullOrEmpty(pKey)) {
			return retu;
		}
		// The first lookup loads all four slots in one query. Later lookups for any slot read the
		// map until clear runs.
		if (m_bulkDataAssocs == null) {
			String lFiName = m_fusionInstance.getTargetName();
			m_bulkDataAssocs = getAssociatedDomainForAll(lFiName, pCon);
		}
		retu = m_bulkDataAssocs.get(pKey);
		return retu;
	}

	/**
	 * To pull out all associations to a given fusion_apps_instance in one shot.
	 * We filter the data by the association type and the WLS types:
	 *  ass type: provided_by and internal_contains
	 *   type: oracle.oim, social, bi, and web chat
	 * Only the filtered records are pulled out.
	 * @param pFiName
	 * @param pCon
	 * @return
	 * @throws Exception
	 */
	private static Map<String, TargetInstance> getAssociatedDomainForAll(String pFiName, Connection pCon) throws Exception
	{
		String lMthd = "getAssociatedDomainForAll";
		if (JUtil.isNullOrEmpty("pFiName")) {
			return null;
		}
		Map<String, TargetInstance> retu = null;
		PreparedStatement lPrepSt = null;
		ResultSet lRS = null;
		new ArrayList<TargetInstance>();
		try {
			// Only pFiName is bound; the association types, member types and name fragments are
			// concatenated into the text from the static fields. A domain yields one row per
			// matching member, so the same domain can appear in several rows.
			String lSQL = " select wld.target_name, mftm.member_target_type, mftm.MEMBER_TARGET_NAME  from MGMT_TARGETS wld, MGMT_TARGETS fa, GC_ASSOC_INSTANCES gai, mgmt_flat_target_memberships mftm where  fa.target_name = :1 and fa.target_type='fusion_apps_instance'  and gai.SOURCE_ME_GUID = fa.TARGET_GUID  and gai.DEST_ME_GUID = wld.TARGET_GUID  and gai.ASSOC_TYPE IN ('"
					+ S_ASS0C_PROVIDED_BY
					+ "', '"
					+ S_ASS0C_CONTAINS
					+ "') and wld.TARGET_GUID = mftm.COMPOSITE_TARGET_GUID  and mftm.COMPOSITE_TARGET_TYPE = 'weblogic_domain' and ( mftm.member_target_type IN ('" + TT_oracle_oim + "', '" + TT_oracle_social + "') or  mftm.MEMBER_TARGET_NAME like '%" + TT_NAME_BI + "%' or  mftm.MEMBER_TARGET_NAME like '%" + TT_NAME_WEB_CHAT + "%' ) ";
			slog.finest("sql = " + lSQL);
			int lColumn = 1;
			lPrepSt = pCon.prepareStatement(lSQL);
			lPrepSt.setString(lColumn++, pFiName);
			lRS = lPrepSt.executeQuery();
			retu = new HashMap<String, TargetInstance>();
			while (lRS.next()) {
				TargetInstance lDmnInst = null;
				String lDomainName = lRS.getString(1);
				String lMType = lRS.getString(2);
				String lMName = lRS.getString(3);
				// An empty domain name leaves the value null, but the slot is still recorded.
				if (!JUtil.isNullOrEmpty(lDomainName)) {
					TargetManager lMgr = TargetManager.getInstance();
					lDmnInst = lMgr.getTargetInstance(lDomainName, FAAssocMgr.getCompTargetTypeIDM(), pCon);
				}
				String lKey = null;
				// The slot checks run in this order, so a member of type oracle_oim whose name
				// also contains biadminservices still fills DMN_IDM.
				if (TT_oracle_oim.equals(lMType)) {
					lKey = DMN_IDM;
				}
				else if (TT_oracle_social.equals(lMType)) {
					lKey = DMN_OSN;
				}
				else if (lMName != null && lMName.contains(TT_NAME_BI)) {
					lKey = DMN_BI;
				}
				else if (lMName != null && lMName.contains(TT_NAME_WEB_CHAT)) {
					lKey = DMN_WEB_CHAT;
				}
				// put overwrites, so when several rows map to the same slot the last row returned
				// wins. The query has no ORDER BY, so which row comes last is not fixed.
				retu.put(lKey, lDmnInst);
			}
		} finally {
			JDBCUtil.close(lPrepSt, lRS);
		}
		return retu;
	}
}
