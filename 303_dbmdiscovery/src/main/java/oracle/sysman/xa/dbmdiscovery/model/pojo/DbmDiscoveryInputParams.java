/*
 * Carries every input that a database machine discovery run works from: the locale and message
 * bundle, the discovered machine and grid targets, several device kinds each held as a "selected"
 * list and a "selected new" list, compute nodes, rack targets, an agent credential map,
 * prerequisite inputs and four subscription flags. Callers fill a Builder through chained setters
 * and then call build(), which hands every builder field in a fixed order to the private
 * constructor. The built object mostly only reads back what it was given. The exceptions are the
 * compute-node lists and the two compute-node subscription flags, which have setters and can be
 * changed after build(). Lists and the map are held by reference and never copied or checked for
 * null, so any later change to them by the caller is visible through the getters.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.target.properties.TargetPropertiesBean;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.PrereqInputs;

/**
 * <p>Contains beans to hold information for controlling Exadata Discovery.<p>
 * 
 *
 */
public class DbmDiscoveryInputParams
{
  /**
   * The locale and message bundle are only stored here and handed back unchanged; nothing in this
   * class formats text with them.
   */
  private  Locale                                    m_locale;
  private  ResourceBundle                            m_msgBundle;
  private  DiscoveredDbMachineTarget                 m_discDbmTarget;
  private  DiscoveredExadataGridTarget               m_discGridTarget;
  /**
   * ExaScale targets come in two forms: a list of selected ones, and one separate target held on
   * its own (m_discoveredExaScaleNotAssoc) with no list.
   */
  private  List<DiscoveredExaScaleTarget>            m_selectedExaScale;
  private  DiscoveredExaScaleTarget                  m_discoveredExaScaleNotAssoc;
  /**
   * Each device kind is kept as two independent lists, "selected" and "selected new". Nothing here
   * checks that the two are disjoint, non-empty or non-null.
   */
  private  List<DiscoveredCellTarget>                m_selectedCells;
  private  List<DiscoveredCellTarget>                m_selectedNewCells;
  private  List<DiscoveredIbSwitchSiTarget>          m_selectedIbSwitches;
  private  List<DiscoveredIbSwitchSiTarget>          m_selectedNewIbSwitches;
  private  List<DiscoveredEthernetSwitchSiTarget>    m_selectedEthernetSwitches;
  private  List<DiscoveredEthernetSwitchSiTarget>    m_selectedNewEthernetSwitches;  
  private  List<DiscoveredKvmTarget>                 m_selectedKvms;
  private  List<DiscoveredKvmTarget>                 m_selectedNewKvms;
  private  List<DiscoveredPduSiTarget>               m_selectedPdus;
  private  List<DiscoveredPduSiTarget>               m_selectedNewPdus;
  private  TargetPropertiesBean                      m_targetPropertiesBean;
  private  List<DiscoveredComputeNodeTarget>         m_selectedComputeNodes;
  private  List<DiscoveredComputeNodeTarget>         m_selectedCompNodesToBePromoted;
  /**
   * Agent details are keyed by String. The same HashMap instance given to the builder is stored
   * and returned, so every holder sees the same entries.
   */
  private  HashMap<String,AgentInfo>                 m_agentCredentialMap;
  private  List<DiscoveredRackTarget>                m_rackTargets;
  /**
   * These defaults matter only for readability, because the constructor always overwrites all four
   * flags from the builder, whose own flags also start at false.
   */
  private boolean                                    m_selectSNMPSubscription = false; 
  private boolean                                    m_setupASRSubscription = false; 
  private boolean                                    m_selectComputeNodeSNMPSubscription = false;
  private boolean                                    m_setupComputeNodeASRSubscription = false;
  private boolean                                    m_isVirtualExadata;
  private PrereqInputs                               m_prereqInputs;
  
