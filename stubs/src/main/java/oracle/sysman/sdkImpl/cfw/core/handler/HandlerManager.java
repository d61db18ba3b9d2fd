// Stand-in for a class of the project's own package sdkImpl.cfw.core.handler (part 124) that is not in this source tree: it holds only the members this code uses; getHandler answers the handler of the type asked from the tree's handler factory that registers that type (006's SOA, 116's PDB and schema, 234's Nimbula ones, as the request manager stand-in looks up executable handlers), null for a type none registers.
package oracle.sysman.sdkImpl.cfw.core.handler;

public class HandlerManager {
    public HandlerManager() {}
    public static java.lang.Object getHandler(oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType a0) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {
        for (oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory factory : new oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory[] {
                new oracle.sysman.emas.mwc.soaaas.handler.SOAFactoryHandler(), new oracle.sysman.ssa.dbaas.model.pdb.factory.PdbaasHandlerFactory(),
                new oracle.sysman.ssa.dbaas.model.sch.factory.SchaasHandlerFactory(), new oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleHandlerFactory() }) {
            for (oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType type : factory.getSupportedHandlerTypes()) {
                if (type.getHandlerType() == a0.getHandlerType() && type.getKey().equals(a0.getKey())) return factory.getHandler(type);
            }
        }
        return null;
    }
}
