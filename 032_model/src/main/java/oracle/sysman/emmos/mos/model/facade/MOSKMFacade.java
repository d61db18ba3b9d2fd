package oracle.sysman.emmos.mos.model.facade;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacets;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMQuery;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchResults;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSKMFacade;

/**
 * Facade for MOS Knowledge Management (Community) related operations.
 * Class is instantiated by calling MOSFacadeFactory.create*() methods
 * Objects of this class should not be used by calling its constructor.
 * This class is not thread safe.
 * Community services not currently supported in MOS ADF Plugin so all requests to methods will throw a MOSException.
 * @see MOSException
 */
public class MOSKMFacade implements IMOSKMFacade {
    /**
     * @return true if this object has basic implementation of this class
     */
    @Override
    public boolean isBasicImpl() {
         return false;
    }

    /**
     * @param mosSession
     * @param kmQuery Query criteria to based on user req criteria<br>
     *
     * @throws MOSException always, as this is not implemented
     */
    @Override
    public KMSearchResults queryKM(MOSSession mosSession, KMQuery kmQuery) throws MOSException {
        // Always throws. Community search is not supported by this plugin, so callers must handle
        // MOSException.
        throw new MOSException(null, "queryKM method not implemented in MOS ADF plugin");
    }

    @Override
    public KMFacets queryKMFacets(MOSSession mosSession, KMQuery kmQuery) throws MOSException {
         // Always throws, for the same reason as queryKM.
         throw new MOSException(null, "queryKMFacets method not implemented in MOS ADF plugin");
    }
}
