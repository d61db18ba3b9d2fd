package oracle.sysman.ssa.taas.model.environment.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Typed row for an environment source type view with two attributes, a numeric id and a name.
 * AttributesEnum fixes their order and the index constants come from it. The getters and setters
 * use those indexes against the framework's internal storage, while the accessor overrides route
 * index-based access back through the same methods.
 */
public class EnvSourceTypeVORowImpl extends EMViewRowImpl {

	/**
	 * EnvSourceTypeId is index 0 and EnvSourceTypeName is index 1: each index is the ordinal plus
	 * the zero firstIndex. Reordering the constants swaps both indexes.
	 */
	public enum AttributesEnum {
		EnvSourceTypeId {
			public Object get(EnvSourceTypeVORowImpl obj) {
				return obj.getEnvSourceTypeId();
			}

			public void put(EnvSourceTypeVORowImpl obj, Object value) {
				obj.setEnvSourceTypeId((Number) value);
			}
		},
		EnvSourceTypeName {
			public Object get(EnvSourceTypeVORowImpl obj) {
				return obj.getEnvSourceTypeName();
			}

			public void put(EnvSourceTypeVORowImpl obj, Object value) {
				obj.setEnvSourceTypeName((String) value);
			}
		};
		/**
		 * Lazily filled copy of values(), shared by all later lookups.
		 */
		private static AttributesEnum[] vals = null;
		private static int firstIndex = 0;

		public abstract Object get(EnvSourceTypeVORowImpl object);

		public abstract void put(EnvSourceTypeVORowImpl object, Object value);

		public int index() {
			return AttributesEnum.firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		/**
		 * Returns 2 here, so only indexes 0 and 1 are served by the enum.
		 */
		public static int count() {
			return AttributesEnum.firstIndex() + (AttributesEnum.staticValues()).length;
		}

		/**
		 * Fills the cache from values() on the first call and returns that same array on every
		 * call after.
		 */
		public static AttributesEnum[] staticValues() {
			if (vals == null) {
				vals = AttributesEnum.values();
			}
			return vals;
		}
	}

	/**
	 * Computed once at class load, giving 0 for the id and 1 for the name.
	 */
	public static final int ENVSOURCETYPEID = AttributesEnum.EnvSourceTypeId.index();

	public static final int ENVSOURCETYPENAME = AttributesEnum.EnvSourceTypeName.index();

	/**
	 * Returns the row's entity usage at position 0, cast to the EM entity base type.
	 */
	public EMEntityImpl getEnvSourceTypeEO() {
		return (EMEntityImpl) getEntity(0);
	}

	public Number getEnvSourceTypeId() {
		return (Number) getAttributeInternal(ENVSOURCETYPEID);
	}

	public void setEnvSourceTypeId(Number value) {
		setAttributeInternal(ENVSOURCETYPEID, value);
	}

	public String getEnvSourceTypeName() {
		return (String) getAttributeInternal(ENVSOURCETYPENAME);
	}

	public void setEnvSourceTypeName(String value) {
		setAttributeInternal(ENVSOURCETYPENAME, value);
	}

	// Attributes listed in AttributesEnum are read through their typed getters.
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
		// Index 1 resolves to EnvSourceTypeName and returns getEnvSourceTypeName(). Index 2 or any
		// negative index goes to the superclass.
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	// Attributes listed in AttributesEnum are written through their typed setters.
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			// The cast inside put means a non-Number id or a non-String name throws
			// ClassCastException before anything is stored.
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}
}
