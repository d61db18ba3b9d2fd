/*
 * Builds an in-memory target type definition from a JAXB-bound target metadata document and
 * answers queries about it. The constructor runs processMetadata, which reads the scalar
 * attributes, creates the data-collection items, and checks the required agent version. It then
 * walks instance properties, association declarations, credential sets, category properties, skip
 * and conditional-collection settings, metric descriptors, type properties and event descriptors,
 * filling the maps and lists held in fields. Several of those steps feed one shared
 * activeAssociations map through addActiveAssociation. Credential sets become templates that later
 * turn a target instance's properties into implicit, encrypted credentials.
 */
package oracle.sysman.gcagent.metadata.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.agent.util.version.Version;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbAltSkipCondition;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbAssocTarget;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbCredentialInfo;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbCredentialRef;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbCredentialSet;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbCredentialSetColumn;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbDefaultConditionalCollection;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbDisplay;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbDynamicProperties;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbEventDescriptor;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbExecutionDescriptor;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbGetTable;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbInstanceProperties;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbInstanceProperty;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbLabel;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbMetric;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbProperty;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbPushDescriptor;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbQueryDescriptor;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbRemoteMonitoringSpecification;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbTargetMetadata;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbTypeProperties;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbTypeProperty;
import oracle.sysman.gcagent.metadata.ActiveAssociation;
import oracle.sysman.gcagent.metadata.EventDescriptor;
import oracle.sysman.gcagent.metadata.InvalidMetadataException;
import oracle.sysman.gcagent.metadata.MetaDataProcessingException;
import oracle.sysman.gcagent.metadata.TargetAssociation;
import oracle.sysman.gcagent.metadata.TargetInstance;
import oracle.sysman.gcagent.metadata.TargetProperties;
import oracle.sysman.gcagent.metadata.TargetProperty;
import oracle.sysman.gcagent.metadata.TargetPropertyAttributes;
import oracle.sysman.gcagent.metadata.TargetType;
import oracle.sysman.gcagent.metadata.impl.collection.ConditionalCollectionItem;
import oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor;
import oracle.sysman.gcagent.metadata.impl.datacollection.MetadataCache;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems;
import oracle.sysman.gcagent.metadata.lint.LintContext;
import oracle.sysman.gcagent.metadata.lint.LintWriter;
import oracle.sysman.gcagent.tmmain.AgentMode;
import oracle.sysman.gcagent.util.config.ConfigManager;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.qa.QALogging;

/**
 *  Implementation of TargetType.
 *
 */
public class TargetTypeImpl implements TargetType
{
	/**
	 * Credential sets are turned into templates only when their usage equals this value exactly,
	 * with case counting.
	 */
	public static final String USAGE_MONITORING = "MONITORING";

	private static final Logger logger                                   = LoggingManager.getLogger(TargetTypeImpl.class);
	private static Logger qaLoggerTargetManager                          = QALogging.getQALogger("TargetManager");

	/**
	 * Separator for the category property list and for the required and optional property lists of
	 * dynamic properties.
	 */
	public static final String CAT_PROPS_DEL = ";";
	public static final String DYNAMIC_PROPS_COMPUTE_TIMEOUT = "dynamicPropsComputeTimeout";
	public static final int DEFAULT_DYNAMIC_PROPERTY_TIMEOUT = 30;
	public static final String REQUIRED_AGENT_VERSION = "REQUIRED_AGENT_VERSION";

	/**
	 * Holds only the instance properties and dynamic property groups whose agent mode applied when
	 * the metadata was loaded.
	 */
	private List<JaxbInstanceProperty> instProps = new ArrayList<JaxbInstanceProperty>();
	private List<JaxbDynamicProperties> dynProps = new ArrayList<JaxbDynamicProperties>();

	/**
	 * Created before the instance properties are processed, because that step hands its property
	 * check list to this object.
	 */
	private TargetTypeDataItems typeDataItems;

	/**
	 * Stays null until the first credential set that qualifies is loaded, so readers must allow
	 * for null.
	 */
	private List<CredentialTemplate> credentialTemplates;

	private String displayName;

	private String plugInId;
	/**
	 * Keyed by associated target type. A later declaration for the same type replaces the earlier
	 * one.
	 */
	private Map<String, TargetAssociation> assocByType = new HashMap<String, TargetAssociation>();
	/**
	 * Filled from the category property list. Being a set, it drops repeated names.
	 */
	private HashSet<String> categoryProps = new HashSet<String>();
	private AltSkipCondition altSkipCondition;
	private ConditionalCollectionItem defaultConditionalCollection;
	private Map<String,TargetPropertyAttributes> targetPropAttrbs;
	/**
	 * Keyed by association name and filled by several processing steps. An entry's graph flag can
	 * be raised from false to true but is never lowered.
	 */
	private Map<String, ActiveAssociation> activeAssociations = new HashMap<String, ActiveAssociation>();

