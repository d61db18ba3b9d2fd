package oracle.sysman.emgc.provision.impl.component.metadata;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.apache.log4j.Category;

/**
 * This class contains internal methods of
 * MetadataManager which are only for use by
 * specific providers.
 *
 */
public class MetadataManagerInternal {

    // Private member variables
    private ProvisionContext m_ctx = ProvisioningRequest.getContext();

    static final Category LOGGER = Category.getInstance(MetadataManagerInternal.class.getName());
    
    /**
     * The context is captured once, when the instance is created, from
     * ProvisioningRequest.getContext(), so this check only covers that moment. Every method later
     * builds its DAO from this same captured context.
     */
    public MetadataManagerInternal() throws SwlibMetadataException {
        if (m_ctx == null) {
            throw new SwlibMetadataException(
                "Client must set ProvisionContext before creating MetadataManagerInternal"
            );
        }
    }
    
    /**
     * Returns a List of ComponentSubtype identifiers that represent the subtypes
     * of the given ComponentType that were registered in this SWLib repository.
     * <p>
     * The subtype names are read from the repository.
     * </p>
     * Note: A particular subtype value can appear more than
     * once in the returned List.
     * @param type ComponentType of interest.
     * Must not be null and must represent a non-null internal name.
     * @return List of ComponentSubtype objects representing the subtypes registered for
     * this type of component in this SWLib implementation. Can be empty but cannot be null.
     * @throws SwlibMetadataException Thrown if cannot communicate with underlying implementation to
     * get information, or if the type of interest is not a top-level registered component type.
     */    
    public List<ComponentSubtype> getSubtypeIdentifiers(ComponentType type)
        throws SwlibMetadataException 
    {
        // The debug guard keeps the message string from being built when debug logging is off.
        if(LOGGER.isDebugEnabled()) {
            LOGGER.debug(
                "MetadataManagerInternal.getSubtypeIdentifiers called with " + type
            );
        }
        // The DAO is built before the null check on type, so a broken context is reported ahead of
        // a null argument.
        SwlibMetadataDAO dao = null;
        try {
            dao = new SwlibMetadataDAO(m_ctx);
        } catch (ProvisionContextException pce) {
            throw new SwlibMetadataException(pce);
        }
        if (type == null) {
            throw new SwlibMetadataException(
                "MetadataManagerInternal.getSubtypeIdentifiers called with null argument"
            );
        }
        List<String> subtypeNames = null;
        try {
            // The repository is queried by the type's internal name, so a type without a usable
            // name key fails here with SwlibMetadataException rather than reaching the query.
            subtypeNames = dao.getSubtypeNames(
                MetadataUtil.getInternalName(type)
            );
        } catch (SQLException e) {
            // Something went wrong with the query
            e.printStackTrace();
            // The SQLException is printed but not chained as the cause, so only the type's
            // internal name reaches the caller.
            throw new SwlibMetadataException(
                "Error getting subtype identifiers for top-level type :"
                + MetadataUtil.getInternalName(type)
            );
        }
        // A null list, or a list whose only element is null, means the top-level type is not
        // registered. For example, a result of [null] is rejected. A list with more elements is
        // accepted even if some of them are null.
        if (subtypeNames == null 
            || (
                subtypeNames.size() == 1 
                && subtypeNames.get(0) == null
            )
        ) {                        
            throw new SwlibMetadataException(
               "MetadataManagerInternal.getSubtypeIdentifiers called for a top-level type that is not registerd"
            );
         
        }

        // Duplicate names are kept, so one subtype can appear several times, in repository order.
        // An empty name list gives an empty result, not an error.
        List<ComponentSubtype> result = new ArrayList<ComponentSubtype>();
        for (String subtypeName : subtypeNames) {
            ComponentSubtype cst = null;
            try {
                // Any name the type cannot resolve aborts the whole call, so no partial list is
                // ever returned.
                cst = type.getSubtypeFromKey(subtypeName);
            } catch (ComponentException ce) {
                throw new SwlibMetadataException(
                    "Error getting subtype of name " + subtypeName,
                    ce
                );
            }
            result.add(cst);
        }
        return result;
    }
    
