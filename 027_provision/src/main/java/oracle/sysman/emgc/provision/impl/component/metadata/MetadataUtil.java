/*
 * Helpers shared by the metadata classes for turning repository data into provisioning objects.
 * They read CLOB and ARRAY/STRUCT values from Oracle JDBC, parse stored "className#key" strings
 * into ResourceKey objects by reflection, write keys back in the same form, and build
 * ComponentType and ReferenceDef instances. getRefDefFromDBObj ties these together by resolving
 * each reference's referee type and subtype through a new MetadataManagerInternal. That means the
 * ProvisionContext must be set first, and the repository is queried for each lookup. The internal
 * name of a type or subtype is the string form of its ResourceKey.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.util.ResourceKey;

import org.apache.log4j.Category;

/**
 * This class contains common utilities needed by the other
 * Metadata classes in this package.
 */
public class MetadataUtil {
    static final Category LOGGER = Category.getInstance(MetadataUtil.class.getName());

    // The following returns a default dictionary.
    public static String getDefaultDictionaryXmlString() throws SwlibMetadataException {
        // Builds a fresh dictionary from the factory's default one and serializes it to XML, and
        // wraps any PropertyException in SwlibMetadataException.
        PropertyDictionary defaultDict = null;
        try {
            defaultDict = PropertyDictionaryFactory.getInstance().getDefaultDictionary().newDictionary();
            return defaultDict.toXml();
        } catch (PropertyException pe) {
            throw new SwlibMetadataException(pe);
        }
    }

    // Get the Property dictionary from the internal XML string.
    static PropertyDictionary getDictionaryFromString(String propDictXml) 
            throws PropertyException, SwlibMetadataException
    {
        // The default dictionary is only the starting point here: newDictionary is handed the
        // stored XML to build the returned dictionary.
        PropertyDictionary defaultDict = PropertyDictionaryFactory.getInstance().getDefaultDictionary();
        return defaultDict.newDictionary(propDictXml);
    }
    
