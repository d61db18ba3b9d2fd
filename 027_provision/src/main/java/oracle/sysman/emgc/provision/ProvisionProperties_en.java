package oracle.sysman.emgc.provision;

/**
 * Explicit English bundle, so an English locale resolves here rather than falling through to
 * another candidate such as the default locale's bundle.
 */
public class ProvisionProperties_en
	extends ProvisionProperties
{
	// The substantive content is inherited from ProvisionProperties.
}