    /**
     * Returns the type metadata for a given top-level type.
     *<p>
     * This has been made a separate method from getSubtypeMetadata
     * because the metadata of a ComponentType differs from that of a
     * ComponentSubtype.
     * </p>
     * @param type a top-level ComponentType whose type metadata is wanted. 
     * Cannot be null.
     * @return ComponentTypeMetadata object corresponding to the type metadata for the
     * given type. Will not be null.
     * @throws SwlibMetadataException if cannot communicate with underlying implementation to
     * obtain the metadata, or if there is no metadata registered for the given argument.
     * @see #getSubtypeMetadata(ComponentType, ComponentSubtype)
     */    
    public ComponentTypeMetadata getTypeMetadata(ComponentType type)
        throws SwlibMetadataException 
    {
        // Try to get the metadata from the repository
        if(LOGGER.isDebugEnabled()) {
            // Code -1 in this message stands for a null type. The message is built before any
            // validation.
            LOGGER.debug(
                "MetadataManagerInternal.getTypeMetadata - received type obj="
                + type + ", code=" + (type == null ? -1 : type.getCode())
            );
        }
        SwlibMetadataDAO dao = null;
        // The internal name is resolved before the DAO is created, so a null or unnamed type fails
        // here before the context is touched.
        String typeName = MetadataUtil.getInternalName(type);
        TypeMetadataImpl typeMD = null;
        try {
            dao = new SwlibMetadataDAO(m_ctx);
        } catch (ProvisionContextException e) {
            throw new SwlibMetadataException(
                "Error in provision context while getting type metadata for type. Set ProvisionContext correctly before calling MetadataManagerInternal.getTypeMetadata",
                e
            );
        }
        try {
            // The DAO receives the type object itself. The internal name is used only for the
            // error messages.
            typeMD = dao.getTypeMetadata(type);
        } catch (SQLException e) {
            throw new SwlibMetadataException("Database error getting type metadata for type " + typeName, e);
        }
        // A type with no stored metadata is reported as an error, so a successful call never
        // returns null.
        if (typeMD == null) {
            throw new SwlibMetadataException("Could not get metadata for type " + typeName);
        }
        return typeMD;    
    }
    
    /**
     * Returns the subtype metadata for the subtype 
     * of a given top-level type.
     *<p>
     * This has been made a separate method from getTypeMetadata
     * because the metadata of a ComponentType differs from that of a
     * ComponentSubtype.
     * </p>
     * @param type a top-level ComponentType whose subtype metadata is wanted. 
     * Cannot be null.
     * @param subtype A subtype of the above top-level type. Cannot be null.
     * @return ComponentTypeMetadata object corresponding to the subtype metadata for the
     * given type. Will not be null.
     * @throws SwlibMetadataException if cannot communicate with underlying implementation to
     * obtain the metadata, or if there is no metadata registered for the given arguments.
     * @see #getTypeMetadata(ComponentType)
     */    
    public ComponentTypeMetadata getSubtypeMetadata(ComponentType type, ComponentSubtype subtype) 
        throws SwlibMetadataException
    {
        SwlibMetadataDAO dao = null;
        // Both internal names are resolved first, so a null or unnamed type or subtype fails
        // before any database work.
        String typeName = MetadataUtil.getInternalName(type);
        String subtypeName = MetadataUtil.getInternalName(subtype);
        TypeMetadataImpl typeMD = null;
        try {
            dao = new SwlibMetadataDAO(m_ctx);
        } catch (ProvisionContextException e) {
            // This message names getTypeMetadata as the call to prepare for, although the failing
            // call is getSubtypeMetadata.
            throw new SwlibMetadataException(
                "Error in provision context while getting subtype metadata for subtype " +
                 subtypeName + " of top-level type " +
                 typeName + ". Set ProvisionContext correctly before calling " +
                 "MetadataManagerInternal.getTypeMetadata",
                e
            );
        }
        try {
            typeMD = dao.getSubtypeMetadata(type, subtype);
        } catch (SQLException e) {
            throw new SwlibMetadataException(
                "Database error getting subtype metadata for subtype " + subtypeName +
                " of top-level type " + typeName,
                e
            );
        }
        // A missing row is an error, so a successful call never returns null.
        if (typeMD == null) {
            throw new SwlibMetadataException(
                "Could not get metadata for subtype " + subtypeName + " of top-level type " + typeName
            );
        }
        return typeMD;    
    }
    
    /**
     * Returns a List containing all component types
     * registered in this SWLib implementation.
     * @return List of registered ComponentTypes. Can be empty but cannot be null.
     * @throws SwlibMetadataException Thrown if cannot communicate with underlying implementation to
     * get component types.
     * @see #getAllComponentTypesSubtypes()
     */
    public List<ComponentType> getAllComponentTypes() 
        throws SwlibMetadataException 
    {
        SwlibMetadataDAO dao = null;
        try {
            dao = new SwlibMetadataDAO(m_ctx);
        } catch (ProvisionContextException e) {
            throw new SwlibMetadataException(
                "Error in provision context while getting all component types. Set ProvisionContext correctly before calling " +
                        "MetadataManagerInternal.getAllComponentTypesSubtypes",
                e
            );
           
        }
        // This empty list is always replaced by the DAO result. Only a null result from the DAO is
        // rejected. An empty list passes through unchanged.
        List<ComponentType> result = new ArrayList<ComponentType>();
        try {
            result = dao.getAllComponentTypes();
        } catch (SQLException e) {
            throw new SwlibMetadataException("Database error occurred getting all component types", e);
        }
        if (result == null) {
            throw new SwlibMetadataException(
                "Could not get list of all top-level component types from repository"
            );
        }
        return result;
    }
        