	/**
	 * True when the metadata lists at least one monitoring mode.
	 */
	private boolean isCluster;

	private String requiredAgentVersion;

	private String metaVersion;
	private String name;
	private List<TypeProperty> typeProperties = new ArrayList<TypeProperty>();
	private List<EventDescriptor> eventDescriptors = new ArrayList<EventDescriptor>();
	private List<JaxbRemoteMonitoringSpecification> remoteMonitoringSpec;

	/**
	 * The plug-in id is stored before processing so it is already in place while the metadata is
	 * read. Any processing exception leaves the constructor, so no half-loaded instance is
	 * returned.
	 */
	public TargetTypeImpl(JaxbTargetMetadata type, String plugInId) throws MetaDataProcessingException
	{
		this.plugInId = plugInId;
		processMetadata(type);
	}

	/**
	 * Defines the type of instance property
	 */
	public enum PROPERTY_TYPE
	{
		/**
		 * Tells whether a checked property comes from a plain instance property or from a dynamic
		 * property group's list.
		 */
		INSTANCE
		, DYNAMIC
	}

	/**
	 * Defines the instance property check that is need for descriptor validation
	 */
	public static class PropertyCheck
	{
		/**
		 * One property name to be checked against the collection descriptors, with whether it may
		 * be absent and where it was declared.
		 */
		String name;
		boolean optional;
		PROPERTY_TYPE type;

		protected PropertyCheck(String name, boolean optional, PROPERTY_TYPE type)
		{
			super();
			this.name = name;
			this.optional = optional;
			this.type = type;
		}
		/**
		 * Gets the property name
		 */
		public String getName()
		{
			return name;
		}

		/**
		 * Checks if the property is optional
		 * @return true if the property is optional
		 */
		public boolean isOptional()
		{
			return optional;
		}

		/**
		 * Gets the property type (instance or dynamic)
		 * @return The property type
		 */
		public PROPERTY_TYPE getType()
		{
			return type;
		}
	}

	@Override
	public void lint(LintWriter writer, LintContext context)
	{
		// Lint checks are delegated entirely to the data-collection items built from the metrics.
		typeDataItems.lint(writer, context);
	}

	@Override
	public boolean isCluster()
	{
		return isCluster;
	}

	@Override
	public Set<String> getCategoryProps()
	{
		// Returns a read-only view, so callers see the set but cannot change it.
		return Collections.unmodifiableSet(categoryProps);
	}

	@Override
	public String getRequiredAgentVersion()
	{
		return requiredAgentVersion;
	}

	@Override
	public String getPlugInId()
	{
		return plugInId;
	}

	@Override
	public String getVersion()
	{
		return metaVersion;
	}

	@Override
	public boolean isHostRequired()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public String getName()
	{
		return name;
	}

	/**
	 * Returns data collection information about this type
	 */
	@Override
	public TargetTypeDataItems getTypeDataItems()
	{
		return typeDataItems;
	}

	/**
	 * Gets the target's optional alt skip condition
	 * @return AtlSkipCondition or null if not defined
	 */
	@Override
	public AltSkipCondition getAltSkipCondition()
	{
		return altSkipCondition;
	}

	/**
	 * Gets optional default conditional collection
	 * @return conditional collection item or null when not defined
	 */
	@Override
	public ConditionalCollectionItem getDefaultConditionalCollection()
	{
		return defaultConditionalCollection;
	}

	/**
	 * @see oracle.sysman.gcagent.metadata.TargetType#getDisplayName()
	 */
	@Override
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * Returns the wait time in seconds to wait for the result to be returned
	 *
	 * @return the wait time in seconds, 30 seconds if not modified
	 */
	@Override
	public synchronized int getDynamicPropsLoadTimeout()
	{
		// Starts from the 30-second default, which is used when no configuration value is found.
		int timeOut = DEFAULT_DYNAMIC_PROPERTY_TIMEOUT;

		String typeTimeout;
		String basedOn;

		// Looks up the type-specific key first, e.g. for a type named host the key is
		// dynamicPropsComputeTimeout_host, and falls back to the plain dynamicPropsComputeTimeout
		// key only when that is empty.
		ConfigManager configManager = ConfigManager.getInstance();
		//we look for <dynamicPropsComputeTimeout>_<type>
		typeTimeout = configManager.getProperty(DYNAMIC_PROPS_COMPUTE_TIMEOUT + "_" + getName());

		if (StringUtils.isEmpty(typeTimeout))
		{
			//we look for <dynamicPropsComputeTimeout>
			typeTimeout = configManager.getProperty(DYNAMIC_PROPS_COMPUTE_TIMEOUT);
			basedOn = DYNAMIC_PROPS_COMPUTE_TIMEOUT;
		}
		else
		{
			basedOn = DYNAMIC_PROPS_COMPUTE_TIMEOUT + "_" + getName();
		}

		//if we have found one then parse it
		if (!StringUtils.isEmpty(typeTimeout))
		{
			// The current default is passed as the second argument of the parse call. basedOn
			// records which key supplied the value, for the debug message.
			timeOut = GeneralUtils.parseInt(typeTimeout, timeOut);
		}
		else
		{
			basedOn = "default";
		}

		if (logger.isDebugEnabled())
		{
			logger.debug("The dynamicPropsLoadTimeout for target type [" + getName() + "] is " + timeOut + " sec (based on " + basedOn + ")");
		}
		return timeOut;
	}

