package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;

/**
 * Filter state for the hardware table. selectValue exposes it to the UI by string key, and every
 * key that selectValue does not recognise yields null.
 */
public class HardwareTableFilter extends AbstractSearchCriteria
{
  // Keys for arbitrary data
  private static final String VIEW_OPTIONS_KEY           = "filterChoices";
  private static final String SELECTED_OPTION_KEY        = "selectedValue";
  private static final String NAME_PATTERN_ADVANCED_KEY  = "namePatternAdv";
  private static final String NAME_PATTERN_SIMPLE_KEY    = "namePatternSimple";
  private static final String MIN_CPU_KEY                = "minCpus";
  private static final String MAX_CPU_KEY                = "maxCpus";
  private static final String MIN_CPU_FREQ_KEY           = "minCpuFreq";
  private static final String MAX_CPU_FREQ_KEY           = "maxCpuFreq";
  private static final String MIN_RAM_KEY                = "minRam";
  private static final String MAX_RAM_KEY                = "maxRam";
  private static final String NETWORK_PROFILE_KEY        = "networkProfile";
  private static final String IMAGE_PROFILE_KEY          = "imageProfile";
  private static final String STATUS_VIEW_OPTIONS_KEY    = "statusOptions";
  private static final String PURPOSE_VIEW_OPTIONS_KEY   = "purposeOptions";
  private static final String PLATFORM_VIEW_OPTIONS_KEY  = "platformOptions";
  private static final String SELECTED_PURPOSE_OPTION_KEY  = "selectedPurpose";
  private static final String SELECTED_STATUS_OPTION_KEY   = "selectedStatus";
  private static final String SELECTED_PLATFORM_OPTION_KEY = "selectedPlatform";

  // Other members
  private HardwareViewOptionType _selectedOption;
  private HardwareViewOptionType _selectedStatusOption;
  private HardwareViewOptionType _selectedPurposeOption;
  private HardwareViewOptionType _selectedPlatformOption;

  /**
   * There are two separate criteria objects, one for the advanced search and one for the simple
   * search, so editing one never changes the other.
   */
  private ProvisionTargetSearchCriteria _provisionSearchCriteriaAdv;
  private ProvisionTargetSearchCriteria _provisionSearchCriteriaSimple;

  private String _namePatternAdv;
  private String _namePatternSimple;
  private Integer _minCpu;
  private Integer _maxCpu;
  private Integer _minCpuFreq;
  private Integer _maxCpuFreq;
  private Integer _minRam;
  private Integer _maxRam;

  /**
   * The network and image profile names and URNs live in this holder, not in their own fields, so
   * getters and setters for them delegate to it.
   */
  private ChooserData _chose;

  /**
   * Default constructor.
   */
  HardwareTableFilter()
  {
    // Each selection starts at its own default, so a new filter never holds a null selection and
    // the SELECTED_* keys in selectValue can call toString(locale) on it.
    _selectedOption = HardwareViewOptionType.getDefault();
    _selectedPurposeOption = HardwareViewOptionType.getDefaultPurpose();
    _selectedStatusOption  = HardwareViewOptionType.getDefaultStatus();
    _selectedPlatformOption = HardwareViewOptionType.getDefaultPlatform();
    _provisionSearchCriteriaAdv     = new ProvisionTargetSearchCriteria();
    _provisionSearchCriteriaSimple  = new ProvisionTargetSearchCriteria();
    // Every name pattern and numeric bound starts as null, which means "no limit set". selectValue
    // renders a null bound as an empty string.
    _namePatternSimple              = null;
    _namePatternAdv                 = null;
    _minCpu                         = null;
    _maxCpu                         = null;
    _minCpuFreq                     = null;
    _maxCpuFreq                     = null;
    _minRam                         = null;
    _maxRam                         = null;
    _chose                          = new ChooserData();
  }