  /**
   * Private, so instances can be made only through Builder.build(). Arguments are positional, and
   * several neighbours share a type: two List<DiscoveredCellTarget>, two switch lists, two
   * compute-node lists. Swapping two of them here or in build() still compiles but silently
   * misroutes data, so any new field must be added in the same position in both places.
   */
  private DbmDiscoveryInputParams(Locale locale, ResourceBundle rscBundle, DiscoveredDbMachineTarget dbm, 
      DiscoveredExadataGridTarget grid, List<DiscoveredExaScaleTarget> selectedExaScale,
      List<DiscoveredCellTarget> selectedCells,  List<DiscoveredCellTarget> selectedNewCells,
      List<DiscoveredIbSwitchSiTarget> selectedIbSwitches, List<DiscoveredIbSwitchSiTarget> selectedNewIbSwitches,
      List<DiscoveredEthernetSwitchSiTarget> selectedEthernetSwitches,List<DiscoveredEthernetSwitchSiTarget> selectedNewEthernetSwitches,
      List<DiscoveredKvmTarget> selectedKvms,
      List<DiscoveredKvmTarget> selectedNewKvms,
      List<DiscoveredPduSiTarget> selectedPdus,
      List<DiscoveredPduSiTarget> selectedNewPdus,
      List<DiscoveredComputeNodeTarget> computeNodes, 
      List<DiscoveredComputeNodeTarget> selectedCompNodesToBePromoted,
      HashMap<String,AgentInfo> agentCredentialMap,
      List<DiscoveredRackTarget> rackTargets,
      boolean selectSNMPSubscription,
      boolean setupASRSubscription,
      boolean selectComputeNodeSNMPSubscription,
      boolean setupComputeNodeASRSubscription,
      TargetPropertiesBean targetPropertiesBean,PrereqInputs prereqInputs,DiscoveredExaScaleTarget discoveredExaScaleNotAssoc)
  {
    m_locale = locale;
    m_msgBundle = rscBundle;
    m_discDbmTarget = dbm;
    m_discGridTarget = grid;
    // Every collection argument is assigned as is, with no defensive copy and no null check. A
    // builder value that was never set arrives here as null.
    m_selectedExaScale = selectedExaScale;
    m_selectedCells = selectedCells;
    m_selectedNewCells = selectedNewCells;
    m_selectedIbSwitches = selectedIbSwitches;
    m_selectedNewIbSwitches = selectedNewIbSwitches;
    m_selectedEthernetSwitches = selectedEthernetSwitches;
    m_selectedNewEthernetSwitches = selectedNewEthernetSwitches;
    m_selectedKvms = selectedKvms;
    m_selectedNewKvms = selectedNewKvms;
    m_selectedPdus = selectedPdus;
    m_selectedNewPdus = selectedNewPdus;
    m_selectedComputeNodes = computeNodes;
    m_selectedCompNodesToBePromoted = selectedCompNodesToBePromoted;
    m_agentCredentialMap = agentCredentialMap;
    m_rackTargets = rackTargets;
    m_selectSNMPSubscription = selectSNMPSubscription;
    m_setupASRSubscription = setupASRSubscription;
    m_selectComputeNodeSNMPSubscription = selectComputeNodeSNMPSubscription;
    m_setupComputeNodeASRSubscription = setupComputeNodeASRSubscription;
    m_targetPropertiesBean = targetPropertiesBean;
    m_prereqInputs = prereqInputs;
    m_discoveredExaScaleNotAssoc=discoveredExaScaleNotAssoc;
  }

  public TargetPropertiesBean getTargetPropertiesBean()
  {
    return m_targetPropertiesBean;
  }

  /**
   * The declared return type is the broader DiscoveredTarget, although the field holds a
   * DiscoveredDbMachineTarget. A caller that needs the machine-specific members must cast.
   */
  public DiscoveredTarget getDiscDbmTarget()
  {
    return m_discDbmTarget;
  }
 

  public DiscoveredExadataGridTarget getDiscGridTarget()
  {
    return m_discGridTarget;
  }


  public List<DiscoveredExaScaleTarget> getSelectedExaScale()
  {
    return m_selectedExaScale;
  }
  
   /**
    * Returns the "new" half of the cell pair; getSelectedCells() returns the other list given to
    * the builder.
    */
   public List<DiscoveredCellTarget> getSelectedNewCells()
  {
    return m_selectedNewCells;
  }
  

  public List<DiscoveredCellTarget> getSelectedCells()
  {
    return m_selectedCells;
  }
  
  public List<DiscoveredIbSwitchSiTarget> getSelectedNewIbSwitches()
  {
    return m_selectedNewIbSwitches;
  }

  public List<DiscoveredEthernetSwitchSiTarget> getSelectedNewEthernetSwitches()
  {
    return m_selectedNewEthernetSwitches;
  }

  public List<DiscoveredKvmTarget> getSelectedNewKvms()
  { 
    return m_selectedNewKvms;
  }
  