	/**
	 * Gets the association definition for a given associated target type
	 * @param type The associated target type
	 * @return TargetAssociation or null if not defined
	 */
	@Override
	public TargetAssociation getTargetAssociation(String type)
	{
		// Looks up by associated target type, not by association name, so it returns null for any
		// type that was never declared.
		return assocByType.get(type);
	}

	@Override
	public synchronized Map<String, TargetPropertyAttributes> getPropertyAttributes()
	{
		return targetPropAttrbs;
	}

	/**
	 * Takes the content of the first display entry that has a label and stops there. If no entry
	 * has one, the type name is used, e.g. displays [no label, label "X"] give "X".
	 */
	public static String getDisplayNameFromBinding(JaxbTargetMetadata type)
	{
		String displayName = null;

		for (JaxbDisplay display : type.getDisplay())
		{
			JaxbLabel label = display.getLabel();
			if (label != null)
			{
				displayName = label.getContent();
				break;
			}
		}

		if (displayName == null)
		{
			displayName = type.getTYPE();
		}

		return displayName;
	}

	@Override
	public Map<String, ActiveAssociation> getActiveAssociations()
	{
		return Collections.unmodifiableMap(activeAssociations);
	}

	public List<JaxbDynamicProperties> getDynProps()
	{
		// Builds a new list on every call, filtering again by the current agent mode, so changes
		// made by the caller do not reach the stored list.
		LinkedList<JaxbDynamicProperties> result = new LinkedList<JaxbDynamicProperties>();

		for (JaxbDynamicProperties dynProp : dynProps)
		{
			// eliminate modes that don't apply
			if (AgentMode.checkModeRuntimeException(dynProp.getAGENTMODE()))
			{
				result.add(dynProp);
			}
		}
		return result;
	}

	/**
	 * Builds the same check list that processInstanceProperties builds. Instance properties take
	 * their optional flag from the binding, and dynamic names are split on the separator and
	 * trimmed. Names from the optional list are optional and names from the plain list are
	 * required, e.g. "A; B" gives A and B.
	 */
	public List<PropertyCheck> generatePropertyCheckList()
	{
		List<PropertyCheck> propCheck = new ArrayList<TargetTypeImpl.PropertyCheck>();
		for (JaxbInstanceProperty instProp : instProps)
		{
			propCheck.add(new PropertyCheck(instProp.getNAME(), StringUtils.checkBoolean(instProp.getOPTIONAL()), PROPERTY_TYPE.INSTANCE));
		}

		for (JaxbDynamicProperties dynProp : dynProps)
		{
			if (dynProp.getOPTPROPLIST() != null)
			{
				String[] names = dynProp.getOPTPROPLIST().split(CAT_PROPS_DEL);
				for (int i = 0 ; i < names.length ; i++)
				{
					propCheck.add(new PropertyCheck(names[i].trim(), true, PROPERTY_TYPE.DYNAMIC));
				}
			}
			if (dynProp.getPROPLIST() != null)
			{
				String[] names = dynProp.getPROPLIST().split(CAT_PROPS_DEL);
				for (int i = 0 ; i < names.length ; i++)
				{
					propCheck.add(new PropertyCheck(names[i].trim(), false, PROPERTY_TYPE.DYNAMIC));
				}
			}
		}

		return propCheck;
	}

	@Override
	public String toString()
	{
		return "TargetTypeImpl [pluginId=" + getPlugInId() + ", name=" + getName() + ", version=" + getVersion() + ", getCategoryProps=" + categoryProps + ", numActiveAssoc=" + activeAssociations.size() + "]";
	}

	List<TypeProperty> getTypeProperties()
	{
		// Read-only view of the type properties collected from the metadata.
		return Collections.unmodifiableList(typeProperties);
	}

	@Override
	public List<JaxbRemoteMonitoringSpecification> getRemoteMonitoringSpecifications()
	{	
		// Returns the list taken from the binding as it was when processMetadata ran.
		return remoteMonitoringSpec;
	}

