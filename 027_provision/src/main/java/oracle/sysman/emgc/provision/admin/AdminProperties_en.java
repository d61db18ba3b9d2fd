package oracle.sysman.emgc.provision.admin;

/**
 * The default US English localized strings for this package.
*/
public class AdminProperties_en extends AdminProperties
{
}
