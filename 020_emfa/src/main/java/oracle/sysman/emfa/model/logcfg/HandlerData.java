/*
 * Holds the settings of one log handler as an editable bean: where and in what format it writes,
 * how its files rotate and are retained, which class, level, filter, formatter and encoding it
 * uses, and which loggers point at it. Every value is stored as given, and nothing here parses,
 * validates or reconciles fields with each other. Size, period and flag values are kept as text or
 * independent booleans for the caller to interpret. The `selected` flag links the bean to the
 * table model in this package, which reads it to preselect rows. `clone` gives a shallow copy that
 * shares its lists and properties with the original.
 */
package oracle.sysman.emfa.model.logcfg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import oracle.sysman.emSDK.util.logging.Logger;

public class HandlerData implements Cloneable {
	/**
	 * Used only by `dump`, and only when finest-level logging is enabled.
	 */
	private static Logger m_log = Logger
			.getLogger(
					"oracle.sysman.emas.model.logcfg.HandlerData",
					"oracle.sysman.emas.rsc.logcfg.LogConfigLogMsg");
	
	private String 			handlerName;
	private String 			logPath;
	private String 			logFileFormat;
	/**
	 * Kept as a String rather than a boolean, so any text passes through unchanged.
	 */
	private String 			useSourceClassAndMethodLevelName;
	private boolean			useDefaultAttributes;
	/**
	 * Sizes and periods are held as raw text; converting them to numbers is left to callers.
	 */
	private String 			maxFileSize;
	private String 			maxLogSize;
	private String 			rotationFrequencyMinutes;
	private String 			rotationFrequencyUnits;
	/**
	 * Stored by reference, so later changes to the `Date` passed in also show up here.
	 */
	private Date 			baseRotationTimeDateObj;
	private String 			retentionPeriodMinutes;
	private String 			retentionPeriodUnits;
	private String 			handlerClass;
	private String          supplementalAttributes;
	private List<String>	associatedLoggers;
	
	/**
	 * Starts out empty and non-null. The setter swaps in the caller's list, and the getter returns
	 * the live list, so changing the returned list changes this object.
	 */
	private ArrayList<String> 	validHandlerProperties = new ArrayList<String>();
	/**
	 * Follows the same sharing rule as `validHandlerProperties`: the stored `Properties` is the
	 * caller's object, not a copy.
	 */
	private Properties 			oldHandlerPropertiesObj = new Properties();
	
	/**
	 * These six flags pair with the string settings above, but each setter stores its own flag
	 * alone. For example, size-based and time-based rotation can both be true at once without
	 * complaint.
	 */
	private boolean 			sizeBasedRotation;
	private boolean 			timeBasedRotation;
	private boolean 			rotationFrequencyInMinutes;
	private boolean 			rotationFrequencyInOtherUnits;
	private boolean 			retentionPeriodInMinutes;
	private boolean 			retentionPeriodInOtherUnits;
	
	/**
	 * `HandlerDataTableModel.initRowSelection` reads this to mark the matching table row as
	 * selected when the model is built.
	 */
	private boolean 			selected = false;
	
	private String				handlerLevel;
	private String 				handlerErrorManager;
	private String 				handlerFilter;
	private String 				handlerFormatter;
	private String 				handlerEncoding;
	
	/**
	 * constructor
	 */
	public HandlerData() {
		super();
		// An empty string and an empty list replace the null defaults, so these two getters return
		// non-null values until a setter passes null.
		this.supplementalAttributes = "";
		this.associatedLoggers = new ArrayList<String>();
	}
	public void setHandlerName(String value) {
		handlerName = value;
	}
	public String getHandlerName() {
		return handlerName;
	}
	public void setLogPath(String value) {
		logPath = value;
	}
	public String getLogPath() {
		return logPath;
	}
	public void setLogFileFormat(String value) {
		logFileFormat = value;
	}
	public String getLogFileFormat() {
		return logFileFormat;
	}
	public void setUseDefaultAttributes(boolean value) {
		useDefaultAttributes = value;
	}
	public boolean isUseDefaultAttributes() {
		return useDefaultAttributes;
	}
	public void setMaxFileSize(String value) {
		maxFileSize = value;
	}
	public String getMaxFileSize() {
		return maxFileSize;
	}
	public void setMaxLogSize(String value) {
		maxLogSize = value;
	}
	public String getMaxLogSize() {
		return maxLogSize;
	}
	public void setRotationFrequencyMinutes(String value) {
		rotationFrequencyMinutes = value;
	}
	public String getRotationFrequencyMinutes() {
		return rotationFrequencyMinutes;
	}
	public void setRotationFrequencyUnits(String value) {
		rotationFrequencyUnits = value;
	}
	public String getRotationFrequencyUnits() {
		return rotationFrequencyUnits;
	}
	public void setBaseRotationTimeDateObj(Date value) {
		baseRotationTimeDateObj = value;
	}
	public Date getBaseRotationTimeDateObj() {
		return baseRotationTimeDateObj;
	}
	public void setRetentionPeriodMinutes(String value) {
		retentionPeriodMinutes = value;
	}
	public String getRetentionPeriodMinutes() {
		return retentionPeriodMinutes;
	}
	public void setRetentionPeriodUnits(String value) {
		retentionPeriodUnits = value;
	}
	public String getRetentionPeriodUnits() {
		return retentionPeriodUnits;
	}
	public void setValidHandlerProperties(ArrayList<String> value) {
		validHandlerProperties = value;
	}
	public ArrayList<String> getValidHandlerProperties() {
		return validHandlerProperties;
	}
	public void setSizeBasedRotation(boolean value) {
		sizeBasedRotation = value;
	}
	public boolean isSizeBasedRotation() {
		return sizeBasedRotation;
	}
	public void setTimeBasedRotation(boolean value) {
		timeBasedRotation = value;
	}
	public boolean isTimeBasedRotation() {
		return timeBasedRotation;
	}
	public void setUseSourceClassAndMethodLevelName(String value) {
		useSourceClassAndMethodLevelName = value;
	}
	public String getUseSourceClassAndMethodLevelName() {
		return useSourceClassAndMethodLevelName;
	}
	public void setRotationFrequencyInMinutes(boolean value) {
		rotationFrequencyInMinutes = value;
	}
	public boolean isRotationFrequencyInMinutes() {
		return rotationFrequencyInMinutes;
	}
	public void setRetentionPeriodInMinutes(boolean value) {
		retentionPeriodInMinutes = value;
	}
	public boolean isRetentionPeriodInMinutes() {
		return retentionPeriodInMinutes;
	}
	public void setRotationFrequencyInOtherUnits(boolean value) {
		rotationFrequencyInOtherUnits = value;
	}
	public boolean isRotationFrequencyInOtherUnits() {
		return rotationFrequencyInOtherUnits;
	}
	public void setRetentionPeriodInOtherUnits(boolean value) {
		retentionPeriodInOtherUnits = value;
	}
	public boolean isRetentionPeriodInOtherUnits() {
		return retentionPeriodInOtherUnits;
	}
	public void setOldHandlerPropertiesObj(Properties value) {
		oldHandlerPropertiesObj = value;
	}
	public Properties getOldHandlerPropertiesObj() {
		return oldHandlerPropertiesObj;
	}
	