	/**
	 * Creates a list of implicit credentials to be added to a target of this type.
	 * @param target
	 * @return The list of implicit credentials.  Never null.
	 */
	List<CredentialImpl> getImplicitCredentials(TargetInstance target)
	{
		// Produces one credential per template, each filled from this target's properties. It
		// returns an empty list when no credential set qualified and the template list is still
		// null.
		List<CredentialImpl> result = new ArrayList<CredentialImpl>();
		if (null != credentialTemplates)
		{
			for (CredentialTemplate temp : credentialTemplates)
			{
				result.add(temp.createCredential(target));
			}
		}
		return result;
	}

	/**
	 * Uses a LinkedHashMap so the map keeps the order of the instance properties. If two
	 * properties share a name, the later one's attributes replace the earlier ones but keep the
	 * first one's position.
	 */
	private void createInstPropsAttributes(List<JaxbInstanceProperty> instProps)
	{
		targetPropAttrbs = new LinkedHashMap<String, TargetPropertyAttributes>();
		for (JaxbInstanceProperty instProp : instProps)
		{
			targetPropAttrbs.put(instProp.getNAME(), new TargetPropertyAttributesImpl(instProp));
		}
	}

	/**
	 * Loads this type's definition from the metadata binding.
	 */
	protected void processMetadata(JaxbTargetMetadata type) throws MetaDataProcessingException
	{
		// The trace message is built before name and version are read, so it shows those fields as
		// not yet set.
		if (logger.isTraceEnabled())
		{
			logger.trace("Processing metadata for type: " + this);
		}
		// The name must be set before the version check, whose error messages use it.
		metaVersion = type.getMETAVER();
		name = type.getTYPE();
		isCluster = !type.getMonitoringMode().isEmpty();
		requiredAgentVersion = type.getREQUIREDAGENTVERSION();
		// Must come before processInstanceProperties, which calls checkDescriptors on this object.
		typeDataItems = new TargetTypeDataItems(type.getMetric(), this);
		veirfyMDVersion(type);
		processInstanceProperties(type, instProps, dynProps);
		displayName = getDisplayNameFromBinding(type);
		// The display name, association declarations and credentials do not depend on each other's
		// results. They run after the instance properties are read.
		processAssocTargets(type);
		processCredentials(type);
		processCategoryProps(type);
		// The skip condition and default collection register associations with the graph flag
		// false. Because the instance property step ran earlier, any association it already marked
		// true keeps that flag.
		processAltSkipCondition(type.getAltSkipCondition());
		processDefaultConditionalCollection(type.getDefaultConditionalCollection());
		processMetricsForAssocNames(type);
		processTargetTypeProperties(type);
		// Needs instProps, which processInstanceProperties filled earlier in this sequence.
		createInstPropsAttributes(instProps);
		processEventDescriptor(type);
		processRemoteMonitoringSpecification(type);
	}

	private void processRemoteMonitoringSpecification(JaxbTargetMetadata type)
	{
		remoteMonitoringSpec = type.getRemoteMonitoringSpecification();
	}

	/**
	 * Splits the list on the separator without trimming, passes each piece through
	 * MetadataCache.store, and adds the result to the set. A missing list leaves the set empty.
	 */
	protected void processCategoryProps(JaxbTargetMetadata type)
	{
		if (type.getCATEGORYPROPERTIES() != null)
		{
			String[] cprops = type.getCATEGORYPROPERTIES().split(CAT_PROPS_DEL);
			for (int i = 0 ; i < cprops.length ; i++)
			{
				categoryProps.add(MetadataCache.store(cprops[i]));
			}
		}
	}

