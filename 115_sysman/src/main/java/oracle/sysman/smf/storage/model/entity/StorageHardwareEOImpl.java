package oracle.sysman.smf.storage.model.entity;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.TransactionEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.SQLOraError;
import oracle.sysman.smf.storage.model.common.ProcedureHandler;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

public class StorageHardwareEOImpl extends EMEntityImpl {
	
	private static Logger mLog = Logger.getLogger(StorageHardwareEOImpl.class);

		
		/**
		 * Each instance loads the bundle once, using the locale of the execution context current
		 * when the instance is created.
		 */
		private ResourceBundle   msgBundle       =  ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg", EMExecutionContext.getExecutionContext().getLocale());

	
		
	  /**
	   * Apply the operation on the underlying Database using the procedure in this method.
	   * @param operation : INSERT, UPDATE or DELETE
	   */
	  @Override
	  protected void doDML(int operation, TransactionEvent e) {
	   // Only these three operations are routed to stored procedures, and super.doDML is never
	   // called, so the framework issues no SQL of its own for this entity. Any other operation
	   // code falls through and does nothing.
	   if (operation == DML_INSERT)
	    callInsertProcedure(e);
	   else if (operation == DML_DELETE)
	    callDeleteProcedure(e);
	   else if (operation == DML_UPDATE)
	    callUpdateProcedure(e);
	  }

	
		protected void callInsertProcedure(TransactionEvent transactionEvent) {

			try {
				// Argument order must match the procedure's five parameters. The read-only
				// VendorName attribute is sent here, not the numeric Vendor attribute.
				callStoredProcedure(
						"smf_storage.register_storage_hardware(?,?,?,?,?)",new Object[] {
				        getStorageHardwareId(),
				        getStorageHardwareName(),
				        getVendorName(),
				        getProtocol(),
				        getStorageCredGuid()
						});
			} catch (JboException e) {

				// The bundle text takes the underlying message as {0}. A missing REGIS_STOR_ERROR
				// key makes getString throw MissingResourceException instead.
				String regisError=MessageFormat.format(msgBundle.getString("REGIS_STOR_ERROR"), new Object[]{e.getMessage()});
				throw new JboException(regisError);

			}
		}

		void deleteTestMasterSchedules()
		{		
			EMExecutionContext ec = EMExecutionContext.getExecutionContext();
			try{
				DAOParameter[] parameters = new DAOParameter[1];
				parameters[0] = DAOParameter.createInputParameter (1, Types.INTEGER, this.getStorageHardwareId());

				ArrayList<ArrayList> rows = new ArrayList<ArrayList>();
				
				// The join runs from this hardware id through projects, volumes and target
				// associations to environments. UNIQUE drops duplicate (target_id,
				// synchronize_guid) pairs, so a target reached through several volumes yields one
				// row.
				rows = DAO.executeMultipleRowQuery (ec.getConnection(), "select unique(se.target_id), se.synchronize_guid"
										+"   from smf_environments se,"
										+"        smf_target_vol_assoc stva,"
										+"        smf_storage_volumes ssv,"
										+"        smf_storage_projects ssp"
										+"  where ssp.storage_hardware_id = ?"
										+"     and ssp.storage_project_id = ssv.storage_project_id"
										+"    and ssv.storage_volume_id = stva.storage_volume_id"
										+"    and stva.target_id = se.target_id", parameters);

				Iterator iterator = rows.iterator();				
				while (iterator.hasNext())
				{
					ArrayList row = (ArrayList)iterator.next();
					// Column 1 is synchronize_guid and column 0 is target_id. An empty result
					// deletes no submissions and is not an error.
					ProcedureHandler.deleteSubmission((String)row.get(1));
				}
			}  catch (SQLException e) {

				// Map the SQL exception
				String eErrText = SQLOraError.getErrorText (e.getMessage());
				// The SQL error is turned into a localized message and rethrown unchecked. The
				// caller adds its own context around it.
				String errMessage = NLSUtil.getNLSedOraError(eErrText);
				throw new JboException(errMessage);
				
			}
		}
		
		protected void callDeleteProcedure(TransactionEvent transactionEvent) {
			try {
				//Delete any test master schedules corresponding to this particular array
				deleteTestMasterSchedules();
				callStoredProcedure(
						"smf_storage.delete_storage_hardware(?)",new Object[] {
				        getStorageHardwareId()
						});

				// The hardware's own submission is removed after the delete procedure, and only
				// when a synchronize GUID was set. A null GUID skips this step.
				if (this.getSynchronizeGuid() != null)
				{
					ProcedureHandler.deleteSubmission(this.getSynchronizeGuid());					
				}
				
			} catch (JboException e) {

				// Any JboException from the steps above is rewrapped with the DELETE_STOR_ERROR
				// text. The original message fills {0}, including an already mapped SQL error from
				// deleteTestMasterSchedules.
				String delError=MessageFormat.format(msgBundle.getString("DELETE_STOR_ERROR"), new Object[]{e.getMessage()});
				throw new JboException(delError);

			}
		}

