// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.emcli.constants;

public class CloudMaintenanceConstants {
    public CloudMaintenanceConstants() {}
    public static java.util.HashMap<java.lang.String, java.util.List<oracle.sysman.ssa.dbaas.emcli.oms.EMCLIVerbArgumentDefinition>> getArgDefinitions() { return new java.util.HashMap<>(); }
}
