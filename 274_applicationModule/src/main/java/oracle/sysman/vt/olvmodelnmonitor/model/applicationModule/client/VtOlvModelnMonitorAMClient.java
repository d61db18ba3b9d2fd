/*
 * Client-side proxy that forwards each region initializer to the module running on the server.
 * Every method passes itself, the exported method name, the parameter type names and the argument
 * values to riInvokeExportedMethod. That call locates the remote method by its name and type list.
 * Nothing runs locally, and the class keeps no state besides the serialization identifier.
 */
package oracle.sysman.vt.olvmodelnmonitor.model.applicationModule.client;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.vt.olvmodelnmonitor.model.applicationModule.common.VtOlvModelnMonitorAM;

public class VtOlvModelnMonitorAMClient extends ApplicationModuleImpl implements VtOlvModelnMonitorAM
{
    /**
     * Serialization identifier for the proxy; the annotation silences a compatibility warning
     * about its value.
     */
    @SuppressWarnings("compatibility:-3585034943652888134")
    private static final long serialVersionUID = 3585979938133103077L;

    /**
     * This is the default constructor (do not remove).
     */
    public VtOlvModelnMonitorAMClient()
    {
    }

        
    public void initializeOlvGuestConfigRegion(String targetType,String targetName)
                {
        // The method name and the two java.lang.String type names must match the signature
        // declared in the shared interface, or the remote call cannot find the method.
        riInvokeExportedMethod(this,
                               "initializeOlvGuestConfigRegion",
                               new String [] {"java.lang.String","java.lang.String"},
                               new Object[] {targetType,targetName});
                }


    public void initializeOlvGuestGenRegion(String targetType,String targetName)
                {
        // Arguments are sent in declaration order: targetType first, then targetName.
        riInvokeExportedMethod(this,
                               "initializeOlvGuestGenRegion",
                               new String [] {"java.lang.String","java.lang.String"},
                               new Object[] {targetType,targetName});
                }


    public void initializeOlvGuestNetworkRegion(String targetType,String targetName)
                {
        riInvokeExportedMethod(this,
                               "initializeOlvGuestNetworkRegion",
                               new String [] {"java.lang.String","java.lang.String"},
                               new Object[] {targetType,targetName});
                }


    public void initializeOlvServerGenRegion(String targetType,String targetName)
                {
        // Server regions are forwarded one by one, and each call is a separate invocation.
        riInvokeExportedMethod(this,
                               "initializeOlvServerGenRegion",
                               new String [] {"java.lang.String","java.lang.String"},
                               new Object[] {targetType,targetName});
                }


    public void initializeOlvServerHwRegion(String targetType,String targetName)
                {
        riInvokeExportedMethod(this,
                               "initializeOlvServerHwRegion",
                               new String [] {"java.lang.String","java.lang.String"},
                               new Object[] {targetType,targetName});
                }


    public void initializeOlvServerSwRegion(String targetType,String targetName)
                {
        riInvokeExportedMethod(this,
                               "initializeOlvServerSwRegion",
                               new String [] {"java.lang.String","java.lang.String"},
                               new Object[] {targetType,targetName});
                }


    public void initializeOlvServerVnicRegion(String targetType,String targetName)
                {
        riInvokeExportedMethod(this,
                               "initializeOlvServerVnicRegion",
                               new String [] {"java.lang.String","java.lang.String"},
                               new Object[] {targetType,targetName});
                }

                
                public void initializeOlvClusterGenRegion(String targetType,String targetName)
                {
        // Forwards the cluster initializer; like all the others it returns nothing, so its only
        // effect is the query run on the server.
        riInvokeExportedMethod(this,
                               "initializeOlvClusterGenRegion",
                               new String [] {"java.lang.String","java.lang.String"},
                               new Object[] {targetType,targetName});
    }
                

}
