/*
 * English-locale bundle that adds nothing, so lookups for "en" resolve through the base class's
 * table.
 */
package oracle.sysman.pp.siha.ui.rb;

public class SihaProvisioningRB_en extends SihaProvisioningRB {}
