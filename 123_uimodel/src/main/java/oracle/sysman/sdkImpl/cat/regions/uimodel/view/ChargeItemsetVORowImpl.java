package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * View row for a charge item set, joined with four entity usages (item set, charge template, usage
 * mode, entity type). The int constants are attribute indexes and must stay equal to the ordinals
 * of AttributesEnum. The getters and setters, the enum dispatch, and index() all rely on that
 * match, so reordering either list silently swaps attributes.
 */
public class ChargeItemsetVORowImpl extends EMViewRowImpl {
	public static final int CONDITIONEXPRESSION = 0;
	public static final int CONDITIONITEMID = 1;
	public static final int ITEMSETDESC = 2;
	public static final int ITEMSETID = 3;
	public static final int ITEMSETNAME = 4;
	public static final int ITEMSETORDER = 5;
	public static final int PLANVERSIONID = 6;
	public static final int TARGETTYPE = 7;
	public static final int ISSHAREDVALUE = 8;
	public static final int CONDITIONEXPRVAL = 9;
	public static final int TEMPLATENAME = 10;
	public static final int ISSHARED = 11;
	public static final int TARGETTYPE1 = 12;
	public static final int TEMPLATEID = 13;
	public static final int CHARGETEMPLATEID = 14;
	public static final int DISPLAYNAME = 15;
	public static final int DISPLAYNAMENLSID = 16;
	public static final int TEMPLATEDISPLAYNLSNAME = 17;
	public static final int USAGEMODEDISPLAYNAME = 18;
	public static final int ENTITYTYPE = 19;
	public static final int USAGEMODENAME = 20;
	public static final int USAGEDISPLAYNAMENLSID = 21;
	public static final int USAGEMODEDISPLAYNLSNAME = 22;
	public static final int DEFAULTUSAGEMODEID = 23;
	public static final int ENTITYTYPE1 = 24;
	public static final int TYPEDISPLAYNAME = 25;
	public static final int UPTIMEITEMID = 26;
	public static final int USAGEMODEID = 27;
	public static final int RECOVERYINSTS = 28;
	public static final int RECOVERYMONTHS = 29;
	public static final int RECOVERYRATE = 30;
	public static final int CHARGETEMPLATEITEM = 31;
	public static final int CHARGEITEM = 32;
	public static final int ITEMDEFVO = 33;
	public static final int ITEMDEFVO1 = 34;

	public ChargeItemsetVORowImpl() {
		super();
	}

	/**
	 * Entity usages are fetched by position: 0 is the item set, 1 the charge template, 2 the usage
	 * mode and 3 the entity type. The order must follow the view object's entity usage order.
	 */
	public EMEntityImpl getChargeItemsetEO() {
		return (EMEntityImpl) getEntity(0);
	}

	public EMEntityImpl getChargeTemplateEO() {
		return (EMEntityImpl) getEntity(1);
	}

	public EMEntityImpl getUsageMode() {
		return (EMEntityImpl) getEntity(2);
	}

	public EMEntityImpl getEntityTypeEO() {
		return (EMEntityImpl) getEntity(3);
	}

