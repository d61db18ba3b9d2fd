package oracle.sysman.gcagent.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.credential.Credential;
import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.metricadapter.ExecutionItemDesc;
import oracle.sysman.gcagent.metadata.impl.datacollection.DataItemId;
import oracle.sysman.gcagent.metadata.impl.datacollection.DescriptorProp;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetDataItems;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetInstanceItem;

/**
 * Every other enum constant is plain data, and this interface declares only accessors and
 * mutators, so any behaviour shown here lives in implementing classes.
 */
public interface TargetInstance
{

	enum STATUS 
	{
		MONITORED("MONITORED"), DISABLED("DISABLED"), DELETED("DELETED");
		
		/**
		 * Status to assume when none is given; it points at MONITORED, so reordering or renaming
		 * constants does not change it.
		 */
		public static final STATUS DEFAULT = MONITORED;
		
		private final String name;
		
		/**
		 * Each constant passes its own identifier as the name, so getName() returns the same text
		 * as name() for every value.
		 */
		private STATUS(String s) { name = s; };
		public String getName() {return name;};
	}
	
	
  TargetID getID();
  
  TargetProperties getProperties();
  
  Map<String /*propName*/, TargetPropertyAttributes> getPropertyAttributes();
  
  /**
   * Returns a properties evaluator to evaluate content of a properties dataitem.
   */
  PropertiesEvaluator getPropertiesEvaluator(List<DescriptorProp> descriptors, 
                                             Properties initialValues, 
                                             Properties commonDescriptorValues, 
                                             ExecutionItemDesc execItemDesc) throws FetchletException;
  
  /**
   * Returns a properties evaluator to evaluate a property of "properties" dataitem.
   */
  PropertiesEvaluator getPropertiesEvaluator(List<DescriptorProp> descriptors,
                                             String propName, 
                                             Properties initialValue) throws FetchletException;

  SinglePropertyEvaluator getPropertyEvaluator();

  TargetType getType();

  Credential getCredentials(String itemTypeName);

  String getDisplayName();

  /**
   * The trailing comment marks this as the target GUID, distinct from getID and
   * getTargetIdentifier.
   */
  String getGuid();/*Target GUID*/

  String getTargetIdentifier();
  
  String getVersion();

  String getOnHost();

  /**
   * The argument is named as a host agent URL while the getter is named getOnHost, so callers
   * should pass the same form getOnHost returns.
   */
  void   setOnHost(String hostAgentUrl);

  boolean isRemote();
  
  boolean isRemotelyMonitored(); 
  
  int getBrokenCode();
  
  String getBrokenReason();
  
  String getBrokenReasonAdditionalInfo();
  
  /** return true for invalid/broken target */
  boolean isBroken();
  
  /**
   * Takes the same arguments as setBroken, with a separate entry point so callers can mark a
   * target broken from outside its own processing.
   */
  void setBrokenExternal(TargetBroken brokenCode, String msg);

  void setBroken(TargetBroken brokenCode, String msg);

  boolean isPresumedDown();
  
  boolean isPresumedAltSkip();
  
  boolean doneDPRecompute();
  
  STATUS   getStatus();
  
  int getRuntimeVersion();
  
  Map<String, TargetID> getTargetAssociations();
  
  boolean isMaster();
  
  TargetDataItems getDataItems();

  TargetInstanceItem getMetric(DataItemId itemId);

  ArrayList<DataItemId> getAllTestMetrics();

  /**
   * Pairs an item name with a stack trace string; getTestExeptions returns the recorded entries as
   * strings.
   */
  void recordTestException(String item, String stack);
  
  List<String> getTestExeptions();

  TargetID getTestID();

  boolean isTest();

  boolean isCluster();

  String toXML();

  void updateProperty(TargetProperty tp);

/* Used to capture Exception/Error from collection of metadata of target instance. */
  void addError(Throwable object);

  boolean isFullyLoaded();

  /**
   * Adds a dynamic property to this target instance.
   * @param propName    name of the property
   * @param propValue   the value of the property
   */
  void addDynamicProperty(String propName, String propValue);
  
  /**
   * Returns the errors captured while collecting metadata of this target instance.
   */
  List<Throwable> getErrors();
  
  /**
   * Accessing RMS from TI
   */
  RemoteMonitoringSpecification getRemoteMonitoringSpec();
}
