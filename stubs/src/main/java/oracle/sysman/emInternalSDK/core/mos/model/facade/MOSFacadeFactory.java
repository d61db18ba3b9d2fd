// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createMOSFacade and createMOSFacade2 hand out the tree's own facades (032), the rest does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.facade;

public class MOSFacadeFactory {
    public MOSFacadeFactory() {}
    public static oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade createMOSFacade() { return new oracle.sysman.emmos.mos.model.facade.MOSFacade(); }
    public static oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade2 createMOSFacade2() { return new oracle.sysman.emmos.mos.model.facade.MOSFacade2(); }
}