	/**
	 * Gets the attribute value for the calculated attribute ChargeTemplateId.
	 * @return the ChargeTemplateId
	 */
	public java.math.BigDecimal getChargeTemplateId() {
		return (java.math.BigDecimal) getAttributeInternal(CHARGETEMPLATEID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ChargeTemplateId.
	 * @param value value to set the ChargeTemplateId
	 */
	public void setChargeTemplateId(java.math.BigDecimal value) {
		setAttributeInternal(CHARGETEMPLATEID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute DisplayName.
	 * @return the DisplayName
	 */
	public String getDisplayName() {
		return (String) getAttributeInternal(DISPLAYNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute DisplayName.
	 * @param value value to set the DisplayName
	 */
	public void setDisplayName(String value) {
		setAttributeInternal(DISPLAYNAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute DisplayNameNlsid.
	 * @return the DisplayNameNlsid
	 */
	public String getDisplayNameNlsid() {
		return (String) getAttributeInternal(DISPLAYNAMENLSID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute DisplayNameNlsid.
	 * @param value value to set the DisplayNameNlsid
	 */
	public void setDisplayNameNlsid(String value) {
		setAttributeInternal(DISPLAYNAMENLSID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute TemplateDIsplayNlsName.
	 * @return the TemplateDIsplayNlsName
	 */
	public String getTemplateDIsplayNlsName() {
		// The value is computed on every read from TargetType, DisplayNameNlsid and DisplayName.
		// The stored TEMPLATEDISPLAYNLSNAME slot is not consulted, so setTemplateDIsplayNlsName
		// has no effect on what this returns.
		return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(),
				getDisplayNameNlsid(), getDisplayName());
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute TemplateDIsplayNlsName.
	 * @param value value to set the TemplateDIsplayNlsName
	 */
	public void setTemplateDIsplayNlsName(String value) {
		setAttributeInternal(TEMPLATEDISPLAYNLSNAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute UsageModeDisplayName.
	 * @return the UsageModeDisplayName
	 */
	public String getUsageModeDisplayName() {
		return (String) getAttributeInternal(USAGEMODEDISPLAYNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute UsageModeDisplayName.
	 * @param value value to set the UsageModeDisplayName
	 */
	public void setUsageModeDisplayName(String value) {
		setAttributeInternal(USAGEMODEDISPLAYNAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute EntityType.
	 * @return the EntityType
	 */
	public String getEntityType() {
		return (String) getAttributeInternal(ENTITYTYPE);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute EntityType.
	 * @param value value to set the EntityType
	 */
	public void setEntityType(String value) {
		setAttributeInternal(ENTITYTYPE, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute UsageModeName.
	 * @return the UsageModeName
	 */
	public String getUsageModeName() {
		return (String) getAttributeInternal(USAGEMODENAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute UsageModeName.
	 * @param value value to set the UsageModeName
	 */
	public void setUsageModeName(String value) {
		setAttributeInternal(USAGEMODENAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute UsageDisplayNameNlsid.
	 * @return the UsageDisplayNameNlsid
	 */
	public String getUsageDisplayNameNlsid() {
		return (String) getAttributeInternal(USAGEDISPLAYNAMENLSID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute UsageDisplayNameNlsid.
	 * @param value value to set the UsageDisplayNameNlsid
	 */
	public void setUsageDisplayNameNlsid(String value) {
		setAttributeInternal(USAGEDISPLAYNAMENLSID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute UsageModeDisplayNlsName.
	 * @return the UsageModeDisplayNlsName
	 */
	public String getUsageModeDisplayNlsName() {
		// The value is computed on each read from this row's TargetType and the usage-mode NLS id
		// and display name. The stored USAGEMODEDISPLAYNLSNAME slot is ignored by this getter.
		return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(),
				getUsageDisplayNameNlsid(), getUsageModeDisplayName());
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute UsageModeDisplayNlsName.
	 * @param value value to set the UsageModeDisplayNlsName
	 */
	public void setUsageModeDisplayNlsName(String value) {
		setAttributeInternal(USAGEMODEDISPLAYNLSNAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute DefaultUsageModeId.
	 * @return the DefaultUsageModeId
	 */
	public java.math.BigDecimal getDefaultUsageModeId() {
		return (java.math.BigDecimal) getAttributeInternal(DEFAULTUSAGEMODEID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute DefaultUsageModeId.
	 * @param value value to set the DefaultUsageModeId
	 */
	public void setDefaultUsageModeId(java.math.BigDecimal value) {
		setAttributeInternal(DEFAULTUSAGEMODEID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute EntityType1.
	 * @return the EntityType1
	 */
	public String getEntityType1() {
		return (String) getAttributeInternal(ENTITYTYPE1);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute EntityType1.
	 * @param value value to set the EntityType1
	 */
	public void setEntityType1(String value) {
		setAttributeInternal(ENTITYTYPE1, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute TypeDisplayName.
	 * @return the TypeDisplayName
	 */
	public String getTypeDisplayName() {
		return (String) getAttributeInternal(TYPEDISPLAYNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute TypeDisplayName.
	 * @param value value to set the TypeDisplayName
	 */
	public void setTypeDisplayName(String value) {
		setAttributeInternal(TYPEDISPLAYNAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute UptimeItemId.
	 * @return the UptimeItemId
	 */
	public java.math.BigDecimal getUptimeItemId() {
		return (java.math.BigDecimal) getAttributeInternal(UPTIMEITEMID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute UptimeItemId.
	 * @param value value to set the UptimeItemId
	 */
	public void setUptimeItemId(java.math.BigDecimal value) {
		setAttributeInternal(UPTIMEITEMID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute UsageModeId.
	 * @return the UsageModeId
	 */
	public java.math.BigDecimal getUsageModeId() {
		return (java.math.BigDecimal) getAttributeInternal(USAGEMODEID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute UsageModeId.
	 * @param value value to set the UsageModeId
	 */
	public void setUsageModeId(java.math.BigDecimal value) {
		setAttributeInternal(USAGEMODEID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute RecoveryInsts.
	 * @return the RecoveryInsts
	 */
	public java.math.BigDecimal getRecoveryInsts() {
		return (java.math.BigDecimal) getAttributeInternal(RECOVERYINSTS);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute RecoveryInsts.
	 * @param value value to set the RecoveryInsts
	 */
	public void setRecoveryInsts(java.math.BigDecimal value) {
		setAttributeInternal(RECOVERYINSTS, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute RecoveryMonths.
	 * @return the RecoveryMonths
	 */
	public java.math.BigDecimal getRecoveryMonths() {
		return (java.math.BigDecimal) getAttributeInternal(RECOVERYMONTHS);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute RecoveryMonths.
	 * @param value value to set the RecoveryMonths
	 */
	public void setRecoveryMonths(java.math.BigDecimal value) {
		setAttributeInternal(RECOVERYMONTHS, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute RecoveryRate.
	 * @return the RecoveryRate
	 */
	public java.math.BigDecimal getRecoveryRate() {
		return (java.math.BigDecimal) getAttributeInternal(RECOVERYRATE);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute RecoveryRate.
	 * @param value value to set the RecoveryRate
	 */
	public void setRecoveryRate(java.math.BigDecimal value) {
		setAttributeInternal(RECOVERYRATE, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute ConditionExpression.
	 * @return the ConditionExpression
	 */
	public String getConditionExpression() {
		return (String) getAttributeInternal(CONDITIONEXPRESSION);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ConditionExpression.
	 * @param value value to set the ConditionExpression
	 */
	public void setConditionExpression(String value) {
		setAttributeInternal(CONDITIONEXPRESSION, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute ConditionItemId.
	 * @return the ConditionItemId
	 */
	public oracle.jbo.domain.Number getConditionItemId() {
		return (oracle.jbo.domain.Number) getAttributeInternal(CONDITIONITEMID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ConditionItemId.
	 * @param value value to set the ConditionItemId
	 */
	public void setConditionItemId(oracle.jbo.domain.Number value) {
		setAttributeInternal(CONDITIONITEMID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute ItemsetDesc.
	 * @return the ItemsetDesc
	 */
	public String getItemsetDesc() {
		return (String) getAttributeInternal(ITEMSETDESC);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ItemsetDesc.
	 * @param value value to set the ItemsetDesc
	 */
	public void setItemsetDesc(String value) {
		setAttributeInternal(ITEMSETDESC, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute ItemsetId.
	 * @return the ItemsetId
	 */
	public oracle.jbo.domain.Number getItemsetId() {
		return (oracle.jbo.domain.Number) getAttributeInternal(ITEMSETID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ItemsetId.
	 * @param value value to set the ItemsetId
	 */
	public void setItemsetId(oracle.jbo.domain.Number value) {
		setAttributeInternal(ITEMSETID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute ItemsetName.
	 * @return the ItemsetName
	 */
	public String getItemsetName() {
		return (String) getAttributeInternal(ITEMSETNAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ItemsetName.
	 * @param value value to set the ItemsetName
	 */
	public void setItemsetName(String value) {
		setAttributeInternal(ITEMSETNAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute ItemsetOrder.
	 * @return the ItemsetOrder
	 */
	public oracle.jbo.domain.Number getItemsetOrder() {
		return (oracle.jbo.domain.Number) getAttributeInternal(ITEMSETORDER);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ItemsetOrder.
	 * @param value value to set the ItemsetOrder
	 */
	public void setItemsetOrder(oracle.jbo.domain.Number value) {
		setAttributeInternal(ITEMSETORDER, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute PlanVersionId.
	 * @return the PlanVersionId
	 */
	public oracle.jbo.domain.Number getPlanVersionId() {
		return (oracle.jbo.domain.Number) getAttributeInternal(PLANVERSIONID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute PlanVersionId.
	 * @param value value to set the PlanVersionId
	 */
	public void setPlanVersionId(oracle.jbo.domain.Number value) {
		setAttributeInternal(PLANVERSIONID, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute TargetType.
	 * @return the TargetType
	 */
	public String getTargetType() {
		return (String) getAttributeInternal(TARGETTYPE);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute TargetType.
	 * @param value value to set the TargetType
	 */
	public void setTargetType(String value) {
		setAttributeInternal(TARGETTYPE, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute IsSharedValue.
	 * @return the IsSharedValue
	 */
	public String getIsSharedValue() {
		// Maps the numeric IsShared attribute, not the ISSHAREDVALUE slot, to a display string. 0
		// gives "No" and 1 gives "Yes". Null, or any other number such as 2, gives null.
		String sharedVal = null;
		oracle.jbo.domain.Number val = (oracle.jbo.domain.Number) getAttributeInternal(ISSHARED);
		if (val != null) {
			// The comparison is done through Number.equals against freshly built constants. A
			// plain == test here would compare object identity and never match.
			if (val.equals(new oracle.jbo.domain.Number(0))) {
				sharedVal = "No";
			} else if (val.equals(new oracle.jbo.domain.Number(1))) {
				sharedVal = "Yes";
			}
		}

		return sharedVal;
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute IsSharedValue.
	 * @param value value to set the IsSharedValue
	 */
	public void setIsSharedValue(String value) {
		// The getter never reads the ISSHAREDVALUE slot that this setter writes, so a value stored
		// here does not change what getIsSharedValue returns.
		setAttributeInternal(ISSHAREDVALUE, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute ConditionExprVal.
	 * @return the ConditionExprVal
	 */
	public String getConditionExprVal() {
		// Returns the localized default text from the "EP_DEFAULT" message key when no condition
		// is set, so callers get a label rather than null in that case.
		String expr = (String) getAttributeInternal(CONDITIONEXPRESSION);
		if (expr == null)
			return SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DEFAULT");

		// Take the rest of the expression except for the first three
		// characters and prepend the item display name to it
		String exprVal = expr.substring(3);
		String itemName = null;

		// The loop below advances this iterator with next() and never resets it. Its position
		// after this method depends on where the match was found, and a later call starts from
		// that position.
		RowIterator ri = getItemDefVO();
		// Unlike the null check on each row's ItemId, nothing checks itemId itself. A row with an
		// expression but no ConditionItemId fails with NullPointerException at the equals call
		// once any row has a non-null ItemId.
		oracle.jbo.domain.Number itemId = (oracle.jbo.domain.Number) getAttributeInternal(CONDITIONITEMID);

		// The loop is bounded by the row count and stops at the first row whose ItemId matches. If
		// several rows share the id, only the first one reached supplies the label.
		int rc = ri.getRowCount();
		Row r = null;
		for(int i = 0; i < rc; i ++) {
			r = ri.next();
			oracle.jbo.domain.Number n = (oracle.jbo.domain.Number) r.getAttribute("ItemId");
			if(n != null && itemId.equals(n)) {
				// The label is resolved from the matched item row's own TargetType, NLS id and
				// display name, not from this row's TargetType.
				itemName = CbaUiModelUtil.getEntityDisplayLabel((String) r.getAttribute("TargetType"), (String) r.getAttribute("DisplayNameNlsid"), (String) r.getAttribute("ItemDisplayName"));
				break;
			}
		}
		// If no row matches, itemName is still null, and only the expression tail is returned.
		// For a tail " > 5", the result is " > 5".
		exprVal = (itemName != null ? itemName : "") + exprVal;
		return exprVal;
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute ConditionExprVal.
	 * @param value value to set the ConditionExprVal
	 */
	public void setConditionExprVal(String value) {
		setAttributeInternal(CONDITIONEXPRVAL, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute TemplateName.
	 * @return the TemplateName
	 */
	public String getTemplateName() {
		return (String) getAttributeInternal(TEMPLATENAME);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute TemplateName.
	 * @param value value to set the TemplateName
	 */
	public void setTemplateName(String value) {
		setAttributeInternal(TEMPLATENAME, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute IsShared.
	 * @return the IsShared
	 */
	public oracle.jbo.domain.Number getIsShared() {
		return (oracle.jbo.domain.Number) getAttributeInternal(ISSHARED);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute IsShared.
	 * @param value value to set the IsShared
	 */
	public void setIsShared(oracle.jbo.domain.Number value) {
		setAttributeInternal(ISSHARED, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute TargetType1.
	 * @return the TargetType1
	 */
	public String getTargetType1() {
		return (String) getAttributeInternal(TARGETTYPE1);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute TargetType1.
	 * @param value value to set the TargetType1
	 */
	public void setTargetType1(String value) {
		setAttributeInternal(TARGETTYPE1, value);
	}

	/**
	 * Gets the attribute value for the calculated attribute TemplateId.
	 * @return the TemplateId
	 */
	public java.math.BigDecimal getTemplateId() {
		return (java.math.BigDecimal) getAttributeInternal(TEMPLATEID);
	}

	/**
	 * Sets <code>value</code> as attribute value for the calculated attribute TemplateId.
	 * @param value value to set the TemplateId
	 */
	public void setTemplateId(java.math.BigDecimal value) {
		setAttributeInternal(TEMPLATEID, value);
	}

	/**
	 * @return the associated <code>RowIterator</code> for ChargeTemplateItem
	 */
	public RowIterator getChargeTemplateItem() {
		// Accessor attributes 31 to 34 hold related row sets, reached through getAttributeInternal
		// with their index constants.
		return (RowIterator) getAttributeInternal(CHARGETEMPLATEITEM);
	}

	/**
	 * @return the associated <code>RowIterator</code> for ChargeItem
	 */
	public RowIterator getChargeItem() {
		return (RowIterator) getAttributeInternal(CHARGEITEM);
	}

	/**
	 * @return the associated <code>RowIterator</code> for ItemDefVO
	 */
	public RowIterator getItemDefVO() {
		return (RowIterator) getAttributeInternal(ITEMDEFVO);
	}

	/**
	 * @return the associated <code>RowSet</code> for ItemDefVO1
	 */
	public RowSet getItemDefVO1() {
		return (RowSet) getAttributeInternal(ITEMDEFVO1);
	}

	/**
	 * @param index the index identifying the attribute
	 * @param attrDef the attribute
	 * @return the attribute value
	 * @throws Exception
	 */
	@Override
	protected Object getAttrInvokeAccessor(int index,
			AttributeDefImpl attrDef) throws Exception {
		if ((index >= AttributesEnum.firstIndex())
				&& (index < AttributesEnum.count())) {
			return AttributesEnum.staticValues()[index -
					AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * @param index the index identifying the attribute
	 * @param value the value to assign to the attribute
	 * @param attrDef the attribute
	 * @throws Exception
	 */
	@Override
	protected void setAttrInvokeAccessor(int index, Object value,
			AttributeDefImpl attrDef) throws Exception {
		if ((index >= AttributesEnum.firstIndex())
				&& (index < AttributesEnum.count())) {
			AttributesEnum.staticValues()[index -
					AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}

	/**
	 * Each constant's ordinal plus firstIndex is its attribute index. The declaration order must
	 * match the int constants at the top of the class, for example ChargeTemplateId at ordinal 14
	 * and ItemDefVO1 at ordinal 34.
	 */
	public static enum AttributesEnum {
		ConditionExpression() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getConditionExpression();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setConditionExpression((String) value);
			}
		}

		,
		ConditionItemId() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getConditionItemId();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setConditionItemId((oracle.jbo.domain.Number) value);
			}
		}

		,
		ItemsetDesc() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getItemsetDesc();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setItemsetDesc((String) value);
			}
		}

		,
		ItemsetId() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getItemsetId();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setItemsetId((oracle.jbo.domain.Number) value);
			}
		}

		,
		ItemsetName() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getItemsetName();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setItemsetName((String) value);
			}
		}

		,
		ItemsetOrder() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getItemsetOrder();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setItemsetOrder((oracle.jbo.domain.Number) value);
			}
		}

		,
		PlanVersionId() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getPlanVersionId();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setPlanVersionId((oracle.jbo.domain.Number) value);
			}
		}

		,
		TargetType() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getTargetType();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setTargetType((String) value);
			}
		}

		,
		IsSharedValue() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getIsSharedValue();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setIsSharedValue((String) value);
			}
		}

		,
		ConditionExprVal() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getConditionExprVal();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setConditionExprVal((String) value);
			}
		}

		,
		TemplateName() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getTemplateName();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setTemplateName((String) value);
			}
		}

		,
		IsShared() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getIsShared();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setIsShared((oracle.jbo.domain.Number) value);
			}
		}

		,
		TargetType1() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getTargetType1();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setTargetType1((String) value);
			}
		}

		,
		TemplateId() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getTemplateId();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setTemplateId((java.math.BigDecimal) value);
			}
		}

		,
		ChargeTemplateId() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getChargeTemplateId();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setChargeTemplateId((java.math.BigDecimal) value);
			}
		}

		,
		DisplayName() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getDisplayName();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setDisplayName((String) value);
			}
		}

		,
		DisplayNameNlsid() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getDisplayNameNlsid();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setDisplayNameNlsid((String) value);
			}
		}

		,
		TemplateDIsplayNlsName() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getTemplateDIsplayNlsName();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setTemplateDIsplayNlsName((String) value);
			}
		}

		,
		UsageModeDisplayName() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getUsageModeDisplayName();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setUsageModeDisplayName((String) value);
			}
		}

		,
		EntityType() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getEntityType();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setEntityType((String) value);
			}
		}

		,
		UsageModeName() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getUsageModeName();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setUsageModeName((String) value);
			}
		}

		,
		UsageDisplayNameNlsid() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getUsageDisplayNameNlsid();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setUsageDisplayNameNlsid((String) value);
			}
		}

		,
		UsageModeDisplayNlsName() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getUsageModeDisplayNlsName();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setUsageModeDisplayNlsName((String) value);
			}
		}

		,
		DefaultUsageModeId() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getDefaultUsageModeId();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setDefaultUsageModeId((java.math.BigDecimal) value);
			}
		}

		,
		EntityType1() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getEntityType1();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setEntityType1((String) value);
			}
		}

		,
		TypeDisplayName() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getTypeDisplayName();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setTypeDisplayName((String) value);
			}
		}

		,
		UptimeItemId() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getUptimeItemId();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setUptimeItemId((java.math.BigDecimal) value);
			}
		}

		,
		UsageModeId() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getUsageModeId();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setUsageModeId((java.math.BigDecimal) value);
			}
		}

		,
		RecoveryInsts() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getRecoveryInsts();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setRecoveryInsts((java.math.BigDecimal) value);
			}
		}

		,
		RecoveryMonths() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getRecoveryMonths();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setRecoveryMonths((java.math.BigDecimal) value);
			}
		}

		,
		RecoveryRate() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getRecoveryRate();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setRecoveryRate((java.math.BigDecimal) value);
			}
		}

		,
		ChargeTemplateItem() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getChargeTemplateItem();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				// The accessor attributes have no typed setter, so the value is written straight
				// to this constant's own index. For ChargeTemplateItem that is 0 + 31.
				obj.setAttributeInternal(index(), value);
			}
		}

		,
		ChargeItem() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getChargeItem();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setAttributeInternal(index(), value);
			}
		}

		,
		ItemDefVO() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getItemDefVO();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setAttributeInternal(index(), value);
			}
		}

		,
		ItemDefVO1() {
			@Override
			public Object get(ChargeItemsetVORowImpl obj) {
				return obj.getItemDefVO1();
			}
			@Override
			public void put(ChargeItemsetVORowImpl obj, Object value) {
				obj.setAttributeInternal(index(), value);
			}
		}
		;
		/**
		 * This caches values(), because each values() call returns a new array copy. The lazy fill
		 * is unsynchronized, but any racing threads each store an equivalent array, so every
		 * caller still sees the same contents.
		 */
		private static AttributesEnum[] vals = null;
		/**
		 * The base offset added to ordinals. It is 0 here, so enum ordinals and attribute indexes
		 * coincide.
		 */
		private static int firstIndex = 0;

		public abstract Object get(ChargeItemsetVORowImpl object);
		public abstract void put(ChargeItemsetVORowImpl object, Object value);

		public int index() {
			return AttributesEnum.firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		/**
		 * This is one past the last handled index: 0 + 35 = 35. The range checks use it as an
		 * exclusive upper bound.
		 */
		public static int count() {
			return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
		}

		public static AttributesEnum[] staticValues() {
			if (vals == null) {
				vals = AttributesEnum.values();
			}
			return vals;
		}
	}
}