  /**
   * Copy constructor.
   * <p>
   * <b>Note</b>: performs a shallow copy of the value.
   * 
   * @param other Other instance to copy.
   */
  HardwareTableFilter(final HardwareTableFilter other)
  {
    _selectedOption   = other._selectedOption;
    _selectedPurposeOption = other._selectedPurposeOption;
    _selectedStatusOption  = other._selectedStatusOption;
    _selectedPlatformOption= other._selectedPlatformOption;
    // The criteria objects and the ChooserData are shared rather than duplicated, so a change made
    // through the copy's getters is also seen by the original.
    _provisionSearchCriteriaAdv     = other._provisionSearchCriteriaAdv;
    _provisionSearchCriteriaSimple  = other._provisionSearchCriteriaSimple;
    _namePatternAdv                 = other._namePatternAdv;
    _namePatternSimple              = other._namePatternSimple;
    _minCpu                         = other._minCpu;
    _maxCpu                         = other._maxCpu;
    _minCpuFreq                     = other._minCpuFreq;
    _maxCpuFreq                     = other._maxCpuFreq;
    _minRam                         = other._minRam;
    _maxRam                         = other._maxRam;
    // Because _chose is shared, calling setNetworkProfile or setImageUrn on a clone also alters
    // the filter it was copied from.
    _chose                          = other._chose;
  }


  /**
   * Gets the search criteria.
   * 
   * @return the search criteria.
   */
  public ProvisionTargetSearchCriteria getProvisionSearchCriteriaAdvanced()
  {
    return _provisionSearchCriteriaAdv;
  }

  /**
   * Gets the search criteria.
   * 
   * @return the search criteria.
   */
  public ProvisionTargetSearchCriteria getProvisionSearchCriteriaSimple()
  {
    return _provisionSearchCriteriaSimple;
  }
  /**
   * Sets the search criteria.
   * 
   * @param provisionSearchCriteriaAdv the search criteria.
   */
  public void setProvisionSearchCriteriaAdvanced(final ProvisionTargetSearchCriteria provisionSearchCriteriaAdv)
  {
    _provisionSearchCriteriaAdv = provisionSearchCriteriaAdv;
  }


  /**
   * Sets the search criteria.
   * 
   * @param provisionSearchCriteriaSimple the search criteria.
   */
  public void setProvisionSearchCriteriaSimple(final ProvisionTargetSearchCriteria provisionSearchCriteriaSimple)
  {
    _provisionSearchCriteriaSimple = provisionSearchCriteriaSimple;
  }

  /**
   * Gets the choosers search criteria.
   * 
   * @return the choosers search criteria.
   */
  public ChooserData getChoseData()
  {
    return _chose;
  }

  /**
   * Gets the advanced name pattern.
   * 
   * @return the advanced name pattern.
   */
  public String getNamePatternAdvanced()
  {
    return _namePatternAdv;
  }
  
  /**
   * Gets the simple name pattern.
   * 
   * @return the simple name pattern.
   */
  public String getNamePatternSimple()
  {
    return _namePatternSimple;
  }

  /**
   * Gets the image URN.
   * 
   * @return the image URN.
   */
  public URN getImageUrn()
  {
    return _chose.getImageUrn();
  }

  /**
   * Gets the network URN.
   * 
   * @return the network URN.
   */
  public URN getNetworkUrn()
  {
    return _chose.getNetworkUrn();
  }

  /**
   * Sets the advanced name pattern.
   * 
   * @param namePatternAdv the advanced name pattern.
   */
  public void setNamePatternAdvanced(final String namePatternAdv)
  {
    _namePatternAdv = namePatternAdv;
  }
  
  
  /**
   * Sets the simple name pattern.
   * 
   * @param namePatternSimple the simple name pattern.
   */
  public void setNamePatternSimple(final String namePatternSimple)
  {
    _namePatternSimple = namePatternSimple;
  }

