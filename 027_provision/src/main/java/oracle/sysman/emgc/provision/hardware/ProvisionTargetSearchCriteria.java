package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;

/**
 * Filter and paging settings for a provisioning target search. Null filter fields mean no
 * restriction on that attribute.
 */
public class ProvisionTargetSearchCriteria implements Cloneable
{
    /**
     * The provisioning target type to be searched.
     * If this value is null, all provisioning target types will be searched. Otherwise, only
     * the specified target type will be searched
     */
    private ProvisionTargetType _type;

	/**
     * An array of state types by which to filter the desired provisioning targets.
     * If null, then all states will be searched
     */
    private ProvisionStatusType[] _status;

    /**
     * An array of hardware target state types by which to filter the desired provisioning targets.
     * If null, then all states will be searched
     */
    private ProvisionTargetStatusType[] _tgtStatus;

    /**
     * A search substring to look for in the desired provisioning targets. Currently,
     * the search is performed against the name of the target
     */
    private String _namePattern;

    /**
     * Matches the provisioning purpose type of the desired provisioning targets
     * (test or production). If null, then both purposes will be searched
     */
    private ProvisionTargetPurposeType _purpose;
    
    /**
     * The URNs of the desired images. If non-null, the provisioning targets must be
     * associated with either a Group assignment that contains one of these images, or an
     * individual node assignment for the desired image. A value of null is allowed.
     */
    private URN[] _image;

    /**
     * The URN of the desired network profile. If non-null, the provisioning targets must be
     * associated with either Group assignment that contains this network profile, or an
     * individual server assignment for the desired network profile. A value of null is allowed.
     */
    private URN _network;

    /**
     * <p>The type of the CPU platform for the desired provisioning targets.</p>
     * 
     * <p>The intent behind having this type for each server is that it determines the type
     * of images that each server is able to accept.</p>
     * 
     * <p>If <code>null</code>, then all CPU platforms will be searched both physical and
     * virtual</p>
     */
    private CpuPlatformType _cpuType;

    /** Minimum number of CPUs for the desired provisioning targets. */
    private Integer _minCpus;

    /** Maximum number of CPUs for the desired provisioning targets. */
    private Integer _maxCpus;

    /** Minimum CPU clock speed (in MHz) for the desired provisioning targets. */
    private Integer _minCpuSpeed;

    /** Maximum CPU clock speed (in MHz) for the desired provisioning targets. */
    private Integer _maxCpuSpeed;

    /** Minimum RAM capacity (in MB) for the desired provisioning targets. */
    private Integer _minRamCapacity;

    /** Maximum RAM capacity (in MB) for the desired provisioning targets. */
    private Integer _maxRamCapacity;

    /**
     * <p>The start index into the desired provisioning targets.</p>
     * 
     * <p>Specifying a non-zero value for this parameter indicates
     * that the client is not interested in retrieving all matching 
     * provisioning targets, but only those starting after 
     * <code>startIndex</code>
     * </p>
     * 
     * <p>The default value is zero. The value of this attribute must always
     * be less than the value of <code>getAllMatchingTargetCount()</code> for
     * this search result, and is usually accompanied by a non-zero value for
     * <code>maxResults</code>.
     * </p>
     * 
     * <p>Use <code>getStartIndex()</code> and <code>getMaxResults()</code> to 
     * identify the range retrieved by the resulting search.</p> 
     */
    private int _startIndex; // "start row" is a more precise meaning for this value
    
    /** 
     * <p>The maximum number of matching provisioning targets to return.</p>
     * 
     * <p>If <code>maxResults</code> is zero, all targets (starting from
     * <code>startIndex</code>) are returned. If this number exceeds the
     * total matching targets (i.e. <code>allTargetCount</code>) returned
     * by the search, then the number of targets returned is reduced to 
     * fit the total (though <code>getStartIndex()</code> for the result
     * should always be simply the start row requested).</p>
     * 
     * <p>The default value is 10.</p> 
     */
    private int _maxResults;
    
    /**
     * Defaults to the first page of 10 results. All filters start as null, meaning match
     * everything.
     */
    public ProvisionTargetSearchCriteria()
    {
    	_startIndex = 0;
    	_maxResults = 10;
    }
    