	/**
	 * Walks the mixed list of instance and dynamic properties, keeping only entries whose agent
	 * mode applies. Any other element type raises IllegalStateException. It then builds the check
	 * list, gathers associations from the applicable query descriptors, and finally validates the
	 * descriptors.
	 */
	protected void processInstanceProperties(JaxbTargetMetadata type, List<JaxbInstanceProperty> instProps, List<JaxbDynamicProperties> dynProps
					) throws MetaDataProcessingException
	{
		JaxbInstanceProperties jaxbInstProps = type.getInstanceProperties();
		if (jaxbInstProps != null)
		{
			List<Object> props = jaxbInstProps.getInstancePropertyOrDynamicProperties();
			for (Object prop : props)
			{
				if (prop instanceof JaxbInstanceProperty)
				{
					JaxbInstanceProperty instProp = (JaxbInstanceProperty) prop;
					if (AgentMode.checkModeRuntimeException(instProp.getAGENTMODE()))
					{
						instProps.add(instProp);
					}
				}
				else if (prop instanceof JaxbDynamicProperties)
				{
					JaxbDynamicProperties dynProp = (JaxbDynamicProperties) prop;
					if (AgentMode.checkModeRuntimeException(dynProp.getAGENTMODE()))
					{
						dynProps.add(dynProp);
					}
				}
				else
				{
					throw new IllegalStateException("Unknown prop type: " + prop.getClass().getName());
				}
			}
		}

		// Build a list of properties to check against
		List<PropertyCheck> propCheck = new ArrayList<TargetTypeImpl.PropertyCheck>();
		// Builds the check list from the entries that have already passed the mode filter.
		for (JaxbInstanceProperty instProp : instProps)
		{
			propCheck.add(new PropertyCheck(instProp.getNAME(), StringUtils.checkBoolean(instProp.getOPTIONAL()), PROPERTY_TYPE.INSTANCE));
		}

		for (JaxbDynamicProperties dynProp : dynProps)
		{
			// handle optional property list & property list (squery attached to this dynamic prop)
			if (dynProp.getOPTPROPLIST() != null)
			{
				// Optional names are split on the separator and trimmed, and are marked optional.
				// Names from PROPLIST below are marked required.
				String[] names = dynProp.getOPTPROPLIST().split(CAT_PROPS_DEL);
				for (int i = 0 ; i < names.length ; i++)
				{
					propCheck.add(new PropertyCheck(names[i].trim(), true, PROPERTY_TYPE.DYNAMIC));
				}
			}

			if (dynProp.getPROPLIST() != null)
			{
				String[] names = dynProp.getPROPLIST().split(CAT_PROPS_DEL);
				for (int i = 0 ; i < names.length ; i++)
				{
					propCheck.add(new PropertyCheck(names[i].trim(), false, PROPERTY_TYPE.DYNAMIC));
				}
			}

			// Only query descriptors are examined here. Execution descriptors in a dynamic
			// property group add no associations at this step.
			List<Object> descriptors = dynProp.getQueryDescriptorOrExecutionDescriptor();
			for (Object qdORed : descriptors)
			{
				if (qdORed instanceof JaxbQueryDescriptor)
				{
					JaxbQueryDescriptor qd = (JaxbQueryDescriptor) qdORed;

					// The effective mode comes from both the group's and the descriptor's mode,
					// and only descriptors whose effective mode applies contribute associations.
					String mode = AgentMode.getChildAgentMode(dynProp.getAGENTMODE(), qd.getAGENTMODE());
					if (AgentMode.checkModeRuntimeException(mode))
					{
						// Process all associations contained within this desctiptor
						processAssocInDescriptor(qd.getFETCHLETID(), qd.getPropertyOrCredentialRef());
					}
				}
			}
		}

		// Runs once, after every property name has been collected, so the descriptors are checked
		// against the complete list.
		typeDataItems.checkDescriptors(propCheck);
	}

	protected void processCredentials(JaxbTargetMetadata type)
	{
		// Each credential set is handed to loadCredentialSet, which decides whether it yields a
		// template.
		if (type.getCredentialInfo() != null)
		{
			JaxbCredentialInfo credInfo = type.getCredentialInfo();
			for (JaxbCredentialSet credSet : credInfo.getCredentialSet())
			{
				loadCredentialSet(credSet);
			}
		}
	}

	protected void processAssocTargets(JaxbTargetMetadata type) throws InvalidMetadataException, MetaDataProcessingException
	{
		for (JaxbAssocTarget assoc : type.getAssocTarget())
		{
			// The target type falls back to the TYPE attribute when ASSOCTARGETTYPE is empty. The
			// name falls back to ASSOCTARGET when ASSOCIATIONNAME is empty.
			String assocTargetType = getAssocTargetType(assoc);
			TargetAssociation ta = new TargetAssociation(assocTargetType, getAssocName(assoc), TargetAssociation.COMPOSITE_RULE.getRule(assoc.getCOMPUTERULE()));

			// put returns the definition it replaced, so a non-null result means a repeated target
			// type overrode an earlier entry, which is logged at debug level.
			ta = assocByType.put(assocTargetType, ta);
			if (ta != null && logger.isDebugEnabled())
			{
				logger.debug("Target type [" + getName() + "] override association definition for [" + assocTargetType + "] (" + ta + ")");
			}
		}
	}

	protected void processDisplayName(JaxbTargetMetadata type)
	{
		displayName = getDisplayNameFromBinding(type);
	}