		protected void callUpdateProcedure(TransactionEvent transactionEvent) {
			try {
				// Only the id, protocol and credential GUID reach the database on update. Changes
				// to name, model, OS, port or other attributes are not written by this call.
				callStoredProcedure(
						"smf_storage.edit_storage_hardware(?,?,?)",new Object[] {
				        getStorageHardwareId(),
				        getProtocol(),
				        getStorageCredGuid()
						});
			} catch (JboException e) {

				String updError=MessageFormat.format(msgBundle.getString("UPDATE_STOR_ERROR"), new Object[]{e.getMessage()});
				throw new JboException(updError);

			}
		}

		
		protected void callStoredProcedure (String stmt, Object[] bindVars) 
		{

			// Local definitions.
			PreparedStatement st   = null;

			try
			{
				// The call is wrapped in an anonymous PL/SQL block, so stmt must be a bare
				// procedure call with no trailing semicolon. For example, "x(?)" becomes "begin
				// x(?); end;".
				st = getDBTransaction().createPreparedStatement("begin " + stmt + "; end;", 0);

				if (bindVars != null)
				{
					// JDBC bind positions start at 1, so bindVars[0] binds to the first "?". A
					// null array binds nothing.
					for (int z = 0; z < bindVars.length; z++)
					{
						st.setObject(z + 1, bindVars[z]);
					}
				}

				st.executeUpdate();
			}
			catch (SQLException e) {

				// Map the SQL exception
				String eErrText = SQLOraError.getErrorText (e.getMessage());
				// Database errors leave here as JboException with localized text. The calling
				// insert, update and delete methods then wrap that text again.
				String errMessage = NLSUtil.getNLSedOraError(eErrText);
				throw new JboException(errMessage);

			}
			finally {

				// Make sure we close the statements object.

				if (st != null) {

					// A failure to close is only logged, so it cannot replace an exception already
					// thrown from the try block.
					try { st.close(); } 
					catch (SQLException e) {  mLog.severe(e.getMessage(), e); }
				}
			}

		}

	
	   private static EMEntityDefImpl mDefinitionObject;

	    /**
	     * Each constant's index is firstIndex plus its ordinal, so declaration order must match
	     * the attribute order in the entity definition. Reordering or inserting constants shifts
	     * every index after the change.
	     */
	    public enum AttributesEnum {

