/*
 * View row for an availability zone target. The zone's name and GUID are held as attributes, while
 * the pool count, role count and description are computed on each read. Pools counts topology
 * associations of type app_composite_contains whose source is the zone. Roles counts the distinct
 * grantees of access policies on the zone's GUID, and Description reads the zone's comment
 * property. The nested enum maps each attribute index to its getter and setter so that the
 * framework's generic accessors reach these methods, and a failed lookup is logged at finer level
 * and gives zero or null.
 */
package oracle.sysman.ssa.dbaas.model.appModule.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaDbaasAvailabilityZonesVORowImpl extends EMViewRowImpl
{
    private static final Logger LOGGER =
            Logger.getLogger(SsaDbaasPoolVORowImpl.class);
    /**
     * Target type used for both the topology query and the property lookup.
     */
    private static final String ZONE_TARGET_TYPE =
            "oracle_availability_zone";
    /**
     * Name of the property whose value getDescription returns.
     */
    private static final String COMMENT_PROP = "orcl_gtp_comment";
    
    /**
     * 
     * This is the default constructor (do not remove)
     */
    public SsaDbaasAvailabilityZonesVORowImpl() {
    }


    /**
     * Gets the first entity object of this row.
     * @return the entity object at index 0
     */
    public EMEntityImpl getManagementEntityEO() {        
        return (EMEntityImpl) getEntity(0);
    }


    /**
     * 
     * Gets the attribute value for the calculated attribute EntityGuid.
     * @return the EntityGuid
     */
    public Raw getEntityGuid() {
        return (Raw) getAttributeInternal(ENTITYGUID);
    }

    /**
     * 
     * Sets <code>value</code> as the attribute value for the calculated
     * attribute EntityGuid.
     * @param value value to set the EntityGuid
     */
    public void setEntityGuid(Raw value) {
        setAttributeInternal(ENTITYGUID, value);
    }

    
    /**
     * This name identifies the zone target in all three computed lookups.
     */
    public String getEntityName() {
        return (String) getAttributeInternal(ENTITYNAME);
    }

    public void setEntityName(String value) {
        setAttributeInternal(ENTITYNAME, value);
    }

     public Number getPools() 
     {
        try 
        {
            int count = 0;
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            // Fetches the zone's topology over the current execution context's connection.
            AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology
                (conn, getEntityName(), ZONE_TARGET_TYPE, false, 0, true);
            for(AssocInstance assoc : assocs)
            {
                // Only associations that start at this zone and have the containment type count: 4
                // associations with 2 such links from the zone give 2.
                if(assoc.getSource().getName().equals(getEntityName()) && assoc.getAssocType().equals("app_composite_contains"))
                    count++;
            }
            return new Number(count);
        }
        catch(Exception sqle)
        {
            LOGGER.finer("Cannot count app_composite_contains associations from zone " + getEntityName(), sqle);
            return new Number(0);
        }
    }

    public void setPools(Number value) {
        // Stores the value in the row, but getPools always recomputes the count and does not read
        // it.
        setAttributeInternal(POOLS, value);
    }
    
        
    
    public String getDescription()
    {
        // Builds the target handle from type and name alone, then scans the target's properties
        // for the comment property.
        ManageableEntity me = new ManageableEntity
            (ZONE_TARGET_TYPE, getEntityName());
        TargetProperty[] properties;
        try 
        {
            properties = EntityManager.instance().getProperties
                (EMExecutionContext.getExecutionContext().getConnection(), me);
            for (TargetProperty tp: properties)
            {
                // The first property with a matching name wins. No match falls through to null,
                // the same result each caught failure gives.
                if (tp.getName().equals(COMMENT_PROP)) 
                    return tp.getValue();
            }
        } 
        catch (InvalidEntityException iee) 
        {
            LOGGER.finer("Cannot get target_type property from zone " + getEntityName(), iee);
            return null;
        } 
        catch (EntityException ee) 
        {
            LOGGER.finer("Cannot get target_type property from zone " + getEntityName(), ee);
            return null;
        } 
        catch (SQLException sqle) 
        {
            LOGGER.finer("Cannot get target_type property from zone " + getEntityName(), sqle);
            return null;
        }
        return null;
    }
    
    public void setDescription(String value) {
        setAttributeInternal(DESCRIPTION, value);
    }

    public Number getRoles() 
    {
        try {
            // A null GUID makes this call throw, and the catch below turns that into a count of 0.
            String guid = getEntityGuid().toString();
            List<String>roles = new ArrayList();
            if (guid != null) {
                EMAccessPolicy[]policies =
                    EMAccessPolicyManager.getPoliciesForObject("TARGET",
                                                               guid);
                if (policies != null)
                {
                    for (EMAccessPolicy policy :
                         policies)
                    {
                        // Each grantee is counted once: policies granted to A, A and B give 2.
                        if (!roles.contains(policy.getGrantee()))
                            roles.add(policy.getGrantee());
                    }
                }  
            return new Number(roles.size());  
             }
        } catch (Exception e) 
        {
            LOGGER.finer("Cannot count roles for zone " + getEntityName(), e);
        }
        return new Number(0);
    }

    public void setRoles(Number value) {
        setAttributeInternal(ROLES, value);
    }

    /**
     * Each index is firstIndex plus the constant's ordinal, so with firstIndex 0 they run from
     * EntityGuid at 0 to Description at 4. Reordering the enum constants changes these values.
     */
    public static final int ENTITYGUID = AttributesEnum.EntityGuid.index();
    public static final int ENTITYNAME = AttributesEnum.EntityName.index();
    public static final int POOLS = AttributesEnum.Pools.index();
    public static final int ROLES = AttributesEnum.Roles.index();
    public static final int DESCRIPTION = AttributesEnum.Description.index();

    /**
     * 
     * @param index index of the desired attribute
     * @return the attribute specified by <code>index</code>
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception  {
        // Indexes in the range from firstIndex up to count go to the constant at index minus
        // firstIndex, so index 3 reaches Roles and calls getRoles. Any other index is left to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * 
     * @param index index of the desired attribute
     * @param value value to assign to the attribute specified by
     * <code>index</code>
     */
    @Override
    protected void setAttrInvokeAccessor(int index,
                                         Object value,
                                         AttributeDefImpl attrDef) throws Exception  {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            // Each put casts the value to its attribute's type, so a value of the wrong type
            // throws ClassCastException.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * enum class that knows all the internalized attributes
     */
    public enum AttributesEnum {
        EntityGuid {
            @Override
            public Object get(SsaDbaasAvailabilityZonesVORowImpl obj) {
                return obj.getEntityGuid();
            }

            @Override
            public void put(SsaDbaasAvailabilityZonesVORowImpl obj,
                            Object value) {
                obj.setEntityGuid((Raw) value);
            }
        },
        EntityName {
            @Override
            public Object get(SsaDbaasAvailabilityZonesVORowImpl obj) {
                return obj.getEntityName();
            }

            @Override
            public void put(SsaDbaasAvailabilityZonesVORowImpl obj,
                            Object value) {
                obj.setEntityName((String) value);
            }
        },
        Pools {
            @Override
            public Object get(SsaDbaasAvailabilityZonesVORowImpl obj) {
                return obj.getPools();
            }

            @Override
            public void put(SsaDbaasAvailabilityZonesVORowImpl obj,
                            Object value) {
                obj.setPools((Number) value);
            }
        },
        Roles {
            @Override
            public Object get(SsaDbaasAvailabilityZonesVORowImpl obj) {
                return obj.getRoles();
            }

            @Override
            public void put(SsaDbaasAvailabilityZonesVORowImpl obj,
                            Object value) {
                obj.setRoles((Number) value);
            }
        },
        Description {
            @Override
            public Object get(SsaDbaasAvailabilityZonesVORowImpl obj) {
                return obj.getDescription();
            }

            @Override
            public void put(SsaDbaasAvailabilityZonesVORowImpl obj,
                            Object value) {
                obj.setDescription((String) value);
            }
        };
        /**
         * Holds the values() array, filled on the first staticValues call.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
        private static final long serialVersionUID = 1L;

        public abstract Object get(SsaDbaasAvailabilityZonesVORowImpl object);

        public abstract void put(SsaDbaasAvailabilityZonesVORowImpl object,
                                 Object value);

        public int index() {
           // Pools, for example, gets 0 + 2 = 2.
           return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
          return firstIndex;

        }

        public static int count() {
          // With firstIndex 0 and five constants this is 5, the exclusive upper bound that both
          // accessors check.
          return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
           // Caching reuses one array, where each values() call would return a new copy.
           if (vals == null) 
             {   vals = AttributesEnum.values();
          }
          return vals;
        }
    }
}
