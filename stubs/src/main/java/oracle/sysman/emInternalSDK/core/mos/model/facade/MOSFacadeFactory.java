// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.facade;

public class MOSFacadeFactory {
    public MOSFacadeFactory() {}
    public static oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade createMOSFacade() { return null; }
    public static oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade2 createMOSFacade2() { return null; }
}