	/**
	 * Records the associations named in a descriptor's properties and credential references. A
	 * null list means there is nothing to do, which is also how a skipped query descriptor arrives
	 * from processMetricsForAssocNames.
	 */
	protected void processAssocInDescriptor(String executionId, List<Object> propertyOrCredentialRef) throws InvalidMetadataException
	{
		if (propertyOrCredentialRef == null)
		{
			return;
		}

		// Only for this fetchlet id (ignoring case) must at least one ASSOC_TARGET property be
		// present, each one with GLOBAL scope and non-empty content. Each such property's content
		// is registered as an active association, and a breach raises InvalidMetadataException.
		if ("PropsFromAssocTgt".equalsIgnoreCase(executionId))
		{
			List<JaxbProperty> properties = getPropertiesFromQD(propertyOrCredentialRef);

			boolean found = false;
			for (JaxbProperty prop : properties)
			{
				if (prop.getNAME().equalsIgnoreCase("ASSOC_TARGET"))
				{
					found = true;

					if (!"GLOBAL".equalsIgnoreCase(prop.getSCOPE()))
					{
						throw new InvalidMetadataException("QueryDescriptor for fetchlet [" + executionId + "] must have a " + "GLOBAL" + " scope for the " + "ASSOC_TARGET" + " property");
					}

					String assocName = prop.getContent();
					if (!addActiveAssociation(assocName, true))
					{
						throw new InvalidMetadataException("QueryDescriptor for fetchlet [" + executionId + "] has an empty association name");
					}
				}
			}

			if (!found)
			{
				throw new InvalidMetadataException("QueryDescriptor for fetchlet [" + executionId + "] is missing a " + "ASSOC_TARGET" + " property");
			}
		}

		// Properties with scope ASSOCTGT or CACHE give their association name, and credential
		// references give their ASSOCTGT value. Other properties give null, which
		// addActiveAssociation ignores. Any element of another type raises
		// InvalidMetadataException.
		for (Object propOrCred : propertyOrCredentialRef)
		{
			String assocName = null;
			if (propOrCred instanceof JaxbProperty)
			{
				JaxbProperty prop = (JaxbProperty) propOrCred;
				if ("ASSOCTGT".equalsIgnoreCase(prop.getSCOPE()))
				{
					assocName = prop.getASSOCIATIONNAME();
				}
				else if ("CACHE".equalsIgnoreCase(prop.getSCOPE()))
				{
					assocName = prop.getASSOCIATIONNAME();
				}
			}
			else if (propOrCred instanceof JaxbCredentialRef)
			{
				assocName = ((JaxbCredentialRef) propOrCred).getASSOCTGT();
			}
			else
			{
				throw new InvalidMetadataException("Unknown type '" + propOrCred.getClass().getName() + "' in QueryDescriptor for fetchlet [" + executionId + "]");
			}

			addActiveAssociation(assocName, true);
		}
	}

	private void processTargetTypeProperties(JaxbTargetMetadata type)
	{
		JaxbTypeProperties typeProperties = type.getTypeProperties();
		if (typeProperties != null)
		{
			for (JaxbTypeProperty tProp : typeProperties.getTypeProperty())
			{
				// Each binding entry becomes a name and value pair, in document order.
				this.typeProperties.add(new TypeProperty(tProp.getPROPERTYNAME(), tProp.getPROPERTYVALUE()));
			}
		}
	}

	private void processEventDescriptor(JaxbTargetMetadata type)
	{
		List<JaxbEventDescriptor> eventDescriptors = type.getEventDescriptor();
		// A null or empty list leaves the event descriptor list empty.
		if (eventDescriptors != null && !eventDescriptors.isEmpty())
		{
			for (JaxbEventDescriptor eventDescriptor : eventDescriptors)
			{
				this.eventDescriptors.add(new EventDescriptor(eventDescriptor));
			}
		}
	}

	@Override
	public List<EventDescriptor> getEventDescriptors()
	{
		return eventDescriptors;
	}

	/**
	 * Gets the properties from a list of properties and credential references.
	 * @param properties
	 * @return List of Property instances
	 */
	protected List<JaxbProperty> getPropertiesFromQD(List<Object> properties)
	{
		// Keeps only the property entries, in their original order, and drops credential
		// references.
		List<JaxbProperty> result = new ArrayList<JaxbProperty>(properties.size());
		for (Object propORcred : properties)
		{
			if (propORcred instanceof JaxbProperty)
			{
				result.add((JaxbProperty)propORcred);
			}
		}

		return result;
	}

	/**
	 * Skipped when no required version is given. Otherwise the fixed agent version string is
	 * compared with the required one. An unparseable requirement, or one newer than the agent, is
	 * logged to the QA logger and raises InvalidMetadataException.
	 */
	protected void veirfyMDVersion(JaxbTargetMetadata type) throws InvalidMetadataException
	{
		if (!StringUtils.isEmpty(type.getREQUIREDAGENTVERSION()))
		{
			Version current;
			Version minimum;
			try
			{
				current = new Version("13.5.0.0.0");
				minimum = new Version(type.getREQUIREDAGENTVERSION());
			}
			catch (Version.IllegalVersionSpecification e)
			{
				String msg = "The required version for type [" + getName() + "] is an illegal specification: " + type.getREQUIREDAGENTVERSION() + " but the agent version is: " + "13.5.0.0.0";
				qaLoggerTargetManager.error(msg);
				throw new InvalidMetadataException(msg);
			}

			if (current.compareTo(minimum) < 0)
			{
				String msg = "The required version for type [" + getName() + "] is: " + type.getREQUIREDAGENTVERSION() + " but the agent version is: " + "13.5.0.0.0";
				qaLoggerTargetManager.error(msg);
				throw new InvalidMetadataException(msg);
			}
		}
	}