    /**
     * Returns a Map whose keys are all ComponentType instances 
     * registered in this SWLib implementation, and whose keys' 
     * values are List instances containing all the ComponentSubtype
     * instances that are known to be supported for that 
     * top-level ComponentType.
     * 
     * @return Map will all top-level ComponentType and ComponentSubtype instances.
     * The returned value cannot be null, but it can be an empty Map.
     * The values of the Map Keys must be non-null, can be empty Lists.
     * @throws SwlibMetadataException Thrown if cannot communicate with underlying implementation to
     * obtain list of component types and subtypes.
     * @see #getSubtypeIdentifiers(ComponentType)
     */
    public Map<ComponentType, List<ComponentSubtype>> getAllComponentTypesSubtypes() 
        throws SwlibMetadataException 
    {
        SwlibMetadataDAO dao = null;
        try {
            dao = new SwlibMetadataDAO(m_ctx);
        } catch (ProvisionContextException e) {
            throw new SwlibMetadataException(
                "Error in provision context while getting all types and subtypes from repository. Set ProvisionContext correctly before calling " +
                        "MetadataManagerInternal.getAllComponentTypesSubtypes",
                e
            );
           
        }
        // As in getAllComponentTypes, the placeholder map is overwritten, and only a null map is
        // treated as failure.
        Map<ComponentType, List<ComponentSubtype>> result = new HashMap<ComponentType, List<ComponentSubtype>>();
        try {
            result = dao.getAllComponentTypesSubtypes();
        } catch (SQLException e) {
            throw new SwlibMetadataException("Database error occurred getting all component types and subtypes", e);
        }
        if (result == null) {
            throw new SwlibMetadataException(
                "Could not get list of all top-level component types and subtypes from repository"
            );
        }
        return result;
    }
    
    /**
     * Gets a ComponentType object that represents a registered
     * top-level component type whose internal name equals
     * the given value.
     * Must not return non-null if no such type exists.
     * @param internalName The internal name of the ComponentType
     * that is needed by the caller.
     * @return ComponentType object that represents a registered
     * top-level component type whose internal name
     * equals the given value, if any.
     * Cannot return a non-null value that represents a top-level
     * component type whose internal name does not equal the
     * given value.
     * @throws SwlibMetadataException Thrown if some error occurs in underlying
     * implementation while trying to get the information.
     * @see #getComponentSubtypeFromInternalName(String)
     */
    public ComponentType getComponentTypeFromInternalName(String internalName) 
        throws SwlibMetadataException 
    {
        // Every lookup reloads the full type and subtype map from the repository. Nothing is
        // cached between calls.
        Map<ComponentType, List<ComponentSubtype>> map = this.getAllComponentTypesSubtypes();
        return MetadataManagerInternal.getTLTFromMapName(map, internalName);
    }
    
    /**
     * Gets a ComponentSubtype object that represents a registered
     * component subtype whose internal name equals
     * the given value.
     * Must not return non-null if no such subtype exists.
     * @param internalName The internal name of the ComponentSubtype
     * that is needed by the caller.
     * @return ComponentSubtype object that represents a registered
     * component subtype whose internal name
     * equals the given value, if any.
     * Cannot return a non-null value that represents a
     * component subtype whose internal name does not equal the
     * given value.
     * @throws SwlibMetadataException Thrown if some error occurs in underlying
     * implementation while trying to get the information.
     * @see #getComponentTypeFromInternalName(String)
     */
    public ComponentSubtype getComponentSubtypeFromInternalName(String internalName) 
        throws SwlibMetadataException 
    {
        // Subtypes are searched across all top-level types, so the first subtype found with this
        // name wins regardless of its parent type.
        Map<ComponentType, List<ComponentSubtype>> map = this.getAllComponentTypesSubtypes();
        return MetadataManagerInternal.getSubtypeFromMapName(map, internalName);
    }

    // Helper functions
    private static ComponentType getTLTFromMapName(
        Map<ComponentType, List<ComponentSubtype>> allTypesSubtypes, 
        String name
        ) throws SwlibMetadataException
    {
        // A null map or a null name gives null rather than an exception. Null keys are skipped.
        // The map is a HashMap from the DAO, so the type chosen is the first match in that map's
        // iteration order.
        ComponentType result = null;
        if (allTypesSubtypes != null && name != null) {
            for (ComponentType ct : allTypesSubtypes.keySet()) {
                if (ct == null) continue;
                if (name.equals(MetadataUtil.getInternalName(ct))) {
                    result = ct;
                    break;
                }
            }
            return result;
        } else {
            return null;
        }
    }
    
    private static ComponentSubtype getSubtypeFromMapName(
        Map<ComponentType, List<ComponentSubtype>> allTypesSubtypes, 
        String name
        ) throws SwlibMetadataException
    {
        // A null map or a null name gives null. Null types and null subtypes are skipped. Each
        // key's list is iterated directly, so a key mapped to a null list would throw
        // NullPointerException.
        ComponentSubtype result = null;
        if (allTypesSubtypes != null && name != null) {
            for (ComponentType ct : allTypesSubtypes.keySet()) {
                if (ct == null) continue;
                for (ComponentSubtype cst : allTypesSubtypes.get(ct)) {
                    if (cst == null) continue;
                    if (name.equals(MetadataUtil.getInternalName(cst))) {
                        result = cst;
                        return result;
                    }
                }
            }
            return result;
        } else {
            return null;
        }
    }


}