  public List<DiscoveredPduSiTarget> getSelectedNewPdus()
  {
    return m_selectedNewPdus;
  }
  /**
   * Returns the live map, not a copy, so entries added by a caller stay in this object and in the
   * builder that supplied it.
   */
  public HashMap<String,AgentInfo> getAgentCredentialMap()
  {
    return m_agentCredentialMap;
  }
  
  public List<DiscoveredRackTarget> getRackTargets()
  {
    return m_rackTargets;
  }   	
  
  public boolean isIsVirtualExadata()
  {
    return m_isVirtualExadata;
  }
  
  public PrereqInputs getPrereqInputs()
  {
	return m_prereqInputs;
  }
  
  public Locale getLocale() 
  {
    return (m_locale);
  }

  public ResourceBundle getMsgBundle() 
  {
    return (m_msgBundle);
  }

  /**
   * The parameter has the same name as the field, so the "this." qualifier is what makes the
   * assignment reach the field. Without it the parameter would be assigned to itself and the field
   * would stay unchanged.
   */
  public void setSelectedComputeNodes(List<DiscoveredComputeNodeTarget> m_selectedComputeNodes) 
  {
    // Replaces the list reference set at build time. Code that already fetched the old list keeps
    // holding that old list.
    this.m_selectedComputeNodes = m_selectedComputeNodes;
  }

  public List<DiscoveredComputeNodeTarget> getSelectedComputeNodes() 
  {
    return m_selectedComputeNodes;
  }
  
  public void setSelectedCompNodesToBePromoted(List<DiscoveredComputeNodeTarget> m_selectedCompNodesToBePromoted) 
  {
    // Same shadowing rule as setSelectedComputeNodes: "this." is required for the field to change.
    this.m_selectedCompNodesToBePromoted = m_selectedCompNodesToBePromoted;
  }

  public List<DiscoveredComputeNodeTarget> getSelectedCompNodesToBePromoted()
  {
    return m_selectedCompNodesToBePromoted;
  }
  
  public List<DiscoveredIbSwitchSiTarget> getSelectedIbSwitches()
  {
    return m_selectedIbSwitches;
  }

  public List<DiscoveredEthernetSwitchSiTarget> getSelectedEthernetSwitches()
  {
    return m_selectedEthernetSwitches;
  }  
  
  public List<DiscoveredKvmTarget> getSelectedKvms()
  { 
    return m_selectedKvms;
  }
  
  public List<DiscoveredPduSiTarget> getSelectedPdus()
  {
    return m_selectedPdus;
  }
  
  public boolean isSelectSNMPSubscription()
  {
    return m_selectSNMPSubscription;
  }
  
  public boolean isSetupASRSubscription()
  {
    return m_setupASRSubscription;
  }	
	  
  /**
   * Overrides, after build(), the flag first supplied through
   * Builder.setSelectComputeNodeSNMPSubscription.
   */
  public void setSelectComputeNodeSNMPSubscription(boolean m_selectComputeNodeSNMPSubscription)
  {
    this.m_selectComputeNodeSNMPSubscription = m_selectComputeNodeSNMPSubscription;
  }

  public boolean isSelectComputeNodeSNMPSubscription()
  {
    return m_selectComputeNodeSNMPSubscription;
  }	
  
  /**
   * Despite the "Select" in its name, this setter writes m_setupComputeNodeASRSubscription, the
   * same field the builder fills through setSetupComputeNodeASRSubscription.
   */
  public void setSelectComputeNodeASRSubscription(boolean m_setupComputeNodeASRSubscription)
  {
    this.m_setupComputeNodeASRSubscription = m_setupComputeNodeASRSubscription;
  }
  /**
   * Reads m_setupComputeNodeASRSubscription, so it returns whatever the builder or
   * setSelectComputeNodeASRSubscription last stored there.
   */
  public boolean isSelectComputeNodeASRSubscription()
  {
    return m_setupComputeNodeASRSubscription;
  }
  
  /**
   * Null unless Builder.discoveredExaScaleNotAssoc was called with a value before build().
   */
  public DiscoveredExaScaleTarget getDiscoveredExaScaleNotAssoc() {
	return m_discoveredExaScaleNotAssoc;
}
  