	/**
	 * Scans every metric's descriptors for association names. Query descriptors count only when
	 * their combined agent mode applies. Push descriptors always count, with a null fetchlet id so
	 * the special-fetchlet check never runs for them.
	 */
	protected void processMetricsForAssocNames(JaxbTargetMetadata type) throws InvalidMetadataException
	{
		for (JaxbMetric metric : type.getMetric())
		{
			List<Object> descriptors = metric.getQueryDescriptorOrExecutionDescriptorOrPushDescriptor();
			for (Object descriptor : descriptors)
			{
				List<Object> props = null;
				String executorId = null;
				if (descriptor instanceof JaxbQueryDescriptor)
				{
					JaxbQueryDescriptor qd = (JaxbQueryDescriptor) descriptor;

					String mode = AgentMode.getChildAgentMode(metric.getAGENTMODE(), qd.getAGENTMODE());
					if (AgentMode.checkModeRuntimeException(mode))
					{
						props = qd.getPropertyOrCredentialRef();
						executorId = qd.getFETCHLETID();
					}
				}
				else if (descriptor instanceof JaxbPushDescriptor)
				{
					JaxbPushDescriptor pd = (JaxbPushDescriptor) descriptor;
					props = pd.getPropertyOrCredentialRef();
					executorId = null; 	// push descriptor do not have a fetchlet id
				}
				else if (descriptor instanceof JaxbExecutionDescriptor)
				{
					// Execution descriptors register the ASSOCTARGET of each get-table entry
					// directly, then continue so processAssocInDescriptor is not called for them.
					JaxbExecutionDescriptor ed = (JaxbExecutionDescriptor) descriptor;

					String mode = AgentMode.getChildAgentMode(metric.getAGENTMODE(), ed.getAGENTMODE());
					if (AgentMode.checkModeRuntimeException(mode))
					{
						for (Object table : ed.getGetTableOrGetViewOrGroupBy())
						{
							if (table instanceof JaxbGetTable)
							{
								JaxbGetTable getTable = (JaxbGetTable) table;
								addActiveAssociation(getTable.getASSOCTARGET(), true);
							}
						}
					}
					continue;
				}
				else
				{
					throw new InvalidMetadataException("Unknown descriptor: " + descriptor);
				}
				processAssocInDescriptor(executorId, props);
			}
		}
	}

	protected List<JaxbInstanceProperty> getInstProps()
	{
		// Read-only view of the mode-filtered instance properties.
		return Collections.unmodifiableList(instProps);
	}

	/**
	 * Returns false only for a null or empty name, which is how processAssocInDescriptor detects
	 * an empty ASSOC_TARGET. A new name is stored with the given flag. An existing entry is only
	 * updated from false to true, e.g. added with false and then with true ends as true, but true
	 * and then false stays true.
	 */
	private boolean addActiveAssociation(String assocName, boolean addToAssocGraph)
	{
		if (!StringUtils.isEmpty(assocName))
		{
			ActiveAssociation oldActive = activeAssociations.get(assocName);
			if (oldActive == null)
			{
				activeAssociations.put(assocName, new ActiveAssociation(assocName, addToAssocGraph));
				logger.debug("Adding an active association [" + assocName + "] to target type [" + getName() + "] (addToAsoocGraph=" + addToAssocGraph +")");
			}
			else if (!oldActive.isAddToAssocGraph() && addToAssocGraph)
			{
				oldActive.setAddToAssocGraph(addToAssocGraph);
				logger.debug("Updating an active association [" + assocName + "] to target type [" + getName() + "] (addToAsoocGraph=" + addToAssocGraph +")");
			}
			return true;
		}

		return false;
	}

	private String getAssocName(JaxbAssocTarget assoc)
	{
		String assocName = assoc.getASSOCIATIONNAME();
		if (StringUtils.isEmpty(assocName))
		{
			assocName = assoc.getASSOCTARGET();
		}
		return assocName;
	}

	private String getAssocTargetType(JaxbAssocTarget assoc)
	{
		String targetType = assoc.getASSOCTARGETTYPE();
		if (StringUtils.isEmpty(targetType))
		{
			targetType = assoc.getTYPE();
		}
		return targetType;
	}

	private void processAltSkipCondition(JaxbAltSkipCondition altSkipCondition)
	{
		if (altSkipCondition != null)
		{
			// The alt skip target's association is registered with the graph flag false.
			this.altSkipCondition = new AltSkipCondition(altSkipCondition);
			// register the alt skip target's association without adding it to the association graph
			addActiveAssociation(altSkipCondition.getASSOCTARGET(), false);
		}
	}

