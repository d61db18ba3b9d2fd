package oracle.sysman.emgc.provision.impl.component.metadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.CompSubtypeContentSpecDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.CompSubtypeUISpecDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.CompSubtypeUISpecModesDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.ContentDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.ContentSequenceSpecDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.ContentSpecDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.CustomTltSubtypeSpecModesDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.EntitySubtypeDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.EntityTypeDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.LocalizableStringDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.PayloadDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.PropDictDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.TsReferenceDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.TsReferencesDef;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class will register the passed in metadata into the database
 * All the stored procedure calls will go through this file
 * 
 */
public class SwlibMetadataDAO
{

	/** Connection to the repository */
	private Connection m_conn = null;

	/** The provision context to use to get the repository connection */
	private ProvisionContext m_ctx = null;;

	/** Temporary CLOBs created during the current register call */
	private List<CLOB> m_tempClobs = new ArrayList<CLOB>();

	/** SQL used to register top level types */
	private static String REGISTER_TYPE_SQL = "begin EM_SWLIB_TSM.registerTopLevelType(?); end;";
	/** SQL used to register subtypes */
	private static String REGISTER_SUBTYPE_SQL = "begin EM_SWLIB_TSM.registerSubtype(?); end;";
	public static int cnt = 0;
	static final Category LOGGER = Category.getInstance(SwlibMetadataDAO.class
			.getName());

	/** The sole constructor of this class */
	SwlibMetadataDAO(ProvisionContext ctx) throws ProvisionContextException
	{
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("constructor: context=" + ctx + ", this=" + this);
		m_ctx = ctx;
	}

	/**
	 * Register the passed in subtype metadata in the database
	 * 
	 * @param subtype
	 *            The entity subtype to be registered
	 * @param parentDir
	 *            The parent directory location
	 * @exception SwlibMetadataException
	 */
	void registerSubtype(EntitySubtypeDef subtype, String parentDir)
			throws SwlibMetadataException
	{
		registerSubtype(subtype, parentDir, false);
	}

	/**
	 * Register the passed in subtype metadata in the database
	 * 
	 * @param subtype
	 *            The entity subtype to be registered
	 * @param parentDir
	 *            The parent directory location
	 * @isURL boolean whether the parentDir refers to a URL
	 * @exception SwlibMetadataException
	 */
	void registerSubtype(EntitySubtypeDef subtype, String parentDir,
			boolean isURL) throws SwlibMetadataException
	{
		try
		{
			// Each public entry point sets m_conn again, and the private helpers rely on that
			// field, so a single instance should not be shared between threads.
			m_conn = m_ctx.getRepositoryConnection();
		} catch (ProvisionContextException pce)
		{
			throw new SwlibMetadataException(pce);
		}
		OracleCallableStatement stmt = null;
		try
		{
			// Auto-commit is turned off so the stored procedure call and the temporary LOBs it
			// uses are committed or rolled back as one unit.
			m_conn.setAutoCommit(false);
			stmt = prepareCall(REGISTER_SUBTYPE_SQL);
			Object[] dbFormatForSubtype = getDBFormatForSubtype(subtype,
					parentDir, isURL);
			setStruct(stmt, 1, "EM_SWLIB_TSM_SUBTYPE",
					dbFormatForSubtype);
			stmt.execute();
			m_conn.commit();
		} catch (SQLException e)
		{
			try
			{
				// A failed rollback is only printed; the original SQLException is what reaches the
				// caller.
				m_conn.rollback();
			} catch (SQLException e1)
			{
				e1.printStackTrace();
			}
			throw new SwlibMetadataException(e);
		} finally
		{
			freeTempClobs();
			try
			{
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				// Ignore
			}
		}
	}

	/**
	 * Register the passed in top-level type metadata in the database
	 * 
	 * @param tlt
	 *            The top-level type metadata to be registered
	 * @param parentDir
	 *            The parent directory location
	 * @exception SwlibMetadataException
	 */
	void registerType(EntityTypeDef tlt, String parentDir)
			throws SwlibMetadataException
	{
		registerType(tlt, parentDir, false);

	}

	/**
	 * Register the passed in top-level type metadata in the database
	 * 
	 * @param tlt
	 *            The top-level type metadata to be registered
	 * @param parentDir
	 *            The parent directory location
	 * @isURL boolean whether the parentDir refers to a URL
	 * @exception SwlibMetadataException
	 */
	void registerType(EntityTypeDef tlt, String parentDir, boolean isURL)
			throws SwlibMetadataException
	{
		try
		{
			m_conn = m_ctx.getRepositoryConnection();
		} catch (ProvisionContextException pce)
		{
			throw new SwlibMetadataException(pce);
		}
		OracleCallableStatement stmt = null;
		try
		{
			m_conn.setAutoCommit(false);
			stmt = prepareCall(REGISTER_TYPE_SQL);
			Object[] dbFormatForType = getDBFormatForTLT(tlt, parentDir, isURL);
			setStruct(stmt, 1, "EM_SWLIB_TSM_TLT", dbFormatForType);
			stmt.execute();
			m_conn.commit();

		} catch (SQLException e)
		{
			try
			{
				m_conn.rollback();
			} catch (SQLException e1)
			{
				e1.printStackTrace();
			}
			throw new SwlibMetadataException(e);
		} finally
		{
			freeTempClobs();
			try
			{
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				// Ignore
			}
		}
	}