  /**
   * <p>Builder class for constructing {@code DbmDiscoveryInputParams}.</p>
   *
   *
   */
  public static class Builder
  {
    /**
     * Mirrors the outer fields one for one. Reference fields start null and flags start false, and
     * build() passes those defaults straight through for anything the caller never set.
     */
    Locale                                    m_locale;
    ResourceBundle                            m_msgBundle;
    DiscoveredDbMachineTarget                 m_discDbmTarget;
    DiscoveredExadataGridTarget               m_discGridTarget;
    List<DiscoveredExaScaleTarget>            m_selectedExaScale;
    DiscoveredExaScaleTarget                  m_discoveredExaScaleNotAssoc;
    List<DiscoveredCellTarget>                m_selectedCells;
    List<DiscoveredCellTarget>                m_selectedNewCells;
    List<DiscoveredIbSwitchSiTarget>          m_selectedIbSwitches;
    List<DiscoveredIbSwitchSiTarget>          m_selectedNewIbSwitches;
    List<DiscoveredEthernetSwitchSiTarget>    m_selectedEthernetSwitches;
    List<DiscoveredEthernetSwitchSiTarget>    m_selectedNewEthernetSwitches;
    List<DiscoveredKvmTarget>                 m_selectedKvms;
    List<DiscoveredKvmTarget>                 m_selectedNewKvms;
    List<DiscoveredPduSiTarget>               m_selectedPdus;
    List<DiscoveredPduSiTarget>               m_selectedNewPdus;
    List<DiscoveredComputeNodeTarget>         m_selectedComputeNodes;
    List<DiscoveredComputeNodeTarget>         m_selectedCompNodesToBePromoted;
    HashMap<String,AgentInfo>                 m_agentCredentialMap;
    List<DiscoveredRackTarget>                m_rackTargets;
    boolean                                   m_selectSNMPSubscription = false;
    boolean                                   m_setupASRSubscription = false;
    boolean                                   m_selectComputeNodeSNMPSubscription = false;
    boolean                                   m_setupComputeNodeASRSubscription = false;
    TargetPropertiesBean                      m_targetPropertiesBean;
    PrereqInputs                              m_prereqInputs;
    
    public Builder()
    {
    }
    
    /**
     * Like every builder method it returns this so calls can be chained. Calling the same method
     * twice keeps only the last value.
     */
    public Builder locale(Locale locale) 
    {
      this.m_locale = locale;
      return (this);
    }

    public Builder rscBundle(ResourceBundle rscBundle) 
    {
      this.m_msgBundle = rscBundle;
      return (this);
    }
    
    public Builder discoveredDbm(DiscoveredDbMachineTarget dbm)
    {
      this.m_discDbmTarget = dbm;
      return this;
    }

    public Builder discoveredGrid(DiscoveredExadataGridTarget grid)
    {
      this.m_discGridTarget = grid;
      return this;
    }

    
    /**
     * Stores the list reference itself, so adding to the list after this call, even after build(),
     * changes what the built object returns.
     */
    public Builder selectedExaScale(List<DiscoveredExaScaleTarget> selectedExaScale)
    {
      this.m_selectedExaScale = selectedExaScale;
      return this;
    }
    
    public Builder selectedCells(List<DiscoveredCellTarget> selectedCells)
    {
      this.m_selectedCells = selectedCells;
      return this;
    }


    public Builder selectedNewCells(List<DiscoveredCellTarget> selectedNewCells)
    {
      this.m_selectedNewCells = selectedNewCells;
      return this;
    }
    
    public Builder selectedIbSwitches(List<DiscoveredIbSwitchSiTarget> selectedIbSwitches)
    {
      this.m_selectedIbSwitches = selectedIbSwitches;
      return this;
    }


    public Builder selectedNewIbSwitches(List<DiscoveredIbSwitchSiTarget> selectedNewIbSwitches)
    {
      this.m_selectedNewIbSwitches = selectedNewIbSwitches;
      return this;
    }
    
    public Builder selectedEthernetSwitches(List<DiscoveredEthernetSwitchSiTarget> selectedEthernetSwitches)
    {
      this.m_selectedEthernetSwitches = selectedEthernetSwitches;
      return this;
    }
    
    public Builder selectedNewEthernetSwitches(List<DiscoveredEthernetSwitchSiTarget> selectedNewEthernetSwitches)
    { 
      this.m_selectedNewEthernetSwitches = selectedNewEthernetSwitches;
      return this;
    }
    
