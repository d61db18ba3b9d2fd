/*
 * Wraps a software library component, given either as a summary or as a full component, as a leaf
 * row of a UI tree. Each attribute is copied into a plain field when the node is built, so the
 * getters do no further lookups. Names, descriptions and the type, subtype, state and maturity
 * labels are localized once with the client locale. The hidden flag and the create and edit flags
 * are worked out from the type and subtype during construction. A metadata failure at that point
 * aborts construction with an EMSystemException.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.common.util.TenantUtil;
import oracle.sysman.swlib.impl.component.AbstractComponent;
import oracle.sysman.swlib.impl.component.metadata.TypeMetadataImpl;

public class EntityNode extends AbstractTreeNode {
	ComponentSummary m_compSummry;
	String m_displayName =  null;
	String m_desc = null;
	String m_owner = null;
	URN m_urn = null;
	URN m_parentCategoryURN = null;
	String m_type = null;
	String m_subType = null;
	String m_revision = null;
	String m_status = null;
	String m_maturity = null;
	String m_createTime = null;
	MaturityType m_currentMaturity;
	boolean m_oracleOwned;
	boolean m_editAllowed = false;
	boolean m_createAllowed = false;
	boolean m_hidden;
	String m_tenantId = null;

	/**
	 * Only this constructor keeps the source object in m_compSummry; the Component constructor
	 * leaves it null. The type, state and maturity must be non-null because they are dereferenced
	 * directly, while a null subtype leaves m_subType null.
	 */
	public EntityNode(ComponentSummary comp) {
		m_compSummry = comp;
		Locale locale = NLSUtil.getClientLocale();
		m_displayName = m_compSummry.getDisplayName(locale);
		m_desc = m_compSummry.getDescription(locale);
		m_owner = m_compSummry.getCreator();
		m_urn = m_compSummry.getUrn();
		m_type = m_compSummry.getType().getKey().localize(locale);
		m_subType = (m_compSummry.getSubtype()!=null)?
				    comp.getSubtype().getKey().localize(locale):null;
		m_revision = m_compSummry.getVersion();
		m_status = m_compSummry.getState().getKey().localize(locale);
		m_maturity = m_compSummry.getMaturity().getKey().localize(locale);
		m_currentMaturity = m_compSummry.getMaturity();
		m_oracleOwned = m_compSummry.isOracleOwned();
		// Despite the field name, this holds the last-modified time, formatted as a medium date
		// with a long time; it stays null when the summary has no such time.
		Date createdTime =m_compSummry.getLastModifiedTime();
		if (null != createdTime)
			m_createTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,  
					DateFormat.LONG, locale).format(createdTime);
		// This runs after m_displayName is set, so the error raised by setHidden can name the
		// entity.
		setHidden(m_compSummry.getType() , m_compSummry.getSubtype());
		setCreateEditAllowed(m_compSummry.getSubtype());
		m_tenantId = m_compSummry.getTenantId();
		m_parentCategoryURN = m_compSummry.getParentCategoryUrn();

	}

	/**
	 * The component must be an AbstractComponent, because the oracle-owned flag is read through a
	 * cast; any other implementation throws ClassCastException here.
	 */
	public EntityNode(Component comp) {
		Locale locale = NLSUtil.getClientLocale();
		m_displayName = comp.getDisplayName(locale);
		m_desc = comp.getDescription(locale);
		m_owner = comp.getCreator();
		m_urn = comp.getUrn();
		m_type = comp.getType().getKey().localize(locale);
		m_subType = (comp.getSubtype()!=null)?
			    comp.getSubtype().getKey().localize(locale):null;
		m_revision = comp.getVersion();
		m_status = comp.getStateType().getKey().localize(locale);
		m_maturity = comp.getMaturity().getKey().localize(locale);
		m_currentMaturity = comp.getMaturity();
		m_oracleOwned = ((AbstractComponent)comp).isOracleOwned();
		Date createdTime =comp.getLastModifiedTime();
		if (null != createdTime)
			m_createTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,  
					DateFormat.LONG, locale).format(createdTime);
		setHidden(comp.getType(), comp.getSubtype());
		setCreateEditAllowed(comp.getSubtype());
		m_tenantId = comp.getTenantId();
		m_parentCategoryURN = comp.getParentCategoryUrn();
	}

	/**
	 * Both flags depend only on the subtype, which may be null for components without one.
	 */
	private void setCreateEditAllowed(ComponentSubtype cst){
		m_createAllowed = SWLibUtil.isCreateAllowedFromUI(cst);
		m_editAllowed = SWLibUtil.isEditAllowedFromUI(cst);;
	}
	
	public boolean isEditAllowed() {
		return m_editAllowed;
	}

	public boolean isCreateAllowed() {
		return m_createAllowed;
	}
	
	@Override
	public boolean isOracleOwned() {
		return m_oracleOwned;
	}
	/**
	 * An Oracle-owned entity shows a localized owner label instead of its creator; the label is
	 * resolved with the client locale on every call.
	 */
	public String getOwner() {
		if (m_oracleOwned) {
			return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ORACLE_OWNER_LBL", NLSUtil.getClientLocale());
		}
		return m_owner;
	}
	public URN getComponentUrn() {
		return m_urn;
	}
	@Override
	public URN getUrn() {
		return getComponentUrn();
	}
	@Override
	public String getRowKey() {
		return m_urn.toString();
	}
	@Override
	public String getDisplayName() {
		return m_displayName;
	}
	@Override
	public String getDescription() {
		return m_desc;
	}
	public String getType() {
		return m_type;
	}
	public String getSubtype() {
		return m_subType;
	}
	public String getRevision() {
		return m_revision;
	}
	public String getStatus() {
		return m_status;
	}
	public String getMaturity() {
		return m_maturity;
	}
	public MaturityType getCurrentMaturity() {
		return m_currentMaturity;
	}

	@Override
	public boolean isRendered() {
		return true;
	}

	/**
	 * A null child list marks this node as a leaf.
	 */
	@Override
	public List<? extends Node> getChildren() {
		return null;
	}

	public String getCreateTime() {
		return m_createTime;
	}

	public boolean isHidden() {
		return m_hidden;
	}

	/**
	 * The node is hidden if either the type or the subtype metadata says so. For example, a type
	 * marked not hidden with a subtype marked hidden gives m_hidden true. Metadata that is not a
	 * TypeMetadataImpl counts as not hidden, as does a missing subtype. A ComponentException is
	 * rethrown as an EMSystemException naming the entity.
	 */
	private void setHidden(ComponentType type, ComponentSubtype subtype) {
		try {
			ComponentTypeMetadata ctm = type.getMetadata();
			boolean cthidden = false;
			if (ctm instanceof TypeMetadataImpl) 
				cthidden = ((TypeMetadataImpl)ctm).isHidden();
			boolean csthidden = false;
			if (subtype != null) {
				ctm = subtype.getMetadata();
				if (ctm instanceof TypeMetadataImpl) 
					csthidden = ((TypeMetadataImpl)ctm).isHidden();
			}
			m_hidden = cthidden || csthidden;

		} catch (ComponentException e) {
			throw new EMSystemException(
					MessageType.ERROR,
					new LocalizedMessage(
							"An error was encountered during loading entity " +
							m_displayName + ". Please see logs for detail."), null, e);
		}
	}

	@Override
	public String getTenantId() {
		return m_tenantId;
	}
	/**
	 * The tenant name is looked up again on every call rather than cached.
	 */
	public String getTenantName() {
		return TenantUtil.getTenantNameById(m_tenantId);
	}
	public URN getParentCategoryURN() {
		return m_parentCategoryURN;
	}
}
