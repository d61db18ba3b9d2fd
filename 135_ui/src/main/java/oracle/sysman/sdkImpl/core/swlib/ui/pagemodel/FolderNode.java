/*
 * Represents a software library category as an expandable folder in a UI tree. Its attributes and
 * a full path name are captured at construction, and child folders and children are loaded lazily
 * through SWLibUtil. Root folders differ from other folders in how the path is built, how the row
 * key is formed and which lookup fetches child folders. Loaded lists are cached, and setChildren
 * can replace the cached children. Load failures are rethrown as EMSystemException.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.common.util.TenantUtil;
import oracle.sysman.swlib.impl.component.AbstractComponent;
import oracle.sysman.swlib.impl.component.metadata.LaunchPoint;

public class FolderNode extends Node {
	private static final Logger s_log = Logger.getLogger("sdkcore.swlib.ui");

	ComponentCategory m_category;
	List<? extends Node> m_children = null;
	List<FolderNode> m_childrenCatg = null;
	URN m_urn = null;
	URN m_parentCategoryURN = null;
	boolean m_rootCatg = false;
	String m_displayName;
	String m_internalName;
	String m_desc;
	boolean m_oracleOwned;
	String m_createdBy;
	String m_fullName;
	String m_createTime = null;
	Filter m_filter = null;
	Integer m_launchPointId =  null;
	String m_tenantId;

	public FolderNode (ComponentCategory category, boolean rootCatg, String parentFullName) {
		this(category, rootCatg, parentFullName, null);
	}
	
	/**
	 * The full path joins a localized separator and display names. For example, with separator "/"
	 * a root named "Software" gives "/Software", and a child "Linux" under it gives
	 * "/Software/Linux". For root folders parentFullName is ignored. The category must be an
	 * AbstractComponent, because the oracle-owned flag and the launch point id are read through
	 * casts.
	 */
	public FolderNode (ComponentCategory category, boolean rootCatg, String parentFullName, Filter filter) {
		m_category = category;
		m_urn = category.getUrn();
		m_rootCatg = rootCatg;
		Locale locale = NLSUtil.getClientLocale();
		m_displayName = m_category.getDisplayName(locale);
		m_internalName = m_category.getInternalName();
		m_desc = m_category.getDescription(locale);
		m_oracleOwned = ((AbstractComponent)m_category).isOracleOwned();
		m_createdBy = m_category.getCreator();
		String sep = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "PATH_SEP", 
				locale);
		Date createdTime =category.getCreatedTime();
		if (null != createdTime)
			m_createTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,  
					DateFormat.LONG, locale).format(createdTime);
		if (rootCatg) {
			m_fullName = sep + m_displayName;
		} else {
			m_fullName = parentFullName + sep +
					m_displayName;
		}
		m_filter = filter;
		m_launchPointId = ((AbstractComponent)m_category).getLaunchPointId();
		m_tenantId = m_category.getTenantId();
		m_parentCategoryURN = m_category.getParentCategoryUrn();
	}

	/**
	 * Builds a non-root folder with no filter.
	 */
	public FolderNode (ComponentCategory category, String parentFullName) {
		this(category, false, parentFullName);
	}

	public boolean isRoot() {
		return m_rootCatg;
	}
	
	public String getOwner() {
		if (m_oracleOwned) {
			return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ORACLE_OWNER_LBL", NLSUtil.getClientLocale());
		}
		return m_createdBy;
	}
	
	@Override
	public URN getUrn() {
		return m_urn;
	}

	/**
	 * Root keys are prefixed with the tenant id, so the same root URN under different tenants
	 * yields different keys. A null tenant id becomes the text "null" in the key.
	 */
	public String getRowKey() {
		if(m_rootCatg){
			return m_tenantId+m_urn.toString();
		}else{
			return m_urn.toString();
		}
	}
	@Override
	public String getDisplayName() {
		return m_displayName;
	}

	@Override
	public String getDescription() {
		return m_desc;
	}

	public boolean isRendered() {
		return false;
	}

	/**
	 * There is no launch point when the id is null; otherwise the launch point is fetched again on
	 * every call.
	 */
	public LaunchPoint getLaunchPoint () {
		if (m_launchPointId == null) return null;
		try {
			return SWLibUtil.getLaunchPoint(m_launchPointId);
		} catch (ComponentException ce) {
			throw new EMSystemException(
					MessageType.ERROR,
					new LocalizedMessage(
							"An error was encountered while fetching the launch point. Please check the logs for the details."), null, ce);
		}
	}

	/**
	 * The list is fetched on the first call and cached. If a lookup returns null, the next call
	 * fetches again.
	 */
	public List<FolderNode> getChildFolders() {

		if (m_childrenCatg == null) {
			try {
				if (m_rootCatg) {
					m_childrenCatg = SWLibUtil.getRootCatgChildFolders(false, m_fullName);
				} else {
					m_childrenCatg =  SWLibUtil.getChildFolderNodes(m_urn, false, m_fullName);
				}
			} catch (ComponentException ce) {
				throw new EMSystemException(
						MessageType.ERROR,
						new LocalizedMessage(
								"An error was encountered during loading child folders. Please check the logs for the details."), null, ce);
			} catch (SQLException sqle) {
				throw new EMSystemException(
						MessageType.ERROR,
						new LocalizedMessage(
								"An error was encountered during loading child folders. Please check the logs for the details."), null, sqle);
			}
		}
		return m_childrenCatg;
	}
   
	public List<? extends Node> getChildren() {
		if (m_children == null) {
			try {
				
				// The tenant id narrows the lookup only for a root user with tenant privilege; all
				// other users pass null.
				if(TenantUtil.isRootUserWithTenantPriv()){
					m_children =  SWLibUtil.getChildren(m_category, m_urn, m_rootCatg, m_fullName,
							m_filter, m_tenantId);
				}else{
					m_children =  SWLibUtil.getChildren(m_category, m_urn, m_rootCatg, m_fullName,
							m_filter, null);
				}
				
				
				
			} catch (ComponentException ce) {
				throw new EMSystemException(
						MessageType.ERROR,
						new LocalizedMessage(
								"An error was encountered during loading children. Please check the logs for the details."), null, ce);
			} catch (SQLException sqle) {
				throw new EMSystemException(
						MessageType.ERROR,
						new LocalizedMessage(
								"An error was encountered during loading children. Please check the logs for the details."), null, sqle);
			}
		}
		return m_children;

	}

	/**
	 * Passing null clears the cache, so the next getChildren call reloads from the library.
	 */
	public void setChildren (List<? extends Node> children) {
		m_children = children;
	}
	public boolean isRootCategory() {
		return m_rootCatg;
	}
	public String getFullPathName() {
		return m_fullName;
	}
	@Override
	public boolean isOracleOwned() {
		return  m_oracleOwned;
	}

	public String getCreateTime() {
		return m_createTime;
	}
	
	public String getInternalName() {
		return m_internalName;
	}

	@Override
	public String getTenantId() {
		return m_tenantId;
	}
	@Override
	public boolean isEditable(){
		return !m_oracleOwned;
	}

	public URN getParentCategoryURN() {
		return m_parentCategoryURN;
	}
	public String getTenantName() {
		return TenantUtil.getTenantNameById(m_tenantId);
	}
}
