/*
 * Inherits every entry and behavior of StagingImplProperties unchanged, for English locales.
 */
package oracle.sysman.emgc.provision.impl.stage;

public class StagingImplProperties_en extends StagingImplProperties {
}
