// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class UIFactoryImpl {
    public UIFactoryImpl() {}
    public static oracle.sysman.emSDK.core.topology.model.adfintg.UIFactory getUIFactory(oracle.sysman.emSDK.core.topology.model.adfintg.ModelImpl a0) { return new oracle.sysman.emSDK.core.topology.model.adfintg.UIFactory(); }
}