	/**
	 * Builds the default conditional collection from the binding's metric, column, value, operator
	 * and association target. A non-null association target is registered with the graph flag
	 * false, and empty names are ignored by addActiveAssociation.
	 */
	private void processDefaultConditionalCollection(JaxbDefaultConditionalCollection defColl) throws InvalidMetadataException
	{
		if (defColl != null)
		{
			String metric = defColl.getMETRIC();
			String columnName = defColl.getCOLUMNNAME();
			String columnValue = defColl.getCOLUMNVALUE();
			ExecutionDescriptor.OperatorType operator = ExecutionDescriptor.OperatorType.getOperatorType(defColl.getOPERATOR());
			String assocTarget = defColl.getASSOCTARGET();
			
			if (assocTarget != null)
			{
				addActiveAssociation(assocTarget, false);
			}
			
			defaultConditionalCollection = new ConditionalCollectionItem(metric, 
																		 columnName, 
																		 columnValue, 
																		 operator, 
																		 assocTarget);
		}		
	}

	private void loadCredentialSet(JaxbCredentialSet s)
	{
		// Only sets whose usage is exactly MONITORING and that have columns become templates. The
		// list is created lazily on the first match.
		if (USAGE_MONITORING.equals(s.getUSAGE()) && s.isSetCredentialSetColumn())
		{
			if (credentialTemplates == null)
			{
				credentialTemplates = new ArrayList<CredentialTemplate>();
			}

			CredentialTemplate template = new CredentialTemplate(s.getNAME(),s.getCREDENTIALTYPE());
			for (JaxbCredentialSetColumn column : s.getCredentialSetColumn())
			{
				// Each column maps a credential property name (TYPECOLUMN) to the instance
				// property (SETCOLUMN) whose value will fill it.
				template.addProperty(column.getTYPECOLUMN(), column.getSETCOLUMN());
			}
			if (logger.isDebugEnabled())
			{
				logger.debug("Adding a credential template to " + this + ": " + template);
			}

			credentialTemplates.add(template);
		}
	}

	/**
	 * Credential template property decoupled from instance property.
	 *
	 */
	private static class CredentialPropertyTemplate
	{
		/**
		 * Name of the property inside the credential, kept apart from the instance property that
		 * supplies its value.
		 */
		private String name;
		private String targetInstancePropName;

		public CredentialPropertyTemplate(String name, String targetInstancePropName)
		{
			this.name = name;
			this.targetInstancePropName = targetInstancePropName;
		}

		public String getName()
		{
			return name;
		}

		public String getTargetInstancePropName()
		{
			return targetInstancePropName;
		}

		@Override
		public String toString()
		{
			return "CPT [name=" + name + ", targetInstancePropName=" + targetInstancePropName + "]";
		}
	}

	/**
	 * Holds the credential set's name, type and column mappings, and turns them into a credential
	 * for a given target.
	 */
	private static class CredentialTemplate
	{
		private String name;
		private String credType;
		private List<CredentialPropertyTemplate> props = new ArrayList<TargetTypeImpl.CredentialPropertyTemplate>();

		public CredentialTemplate(String name, String credType)
		{
			this.name = name;
			this.credType = credType;
		}

		public void addProperty(String name, String targetInstancePropName)
		{
			props.add(new CredentialPropertyTemplate(name, targetInstancePropName));
		}

		@Override
		public String toString()
		{
			return "CredTemp [name=" + name + ", credType=" + credType + ", props=" + props + "]";
		}

		/**
		 * Creates an instance from this template using the instance properties of a target instance.
		 * @param target
		 * @return Credential instance.  Never null.
		 */
		public CredentialImpl createCredential(TargetInstance target)
		{
			// Each mapped property reads the target's instance property with the given name. When
			// that property is absent, the value is empty and carriage returns are not preserved.
			// A null value becomes a non-null string, and every credential property is marked
			// encrypted.
			CredentialImpl result = new TargetInstanceImpl.ImplicitCredential(name, credType);
			TargetProperties instanceProps = target.getProperties();
			for (CredentialPropertyTemplate temp : props)
			{
				TargetProperty prop = instanceProps.getProperty(temp.getTargetInstancePropName());
				String value = "";
				boolean preserveCR = false;
				if (prop != null)
				{
					value = StringUtils.nonNullString(prop.getValue());
					preserveCR = prop.isPreserveCR();
				}
				InstanceProperty instProp = new InstanceProperty(temp.getName(), value);
				instProp.setEncrypted(true);
				instProp.setPreserveCR(preserveCR);
				result.addProp(instProp);
			}

			if (logger.isTraceEnabled())
			{
				logger.trace("Creating Credential from template (" + this + ") for " + target);
			}

			return result;
		}
	}
}
