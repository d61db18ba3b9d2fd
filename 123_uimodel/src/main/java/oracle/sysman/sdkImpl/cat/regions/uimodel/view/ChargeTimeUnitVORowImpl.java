/*
 * Represents one row of a time-unit view with three attributes: a time unit code, a row order and
 * a display label. The label is not read from its slot but worked out on each read by mapping the
 * code to a localized message through SummaryHelper. The nested enum and the two invoke-accessor
 * overrides route generic attribute access by index to the typed methods, so reads of index 2 also
 * get the computed label.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

public class ChargeTimeUnitVORowImpl extends EMViewRowImpl
{
  /**
   * Ordinals fix the slot indexes: TimeUnit 0, RowOrder 1, DisplayTimeUnit 2, so count() is 3.
   */
  public static enum AttributesEnum {
		TimeUnit {
			public Object get(ChargeTimeUnitVORowImpl obj) {
				return obj.getTimeUnit();
			}
			public void put(ChargeTimeUnitVORowImpl obj, Object value) {
				obj.setTimeUnit((String)value);
			}
		}
		,RowOrder {
			public Object get(ChargeTimeUnitVORowImpl obj) {
				return obj.getRowOrder();
			}
			public void put(ChargeTimeUnitVORowImpl obj, Object value) {
				obj.setRowOrder((BigDecimal)value);
			}
		}
		,DisplayTimeUnit {
			public Object get(ChargeTimeUnitVORowImpl obj) {
				return obj.getDisplayTimeUnit();
			}
			public void put(ChargeTimeUnitVORowImpl obj, Object value) {
				obj.setDisplayTimeUnit((String)value);
			}
		};
		public abstract Object get(ChargeTimeUnitVORowImpl object);
		public abstract void put(ChargeTimeUnitVORowImpl object, Object value);
		public int index() {
			return AttributesEnum.firstIndex() + ordinal();
		}
		public static int firstIndex() {
			return firstIndex;
		}
		public static int count() {
			return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
		}
		      public static AttributesEnum[] staticValues() {
		if (vals == null) {
			vals = AttributesEnum.values();
		}
		return vals;
	}
	private static AttributesEnum[] vals = null;;
	private static int firstIndex = 0;
}
;
  public static final int TIMEUNIT = AttributesEnum.TimeUnit.index();
  public static final int ROWORDER = AttributesEnum.RowOrder.index();
  public static final int DISPLAYTIMEUNIT = AttributesEnum.DisplayTimeUnit.index();

  public String getTimeUnit() {
    return (String)getAttributeInternal(TIMEUNIT);
  }

  public void setTimeUnit(String value) {
    setAttributeInternal(TIMEUNIT, value);
  }

  public BigDecimal getRowOrder() {
    return (BigDecimal)getAttributeInternal(ROWORDER);
  }

  public void setRowOrder(BigDecimal value) {
    setAttributeInternal(ROWORDER, value);
  }

  public String getDisplayTimeUnit() {
    
    // The map, and a message lookup for each of its six entries, are rebuilt on every call. Keys
    // are lowercase and matched exactly, so a code of "Daily" finds nothing, while "daily" gives
    // the EP_TIME_UNIT_DAILY message.
    final Map<String, String> timeUnitNLSMap = new HashMap<String, String>() {        
        {
          put("hourly", SummaryHelper.getCatCbaRegionsUiModelMsg("EP_TIME_UNIT_HOURLY"));
          put("daily", SummaryHelper.getCatCbaRegionsUiModelMsg("EP_TIME_UNIT_DAILY"));
          put("weekly", SummaryHelper.getCatCbaRegionsUiModelMsg("EP_TIME_UNIT_WEEKLY"));
          put("monthly", SummaryHelper.getCatCbaRegionsUiModelMsg("EP_TIME_UNIT_MONTHLY"));
          put("quarterly", SummaryHelper.getCatCbaRegionsUiModelMsg("EP_TIME_UNIT_QUARTERLY"));
          put("yearly", SummaryHelper.getCatCbaRegionsUiModelMsg("EP_TIME_UNIT_YEARLY"));

        }
      };
    // Reads slot 0 directly, the same value getTimeUnit returns; the stored display slot is never
    // read here.
    String timeUnit = (String)getAttributeInternal(TIMEUNIT);

    // The mapped text is returned as is. A time unit code not in the map, or a null code, gives
    // null.
    return  timeUnitNLSMap.get(timeUnit);
  }

  /**
   * Stores into slot 2, which getDisplayTimeUnit does not read, so the label it returns is
   * unchanged.
   */
  public void setDisplayTimeUnit(String value) {
      setAttributeInternal(DISPLAYTIMEUNIT, value);
  }

  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes 0 to 2 dispatch to the enum constant's typed method; any other index goes to the
    // parent class.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
    	      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    } else {
        return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
    	AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
    	          return;
    } else {
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
  }
}
