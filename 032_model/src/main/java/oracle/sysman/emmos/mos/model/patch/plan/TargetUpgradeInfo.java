package oracle.sysman.emmos.mos.model.patch.plan;

import java.util.List;

/**
 * Target with release, product and platform details plus the releases it can move to.
 */
public class TargetUpgradeInfo
    extends TargetInfo
{
  /** release */
  private String release = null;
  /** longRelease */
  private String longRelease = null;
  /** platform */
  private String platform = null;
  /** platformReleaseName */
  private String platformReleaseName = null;
  /** uaEnabled */
  private String uaEnabled = null;
  /** uaCollector */
  private String uaCollector = null;
  /** upgradeToReleases */
  private List<UpgradeToRelease> upgradeToReleases = null;
  /** product */
  private String product = null;
  /** collectedVersion */
  private String collectedVersion = null;
  /** product Cid */
  private String productCid = null;
  /** product Aru Id */
  private String productAruId = null;
  /** release Aru Id */
  private String releaseAruId = null;
  /** platform Aru Id */
  private String platformAruId = null;
  /** release Cid */
  private String releaseCid = null;
  /** platform Cid */
  private String platformCid = null;
  /** platform release Cid */
  private String platformReleaseCid = null;


  public void setRelease(String release)
  {
    this.release = release;
  }

  public String getRelease()
  {
    return release;
  }

  public void setLongRelease(String longRelease)
  {
    this.longRelease = longRelease;
  }

  public String getLongRelease()
  {
    return longRelease;
  }

  public void setPlatform(String platform)
  {
    this.platform = platform;
  }

  public String getPlatform()
  {
    return platform;
  }

  public void setPlatformReleaseName(String platformReleaseName)
  {
    this.platformReleaseName = platformReleaseName;
  }

  public String getPlatformReleaseName()
  {
    return platformReleaseName;
  }
  public void setUaEnabled(String uaEnabled)
  {
    this.uaEnabled = uaEnabled;
  }

  public String getUaEnabled()
  {
    return uaEnabled;
  }
  public void setUaCollector(String uaCollector)
  {
    this.uaCollector = uaCollector;
  }

  public String getUaCollector()
  {
    return uaCollector;
  }
  /**
   * The list is stored by reference; the parsing handler attaches it when releases closes.
   */
  public void setUpgradeToReleases(List<UpgradeToRelease> upgradeToReleases)
  {
    this.upgradeToReleases = upgradeToReleases;
  }

  /**
   * Null when no releases element was parsed.
   */
  public List<UpgradeToRelease> getUpgradeToReleases()
  {
    return upgradeToReleases;
  }
  public void setProduct(String product)
  {
    this.product = product;
  }

  public String getProduct()
  {
    return product;
  }
  /**
   * Overridden to use this class's own field rather than the parent's.
   */
  @Override
  public void setCollectedVersion(String collectedVersion)
  {
    this.collectedVersion = collectedVersion;
  }

  @Override
  public String getCollectedVersion()
  {
    return collectedVersion;
  }
	/**
	 * @return the productAruId
	 */
	public String getProductAruId() {
		return productAruId;
	}

	/**
	 * @param releaseAruId the releaseAruId to set
	 */
	public void setReleaseAruId(String releaseAruId) {
		this.releaseAruId = releaseAruId;
	}

	/**
	 * @return the releaseAruId
	 */
	public String getReleaseAruId() {
		return releaseAruId;
	}

	/**
	 * @param platformAruId the platformAruId to set
	 */
	public void setPlatformAruId(String platformAruId) {
		this.platformAruId = platformAruId;
	}

	/**
	 * @return the platformAruId
	 */
	public String getPlatformAruId() {
		return platformAruId;
	}

	/**
	 * @param releaseCid the releaseCid to set
	 */
	public void setReleaseCid(String releaseCid) {
		this.releaseCid = releaseCid;
	}

	/**
	 * @return the releaseCid
	 */
	public String getReleaseCid() {
		return releaseCid;
	}

	/**
	 * @param platformCid the platformCid to set
	 */
	public void setPlatformCid(String platformCid) {
		this.platformCid = platformCid;
	}

	/**
	 * @return the platformcid
	 */
	public String getPlatformcid() {
		return platformCid;
	}

	/**
	 * @param productCid the productCid to set
	 */
	public void setProductCid(String productCid) {
		this.productCid = productCid;
	}

	/**
	 * @return the productCid
	 */
	public String getProductCid() {
		return productCid;
	}

	/**
	 * @param productAruId the productAruId to set
	 */
	public void setProductAruId(String productAruId) {
		this.productAruId = productAruId;
	}
	/**
	 * @param platformReleaseCid the platformReleaseCid to set
	 */
	public void setPlatformReleaseCid(String platformReleaseCid) {
		this.platformReleaseCid = platformReleaseCid;
	}

	/**
	 * @return the platformReleaseCid
	 */
	public String getPlatformReleaseCid() {
		return platformReleaseCid;
	}

}