	        StorageHardwareId {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getStorageHardwareId();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setStorageHardwareId((BigDecimal)value);
	            }
	        },
	        StorageHardwareName {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getStorageHardwareName();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setStorageHardwareName((String)value);
	            }
	        },
	        Vendor {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getVendor();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setVendor((BigDecimal)value);
	            }
	        },
	        Model {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getModel();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setModel((String)value);
	            }
	        },
	        Os {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getOs();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setOs((String)value);
	            }
	        },
	        Protocol {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getProtocol();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setProtocol((BigDecimal)value);
	            }
	        },
	        Port {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getPort();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setPort((BigDecimal)value);
	            }
	        },
	        StorageCredGuid {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getStorageCredGuid();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setStorageCredGuid((String)value);
	            }
	        },
	        SynchronizeGuid {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getSynchronizeGuid();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setSynchronizeGuid((String)value);
	            }
	        },
	        ExecutionGuid {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getExecutionGuid();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setExecutionGuid((String)value);
	            }
	        },
	        CreationDate {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getCreationDate();
	            }

	            // There is no public setter for this attribute, so the value is written straight
	            // through setAttributeInternal.
	            public void put(StorageHardwareEOImpl obj, Object value) { //read only
	                obj.setAttributeInternal(index(), value);
	            }
	        },
	        LastUpdatedDate {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getLastUpdatedDate();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) { //read only
	                obj.setAttributeInternal(index(), value);
	            }
	        },
	        VendorName {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getVendorName();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) { //read only
	                obj.setAttributeInternal(index(), value);
	            }
	        },
	        JobStatus {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getJobStatus();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setJobStatus((String)value);
	            }
	        },
	        StorageHardwareGuid {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getStorageHardwareGuid();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setStorageHardwareGuid((String)value);
	            }
	        },
	        CreatedBy {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getCreatedBy();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) { //read only
	                obj.setAttributeInternal(index(), value);
	            }
	        },
	        LastUpdatedBy {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getLastUpdatedBy();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) { //read only
	                obj.setAttributeInternal(index(), value);
	            }
	        },
	        LastSyncDate {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getLastSyncDate();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setLastSyncDate((String)value);
	            }
	        },
	        StorageAliasEO {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getStorageAliasEO();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                // Association attributes have no typed setter, so the value is stored by index
	                // directly.
	                obj.setAttributeInternal(index(), value);
	            }
	        },
	        StorageAgentEO {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getStorageAgentEO();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setAttributeInternal(index(), value);
	            }
	        },
	        SMISProviders {
	            public Object get(StorageHardwareEOImpl obj) {
	                return obj.getSMISProviders();
	            }

	            public void put(StorageHardwareEOImpl obj, Object value) {
	                obj.setAttributeInternal(index(), value);
	            }
	        };
	        

	        public abstract Object get(StorageHardwareEOImpl object);

	        public abstract void put(StorageHardwareEOImpl object, Object value);

	        public int index() {
	            // With firstIndex 0, Protocol (ordinal 5) maps to index 5 and SMISProviders
	            // (ordinal 20) to index 20.
	            return AttributesEnum.firstIndex() + ordinal();
	        }

	        public static int firstIndex() {
	            return firstIndex;
	        }

	        public static int count() {
	            // With 21 constants and firstIndex 0, this returns 21, one past the last valid
	            // index.
	            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
	        }

	        public static AttributesEnum[] staticValues() {
	            // values() returns a new array on every call, so the result is cached and reused
	            // by the accessor dispatch below.
	            if (vals == null) {
	                vals = AttributesEnum.values();
	            }
	            return vals;
	        }

	    private static AttributesEnum[] vals = null;
	        private static int firstIndex = 0;
	    }

	    /**
	     * These constants are computed from the enum when the class initializes, so they always
	     * agree with its ordinal order.
	     */
	    public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();
	    public static final int STORAGEHARDWARENAME = AttributesEnum.StorageHardwareName.index();
	    public static final int VENDOR = AttributesEnum.Vendor.index();
	    public static final int MODEL = AttributesEnum.Model.index();
	    public static final int OS = AttributesEnum.Os.index();
	    public static final int PROTOCOL = AttributesEnum.Protocol.index();
	    public static final int PORT = AttributesEnum.Port.index();
	    public static final int STORAGECREDGUID = AttributesEnum.StorageCredGuid.index();
	    public static final int SYNCHRONIZEGUID = AttributesEnum.SynchronizeGuid.index();
	    public static final int EXECUTIONGUID = AttributesEnum.ExecutionGuid.index();
	    public static final int CREATIONDATE = AttributesEnum.CreationDate.index();
	    public static final int LASTUPDATEDDATE = AttributesEnum.LastUpdatedDate.index();
	    public static final int VENDORNAME = AttributesEnum.VendorName.index();
	    public static final int JOBSTATUS = AttributesEnum.JobStatus.index();
	    public static final int STORAGEHARDWAREGUID = AttributesEnum.StorageHardwareGuid.index();
	    public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
	    public static final int LASTUPDATEDBY = AttributesEnum.LastUpdatedBy.index();
	    public static final int LASTSYNCDATE = AttributesEnum.LastSyncDate.index();
	    public static final int STORAGEALIASEO = AttributesEnum.StorageAliasEO.index();
	    public static final int STORAGEAGENTEO = AttributesEnum.StorageAgentEO.index();
	    public static final int SMISPROVIDERS = AttributesEnum.SMISProviders.index();

	    public StorageHardwareEOImpl() {
	    }

	    /**
	     * Returns the cached definition object of this entity.
	     */
	    public static synchronized EntityDefImpl getDefinitionObject() {
	        // Lookup happens once per class; synchronized keeps concurrent first calls from racing
	        // on the shared field.
	        if (mDefinitionObject == null) {
	            mDefinitionObject =
	                    (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.smf.storage.model.entity.StorageHardwareEO");
	        }
	        return mDefinitionObject;
	    }

	    /**
	     * Gets the attribute value for STORAGE_HARDWARE_ID using the alias name StorageHardwareId.
	     * @return the STORAGE_HARDWARE_ID
	     */
	    public BigDecimal getStorageHardwareId() {
	        return (BigDecimal)getAttributeInternal(STORAGEHARDWAREID);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for STORAGE_HARDWARE_ID using the alias name StorageHardwareId.
	     * @param value value to set the STORAGE_HARDWARE_ID
	     */
	    public void setStorageHardwareId(BigDecimal value) {
	        setAttributeInternal(STORAGEHARDWAREID, value);
	    }

	    /**
	     * Gets the attribute value for STORAGE_HARDWARE_NAME using the alias name StorageHardwareName.
	     * @return the STORAGE_HARDWARE_NAME
	     */
	    public String getStorageHardwareName() {
	        return (String)getAttributeInternal(STORAGEHARDWARENAME);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for STORAGE_HARDWARE_NAME using the alias name StorageHardwareName.
	     * @param value value to set the STORAGE_HARDWARE_NAME
	     */
	    public void setStorageHardwareName(String value) {
	        setAttributeInternal(STORAGEHARDWARENAME, value);
	    }

	    /**
	     * Gets the attribute value for VENDOR using the alias name Vendor.
	     * @return the VENDOR
	     */
	    public BigDecimal getVendor() {
	        return (BigDecimal)getAttributeInternal(VENDOR);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for VENDOR using the alias name Vendor.
	     * @param value value to set the VENDOR
	     */
	    public void setVendor(BigDecimal value) {
	        setAttributeInternal(VENDOR, value);
	    }

	    /**
	     * Gets the attribute value for MODEL using the alias name Model.
	     * @return the MODEL
	     */
	    public String getModel() {
	        return (String)getAttributeInternal(MODEL);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for MODEL using the alias name Model.
	     * @param value value to set the MODEL
	     */
	    public void setModel(String value) {
	        setAttributeInternal(MODEL, value);
	    }

	    /**
	     * Gets the attribute value for OS using the alias name Os.
	     * @return the OS
	     */
	    public String getOs() {
	        return (String)getAttributeInternal(OS);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for OS using the alias name Os.
	     * @param value value to set the OS
	     */
	    public void setOs(String value) {
	        setAttributeInternal(OS, value);
	    }

	    /**
	     * Gets the attribute value for PROTOCOL using the alias name Protocol.
	     * @return the PROTOCOL
	     */
	    public BigDecimal getProtocol() {
	        return (BigDecimal)getAttributeInternal(PROTOCOL);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for PROTOCOL using the alias name Protocol.
	     * @param value value to set the PROTOCOL
	     */
	    public void setProtocol(BigDecimal value) {
	        setAttributeInternal(PROTOCOL, value);
	    }

	    /**
	     * Gets the attribute value for PORT using the alias name Port.
	     * @return the PORT
	     */
	    public BigDecimal getPort() {
	        return (BigDecimal)getAttributeInternal(PORT);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for PORT using the alias name Port.
	     * @param value value to set the PORT
	     */
	    public void setPort(BigDecimal value) {
	        setAttributeInternal(PORT, value);
	    }

	    /**
	     * Gets the attribute value for STORAGE_CRED_GUID using the alias name StorageCredGuid.
	     * @return the STORAGE_CRED_GUID
	     */
	    public String getStorageCredGuid() {
	        return (String)getAttributeInternal(STORAGECREDGUID);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for STORAGE_CRED_GUID using the alias name StorageCredGuid.
	     * @param value value to set the STORAGE_CRED_GUID
	     */
	    public void setStorageCredGuid(String value) {
	        setAttributeInternal(STORAGECREDGUID, value);
	    }

	    /**
	     * Gets the attribute value for EXECUTION_GUID using the alias name ExecutionGuid.
	     * @return the EXECUTION_GUID
	     */
	    public String getExecutionGuid() {
	        return (String)getAttributeInternal(EXECUTIONGUID);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for EXECUTION_GUID using the alias name ExecutionGuid.
	     * @param value value to set the EXECUTION_GUID
	     */
	    public void setExecutionGuid(String value) {
	        setAttributeInternal(EXECUTIONGUID, value);
	    }

	    /**
	     * Gets the attribute value for CREATION_DATE using the alias name CreationDate.
	     * @return the CREATION_DATE
	     */
	    public Date getCreationDate() {
	        return (Date)getAttributeInternal(CREATIONDATE);
	    }

	    /**
	     * Gets the attribute value for LAST_UPDATED_DATE using the alias name LastUpdatedDate.
	     * @return the LAST_UPDATED_DATE
	     */
	    public Date getLastUpdatedDate() {
	        return (Date)getAttributeInternal(LASTUPDATEDDATE);
	    }

	    /**
	     * Gets the attribute value for VENDOR_NAME using the alias name VendorName.
	     * @return the VENDOR_NAME
	     */
	    public String getVendorName() {
	        return (String)getAttributeInternal(VENDORNAME);
	    }

	    /**
	     * Gets the attribute value for JOB_STATUS using the alias name JobStatus.
	     * @return the JOB_STATUS
	     */
	    public String getJobStatus() {
	        return (String)getAttributeInternal(JOBSTATUS);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for JOB_STATUS using the alias name JobStatus.
	     * @param value value to set the JOB_STATUS
	     */
	    public void setJobStatus(String value) {
	        setAttributeInternal(JOBSTATUS, value);
	    }

	    /**
	     * Gets the attribute value for STORAGE_HARDWARE_GUID using the alias name StorageHardwareGuid.
	     * @return the STORAGE_HARDWARE_GUID
	     */
	    public String getStorageHardwareGuid() {
	        return (String)getAttributeInternal(STORAGEHARDWAREGUID);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for STORAGE_HARDWARE_GUID using the alias name StorageHardwareGuid.
	     * @param value value to set the STORAGE_HARDWARE_GUID
	     */
	    public void setStorageHardwareGuid(String value) {
	        setAttributeInternal(STORAGEHARDWAREGUID, value);
	    }

	    /**
	     * Gets the attribute value for CREATED_BY using the alias name CreatedBy.
	     * @return the CREATED_BY
	     */
	    public String getCreatedBy() {
	        return (String)getAttributeInternal(CREATEDBY);
	    }

	    /**
	     * Gets the attribute value for LAST_UPDATED_BY using the alias name LastUpdatedBy.
	     * @return the LAST_UPDATED_BY
	     */
	    public String getLastUpdatedBy() {
	        return (String)getAttributeInternal(LASTUPDATEDBY);
	    }

	    /**
	     * Gets the attribute value for LAST_SYNC_DATE using the alias name LastSyncDate.
	     * @return the LAST_SYNC_DATE
	     */
	    public String getLastSyncDate() {
	        return (String)getAttributeInternal(LASTSYNCDATE);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for LAST_SYNC_DATE using the alias name LastSyncDate.
	     * @param value value to set the LAST_SYNC_DATE
	     */
	    public void setLastSyncDate(String value) {
	        setAttributeInternal(LASTSYNCDATE, value);
	    }
	    
	    /**
	     * Returns the GUID of the hardware's synchronize submission. A null value means
	     * callDeleteProcedure has no submission of its own to remove.
	     */
	    public String getSynchronizeGuid() {
	        return (String)getAttributeInternal(SYNCHRONIZEGUID);
	    }

	    /**
	     * Sets <code>value</code> as attribute value for SYNCHRONIZE_GUID using the alias name SynchronizeGuid.
	     * @param value value to set the SYNCHRONIZE_GUID
	     */
	    public void setSynchronizeGuid(String value) {
	        setAttributeInternal(SYNCHRONIZEGUID, value);
	    }


	    /**
	     * Reads an attribute through its AttributesEnum accessor.
	     */
	    protected Object getAttrInvokeAccessor(int index,
	                                        AttributeDefImpl attrDef) throws Exception {
	        // Only indexes inside the enum's range dispatch to an enum getter. Anything else is
	        // handled by the superclass.
	        if  ((index >= AttributesEnum.firstIndex()) && 
	             (index < AttributesEnum.count())) {
	            return AttributesEnum.staticValues()[index -
	                AttributesEnum.firstIndex()].get(this);
	        }
	        return super.getAttrInvokeAccessor(index, attrDef);
	    }

	    /**
	     * Writes an attribute through its AttributesEnum accessor.
	     */
	    protected void setAttrInvokeAccessor(int index, Object value,
	                                        AttributeDefImpl attrDef) throws Exception {
	        // The in-range check mirrors the getter, so reads and writes use the same
	        // index-to-constant mapping.
	        if  ((index >= AttributesEnum.firstIndex()) && 
	             (index < AttributesEnum.count())) {
	            AttributesEnum.staticValues()[index -
	                AttributesEnum.firstIndex()].put(this, value);
	            return;
	        }
	        super.setAttrInvokeAccessor(index, value, attrDef);
	    }


	    public RowIterator getStorageAliasEO() {
	        return (RowIterator)getAttributeInternal(STORAGEALIASEO);
	    }

	    public RowIterator getStorageAgentEO() {
	        return (RowIterator)getAttributeInternal(STORAGEAGENTEO);
	    }

	    public RowIterator getSMISProviders() {
	        return (RowIterator)getAttributeInternal(SMISPROVIDERS);
	    }


	    /**
	     * Builds the primary key from the storage hardware id.
	     */
	    public static Key createPrimaryKey(BigDecimal storageHardwareId) {
	        // The key holds exactly one value, matching the single-attribute primary key
	        // StorageHardwareId.
	        return new Key(new Object[] { storageHardwareId });
	    }

	}
