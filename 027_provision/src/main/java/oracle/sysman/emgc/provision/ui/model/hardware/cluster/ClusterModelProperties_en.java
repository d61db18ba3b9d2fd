package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

/**
 * English resource bundle for the Cluster model package.
 */
public class ClusterModelProperties_en extends ClusterModelProperties
{
}