    public Builder selectedKvms(List<DiscoveredKvmTarget> selectedKvms)
    {
      this.m_selectedKvms = selectedKvms;	
      return this;
    }
    public Builder selectedNewKvms(List<DiscoveredKvmTarget> selectedNewKvms)
    {
      this.m_selectedNewKvms = selectedNewKvms;	
      return this;
    }    
    
    public Builder selectedPdus(List<DiscoveredPduSiTarget> selectedPdus)
    {
      this.m_selectedPdus = selectedPdus;
      return this;
    }
    public Builder selectedNewPdus(List<DiscoveredPduSiTarget> selectedNewPdus)
    {
      this.m_selectedNewPdus = selectedNewPdus;
      return this;
    }    
    /**
     * The parameter name differs, but the value lands in m_selectedComputeNodes, which
     * getSelectedComputeNodes() later returns.
     */
    public Builder selectedComputeNodes(List<DiscoveredComputeNodeTarget> computeNodeTargets) 
    {
      this.m_selectedComputeNodes = computeNodeTargets;
      return this;
    }



    public Builder selectedCompNodesToBePromoted(List<DiscoveredComputeNodeTarget> selectedCompNodesToBePromoted) 
    {
      this.m_selectedCompNodesToBePromoted = selectedCompNodesToBePromoted;
      return this;
    }

    public Builder discoveredRackTargets(List<DiscoveredRackTarget> rackTargets) 
    {
      this.m_rackTargets = rackTargets;
      return this;
    }
    /**
     * The map is stored by reference. Credentials added to it later are seen by the built object.
     */
    public Builder agentCredMap(HashMap<String,AgentInfo> agentCredentialMap)
    {
      this.m_agentCredentialMap =  agentCredentialMap;
      return this;
    }	
    
    /**
     * The four flag methods and the two that follow use a "set" prefix, unlike the other builder
     * methods, but they chain the same way by returning this.
     */
    public Builder setSelectSNMPSubscription(boolean selectSNMPSubscription)
    {
      this.m_selectSNMPSubscription = selectSNMPSubscription;
      return this;
    }
    
    public Builder setSetupASRSubscription(boolean setupASRSubscription)
    {
      this.m_setupASRSubscription = setupASRSubscription;
      return this;
    }
    
    public Builder setSelectComputeNodeSNMPSubscription(boolean selectComputeNodeSNMPSubscription)
    {
      this.m_selectComputeNodeSNMPSubscription = selectComputeNodeSNMPSubscription;
      return this;
    }
    public Builder setSetupComputeNodeASRSubscription(boolean setupComputeNodeASRSubscription)
    {
      this.m_setupComputeNodeASRSubscription = setupComputeNodeASRSubscription;
      return this;
    }  
    
    public Builder setTargetPropertiesBean(TargetPropertiesBean targetPropertiesBean)
    {
      this.m_targetPropertiesBean = targetPropertiesBean;
      return this;
    }
    public Builder setPrereqInputs(PrereqInputs prereqInputs)
    {
      this.m_prereqInputs = prereqInputs;
      return this;
    }
    
    
    public Builder discoveredExaScaleNotAssoc(DiscoveredExaScaleTarget  discoveredExaScaleNotAssoc)
    {
      this.m_discoveredExaScaleNotAssoc = discoveredExaScaleNotAssoc;
      return this;
    } 
    
    /**
     * No validation is done; missing values stay null. Each call creates a new object, but objects
     * built from the same builder share its list and map instances.
     */
    public  DbmDiscoveryInputParams build()
    {
      // This argument order must match the private constructor's parameter order exactly (see the
      // note there on same-typed neighbours).
      DbmDiscoveryInputParams dbDiscInput = new DbmDiscoveryInputParams(m_locale, m_msgBundle,
          m_discDbmTarget, m_discGridTarget, m_selectedExaScale, m_selectedCells, m_selectedNewCells, m_selectedIbSwitches, m_selectedNewIbSwitches, 
          m_selectedEthernetSwitches,m_selectedNewEthernetSwitches,m_selectedKvms,m_selectedNewKvms,m_selectedPdus,m_selectedNewPdus,
          m_selectedComputeNodes,m_selectedCompNodesToBePromoted,m_agentCredentialMap, m_rackTargets,
          m_selectSNMPSubscription, m_setupASRSubscription, m_selectComputeNodeSNMPSubscription,
          m_setupComputeNodeASRSubscription,m_targetPropertiesBean, m_prereqInputs, m_discoveredExaScaleNotAssoc);
      return (dbDiscInput);
    }

  }

}