	/**
	 * Retrieve metadata for the specified top-level type from the database
	 * 
	 * @param type
	 *            Top-level type
	 * @return TypeMetadataImpl
	 * @exception SwlibMetadataException
	 */
	TypeMetadataImpl getTypeMetadata(ComponentType type)
			throws SwlibMetadataException, SQLException
	{
		try
		{
			if (LOGGER.isDebugEnabled())
				LOGGER.debug("getTypeMetadata: context = " + m_ctx
						+ ", this=" + this);
			m_conn = m_ctx.getRepositoryConnection();
			// Auto-commit is turned off here as well, although this method only reads and never
			// commits.
			m_conn.setAutoCommit(false);

		} catch (ProvisionContextException pce)
		{
			throw new SwlibMetadataException(pce);
		}
		String sql = "begin EM_SWLIB_TSM.getTypeMetadata(?,?); end;";
		OracleCallableStatement stmt = null;
		STRUCT typeObj = null;
		try
		{
			stmt = prepareCall(sql);
			if (LOGGER.isDebugEnabled())
				LOGGER.debug("stmt=" + stmt + ", type=" + type);
			if (LOGGER.isDebugEnabled())
				LOGGER.debug("type.getKey()=" + type.getKey());
			stmt.setString(1, MetadataUtil.getInternalName(type));
			stmt.registerOutParameter(2, Types.STRUCT,
					"EM_SWLIB_TSM_TLT");
			stmt.execute();
			typeObj = stmt.getSTRUCT(2);
			
		} finally{
			if (stmt != null)
				stmt.close();
		}
		// typeObj is null if the call returned no struct, and it is passed on as null.
		TypeMetadataImpl md = new TypeMetadataImpl(typeObj, type);
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug("getTypeMetadata: type=" + type);
			LOGGER.debug(md.toString());
		}
		return md;
	}

	/**
	 * Retrieve metadata for the specified subtype from the database
	 * 
	 * @param type
	 *            The top-level type
	 * @param subtype
	 *            The subtype
	 * @return TypeMetadataImpl The subtype metadata
	 * @exception SwlibMetadataException
	 */
	TypeMetadataImpl getSubtypeMetadata(ComponentType type,
			ComponentSubtype subtype) throws SwlibMetadataException, SQLException
	{
		try
		{
			m_conn = m_ctx.getRepositoryConnection();
			m_conn.setAutoCommit(false);

		} catch (ProvisionContextException pce)
		{
			throw new SwlibMetadataException(pce);
		}
		String sql = "begin EM_SWLIB_TSM.getSubtypeMetadata(?,?,?); end;";
		OracleCallableStatement stmt = null;
		STRUCT subtypeObj = null;
		try
		{
			stmt = prepareCall(sql);
			stmt.setString(1, MetadataUtil.getInternalName(type));
			stmt.setString(2, MetadataUtil.getInternalName(subtype));
			stmt.registerOutParameter(3, Types.STRUCT,
					"EM_SWLIB_TSM_SUBTYPE");
			stmt.execute();
			subtypeObj = stmt.getSTRUCT(3);
			
		} finally
		{
			if (stmt != null)
				stmt.close();
		}
		TypeMetadataImpl md = new TypeMetadataImpl(subtypeObj, type, subtype);
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug("getSubtypeMetadata : type=" + type + ", subtype="
					+ subtype);
			LOGGER.debug(md.toString());
		}
		return md;
	}

	/**
	 * Logs the close request; nothing is released here.
	 * 
	 * @exception SQLException
	 */
	void close() throws SQLException
	{
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("close");

	}

	/**
	 * Construct reference struct using jaxb reference objects.
	 * <p>
	 * 
	 * @param refDefs
	 *            reference top-level object.
	 * @param referrerTypeName
	 *            name of the top-level type of the metadata
	 * @param referrerSubtypeName
	 *            name of the subtype of the metadata
	 * @return Object[] an array containing EM_SWLIB_TSM_REF structs.
	 */
	private Object[] getRefStructFromJaxbObj(TsReferencesDef refDefs,
			String referrerTypeName, String referrerSubtypeName)
			throws SwlibMetadataException
	{
		Object[] refs = null;
		if (refDefs != null)
		{
			List refJaxbObjs = refDefs.getReference();
			if (refJaxbObjs != null && refJaxbObjs.size() > 0)
			{
				refs = new Object[refJaxbObjs.size()];
				for (int i = 0; i < refJaxbObjs.size(); i++)
				{
					TsReferenceDef refDef = (TsReferenceDef) refJaxbObjs.get(i);
					LocalizableStringDef refDisplayName = refDef
							.getDisplayName();
					// Attribute order for EM_SWLIB_TSM_REF: referrer type, referrer subtype,
					// reference name, display default, display nlsid, target type, target subtype,
					// mandatory flag. A reference without a display name fails here with a
					// NullPointerException.
					Object[] refObj = new Object[] { referrerTypeName,
							referrerSubtypeName, refDef.getName(),
							refDisplayName.getDefault(),
							refDisplayName.getNlsid(), refDef.getType(),
							refDef.getSubtype(),
							boolToString(refDef.isMandatory()) };
					refs[i] = getStruct("EM_SWLIB_TSM_REF",
							refObj);
				}
			}
		}
		// Returns null when there are no references, not an empty array.
		return refs;
	}

	/**
	 * Populate the database formatted database data from the passed in entity type metadata (TLT).
	 * <p>
	 * The returned object can be used with the <code>JDBCUtil.getStruct</code> method to create a <code>STRUCT</code> representing the
	 * entity type metadata
	 * 
	 * @param tlt
	 *            The entity type metadata
	 * @param parentDir
	 *            The parent directory of the location where the XML files can be found
	 * @param isURL
	 *            boolean
	 * @return Object array representing the entity type metadata in database format
	 * @exception SQLException
	 * @exception SwlibMetadataException
	 */
	private Object[] getDBFormatForTLT(EntityTypeDef tlt, String parentDir,
			boolean isURL) throws SQLException, SwlibMetadataException
	{
		PropDictDef entPropDict = tlt.getEntityProperties();
		PropDictDef confPropDict = tlt.getConfigurationProperties();
		Object[] entPropsInitVals = null;
		try
		{
			if (LOGGER.isDebugEnabled())
				LOGGER
						.debug("Trying to populate entity props initial values for type="
								+ tlt.getInternalName()
								+ ", code="
								+ tlt.getCode());
			entPropsInitVals = getInitValDBFormat(entPropDict, parentDir, isURL);

		} catch (PropertyException e)
		{
			throw new SwlibMetadataException(e);
		}
		// As in the subtype path, initial values for a top-level type are sent as an
		// EM_SWLIB_TSM_ENTPROPS array.
		ARRAY entPropsInitValsSTRUCT = getArray("EM_SWLIB_TSM_ENTPROPS",
				entPropsInitVals);
		Object[] references = getRefStructFromJaxbObj(tlt.getReferences(), tlt
				.getInternalName(), null);
		String dispName = null, dispNameNlsid = null;
		if (tlt.getDisplayName() != null)
		{
			dispName = tlt.getDisplayName().getDefault();
			dispNameNlsid = tlt.getDisplayName().getNlsid();
		}
		String desc = null, descNlsid = null;
		if (tlt.getDescription() != null)
		{
			desc = tlt.getDescription().getDefault();
			descNlsid = tlt.getDescription().getNlsid();
		}
		String pluralDispName = null, pluralDispNameNlsid = null;
		if (tlt.getPluralDisplayName() != null)
		{
			pluralDispName = tlt.getPluralDisplayName().getDefault();
			pluralDispNameNlsid = tlt.getPluralDisplayName().getNlsid();
		}

		// The element order must match the attribute order of the EM_SWLIB_TSM_TLT database type;
		// adding or moving an entry shifts every attribute after it.
		return new Object[] { 
		// code
				tlt.getCode(), 
				// internal name
				tlt.getInternalName(),
				// subsystem
				tlt.getSubsystem(), 
				// hidden
				boolToString(tlt.isHidden()),
				// default display name
				dispName, 
				// display name nlsid
				dispNameNlsid,
				// default plural display name
				pluralDispName, 
				// plural display name nlsid
				pluralDispNameNlsid,
				// default description
				desc, 
				// description nlsid
				descNlsid, 
				// plugin URN
				tlt.getPluginUrn(),
				// entity properties inital values
				entPropsInitValsSTRUCT, 
				// references
				references,
				// entity properties property dictionary
				getCLOB(entPropDict, parentDir, isURL), 
				// configuration properties property dictionary
				getCLOB(confPropDict, parentDir, isURL), 
				// deploy spec
				null };
	}

	/**
	 * Retrieves the property dictionary specified in the PropDict as a CLOB..
	 * 
	 * @param propDict
	 *            PropDict
	 * @param parentDir
	 *            String
	 * @param isURL
	 *            boolean
	 * @exception SQLException
	 * @exception SwlibMetadataException
	 * @return CLOB
	 */
	private CLOB getCLOB(PropDictDef propDict, String parentDir, boolean isURL)
			throws SQLException, SwlibMetadataException
	{
		CLOB propDictClob = null;
		if (propDict != null)
		{
			String propDictFilename = propDict.getFilename();

			if (!isURL)
			{

				try
				{
					// The stream is handed to getCLOB and closed once it has been read.
					FileInputStream fis = new FileInputStream(parentDir
							+ File.separator + propDictFilename);
					propDictClob = getCLOB(fis);
				} catch (FileNotFoundException fnfe)
				{
					throw new SwlibMetadataException(fnfe);
				} catch (SQLException se)
				{
					throw new SwlibMetadataException(se);
				}
			} else
			{
				//parentDir is a URL
				try
				{
					// The path is resolved on the class path with "/" as separator, whatever the
					// platform; getResource returns null for a missing resource, which is
					// reported as a metadata error.
					URL url = getClass().getClassLoader().getResource(
							parentDir + "/" + propDictFilename);
					if (url == null)
					{
						throw new SwlibMetadataException(
								"Software Library metadata XML "
										+ parentDir + "/"
										+ propDictFilename
										+ " not available");
					}
					InputStream is = url.openStream();
					propDictClob = getCLOB(is);
				} catch (IOException e)
				{
					throw new SwlibMetadataException(
							"Exception while getting stream for "
									+ parentDir + "/" + propDictFilename);
				}
			}
		}
		else
			//PropDict not specified so use the default dictionary XML
			propDictClob = getCLOB(MetadataUtil.getDefaultDictionaryXmlString());
		return propDictClob;
	}

	/**
	 * Construct the database formatted database data from the passed in subtype metadata
	 * <p>
	 * The returned object can be used with the <code>JDBCUtil.getStruct</code> method to create a <code>STRUCT</code> representing the
	 * entity subtype metadata
	 * 
	 * @param subtype
	 *            The subtype metadata
	 * @param parentDir
	 *            The parent directory of the location where the subtype's XML file can be found
	 * @isURL boolean whether parentDir refers to a URL of the entire resource bundle
	 * @return Object array representing the entity subtype metadata in database format
	 * @exception SQLException
	 * @exception SwlibMetadataException
	 */
	private Object[] getDBFormatForSubtype(EntitySubtypeDef subtype,
			String parentDir, boolean isURL) throws SQLException,
			SwlibMetadataException
	{
		PropDictDef entPropDict = subtype.getEntityProperties();
		PropDictDef confPropDict = subtype.getConfigurationProperties();

		CLOB UISpecClob = null;
		// Subtypes of COMP_Component need the component UI section, and every other subtype needs
		// the generic one; a missing section stops registration before any database work starts.
		if ("COMP_Component".equals(subtype.getType())) {
			CompSubtypeUISpecModesDef uiSpec = subtype
					.getComponentUISpecification();
			if (uiSpec == null)
				throw new SwlibMetadataException("Subtype "
						+ subtype.getInternalName()
						+ " belongs to the top-level type "
						+ "COMP_Component"
						+ ", and hence must define the ComponentUISpecification section in the XML used"
						+ " to define it");
			else
				UISpecClob = getCLOB(uiSpec);
		} else {
			CustomTltSubtypeSpecModesDef uiSpec = subtype
					.getGenericUISpecification();
			if (uiSpec == null)
				throw new SwlibMetadataException(
						"Subtype "
								+ subtype.getInternalName()
								+ " does not belong to the top-level type "
								+ "COMP_Component"
								+ ", and hence must define the GenericUISpecification section in the XML used"
								+ " to define it");
			else
				UISpecClob = getCLOB(uiSpec);
		}

		Object[] references = getRefStructFromJaxbObj(subtype.getReferences(),
				subtype.getType(), subtype.getInternalName());

		Object[] entPropsInitVals = null;
		try
		{
			if (LOGGER.isDebugEnabled())
				LOGGER
						.debug("Trying to populate entity props initial values for subtype="
								+ subtype.getInternalName()
								+ ", type="
								+ subtype.getType());

			entPropsInitVals = getInitValDBFormat(entPropDict, parentDir, isURL);
		} catch (PropertyException e)
		{
			throw new SwlibMetadataException(e);
		}

		PayloadDef payloadDef = subtype.getPayload();
		boolean payloadRequired = false;
		String binaryUploadSupport = null, jobtype = null;
		if (payloadDef != null)
		{
			payloadRequired = payloadDef.isPayloadRequired();
			jobtype = payloadDef.getJobtype();
			binaryUploadSupport = payloadDef.getBinaryUploadSupportType();
		}

		String dispName = null, dispNameNlsid = null;
		if (subtype.getDisplayName() != null)
		{
			dispName = subtype.getDisplayName().getDefault();
			dispNameNlsid = subtype.getDisplayName().getNlsid();
		}
		String desc = null, descNlsid = null;
		if (subtype.getDescription() != null)
		{
			desc = subtype.getDescription().getDefault();
			descNlsid = subtype.getDescription().getNlsid();
		}
		// A hidden flag that is not set counts as false.
		boolean hidden = subtype.isHidden() == null ? false : subtype
				.isHidden().booleanValue();

		// The element order must match the attribute order of the EM_SWLIB_TSM_SUBTYPE type; the
		// leading null is the type id, and job type and binary upload support are two separate
		// attributes that sit next to each other.
		return new Object[] {
				// type id
				null,
				// code
				subtype.getCode(), 
				// type name
				subtype.getType(),
				// internal name
				subtype.getInternalName(), 
				// subsystem
				subtype.getSubsystem(),
				// hidden
				boolToString(hidden), 
				// default displayname
				dispName, 
				// nlsid for displayname
				dispNameNlsid,
				// default description
				desc, 
				// nlsid for description
				descNlsid,
				// plugin urn
				subtype.getPluginUrn(),
				// jobType
				jobtype, binaryUploadSupport, 
				// payloadRequired
				boolToString(payloadRequired),
				// entity property initial values
				getArray("EM_SWLIB_TSM_ENTPROPS", entPropsInitVals),
				// references
				references,
				// entity properties property dictionary
				getCLOB(entPropDict, parentDir, isURL), 
				// configuration properties property dictionary
				getCLOB(confPropDict, parentDir, isURL), 
				// ui spec
				UISpecClob,
				// deploy spec
				"0" };
	}

	/**
	 * Returns the String representing the Property Dictionary
	 * <p>
	 * The property dictionary specified by the <code>PropertyDictionary</code>
	 * 
	 * @param dictDef
	 *            The jaxb object that contains a refernce to the property dictionary
	 * @param parentDir
	 *            Parent directory in case the filename in PropDictDef is a relative path
	 * @return String
	 * @exception SwlibMetadataException
	 */
	private String getStringFromJaxbObject(PropDictDef dictDef,
			String parentDir, boolean isURL) throws SwlibMetadataException
	{
		if (dictDef != null && dictDef.getFilename() != null
				&& !"".equals(dictDef.getFilename()))
		{
			InputStream is = null;
			if (!isURL)
			{
				try
				{
					is = new FileInputStream(parentDir + File.separator
							+ dictDef.getFilename());

				} catch (IOException ioe)
				{
					throw new SwlibMetadataException(ioe);
				}
			} else
			{
				try
				{
					URL url = getClass().getClassLoader().getResource(
							parentDir + "/" + dictDef.getFilename());
					if (url == null)
					{
						throw new SwlibMetadataException(
								"Software Library metadata XML "
										+ parentDir + "/"
										+ dictDef.getFilename()
										+ " not available");
					}
					is = url.openStream();

				} catch (IOException e)
				{
					throw new SwlibMetadataException(
							"Exception while getting stream for "
									+ parentDir + "/"
									+ dictDef.getFilename());
				}
			}
			try
			{
				// The stream is decoded as a whole with the platform charset and read to its end.
				return MetadataUtil.getString(new InputStreamReader(is)).trim();
			} catch (IOException ioe)
			{
				throw new SwlibMetadataException(ioe);
			} finally
			{
				try
				{
					is.close();
				} catch (IOException ioe)
				{
					// Ignore
				}
			}
		} else
			throw new SwlibMetadataException(
					"Property dictionary could not be parsed");
	}

	/**
	 * Returns the CLOB representing the generic (non-component) subtype UI spec
	 * <p>
	 * 
	 * @param uispec
	 *            The jaxb object that contains uiSpec
	 * @return CLOB
	 * @exception SQLException
	 */
	private CLOB getCLOB(CustomTltSubtypeSpecModesDef uispec) throws SQLException
	{
		StringBuffer buf = new StringBuffer();
		if (uispec != null) {
			buf.append("validationRequired=" + uispec.isValidationRequired());
			buf.append("\n");
			buf.append("supportsCustomProps=" + uispec.isSupportsCustomProps());
			buf.append("\n");
			buf.append(toProps("create", uispec.getCreate()));
			buf.append("\n");
			buf.append(toProps("edit", uispec.getEdit()));
			buf.append("\n");
			buf.append(toProps("view", uispec.getView()));
		}

		String props = buf.toString();
		return getCLOB(props);
	}

	private StringBuffer toProps(String path, ContentSequenceSpecDef obj) {
		StringBuffer buf = new StringBuffer();
		if (obj == null)
			return buf;
		List contents = obj.getContentDescriptor();
		if (contents == null)
			return buf;
		for (int i = 0; i < contents.size(); i++) {
			ContentSpecDef content = (ContentSpecDef) contents.get(i);
			if (content != null) {
				// Keys take the form "create.contentDescriptor.[0].actionHandler", one property
				// per line; a null value is written as the text "null".
				buf.append(path + ".contentDescriptor.[" + i + "].actionHandler="
						+ content.getActionHandler());
				buf.append("\n");
				buf.append(toProps(path + ".contentDescriptor.[" + i
						+ "].displayName", content.getDisplayName()));
				buf.append("\n");
				buf.append(toProps(path + ".contentDescriptor.[" + i
						+ "].description", content.getDescription()));
				buf.append("\n");
				buf.append(toProps(path + ".contentDescriptor.[" + i + "].content",
						content.getContent()));
			}
		}
		return buf;
	}

	private StringBuffer toProps(String path, LocalizableStringDef obj) {
		StringBuffer buf = new StringBuffer();
		if (obj == null)
			return buf;
		buf.append(path + ".default=" + obj.getDefault());
		buf.append("\n");
		buf.append(path + ".nlsid=" + obj.getNlsid());
		return buf;
	}

	/**
	 * Returns the CLOB representing the Comp Subtype Spec
	 * <p>
	 * 
	 * @param uispec
	 *            The jaxb object that contains uiSpec
	 * @return CLOB
	 * @exception SQLException
	 * @throws SwlibMetadataException 
	 */
	private CLOB getCLOB(CompSubtypeUISpecModesDef uispec) throws SQLException, SwlibMetadataException
	{
		StringBuffer buf = new StringBuffer();
		if (uispec != null) {
			buf.append("validationRequired=" + uispec.isValidationRequired());
			buf.append("\n");
			buf.append("supportsCustomProps=" + uispec.isSupportsCustomProps());
			buf.append("\n");
			buf.append(toProps("create", uispec.getCreate()));
			buf.append("\n");
			buf.append(toProps("edit", uispec.getEdit()));
			buf.append("\n");
			buf.append(toProps("view", uispec.getView()));
		}
		String props = buf.toString();
		return getCLOB(props);
	}

	private StringBuffer toProps(String path, CompSubtypeUISpecDef obj) {
		StringBuffer buf = new StringBuffer();
		if (obj == null)
			return buf;
		// The same key scheme is used for component subtypes, for example
		// "edit.upload.content.contentId".
		buf.append(path + ".blocked=" + obj.getBlocked());
		buf.append("\n");
		buf.append(toProps(path + ".config", obj.getConfig()));
		buf.append("\n");
		buf.append(toProps(path + ".upload", obj.getUpload()));
		buf.append("\n");
		buf.append(toProps(path + ".directiveRef", obj.getDirectiveRef()));
		return buf;
	}

	private StringBuffer toProps(String path, CompSubtypeContentSpecDef obj) {
		StringBuffer buf = new StringBuffer();
		if (obj == null)
			return buf;
		buf.append(path + ".usageType=" + obj.getUsageType());
		buf.append("\n");
		buf.append(path + ".actionHandler=" + obj.getActionHandler());
		buf.append("\n");
		buf.append(toProps(path + ".content", obj.getContent()));
		buf.append("\n");

		return buf;
	}

	private StringBuffer toProps(String path, ContentDef obj) {
		StringBuffer buf = new StringBuffer();
		if (obj == null)
			return buf;
		buf.append(path + ".contentType=" + obj.getContentType());
		buf.append("\n");
		buf.append(path + ".contentId=" + obj.getContentId());
		buf.append("\n");
		return buf;
	}
	/**
	 * Returns the string based value of the boolean input: "0=false; 1=true"
	 * <p>
	 * 
	 * @param bool
	 *            true or false boolean value.
	 * @return String
	 */

	private String boolToString(boolean bool)
	{
		// The database stores flags as "1" for true and "0" for false.
		if (bool)
			return "1";
		else
			return "0";
	}

	/**
	 * Construct CLOB object out of a string.
	 * <p>
	 * 
	 * @param value
	 *            String to construct CLOB out of.
	 * @return CLOB
	 * @exception SQLException
	 */

	private CLOB getCLOB(String value) throws SQLException
	{
		// The temporary CLOB is freed when the register call that created it ends, and it is
		// created on m_conn, so m_conn must already be set by a register call before this runs.
		CLOB clob = CLOB.createTemporary(m_conn, false, CLOB.DURATION_SESSION);
		m_tempClobs.add(clob);
		clob.putString(1L, value);
		return clob;
	}

	private void freeTempClobs()
	{
		for (CLOB clob : m_tempClobs)
		{
			try
			{
				clob.freeTemporary();
			} catch (SQLException e)
			{
				// Ignore
			}
		}
		m_tempClobs.clear();
	}

	/**
	 * Construct CLOB object out of given inputstream, which is closed once it has been read
	 * <p>
	 * 
	 * @param iStream
	 *            InputStream to construct CLOB out of.
	 * @return CLOB
	 * @exception SQLException
	 */

	private CLOB getCLOB(InputStream iStream) throws SQLException,
			SwlibMetadataException
	{
		try
		{
			/*
			 * Make a temp clob get a writer write to it then assign to the CLOB
			 */
			CLOB clob = CLOB.createTemporary(m_conn, false,
					CLOB.DURATION_SESSION);
			m_tempClobs.add(clob);
			// Position 0 is passed here, while getCLOB(String) writes from position 1.
			Writer clobWriter = clob.setCharacterStream(0L);

			// The stream is decoded as a whole with the platform charset and read to its end.
			clobWriter.write(MetadataUtil.getString(new InputStreamReader(iStream)));
			clobWriter.flush();
			clobWriter.close();

			return clob;
		} catch (IOException ioxcp)
		{
			throw new SwlibMetadataException(ioxcp);
		} finally
		{
			try
			{
				iStream.close();
			} catch (IOException ioe)
			{
				// Ignore
			}
		}
	}

	/**
	 * Convenience method. Obtains an OracleCallableStatement from the connection held by this instance.
	 * 
	 * @param sql
	 *            The SQL string defining the statement.
	 * @return OracleCallableStatement
	 * @exception SQLException
	 */
	private OracleCallableStatement prepareCall(String sql)
			throws SQLException
	{
		return (OracleCallableStatement) m_conn.prepareCall(sql);
	}

	/**
	 * Convenience method. Converts a Java array into a STRUCT and sets it in the parameter bind position in the given prepared statement.
	 * 
	 * @param stmt
	 *            the OraclePreparedStatement in question.
	 * @param pos
	 *            the parameter bind position.
	 * @param type
	 *            type name of the STRUCT.
	 * @param array
	 *            The Java array to be converted to STRUCT.
	 */
	private void setStruct(OraclePreparedStatement stmt, int pos, String type,
			Object[] array) throws SQLException
	{
		JDBCUtil.setStruct(m_conn, stmt, pos, type, array);
	}

	/**
	 * This method will parse the passed in property dictionary file and return the string properties that have a non-empty
	 * initial value, as EM_SWLIB_TSM_ENTPROP structs.
	 * 
	 * @param propDict
	 * @param parentDir
	 * @return Object array of EM_SWLIB_TSM_ENTPROP structs, or null if there are none
	 * @exception SwlibMetadataException
	 * @exception PropertyException
	 */
	private Object[] getInitValDBFormat(PropDictDef propDict, String parentDir,
			boolean isURL) throws SwlibMetadataException, PropertyException
	{
		Object[] entPropInitVals = null;
		//Read and populate the property dictionary file to Property dictionary object.
		String entPropDictString = getStringFromJaxbObject(propDict,parentDir,isURL);
		PropertyDictionary defaultDict = PropertyDictionaryFactory
				.getInstance().getDefaultDictionary();
		PropertyDictionary entPropDictionary = defaultDict
				.newDictionary(entPropDictString);
		String[] typeIds = entPropDictionary
				.getTypeIds(PropertyPurposeType.TOP_LEVEL_TYPE);
		Map<String, String> propInitValMap = new HashMap<String, String>();
		if (typeIds != null)
		{
			for (int i = 0; i < typeIds.length; i++)
			{
				PropertyType propType = entPropDictionary.getType(typeIds[i]);
				Class propClass = null;
				try
				{
					propClass = Class.forName((String) propType
							.getAttribute("Class"));
				} catch (ClassNotFoundException e)
				{
					throw new SwlibMetadataException(e);
				}
				// Only properties whose declared class is String are considered; a property with
				// an empty initial value is left out.
				if (propClass.equals("".getClass()))
					if (propType
							.hasAttribute("InitialValue"))
					{
						String initVal = (String) propType
								.getAttribute("InitialValue");
						if(!("".equals(initVal)))
							propInitValMap
									.put(
										typeIds[i],
										initVal);
					}
			}
		}
		// With no qualifying properties the result stays null rather than an empty array.
		if (propInitValMap.size() > 0)
		{
			entPropInitVals = new Object[propInitValMap.size()];
			int i = 0;
			// HashMap iteration order decides the order of the structs, so the order is not fixed
			// from one run to the next.
			for (Map.Entry<String, String> entry : propInitValMap.entrySet())
			{
				Object[] propInitValEntry = new Object[3];
				propInitValEntry[0] = entry.getKey();
				// The middle attribute of each EM_SWLIB_TSM_ENTPROP struct is always left null
				// here.
				propInitValEntry[1] = null;
				propInitValEntry[2] = entry.getValue();
				entPropInitVals[i++] = getStruct("EM_SWLIB_TSM_ENTPROP",
						propInitValEntry);
			}
		}
		return entPropInitVals;
	}

	List<String> getSubtypeNames(String typeName) throws SQLException,
			SwlibMetadataException
	{
		// The outer join returns one row with a null name for a type that has no subtypes, so the
		// list then holds a single null; an unknown type name gives an empty list.
		String sql = "select s.name from EM_SWLIB_TS_ENT_TYPES t, EM_SWLIB_TS_ENT_SUBTYPES s"
				+ " where s.type_id(+) = t.type_id and t.name = ?";
		PreparedStatement psSelect = null;
		ResultSet rset = null;
		List<String> result = new ArrayList<String>();
		try
		{
			psSelect = prepareStatement(sql);
			psSelect.setString(1, typeName);
			rset = psSelect.executeQuery();

			while (rset.next())
			{
				result.add(rset.getString("name"));
			}
		} finally
		{
			if (psSelect != null)
				psSelect.close();
		}

		return result;
	}

	List<String> getTSMSummary() throws SQLException, SwlibMetadataException
	{
		List<String> result = new ArrayList<String>();
		String q = "select s.name sname, t.name  tname"
				+ " from EM_SWLIB_TS_ENT_SUBTYPES s, EM_SWLIB_TS_ENT_TYPES t"
				+ " where t.type_id = s.type_id(+)" + " order by tname,sname";
		PreparedStatement psSelect = null;
		ResultSet rset = null;
		try
		{
			psSelect = prepareStatement(q);
			rset = psSelect.executeQuery();

			while (rset.next())
			{
				// Subtype name comes first; a type without subtypes shows as "null:" followed by
				// the type name.
				result.add(rset.getString("sname") + ":"
						+ rset.getString("tname"));
			}
		} finally
		{
			if (psSelect != null)
				psSelect.close();
		}

		return result;
	}

	List<ComponentType> getAllComponentTypes() throws SQLException,
			SwlibMetadataException
	{
		List<ComponentType> result = new ArrayList<ComponentType>();
		String q = "select TYPE_ID, DISPLAY_NAME_NLSID, DESCRIPTION_NLSID, PL_DISPLAY_NAME_NLSID "
				+ "from EM_SWLIB_TS_ENT_TYPES";
		PreparedStatement psSelect = null;
		ResultSet rset = null;
		try
		{
			psSelect = prepareStatement(q);
			rset = psSelect.executeQuery();

			while (rset.next())
			{
				int code = rset.getInt("TYPE_ID");
				ComponentType ct = MetadataUtil.getComponentType(
						code,
						rset.getString("DISPLAY_NAME_NLSID"),
						rset.getString("DESCRIPTION_NLSID"),
						rset.getString("PL_DISPLAY_NAME_NLSID"));
				result.add(ct);

			}
		} finally
		{
			if (psSelect != null)
				psSelect.close();
		}

		return result;
	}

	Map<ComponentType, List<ComponentSubtype>> getAllComponentTypesSubtypes()
			throws SQLException, SwlibMetadataException
	{
		Map<ComponentType, List<ComponentSubtype>> result = new HashMap<ComponentType, List<ComponentSubtype>>();
		String q = "SELECT T.TYPE_ID, "
				+ "T.DISPLAY_NAME_NLSID AS TYPE_NAME_NLSID, "
				+ "T.PL_DISPLAY_NAME_NLSID AS PL_TYPE_NAME_NLSID, "
				+ "T.DESCRIPTION_NLSID AS TYPE_DESC_NLSID, "
				+ "S.SUBTYPE_ID, "
				+ "S.DISPLAY_NAME_NLSID AS SUBTYPE_NAME_NLSID  "
				+ "FROM EM_SWLIB_TS_ENT_TYPES T, "
				+ "EM_SWLIB_TS_ENT_SUBTYPES S "
				+ "WHERE T.TYPE_ID = S.TYPE_ID(+) "
				+ "ORDER BY T.TYPE_ID";

		PreparedStatement psSelect = null;
		ResultSet rset = null;
		try
		{
			psSelect = prepareStatement(q);
			rset = psSelect.executeQuery();

			int typeCode = -1;
			List<ComponentSubtype> subtypes = null;
			ComponentType type = null;
			while (rset.next())
			{
				int typeCodeNew = rset.getInt("TYPE_ID");

				// Rows arrive ordered by TYPE_ID, so a change in TYPE_ID marks the start of a new
				// type group; resetting type forces a fresh type and subtype list for that group.
				if (typeCodeNew != typeCode)
				{
					type = null;
				}

				typeCode = typeCodeNew;

				// If building the type fails, type stays null, so the next row of the same type
				// tries again and gets a new subtype list; subtypes added before that point go
				// into a list that is not in the map.
				if (type == null)
				{
					subtypes = new ArrayList<ComponentSubtype>();
					try
					{
						type = MetadataUtil.getComponentType(typeCode, rset
								.getString("TYPE_NAME_NLSID"), rset
								.getString("TYPE_DESC_NLSID"), rset
								.getString("PL_TYPE_NAME_NLSID"));
						// The subtype list is put into the map before it is filled, so later rows
						// of the same type add to the list the map already holds.
						result.put(type, subtypes);
					} catch (Exception e)
					{
						System.out.println("Could not get type for "
								+ typeCode);
					}
				}

				// Because of the outer join, a type with no subtypes still yields one row whose
				// SUBTYPE_ID is null; getInt returns 0 there, so wasNull is what tells an empty
				// type from a real subtype.
				int subtypeCode = rset.getInt("SUBTYPE_ID");
				if (!rset.wasNull())
				{
					String str = rset.getString("SUBTYPE_NAME_NLSID");
					ResourceKey subtypeNameKey = null;
					if (str != null)
					{
						try
						{
							subtypeNameKey = MetadataUtil.getResourceKey(str);
						} catch (SwlibMetadataException e)
						{
							e.printStackTrace();
							System.out
									.println("Could not internalize resource key from string "
											+ str);
						}
					}
					// A subtype whose name key could not be read is still added, with a null key.
					ComponentSubtype subtype = new ComponentSubtype(type,
							subtypeCode, subtypeNameKey);
					subtypes.add(subtype);
				}
			}
		} finally
		{
			// The result set is closed after its statement.
			if (psSelect != null)
				psSelect.close();
			if (rset != null)
				rset.close();
		}

		return result;
	}

	/**
	 * Each call fetches the repository connection from the context again instead of using m_conn,
	 * so structs are built on whatever connection the context hands out at that moment.
	 */
	private STRUCT getStruct(String type, Object[] array)
			throws SwlibMetadataException
	{
		try
		{
			return JDBCUtil.getStruct(m_ctx.getRepositoryConnection(), type,
					array);
		} catch (ProvisionContextException pce)
		{
			throw new SwlibMetadataException(pce);
		} catch (SQLException sqle)
		{
			throw new SwlibMetadataException(sqle);
		}
	}

	private ARRAY getArray(String type, Object[] array)
			throws SwlibMetadataException
	{
		try
		{
			return JDBCUtil.getArray(m_ctx.getRepositoryConnection(), type,
					array);
		} catch (ProvisionContextException pce)
		{
			throw new SwlibMetadataException(pce);
		} catch (SQLException sqle)
		{
			throw new SwlibMetadataException(sqle);
		}
	}

	private PreparedStatement prepareStatement(String sql) throws SQLException,
			SwlibMetadataException
	{
		try
		{
			return m_ctx.getRepositoryConnection().prepareStatement(sql);
		} catch (ProvisionContextException pce)
		{
			throw new SwlibMetadataException(pce);
		} catch (SQLException sqle)
		{
			throw new SwlibMetadataException(sqle);
		}
	}

	/**
	 * Logs the content of the passed in inputstream at debug level.
	 * <p>
	 * 
	 * @param iStream
	 *            InputStream
	 */

	private void printStream(InputStream iStream)
	{
		StringBuffer buf = new StringBuffer();
		if (iStream != null)
		{
			try
			{
				while (iStream.available() > 0)
				{
					byte[] bArray = new byte[1024];
					iStream.read(bArray);
					buf.append(new String(bArray));
				}
			} catch (IOException ioe)
			{
				ioe.printStackTrace();
			}
		} else
			buf.append("Stream is null");
		if (LOGGER.isDebugEnabled())
			LOGGER.debug("Stream = " + buf.toString());
	}
}
