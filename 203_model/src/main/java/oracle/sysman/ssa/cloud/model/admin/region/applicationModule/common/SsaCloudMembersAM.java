package oracle.sysman.ssa.cloud.model.admin.region.applicationModule.common;

import java.util.List;

import oracle.jbo.ApplicationModule;

/**
 * Interface for ApplicationModule instance
 */
public interface SsaCloudMembersAM extends ApplicationModule

{

/**
 * Sets the where parameters to <code>zoneName</code> if the zoneName is not empty.
 * @param zoneName The name of Zone
 */
public void initializeWithZoneName(String zoneName, String memberType);

/**
 * Sets <code>filterList</code>
 */
public void initializeWithFilterParams(String zoneName, List loadtemplateNameListFilter);
/**
 * Clears VO caches
 */
public void clearVOCachesForCloudMembers();

/**
 * Passing true targets the zone members view object; false targets the all-members view object.
 */
public void clearViewCriteria(boolean isZoneHome);
}
