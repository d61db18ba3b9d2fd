/*
 * Row class exposing a numeric attribute and its display string through typed accessors.
 * AttributesEnum assigns index 0 to BooleanSsaGvm and index 1 to BooleanSsaGvmDisplay. The indexed
 * accessor hooks use those indices to route framework reads and writes to the typed methods.
 */
package oracle.sysman.vt.central.model.region.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class VTBooleanSsaGvmVORowImpl extends EMViewRowImpl {

	public enum AttributesEnum {
		BooleanSsaGvm {
			public Object get(VTBooleanSsaGvmVORowImpl obj) {
				return obj.getBooleanSsaGvm();
			}

			public void put(VTBooleanSsaGvmVORowImpl obj, Object value) {
				// The cast requires callers to pass an oracle.jbo.domain.Number; any other type
				// throws ClassCastException.
				obj.setBooleanSsaGvm((oracle.jbo.domain.Number) value);
			}
		},
		BooleanSsaGvmDisplay {
			public Object get(VTBooleanSsaGvmVORowImpl obj) {
				return obj.getBooleanSsaGvmDisplay();
			}

			public void put(VTBooleanSsaGvmVORowImpl obj, Object value) {
				obj.setBooleanSsaGvmDisplay((String) value);
			}
		};

		public abstract Object get(VTBooleanSsaGvmVORowImpl object);

		public abstract void put(VTBooleanSsaGvmVORowImpl object, Object value);

		public int index() {
			return firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		/**
		 * Returns one past the last handled index, here 0 + 2 = 2.
		 */
		public static int count() {
			return (firstIndex() + staticValues().length);
		}

		/**
		 * Lazily caches values() so the array is created only once.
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

	public static final int BOOLEANSSAGVM = AttributesEnum.BooleanSsaGvm
			.index();
	public static final int BOOLEANSSAGVMDISPLAY = AttributesEnum.BooleanSsaGvmDisplay
			.index();

	public VTBooleanSsaGvmVORowImpl() {
		super();
	}

	public oracle.jbo.domain.Number getBooleanSsaGvm() {
		return (oracle.jbo.domain.Number) getAttributeInternal(BOOLEANSSAGVM);
	}

	public void setBooleanSsaGvm(oracle.jbo.domain.Number value) {
		setAttributeInternal(BOOLEANSSAGVM, value);
	}

	public String getBooleanSsaGvmDisplay() {
		return (String) getAttributeInternal(BOOLEANSSAGVMDISPLAY);
	}

	public void setBooleanSsaGvmDisplay(String value) {
		setAttributeInternal(BOOLEANSSAGVMDISPLAY, value);
	}

	/**
	 * Index 0 goes to getBooleanSsaGvm and index 1 to getBooleanSsaGvmDisplay. Indices outside 0
	 * to 1 are handled by the superclass.
	 */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
			throws Exception {
		if ((index >= AttributesEnum.firstIndex())
				&& (index < AttributesEnum.count())) {
			return AttributesEnum.staticValues()[index
					- AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	/**
	 * Routes writes at indices 0 and 1 to the typed setters and returns early. Other indices are
	 * passed to the superclass.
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