  /**
   * Sets the minimum CPU count.
   * 
   * @param minCpu the minimum CPU count.
   */
  public void setMinCpu(final Integer minCpu)
  {
    // Null clears the bound. No check is made that the minimum stays at or below the maximum.
    _minCpu = minCpu;
  }

  /**
   * Sets the maximum CPU count.
   * 
   * @param maxCpu the maximum CPU count.
   */
  public void setMaxCpu(final Integer maxCpu)
  {
    _maxCpu = maxCpu;
  }

  /**
   * Sets the minimum CPU frequency.
   * 
   * @param minCpuFreq the minimum CPU frequency.
   */
  public void setMinCpuFreq(final Integer minCpuFreq)
  {
    _minCpuFreq = minCpuFreq;
  }

  /**
   * Sets the maximum CPU frequency.
   * 
   * @param maxCpuFreq the maximum CPU frequency.
   */
  public void setMaxCpuFreq(final Integer maxCpuFreq)
  {
    _maxCpuFreq = maxCpuFreq;
  }

  /**
   * Sets the minimum RAM.
   * 
   * @param minRam the minimum RAM.
   */
  public void setMinRam(final Integer minRam)
  {
    _minRam = minRam;
  }

  /**
   * Sets the maximum RAM.
   * 
   * @param maxRam the maximum RAM.
   */
  public void setMaxRam(final Integer maxRam)
  {
    _maxRam = maxRam;
  }

  /**
   * Sets the network data.
   * 
   * @param networkProfile the network profile.
   */
  public void setNetworkProfile(final String networkProfile)
  {
    _chose.setNetwork(networkProfile);
  }

  /**
   * Sets the image data.
   * 
   * @param imageProfile the image profile.
   */
  public void setImageProfile(final String imageProfile)
  {
    _chose.setImage(imageProfile);
  }

  /**
   * Sets the network data.
   * 
   * @param networkUrn the network URN.
   */
  
  public void setNetworkUrn(final URN networkUrn)
  {
    _chose.setNetworkUrn(networkUrn);
  }

  /**
   * Sets the image data.
   * 
   * @param imageUrn the image URN.
   */
  public void setImageUrn(final URN imageUrn)
  {
    _chose.setImageUrn(imageUrn);
  }

  
  /**
   * Sets the selection.
   * 
   * @param option the option selection.
   */
  public void setSelection(final HardwareViewOptionType option)
  {
    // Null is accepted here. A null selection makes the matching SELECTED_* key in selectValue
    // throw, and that exception is logged and the value returns null.
    _selectedOption = option;
  }
  
  /**
   * Sets the selection.
   * 
   * @param option the option selection.
   */
  public void setStatusSelection(final HardwareViewOptionType option)
  {
    _selectedStatusOption = option;
  }
  
  /**
   * Sets the selection.
   * 
   * @param option the option selection.
   */
  public void setPurposeSelection(final HardwareViewOptionType option)
  {
    _selectedPurposeOption = option;
  }
  
  /**
   * Sets the selection.
   * 
   * @param option the option selection.
   */
  public void setPlatformSelection(final HardwareViewOptionType option)
  {
    _selectedPlatformOption = option;
  }


  /**
   * Sets the selection.
   * 
   * @param optionValue the resource key of the option selection.
   */
  public void setSelection(final String optionValue)
  {
    // The result is whatever fromRsrcKey returns for the key. An unknown key is not checked here.
    _selectedOption = HardwareViewOptionType.fromRsrcKey(optionValue);
  }
  
  /**
   * Sets the selection.
   * 
   * @param optionValue the resource key of the option selection.
   */
  public void setStatusSelection(final String optionValue)
  {
    _selectedStatusOption = HardwareViewOptionType.fromRsrcKey(optionValue);
  }
  
  /**
   * Sets the selection.
   * 
   * @param optionValue the resource key of the option selection.
   */
  public void setPurposeSelection(final String optionValue)
  {
    _selectedPurposeOption = HardwareViewOptionType.fromRsrcKey(optionValue);
  }
  
