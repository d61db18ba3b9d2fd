/*
 * Caches whether software-library storage and data provisioning are set up, sets or clears the
 * provisioning context, deletes database profiles and looks up component display names. Setup
 * results are held as "true"/"false" strings in static fields, so every instance shares them.
 * isDataProvEnabled calls isSwlibSetup first and only checks the profile entity property when
 * storage is set up. setProvisionContext installs a context built from the connection and user,
 * and removeProvisionContext clears it.
 */
package oracle.sysman.ssa.common.model.util;

import java.lang.reflect.Method;
import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.beans.SsaSwlibProvisionContext;

/**
 * Handles checks related to the swlib / data provisining setup
 */
public class SsaSwlibManager
{
    /**
     * Created lazily by getInstance, but the public constructor can still make more instances, and
     * each one resets swlibSetup.
     */
    private static SsaSwlibManager swlibManager = null;
    /*
     * private to keep flags around if data provisioning is enabled
     */
    private static String dataProvSetup = null;

    /**
     * Becomes "true" only after writable storage is found; a "false" result is never final, so
     * each isSwlibSetup call checks storage again until one succeeds.
     */
    private static String swlibSetup = null;

    /* Logger instance */
    private static final Logger logger  = Logger.getLogger(SsaSwlibManager.class);
    public SsaSwlibManager()
    {
        // Resets the shared static flag, so after a new instance is built the next isSwlibSetup
        // call queries storage again.
        swlibSetup =String.valueOf(false);
    }
    
    public static SsaSwlibManager getInstance()
    {
        // Builds the instance on the first call only; later calls return that same object.
        if(swlibManager == null){
            swlibManager = new SsaSwlibManager();
        }
        
        return swlibManager;
    }

    // Deprecated
    @Deprecated
    public static void setProvisioningContext(final Connection conn, final String emUser)
    {
        // A null connection or a null or empty user leaves the current context as it is.
        if (conn != null && !ProvCommonUtil.isNullOrEmpty(emUser)) {
            ProvisioningRequest.setContext(new SsaSwlibProvisionContext(conn, emUser));
        }
    }

    // Deprecated
    @Deprecated
    public static void removeProvisioningContext()
    {
        ProvisioningRequest.clearContext();
    }

    public boolean setProvisionContext(final  Connection conn, 
                                       final String emUser){
        // Returns true only when a context was set; false means conn was null or emUser was null
        // or empty.
        boolean ctxSet = false;
        
        if(conn != null && !ProvCommonUtil.isNullOrEmpty(emUser)){
            ProvisioningRequest.setContext(new SsaSwlibProvisionContext(conn, emUser));
            ctxSet = true;
        }
        
        return ctxSet;
    }
    
    public void removeProvisionContext(){
        ProvisioningRequest.clearContext();
    }
    
    /**
     * Deletes the database profile through the DbProfileSwlibUtil class, looked up by reflection.
     * 
     * @param compMgr
     * @param profileComponentLoc location of the profile component
     * @throws Exception
     */
    public void deleteDatabaseProfile(ComponentManager compMgr, String profileComponentLoc) throws Exception
    {
        if (compMgr != null) {
            logger.info("Calling cascade delete for profile: " + profileComponentLoc);
            // The class is found by name at run time, so a missing class raises
            // ClassNotFoundException, and an exception thrown inside deleteProfile arrives wrapped
            // in InvocationTargetException.
            final Class dbProfilSwlibUtil = Class.forName("oracle.sysman.emInternalSDK.db.dbprofile.util.DbProfileSwlibUtil");
            final Method deleteProfileMethod = dbProfilSwlibUtil.getMethod("deleteProfile", ComponentManager.class, String.class);
            // The null receiver works only because deleteProfile is called as a static method.
            deleteProfileMethod.invoke(null, compMgr, profileComponentLoc);
        }
    }


    /**
     * Check to see if swlib storage is configured
     * @return true or false
     */
    public boolean isSwlibSetup()
    {

        // Once the flag is true, the answer comes back without querying storage again.
        if(Boolean.parseBoolean(swlibSetup))
        {
            //already set, return true.
            return true;
        }

        try {
            final StorageManagerFactory smf = StorageManagerFactory.getInstance();
            final StorageManager sm = smf.getStorageManager();

            if (sm != null && sm.isWriteableStorageConfigured())
            {
                swlibSetup = String.valueOf(true);
            }
        }
        catch(final Exception se){
            // A failed lookup is logged and counts as not configured, and the flag keeps its
            // earlier value.
            logger.severe("Swlib storage is not yet configured", se);
        }

        logger.info("Is Swlib Setup? " + swlibSetup);

        return Boolean.parseBoolean(swlibSetup);
    }

    /**
     * check if swlib storage is configured and the needed entity props are defined
     * 
     * @return isdataprovEnabled
     */

    public boolean isDataProvEnabled()
    {

        if (!isSwlibSetup())
        {
            // don't bother with entity property check
            return false;
        }

        // A cached result, true or false, is returned without building the component state again.
        if (!SsaCommonUtil.isNullOrEmpty(dataProvSetup))
        {
            return Boolean.parseBoolean(dataProvSetup);
        }

        try
        {
            // If either exception is thrown, dataProvSetup stays null, so this call returns false
            // and the next call repeats the check.
            dataProvSetup = String.valueOf(checkForProfileEntityProps());
        }
        catch (final ComponentException ce)
        {
            logger.severe("Unable to fetch entity props", ce);
        }
        catch (final PropertyException pe)
        {
            logger.severe("Unable to fetch entity props", pe);
        }

        logger.info("Is Data Provisioning Setup? " + dataProvSetup);

        return Boolean.parseBoolean(dataProvSetup);

    }

    private boolean checkForProfileEntityProps() throws ComponentException, PropertyException
    {
        boolean found = false;
        final ComponentState cs = new ComponentState(ComponentType.COMPONENT);
        // Data provisioning counts as enabled only if the database-profile component subtype
        // defines the DATA_CONTENT_MODE entity property; the property's value is never read.
        cs.setSubtype(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
        final EntityPropertyDictionary entityPropDictionary = cs.getEntityPropertyDictionary();
        final EntityPropertyType entityProperty = entityPropDictionary.getType("DATA_CONTENT_MODE");
        logger.info("Data Content entity property =  " + entityProperty);

        if (entityProperty != null)
        {
            found = true;
        }

        return found;
    }
    
    
    public String getComponentNameFromURNString(final String urn) 
            throws UrnException, ComponentException {

        String compName = null;
        // Returns null when urn is null, parses to null or names no component; UrnException and
        // ComponentException pass to the caller.
        if(null != urn) {
            URN compURN = URN.fromString(urn);

            if(null != compURN) {
                Component comp = ComponentManagerFactory.getInstance().getComponentManager().getComponent(compURN);
                if(null != comp)
                    compName = comp.getDisplayName();
            }
        }

        return compName;
    } 

}
