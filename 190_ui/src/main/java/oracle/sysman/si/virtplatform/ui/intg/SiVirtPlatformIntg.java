package oracle.sysman.si.virtplatform.ui.intg;

import java.util.Collections;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler;

/**
 * <B>Class Description :</B><BR>
 * The SI Virtual Platform registered integration.
 */
public class SiVirtPlatformIntg extends Integration
{
    // Logger.
    private static final ADFLogger LOGGER =
        ADFLogger.createADFLogger( SiVirtPlatformIntg.class );

    public SiVirtPlatformIntg()
    {
        super();
    }

    /**
     * Do the registration of the new integration once the web application
     * is initialized.
     */
    @Override
    public void init( ServletContext containerContext )
    {
        // The base class is initialized before any registration so the integration state is in
        // place when the registries and generators are added.
        super.init( containerContext );

        // The virtual platform target need a specific registry to compute its topology. 
        LOGGER.info( "Register the SI virtual platform TNT registry." );

        RegistryHandler rh = RegistryHandler.getInstance();
        // Registered as the ctxtpane registry named virtplatform-registry; the custom relation set
        // lets the tree follow arcs labelled SIVIRTPLATFORM_CUSTOM_RELATION, which
        // SiVirtPlatformRegistry adds.
        rh.addRegistry( new SiVirtPlatformRegistry(), 
                        "ctxtpane",
                        "virtplatform-registry",
                        Collections.singleton( SiVirtPlatformRegistry.SIVIRTPLATFORM_CUSTOM_RELATION ),
                        // Reuse the default context registry
                        Collections.singleton( "default-context-registry" ) );

        // Specific registered Virtual Platform home page.
        LOGGER.info( "Register the SI virtual platform target home page." );

        // The generated home page URL carries two parameters, target and type, in that order.
        URLGenerator facesUG =
            URLGenerator.create( "core-uifwk-defaultTargetHome",
                                 new String[] { "target",
                                                "type" } );
        facesUG.setServletName( "FACES" );

        // The target type string must match the one checked in SiVirtPlatformRegistry and
        // registered below, or the three registrations apply to different targets.
        IntegrationManager.getInstance( containerContext )
                          .setTargetURLGenerator( "oracle_si_virtual_platform_map",
                                                  SiVirtPlatformVCCalculator.VERSIONS,
                                                  new SiVirtPlatformVCCalculator(),
                                                  facesUG );

        // Register the virtual platform home page view activity.
        ApplicationManager applicationManager = ApplicationManager.getInstance();
        TargetHomepageViewActivityManager targetHomePageViewActivityManager =
            applicationManager.getTargetHomepageViewActivityManager();
        // Maps the virtual platform target type to the goto_si-virtplatform-home navigation
        // outcome.
        targetHomePageViewActivityManager.registerViewActivityOutcome(
            "oracle_si_virtual_platform_map",
            "goto_si-virtplatform-home" );
    }

}