  /**
   * Sets the selection.
   * 
   * @param optionValue the resource key of the option selection.
   */
  public void setPlatformSelection(final String optionValue)
  {
    _selectedPlatformOption = HardwareViewOptionType.fromRsrcKey(optionValue);
  }


  @Override
  public Object clone()
  {
    // The copy constructor shares the criteria objects and the ChooserData, so this clone is
    // shallow for those fields.
    return new HardwareTableFilter(this);
  }


  /**
   * Resolves a UI binding key to a value. Numeric bounds come back as strings, with "" when unset,
   * and any exception is logged through the rendering context, after which null is returned.
   */
  @Override
  public Object selectValue(final RenderingContext rc, final Object key)
  {
    Object result = null;
    // The locale is read before the try block, so a failure in rc or its locale context propagates
    // to the caller instead of being logged.
    final Locale locale = rc.getLocaleContext().getLocale();

    try
    {
      if (VIEW_OPTIONS_KEY.equals(key))
      {
        result = HardwareViewOptionType.getAllOptions();
      }
      else if (STATUS_VIEW_OPTIONS_KEY.equals(key))
      {
        result = HardwareViewOptionType.getAllStatusOptions();
      }
      else if (PURPOSE_VIEW_OPTIONS_KEY.equals(key))
      {
        result = HardwareViewOptionType.getAllPurposeOptions();
      }
      else if (PLATFORM_VIEW_OPTIONS_KEY.equals(key))
      {
        result = HardwareViewOptionType.getAllPlatformOptions();
      }
      else if (NAME_PATTERN_ADVANCED_KEY.equals(key))
      {
        result = _namePatternAdv;
      }
      else if (NAME_PATTERN_SIMPLE_KEY.equals(key))
      {
        result = _namePatternSimple;
      }
      else if (MIN_CPU_KEY.equals(key)) // don't toString(), as it will throw a null pointer
      {
        // An unset bound renders as an empty field, not "null". For example, _minCpu = 4 yields
        // "4", and null yields "".
        result = (null != _minCpu) ? _minCpu.toString() : ""; 
      }
      else if (MAX_CPU_KEY.equals(key)) // don't toString(), as it will throw a null pointer
      {
        result = (null != _maxCpu) ? _maxCpu.toString() : "";
      }
      else if (MIN_CPU_FREQ_KEY.equals(key)) // don't toString(), as it will throw a null pointer
      {
        result = (null != _minCpuFreq) ? _minCpuFreq.toString() : "";
      }
      else if (MAX_CPU_FREQ_KEY.equals(key)) // don't toString(), as it will throw a null pointer
      {
        result = (null != _maxCpuFreq) ? _maxCpuFreq.toString() : "";
      }
      else if (MIN_RAM_KEY.equals(key)) // don't toString(), as it will throw a null pointer
      {
        result = (null != _minRam) ? _minRam.toString() : "";
      }
      else if (MAX_RAM_KEY.equals(key)) // don't toString(), as it will throw a null pointer
      {
        result = (null != _maxRam) ? _maxRam.toString() : "";
      }
      else if (NETWORK_PROFILE_KEY.equals(key))
      {
        result = _chose.getNetwork();
      }
      else if (IMAGE_PROFILE_KEY.equals(key))
      {
        result = _chose.getImage();
      }
      else if (SELECTED_OPTION_KEY.equals(key))
      {
        result = _selectedOption.toString(locale);
      }else if (SELECTED_STATUS_OPTION_KEY.equals(key))
      {
        result = _selectedStatusOption.toString(locale);
      }else if (SELECTED_PURPOSE_OPTION_KEY.equals(key))
      {
        result = _selectedPurposeOption.toString(locale);
      }else if (SELECTED_PLATFORM_OPTION_KEY.equals(key))
      {
        result = _selectedPlatformOption.toString(locale);
      }
    }
    catch (final Exception err)
    {
      rc.getErrorLog().logError(err);
    }

    return result;
  }
}