    /**
     * Creates a copy of the specified search criteria.
     * 
     * @param src the source criteria
     */
    public ProvisionTargetSearchCriteria(ProvisionTargetSearchCriteria src)
    {
    	// A shallow copy: the _status, _tgtStatus and _image arrays are shared with src. Changing
    	// an element of one of these arrays in either object affects both.
    	_type = src._type;
    	_status = src._status;
    	_tgtStatus = src._tgtStatus;
    	_namePattern = src._namePattern;
    	_purpose = src._purpose;
    	_image = src._image;
    	_network = src._network;
    	_cpuType = src._cpuType;
    	_minCpus = src._minCpus;
    	_maxCpus = src._maxCpus;
    	_minCpuSpeed = src._minCpuSpeed;
    	_maxCpuSpeed = src._maxCpuSpeed;
    	_minRamCapacity = src._minRamCapacity;
    	_maxRamCapacity = src._maxRamCapacity;
    	_startIndex = src._startIndex;
    	_maxResults = src._maxResults;
    }

    /**
     * Creates a copy of this search criteria. The
     * caller must cast the returned value to
     * a ProvisionTargetSearchCriteria value.
     */
    @Override
    public Object clone()
    {
    	// Uses the copy constructor rather than super.clone(), so the copy has the same shallow
    	// array sharing.
    	return new ProvisionTargetSearchCriteria(this);
    }
    
	/** @see #_type */
    public final ProvisionTargetType getTargetType() { return _type; }

    /** @see #_type */
    public final void setTargetType(ProvisionTargetType type) { _type = type; }

    /** @see #_status */
    public final ProvisionStatusType[] getStatusTypes() { return _status; }

    /** @see #_tgtStatus */
    public final ProvisionTargetStatusType[] getTargetStatusTypes() { return _tgtStatus; }

    /* @see #_status */
    public final void setStatusTypes(ProvisionStatusType[] types) { _status = types; }

    /* @see #_tgtStatus */
    public final void setTargetStatusTypes(ProvisionTargetStatusType[] types) { _tgtStatus = types; }
    
    /** @see #_namePattern */
    public final String getNamePattern() { return _namePattern; }

    /** @see #_namePattern */
    public final void setNamePattern(String pattern) { _namePattern = pattern; }

    /** @see #_purpose */
    public final ProvisionTargetPurposeType getPurpose() { return _purpose; }

    /** @see #_purpose */
    public final void setPurpose(ProvisionTargetPurposeType purpose) { _purpose = purpose; }

    /** @see #_image */
    public final URN[] getImageUrns() { return _image; }

    /** @see #_image */
    public final void setImageUrns(URN[] urn) { _image = urn; }

    /** @see #_network */
    public final URN getNetworkProfileUrn() { return _network; }

    /** @see #_network */
    public final void setNetworkProfileUrn(URN urn) { _network = urn; }

    /** @see #_cpuType */
    public final CpuPlatformType getCpuPlatformType() { return _cpuType; }
    
    /** @see #_cpuType */
    public final void setCpuPlatformType(CpuPlatformType type) { _cpuType = type; }

    /** @see #_minCpus */
    public final Integer getMinCpus() { return _minCpus; }

    /** @see #_minCpus */
    public final void setMinCpus(Integer minCpus) { _minCpus = minCpus; }

    /** @see #_maxCpus */
    public final Integer getMaxCpus() { return _maxCpus; }

    /** @see #_maxCpus */
    public final void setMaxCpus(Integer maxCpus) { _maxCpus = maxCpus; }

    /** @see #_minCpuSpeed */
    public final Integer getMinCpuSpeed() { return _minCpuSpeed; }

    /** @see #_minCpuSpeed */
    public final void setMinCpuSpeed(Integer mhz) { _minCpuSpeed = mhz; }

    /** @see #_maxCpuSpeed */
    public final Integer getMaxCpuSpeed() { return _maxCpuSpeed; }

    /** @see #_maxCpuSpeed */
    public final void setMaxCpuSpeed(Integer mhz) { _maxCpuSpeed = mhz; }

    /** @see #_minRamCapacity */
    public final Integer getMinRamCapacity() { return _minRamCapacity; }

    /** @see #_minRamCapacity */
    public final void setMinRamCapacity(Integer mb) { _minRamCapacity = mb; }

    /** @see #_maxRamCapacity */
    public final Integer getMaxRamCapacity() { return _maxRamCapacity; }

    /** @see #_maxRamCapacity */
    public final void setMaxRamCapacity(Integer mb) { _maxRamCapacity = mb; }

    /** @see #_startIndex */
    public final int getStartIndex() { return _startIndex; }
    
    /** @see #_startIndex */
    public final void setStartIndex(int startIndex) { _startIndex = startIndex; }

    /** @see #_maxResults */
    public final int getMaxResults() { return _maxResults; }
    
    /** @see #_maxResults */
    public final void setMaxResults(int maxResults) { _maxResults = maxResults; }
    
}
