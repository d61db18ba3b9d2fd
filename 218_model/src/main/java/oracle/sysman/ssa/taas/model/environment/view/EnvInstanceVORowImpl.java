package oracle.sysman.ssa.taas.model.environment.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 * Typed row for an environment-instance view. Its attributes are creator, creation date, deploy
 * request id, environment id, a DBSequence instance id, name, status, and a property attribute
 * returned as a RowIterator. AttributesEnum orders the eight attributes, the static index
 * constants are taken from it, and the getters and setters hand those indexes to the framework's
 * internal attribute storage. The two accessor overrides send index-based reads and writes through
 * the enum to the same accessors. EnvInsProperty has only a getter, so its enum entry writes
 * straight to internal storage.
 */
public class EnvInstanceVORowImpl extends EMViewRowImpl {

	/**
	 * Declaration order is index order: CreatedBy is 0 and EnvInsProperty, the eighth constant, is
	 * 7. Inserting or moving a constant therefore shifts every later index and every constant
	 * built from it.
	 */
	public enum AttributesEnum {
		CreatedBy {
			public Object get(EnvInstanceVORowImpl obj) {
				return obj.getCreatedBy();
			}

			public void put(EnvInstanceVORowImpl obj, Object value) {
				obj.setCreatedBy((String) value);
			}
		},
		CreationDate {
			public Object get(EnvInstanceVORowImpl obj) {
				return obj.getCreationDate();
			}

			public void put(EnvInstanceVORowImpl obj, Object value) {
				obj.setCreationDate((EMDate) value);
			}
		},
		DeployRequestId {
			public Object get(EnvInstanceVORowImpl obj) {
				return obj.getDeployRequestId();
			}

			public void put(EnvInstanceVORowImpl obj, Object value) {
				obj.setDeployRequestId((Number) value);
			}
		},
		EnvId {
			public Object get(EnvInstanceVORowImpl obj) {
				return obj.getEnvId();
			}

			public void put(EnvInstanceVORowImpl obj, Object value) {
				obj.setEnvId((Number) value);
			}
		},
		EnvInstanceId {
			public Object get(EnvInstanceVORowImpl obj) {
				return obj.getEnvInstanceId();
			}

			public void put(EnvInstanceVORowImpl obj, Object value) {
				// EnvInstanceId is typed as DBSequence rather than Number, so put accepts only a
				// DBSequence for this attribute.
				obj.setEnvInstanceId((DBSequence) value);
			}
		},
		EnvInstanceName {
			public Object get(EnvInstanceVORowImpl obj) {
				return obj.getEnvInstanceName();
			}

			public void put(EnvInstanceVORowImpl obj, Object value) {
				obj.setEnvInstanceName((String) value);
			}
		},
		EnvInstanceStatus {
			public Object get(EnvInstanceVORowImpl obj) {
				return obj.getEnvInstanceStatus();
			}

			public void put(EnvInstanceVORowImpl obj, Object value) {
				obj.setEnvInstanceStatus((Number) value);
			}
		},
		EnvInsProperty {
			public Object get(EnvInstanceVORowImpl obj) {
				return obj.getEnvInsProperty();
			}

			public void put(EnvInstanceVORowImpl obj, Object value) {
				// No typed setter exists for EnvInsProperty. put instead stores the value directly
				// at this attribute's own index through setAttributeInternal, with no cast.
				obj.setAttributeInternal(EnvInstanceVORowImpl.AttributesEnum.EnvInsProperty.index(), value);
			}
		};
		/**
		 * Cache for values(), filled lazily by staticValues so lookups share one array instead of
		 * copying on every call.
		 */
		private static AttributesEnum[] vals = null;
		/**
		 * Zero, so each index equals the constant's ordinal.
		 */
		private static int firstIndex = 0;

		public abstract Object get(EnvInstanceVORowImpl object);

		public abstract void put(EnvInstanceVORowImpl object, Object value);

		public int index() {
			return AttributesEnum.firstIndex() + ordinal();
		}

