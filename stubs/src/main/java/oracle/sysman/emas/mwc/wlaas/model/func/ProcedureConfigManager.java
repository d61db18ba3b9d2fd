// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.wlaas.model.func;

public class ProcedureConfigManager {
    public ProcedureConfigManager() {}
    public oracle.sysman.emas.mwc.wlaas.model.func.Configuration getConfiguration(java.lang.String innerCdpGuid) { return new oracle.sysman.emas.mwc.wlaas.model.func.Configuration(); }
}