    // Given a Datum containing a reference array, return the reference definitions
    // as a ReferenceDef[] array.    
    static ReferenceDef[] getRefDefFromDBObj(Datum obj) 
    	throws SQLException, SwlibMetadataException 
    {   	
        // Null input, input that is not an ARRAY, and an ARRAY with no Oracle elements all yield
        // null rather than an empty array, so callers must handle null.
        if (obj == null) {
        	if (LOGGER.isDebugEnabled())
                LOGGER.debug("Refs obj is null, returning null");
            return null;
        }
        if (!(obj instanceof oracle.sql.ARRAY)) {
        	if (LOGGER.isDebugEnabled())
                LOGGER.debug("Refs obj is not ARRAY, returning null");
            return null;
        }    
        Datum[] refObjs = ((oracle.sql.ARRAY) obj).getOracleArray();
        if (refObjs == null) {
        	if (LOGGER.isDebugEnabled())
                LOGGER.debug("Refs obj gives null Oracle Array, returning null");
            return null;
        }        
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("SwlibMetadataDAO.getRefDefFromDBObj: length of array=" + refObjs.length);
        // Elements that are not STRUCTs, and STRUCTs with null attributes, are skipped silently,
        // so the returned array can be shorter than the database array.
        List<ReferenceDef> refDefs = new ArrayList<ReferenceDef>();
        for (int i = 0; i < refObjs.length; i++) {
            if (refObjs[i] instanceof oracle.sql.STRUCT) {
                Datum[] refAttribs = ((oracle.sql.STRUCT) refObjs[i]).getOracleAttributes();
                if (refAttribs != null) {
                    // Attribute positions are fixed: 0 type, 1 subtype, 2 reference name, 3
                    // display name, 4 name NLSID, 5 referee type, 6 referee subtype, 7 mandatory
                    // flag; typeName and subtypeName serve only in error messages.
                    String typeName = (refAttribs[0] == null ? null : refAttribs[0].stringValue());
                    String subtypeName = (refAttribs[1] == null ? null : refAttribs[1].stringValue());
                    // The reference name can be the text string "null" for a reference
                    // saved without a name. Handle that also here.
                    String refName =  (refAttribs[2] == null ? null : refAttribs[2].stringValue());
                    if ("null".equals(refName)) {
                        refName = null;
                    }
                    String refDispName =  (refAttribs[3] == null ? null : refAttribs[3].stringValue());
                    String refNameNlsid =  (refAttribs[4] == null ? null : refAttribs[4].stringValue());
                    String refereeTypeName =  (refAttribs[5] == null ? null : refAttribs[5].stringValue());
                    String refereeSubtypeName =  (refAttribs[6] == null ? null : refAttribs[6].stringValue());
                    // A null flag defaults to "N", and stringToBool treats only "1" as true, so
                    // "N", "Y" and null all give false.
                    boolean isRefMandatory = MetadataUtil.stringToBool(refAttribs[7] == null ? "N" : refAttribs[7].stringValue());
                    ReferenceDef refDef = null;
                    ComponentSubtype compSubtype = null;
                    ComponentType compType = null;
                    ResourceKey nameKey = null;
                    // Create an MMI for internal use
                    MetadataManagerInternal mmi = new MetadataManagerInternal();
                    // The referee subtype is looked up only when a referee type is given; with no
                    // referee type, both stay null and the ReferenceDef has no target type.
                    if (refereeTypeName != null) {
                        // Each lookup reloads the full type/subtype map from the repository, and a
                        // name with no registered type fails the whole load.
                        compType = mmi.getComponentTypeFromInternalName(refereeTypeName);
                        if (compType == null) {
                        	throw new SwlibMetadataException(
                                "Error while loading subtype " + typeName + ":" + subtypeName 
                                + " - invalid component type found for reference"
                            );
                        } 
                        if (refereeSubtypeName != null) {
                            // Subtypes are matched by internal name across every type's list, not
                            // just the referee type's list, and the first match wins.
                            compSubtype = mmi.getComponentSubtypeFromInternalName(refereeSubtypeName);
                            if (compSubtype == null) {
                            	throw new SwlibMetadataException(
                            		"Error while loading subtype " + typeName + ":" + subtypeName
                                	+ " - component subtype " + refereeSubtypeName + " not found for reference"
                               );
                            }
                        }
                    }
                    // A bad NLSID does not fail the load: both exception kinds are logged and
                    // nameKey stays null.
                    if (refNameNlsid != null) {
                        try {
                            nameKey = MetadataUtil.getResourceKey(refNameNlsid);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            if (LOGGER.isDebugEnabled()) 
                                LOGGER.debug("Reference Name NLSID is invalid: IllegalArgumentException");
                        } catch (SwlibMetadataException e) {
                            if (LOGGER.isDebugEnabled()) 
                                LOGGER.debug("Reference Name NLSID is invalid: SwlibMetadataException - null named reference");
                        }
                    }
                    refDef = new ReferenceDef(
                        nameKey, compType, compSubtype, isRefMandatory
                    );
                    // Now add to the list
                    refDefs.add(refDef);                    
                } // end if
            }
        } // end for    	
    	// Converts the collected definitions to an array; an ARRAY with zero elements gives an
    	// empty array, not null.
    	return refDefs.toArray(new ReferenceDef[0]);
    }
    