		public static int firstIndex() {
			return firstIndex;
		}

		/**
		 * With firstIndex 0 and eight constants this returns 8, the exclusive bound used by both
		 * accessor overrides.
		 */
		public static int count() {
			return AttributesEnum.firstIndex() + (AttributesEnum.staticValues()).length;
		}

		public static AttributesEnum[] staticValues() {
			if (vals == null) {
				vals = AttributesEnum.values();
			}
			return vals;
		}
	}

	/**
	 * Computed once from the enum at class load. The values run from CREATEDBY at 0 to
	 * ENVINSPROPERTY at 7.
	 */
	public static final int CREATEDBY = AttributesEnum.CreatedBy.index();

	public static final int CREATIONDATE = AttributesEnum.CreationDate.index();

	public static final int DEPLOYREQUESTID = AttributesEnum.DeployRequestId.index();

	public static final int ENVID = AttributesEnum.EnvId.index();

	public static final int ENVINSTANCEID = AttributesEnum.EnvInstanceId.index();

	public static final int ENVINSTANCENAME = AttributesEnum.EnvInstanceName.index();

	public static final int ENVINSTANCESTATUS = AttributesEnum.EnvInstanceStatus.index();

	public static final int ENVINSPROPERTY = AttributesEnum.EnvInsProperty.index();

	/**
	 * Returns the row's entity usage at position 0, cast to the EM entity base type.
	 */
	public EMEntityImpl getEnvInstanceEO() {
		return (EMEntityImpl) getEntity(0);
	}

	public String getCreatedBy() {
		return (String) getAttributeInternal(CREATEDBY);
	}

	public void setCreatedBy(String value) {
		setAttributeInternal(CREATEDBY, value);
	}

	public EMDate getCreationDate() {
		return (EMDate) getAttributeInternal(CREATIONDATE);
	}

	public void setCreationDate(EMDate value) {
		setAttributeInternal(CREATIONDATE, value);
	}

	public Number getDeployRequestId() {
		return (Number) getAttributeInternal(DEPLOYREQUESTID);
	}

	public void setDeployRequestId(Number value) {
		setAttributeInternal(DEPLOYREQUESTID, value);
	}

	public Number getEnvId() {
		return (Number) getAttributeInternal(ENVID);
	}

	public void setEnvId(Number value) {
		setAttributeInternal(ENVID, value);
	}

	/**
	 * Returns the stored value cast to DBSequence, the type setEnvInstanceId takes. A stored
	 * Number would fail this cast.
	 */
	public DBSequence getEnvInstanceId() {
		return (DBSequence) getAttributeInternal(ENVINSTANCEID);
	}

	public void setEnvInstanceId(DBSequence value) {
		setAttributeInternal(ENVINSTANCEID, value);
	}

	public String getEnvInstanceName() {
		return (String) getAttributeInternal(ENVINSTANCENAME);
	}

	public void setEnvInstanceName(String value) {
		setAttributeInternal(ENVINSTANCENAME, value);
	}

	public Number getEnvInstanceStatus() {
		return (Number) getAttributeInternal(ENVINSTANCESTATUS);
	}

	public void setEnvInstanceStatus(Number value) {
		setAttributeInternal(ENVINSTANCESTATUS, value);
	}

	/**
	 * Returns the property attribute as a RowIterator. There is no matching setter, so writes
	 * reach this attribute only through the enum's put.
	 */
	public RowIterator getEnvInsProperty() {
		return (RowIterator) getAttributeInternal(ENVINSPROPERTY);
	}

	// Attributes listed in AttributesEnum are read through their typed getters.
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
		// For index 7 this picks EnvInsProperty and returns getEnvInsProperty(). Negative indexes,
		// and those of 8 or more, go to the superclass.
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
	}

	// Attributes listed in AttributesEnum are written through their typed setters.
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
		if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
			// For index 7, put writes through setAttributeInternal rather than a typed setter. The
			// method then returns, so the superclass does not handle the write again.
			AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
			return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
	}
}
