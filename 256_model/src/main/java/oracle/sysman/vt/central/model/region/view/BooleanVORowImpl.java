/*
 * Row class for the two-attribute view object, with typed getters and setters over attribute
 * indices. AttributesEnum maps each index to its accessor, and the framework's indexed accessor
 * hooks dispatch through that enum.
 */
package oracle.sysman.vt.central.model.region.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class BooleanVORowImpl extends EMViewRowImpl {

	/**
	 * Indices come from firstIndex plus the ordinal. Reordering the constants changes the indices
	 * that the getters and setters use.
	 */
	public enum AttributesEnum {
		BooleanStringValue {
			public Object get(BooleanVORowImpl obj) {
				return obj.getBooleanStringValue();
			}

			public void put(BooleanVORowImpl obj, Object value) {
				obj.setBooleanStringValue((String) value);
			}
		},
		BooleanDisplayName {
			public Object get(BooleanVORowImpl obj) {
				return obj.getBooleanDisplayName();
			}

			public void put(BooleanVORowImpl obj, Object value) {
				obj.setBooleanDisplayName((String) value);
			}
		};

		public abstract Object get(BooleanVORowImpl object);

		public abstract void put(BooleanVORowImpl object, Object value);

		public int index() {
			return firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		public static int count() {
			return (firstIndex() + staticValues().length);
		}

		/**
		 * Caches the values() array on first use so repeated lookups avoid copying the array each
		 * time.
		 */
		public static AttributesEnum[] staticValues() {
			if (vals == null) {
				vals = AttributesEnum.values();
			}
			return vals;
		}

		private static AttributesEnum[] vals = null;
		private static int firstIndex = 0;
	}

	/**
	 * Evaluates to 0, since firstIndex is 0 and this is the first constant.
	 */
	public static final int BOOLEANSTRINGVALUE = AttributesEnum.BooleanStringValue
			.index();
	/**
	 * Evaluates to 1.
	 */
	public static final int BOOLEANDISPLAYNAME = AttributesEnum.BooleanDisplayName
			.index();

	public BooleanVORowImpl() {
		super();
	}

	public String getBooleanStringValue() {
		return (String) getAttributeInternal(BOOLEANSTRINGVALUE);
	}

	public void setBooleanStringValue(String value) {
		setAttributeInternal(BOOLEANSTRINGVALUE, value);
	}

	public String getBooleanDisplayName() {
		return (String) getAttributeInternal(BOOLEANDISPLAYNAME);
	}

	public void setBooleanDisplayName(String value) {
		setAttributeInternal(BOOLEANDISPLAYNAME, value);
	}

	/**
	 * Indices from firstIndex up to count() (0 and 1 here) go to the matching enum accessor. For
	 * example, index 1 calls getBooleanDisplayName. Any other index falls through to the
	 * superclass.
	 */
	protected Object getAttrInvokeAccessor(int index,
			AttributeDefImpl attrDef) throws Exception {
		if ((index >= AttributesEnum.firstIndex())
				&& (index < AttributesEnum.count())) {
			return AttributesEnum.staticValues()[index
					- AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * Setter counterpart of getAttrInvokeAccessor. The return after put keeps an index it handled
	 * from also reaching the superclass.
	 */
	protected void setAttrInvokeAccessor(int index, Object value,
			AttributeDefImpl attrDef) throws Exception {
		if ((index >= AttributesEnum.firstIndex())
				&& (index < AttributesEnum.count())) {
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()]
					.put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}

}