    /**
     * Returns the full text of an Oracle CLOB, or null for a null Datum or one that is not a CLOB.
     */
    static String getStringForClobObj(Datum clob) throws SQLException, IOException{
        if (clob == null) {
        	if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("getStringForClobObj: Got null clob");
            }
            return null;
        } else if (clob instanceof oracle.sql.CLOB) {
        	oracle.sql.CLOB convClob = (CLOB)clob;
            java.io.Reader reader = convClob.getCharacterStream();
            try {
                return MetadataUtil.getString(reader);
            } finally {
                // The reader is closed in finally even when reading throws, so the stream is
                // released on both paths.
                if (reader != null) {
                    reader.close();
                }
            }
        } else {
        	if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("getStringForClobObj: Datum not instanceof clob");
            }
            return null;
        }       
    }
    
	/**
	 * Only the string "1" maps to true (the case-insensitive compare changes nothing for a digit);
	 * null and every other value give false.
	 */
	static boolean stringToBool(String str) {
        if ("1".equalsIgnoreCase(str)) {
            return true;
		} else {
            return false;
		}		
	}
    
    /**
     * A null reader yields the empty string, not null.
     */
    static String getString(java.io.Reader reader) throws java.io.IOException {
    	if (reader == null) {
            return "";
        }
        char[] charArray = new char[1024];
        StringBuffer buf = new StringBuffer();
        // Reads up to 1024 chars per call and appends just the i chars read, until read returns
        // -1; a 2500-char stream is read as 1024, 1024, 452, then -1.
        for (int i = reader.read(charArray); i != -1; i = reader.read(charArray)) {
            buf.append(charArray, 0, i);
        }        
        return buf.toString();
    }
    
	 /**
	  * In getResourceKey, stored resource class names that appear as keys here are replaced with
	  * the mapped class names before loading; unlisted names are used as stored.
	  */
	 static Map<String, String> classNameMapNew2Old = new HashMap<String, String>();
    static {
    	// Maps new package names of resource classes to the old ones
    	classNameMapNew2Old.put("oracle.sysman.emSDK.swlib.component.ComponentRsrc", "oracle.sysman.emgc.provision.component.ComponentRsrc");
    	classNameMapNew2Old.put("oracle.sysman.swlib.impl.component.spi.CompSpiImplRsrc", "oracle.sysman.emgc.provision.impl.component.spi.CompSpiImplRsrc");
    	classNameMapNew2Old.put("oracle.sysman.swlib.impl.component.metadata.copy.VirtualizationRsrc", "oracle.sysman.emgc.provision.impl.component.metadata.copy.VirtualizationRsrc");
    }
    
    // from the string "className#key", get hold of the resource key object
    static ResourceKey getResourceKey(String id) throws SwlibMetadataException {
        // Parses "className#key": for example, "a.b.SomeRsrc#SOME_KEY" gives class a.b.SomeRsrc
        // and key SOME_KEY, and the class is then built through its public String constructor. Any
        // text after a second '#' is ignored.
        final String DELIMIT="#";
        // StringTokenizer skips empty tokens, so "#KEY" yields "KEY" as the class and then fails
        // with no key, while an empty string fails with no class.
        StringTokenizer st = new StringTokenizer(id,DELIMIT);
        String className="";
        String key="";
        ResourceKey rk=null;

        if(st.hasMoreTokens()) {
            className=st.nextToken();
			
            if(st.hasMoreTokens()) {
                key=st.nextToken();

                if (classNameMapNew2Old.get(className) != null) {
                	className = classNameMapNew2Old.get(className);	
                }
                                
                Class classClass=null;
                try {
                    // Class.forName loads and initializes the class; a missing class becomes
                    // SwlibMetadataException.
                    classClass=Class.forName(className);
                } catch(ClassNotFoundException e) {
                    throw new SwlibMetadataException("Resource class " + className + " not found",e);
                }

                // first element of array to hold the arguement array length=1
                Constructor constructor=null;
                Object[] cArgs= null;

                try{
                    // key is a String, so this asks for a public constructor taking a single
                    // String argument.
                    constructor=classClass.getConstructor(key.getClass());
                }catch(NoSuchMethodException e){
                    throw new SwlibMetadataException(
                        "Constructor with String argument not found for resource class " + className,e
                    );
                }

                cArgs = new Object[1];
                cArgs[0]=key;

                try {
                    // Every reflection failure, including a class that is not a ResourceKey
                    // (ClassCastException), is wrapped in SwlibMetadataException.
                    rk =  (ResourceKey) constructor.newInstance(cArgs);
                    return rk;
                } catch(InstantiationException e) {
                    throw new SwlibMetadataException(e);
                } catch(IllegalAccessException e) {
                    throw new SwlibMetadataException(e);
                } catch(IllegalArgumentException e) {
                    throw new SwlibMetadataException(e);
                } catch(java.lang.reflect.InvocationTargetException e) {
                    throw new SwlibMetadataException(e);
                } catch(ClassCastException e) {
                	throw new SwlibMetadataException(e);
                }

		    } else {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("key is " + id);
                throw new SwlibMetadataException("Resource in invalid format: no key");
		    }

        } else {
            throw new SwlibMetadataException("Resource in invalid format: no class");
        }
	}
    
    /**
     * Writes a key in the className#key form that getResourceKey parses, using the key's runtime
     * class name and its toString value.
     */
    static String getString(ResourceKey key) {
        String className = key.getClass().getName();
        // One listed runtime class is written under the other listed class name, so stored values
        // name that class instead.
        if ("oracle.sysman.pp.virtualization.service.rscmgmt.rsc.VirtualizationRsrc".equals(className)) {
        	className = "oracle.sysman.emgc.provision.impl.component.metadata.copy.VirtualizationRsrc";	
        }
        return (className + "#" + key.toString());
	}
    
    /**
     * Each of name, desc and pluralName is a className#key string or null, and null gives a null
     * key. Only IllegalArgumentException is caught and printed here, so a SwlibMetadataException
     * from parsing reaches the caller.
     */
    static ComponentType getComponentType(int code, String name, String desc, String pluralName)
        throws SwlibMetadataException
    {
        ResourceKey typeNameKey = null;
        try {
            if (name != null) {
                typeNameKey = MetadataUtil.getResourceKey(name);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        ResourceKey typeDescKey = null;
        try {
            if (desc != null) {
                typeDescKey = MetadataUtil.getResourceKey(desc);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }       
        ResourceKey pluralNameKey = null;
        try {
            if (pluralName != null) {
                pluralNameKey = MetadataUtil.getResourceKey(pluralName);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }			    
        // The argument order differs from this method's own: the plural name key comes before the
        // description key.
        ComponentType type = new LoadedComponentType(code, typeNameKey, pluralNameKey, typeDescKey);
		return type;   	
    }
	
    /**
     * Accepts only a ComponentType or ComponentSubtype. The internal name is the toString of the
     * object's ResourceKey, and a missing key or a null or empty name raises
     * SwlibMetadataException naming the kind.
     */
    static String getInternalName(oracle.sysman.emgc.provision.util.Enumerated enumObject) 
        throws SwlibMetadataException 
    {            
        String kind = "";
        if (enumObject instanceof ComponentType) {
            kind = "ComponentType";
        } else if (enumObject instanceof ComponentSubtype) {
            kind = "ComponentSubtype";
        } else {
        	throw new IllegalArgumentException("This method only supports ComponentType and ComponentSubtype arguments");
        }
        if (enumObject == null) {        
            throw new SwlibMetadataException("The given " + kind + " is null, cannot get its internal name.");
        }
        ResourceKey rk = enumObject.getKey();
        if (rk == null) {
            throw new SwlibMetadataException(
                "The given " + kind + " has no name key. " 
                + "Check RCU/MDS/OMS startup logs for errors while registering Software Library metadata"
            );
        }
        String name = rk.toString();
        if (name == null || name.length() == 0) {
            throw new SwlibMetadataException(
                "The given " + kind + " has null internal name. " 
                + "Check RCU/MDS/OMS startup logs for errors while registering Software Library metadata"
            );
        }        
        return name;
    }
}