 	public void setSelected(boolean value) {
		selected = value;
	}
	public boolean isSelected() {
		return selected ;
	}
	public void setHandlerClass(String value) {
		handlerClass = value;
	}
	public String getHandlerClass() {
		return handlerClass;
	}
	public void setSupplementalAttributes(String value) {
		supplementalAttributes = value;
	}
	public String getSupplementalAttributes() {
		return supplementalAttributes;
	}
	public void setAssociatedLoggers(List<String> value) {
		// Null is accepted and stored; `getAssociatedLoggersCount` treats it as zero loggers.
		associatedLoggers = value;
	}
	public List<String> getAssociatedLoggers() {
		return associatedLoggers;
	}

	
	public void setHandlerLevel(String value) {
		handlerLevel = value;
	}
	public String getHandlerLevel() {
		return handlerLevel;
	}
	public void setHandlerErrorManager(String value) {
		handlerErrorManager = value;
	}
	public String getHandlerErrorManager() {
		return handlerErrorManager;
	}
	public void setHandlerFilter(String value) {
		handlerFilter = value;
	}
	public String getHandlerFilter() {
		return handlerFilter;
	}
	public void setHandlerFormatter(String value) {
		handlerFormatter = value;
	}
	public String getHandlerFormatter() {
		return handlerFormatter;
	}
	public void setHandlerEncoding(String value) {
		handlerEncoding = value;
	}
	public String getHandlerEncoding() {
		return handlerEncoding;
	}
	
	public void dump() {
		// Checking the level first avoids building the long concatenated string when finest
		// logging is off.
		if ( m_log.isFinestEnabled() ) {
			// Prints only part of the state. Units, rotation/retention flags, level, filter,
			// formatter, encoding, error manager and associated loggers are left out.
			m_log.finest("\nHandler name: "+handlerName+"\n"+
					"Log path: "+logPath+"\n"+
					"Log file format: "+logFileFormat+"\n"+ 
					"Use source class and method: "+useSourceClassAndMethodLevelName+"\n"+
					"Use default attributes: "+useDefaultAttributes+"\n"+
					"Max file size: "+maxFileSize+"\n"+
					"Maz log size: "+maxLogSize+"\n"+
					"Rotation frequency: "+rotationFrequencyMinutes+"\n"+
					"Base rotation time: "+baseRotationTimeDateObj+"\n"+
					"Retention period: "+retentionPeriodMinutes+"\n"+
					"Handler class: "+handlerClass+"\n");
		}
	}
	
	/**
	 * Shallow clone
	 */
	@Override
	public HandlerData clone() {
		// This fresh instance is returned only if `super.clone()` throws, which `Object.clone`
		// does not do for a class that implements `Cloneable`.
		HandlerData result = new HandlerData();
		try {
			// `Object.clone` copies the fields, so the copy shares the same `associatedLoggers`,
			// `validHandlerProperties`, `oldHandlerPropertiesObj` and `Date` objects. Changing one
			// of them through the copy also changes the original.
			result = (HandlerData) super.clone();
		} catch (CloneNotSupportedException e) {
			// ignore
		}
		return result;
	}
	
	public int getAssociatedLoggersCount() {
		// Null-safe, because `setAssociatedLoggers` may store null.
		if ( associatedLoggers == null ) {
			return 0;
		} else {
			return associatedLoggers.size();
		}
	}
}
