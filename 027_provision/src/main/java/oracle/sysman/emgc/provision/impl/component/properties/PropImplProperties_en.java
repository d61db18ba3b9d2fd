package oracle.sysman.emgc.provision.impl.component.properties;

/**
 * An empty English bundle. Its lookups go to the base class's getContents, so an English locale
 * finds a bundle by name and gets the base texts.
 */
@Deprecated
public class PropImplProperties_en extends PropImplProperties

{
	// Content hook - pick up properties from superclass
}
