// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.mos.model.facade;

public class MOSFacadeFactory {
    public MOSFacadeFactory() {}
    public static oracle.sysman.emSDK.core.mos.model.facade.IMOSFacade createMOSFacade() { return new oracle.sysman.emSDK.core.mos.model.facade.IMOSFacade(); }
}
