package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.HashGenerator;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.runbooks.util.RunbookVersionUtil;

/**
 * This is the model object which is the output of exporting.
 */
@JsonPropertyOrder( { "displayName", "contextType", "description", "createdBy", // Run+time info
    "timeCreated", "variables", "displayMetadata", // Value metadata
    "stepsMetadata", "steps", // step metadata, steps including input properties and default responses
    "recommendationMetadata", "minRunbookInternalVersion", "runbookInternalVersion", // Version, check sum and validation
    "minOmsVersion", "omsVersion", "source", "checksum", "elementsExcludedFromChecksum" })
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExportedRunbook
{

  // Declared but not read anywhere in this class.
  private static final String CURRENT_EXPORT_FORMAT_VERSION = "1.0";

  ////////////// Run-time Information //////////////
  private String                 displayName;
  private String                 contextType;
  private String                 description;

  private String                 createdBy;

  private String                                      timeCreated;

  ////////////// Runbook Value Matadata //////////////
  private LinkedHashMap<String, RunbookVariable>      variables;

  private DisplayMetadata                             displayMetadata;

  ////////////// Step Metadata //////////////
  private StepsMetadata                               stepsMetadata;

  private List<StepInput>                             steps;

  ////////////// Miscellaneous //////////////
  private RecommendationMetadata                      recommendationMetadata;

  ////////////// Validation and checksum //////////////
  private Integer                                     minRunbookInternalVersion;

  private Integer                                     runbookInternalVersion;
  private String                                      minOmsVersion;
  private String                                      omsVersion;
  private String                                      checksum;
  private String                                      source;

  // Names of top level JSON keys that getChecksum removes before hashing; when null, no key is
  // removed, though the stored checksum itself is never hashed.
  private List<String>                                elementsExcludedFromChecksum;                      // list of component names excluded from check sum generation

  public ExportedRunbook()
  {

  }

  public ExportedRunbook( final Runbook runbook )
  {

    if (runbook != null)
    {
      // Metadata
      this.setDisplayName(runbook.getDisplayName());
      this.setContextType(runbook.getContextType());
      this.setDescription(runbook.getDescription());

      this.setTimeCreated(DateUtil.format(runbook.getCreationDate()));
      this.setCreatedBy(runbook.getCreatedBy());

      boolean isOOB = false;
      // The object under construction is the one tested, not the source runbook, so the flag is
      // true only when a subclass is being built.
      if (this instanceof OOBRunbook)
      {
        isOOB = true;
      }

      // OOB runbooks keep their variables as they are; other runbooks export copies of them
      if (isOOB)
      {
        // The OOB branch shares the source map, so later changes to either side are visible in
        // both; the else branch builds fresh copies.
        this.setVariables(runbook.getRunbookVariables());
      }
      else if (runbook.getRunbookVariables() != null && !runbook.getRunbookVariables().isEmpty())
      {
        final LinkedHashMap<String, RunbookVariable> variablesToCopy = new LinkedHashMap<String, RunbookVariable>();
        for (final String variableName : runbook.getRunbookVariables().keySet())
        {
          variablesToCopy.put(variableName, new RunbookVariable(runbook.getRunbookVariables().get(variableName), false));
        }
        this.setVariables(variablesToCopy);
      }
      this.setDisplayMetadata(runbook.getDisplayMetadata());

      this.setStepsMetadata(runbook.getStepsMetadata());

      // An empty or null step list is exported as null, not as an empty list, and so disappears
      // from null excluding JSON.
      List<StepInput> stepsToCopy = null;

      if (runbook.getSteps() != null && runbook.getSteps().isEmpty() == false)
      {
        stepsToCopy = new ArrayList<StepInput>();
        for (final Step step : runbook.getSteps())
        {
          stepsToCopy.add(new StepInput(step, isOOB));
        }
      }

      this.setSteps(stepsToCopy);

      this.setRecommendationMetadata(runbook.getRecommendationMetadata());

      // Version fields describe the exporting server, not the runbook source.
      this.setMinRunbookInternalVersion(RunbookVersionUtil.getTopLevelMinInternalVersion());
      this.setRunbookInternalVersion(RunbookVersionUtil.getInternalVersion());
      this.setMinOmsVersion(RunbookVersionUtil.getTopLevelMinOmsVersion());
      this.setOmsVersion(RunbookVersionUtil.getOmsVersion());
      this.setSource(runbook.getSupplierSource());
    }
  }

  /**
   * @return the displayName
   */
  public String getDisplayName()
  {
    return displayName;
  }

  /**
   * @param displayName the displayName to set
   */
  public void setDisplayName( String displayName )
  {
    this.displayName = displayName;
  }

  /**
   * @return the contextType
   */
  public String getContextType()
  {
    return contextType;
  }

  /**
   * @param contextType the contextType to set
   */
  public void setContextType( String contextType )
  {
    this.contextType = contextType;
  }

  /**
   * @return the description
   */
  public String getDescription()
  {
    return description;
  }

  /**
   * @param description the description to set
   */
  public void setDescription( String description )
  {
    this.description = description;
  }

  public String getTimeCreated()
  {
    return timeCreated;
  }

  public void setTimeCreated( String timeCreated )
  {
    this.timeCreated = timeCreated;
  }

  /**
   * @return the createdBy
   */
  public String getCreatedBy()
  {
    return createdBy;
  }

  /**
   * @param createdBy the createdBy to set
   */
  public void setCreatedBy( String createdBy )
  {
    this.createdBy = createdBy;
  }

  /**
   * @return the variables
   */
  public LinkedHashMap<String, RunbookVariable> getVariables()
  {
    return variables;
  }

  /**
   * @param runbookVariables the variables to set
   */
  public void setVariables( LinkedHashMap<String, RunbookVariable> runbookVariables )
  {
    this.variables = runbookVariables;
  }

  /**
   * @return the displayMetadata
   */
  public DisplayMetadata getDisplayMetadata()
  {
    return displayMetadata;
  }

  /**
   * @param displayMetadata the displayMetadata to set
   */
  public void setDisplayMetadata( DisplayMetadata displayMetadata )
  {
    this.displayMetadata = displayMetadata;
  }

  /**
   * @return the stepsMetadata
   */
  public StepsMetadata getStepsMetadata()
  {
    return stepsMetadata;
  }

  /**
   * @param stepsMetadata the stepsMetadata to set
   */
  public void setStepsMetadata( StepsMetadata stepsMetadata )
  {
    this.stepsMetadata = stepsMetadata;
  }

  /**
   * @return the steps
   */
  public List<StepInput> getSteps()
  {
    return steps;
  }

  /**
   * @param steps the steps to set
   */
  public void setSteps( List<StepInput> steps )
  {
    this.steps = steps;
  }

  /**
   * @return the recommendationMetadata
   */
  public RecommendationMetadata getRecommendationMetadata()
  {
    return recommendationMetadata;
  }

  /**
   * @param recommendationMetadata the recommendationMetadata to set
   */
  public void setRecommendationMetadata( RecommendationMetadata recommendationMetadata )
  {
    this.recommendationMetadata = recommendationMetadata;
  }

  /**
   * @return the minRunbookInternalVersion
   */
  public Integer getMinRunbookInternalVersion()
  {
    return minRunbookInternalVersion;
  }

  /**
   * @param minRunbookInternalVersion the minRunbookInternalVersion to set
   */
  public void setMinRunbookInternalVersion( Integer minRunbookInternalVersion )
  {
    this.minRunbookInternalVersion = minRunbookInternalVersion;
  }

  /**
   * @return the runbookInternalVersion
   */
  public Integer getRunbookInternalVersion()
  {
    return runbookInternalVersion;
  }

  /**
   * @param runbookInternalVersion the runbookInternalVersion to set
   */
  public void setRunbookInternalVersion( Integer runbookInternalVersion )
  {
    this.runbookInternalVersion = runbookInternalVersion;
  }

  /**
   * @return the minOmsVersion
   */
  public String getMinOmsVersion()
  {
    return minOmsVersion;
  }

  /**
   * @param minOmsVersion the minOmsVersion to set
   */
  public void setMinOmsVersion( String minOmsVersion )
  {
    this.minOmsVersion = minOmsVersion;
  }

  /**
   * @return the omsVersion
   */
  public String getOmsVersion()
  {
    return omsVersion;
  }

  /**
   * @param omsVersion the omsVersion to set
   */
  public void setOmsVersion( String omsVersion )
  {
    this.omsVersion = omsVersion;
  }

  /**
   * @return the checksum
   */
  public String getChecksum()
  {
    return checksum;
  }

  /**
   * @param checksum the checksum to set
   */
  public void setChecksum( String checksum )
  {
    this.checksum = checksum;
  }

  /**
   * @return the source
   */
  public String getSource()
  {
    return source;
  }

  /**
   * @param source the source to set
   */
  public void setSource( String source )
  {
    this.source = source;
  }

  /**
   * @return the elementsExcludedFromChecksum
   */
  public List<String> getElementsExcludedFromChecksum()
  {
    return elementsExcludedFromChecksum;
  }

  /**
   * @param elementsExcludedFromChecksum the elementsExcludedFromChecksum to set
   */
  public void setElementsExcludedFromChecksum( List<String> elementsExcludedFromChecksum )
  {
    this.elementsExcludedFromChecksum = elementsExcludedFromChecksum;
  }

  // Fields that may differ between exports of the same runbook without changing its content;
  // changing this list changes every computed checksum.
  private static final List<String> elementsToExcludeFromChecksum = Arrays.asList("checksum", "displayName", "description", "runbookInternalVersion",
      "omsVersion");

  /**
   * @return the elements to exclude from the check sum
   */
  public static List<String> getElementsToExcludeFromChecksum()
  {
    // Returns a copy so callers cannot modify the shared list.
    return new ArrayList<String>(elementsToExcludeFromChecksum);
  }

  /**
   * Generates checksum from the given object. It generates the json from the object and uses the json to calculate a hash
   * 
   * @param exportedRunbook
   * @return the checksum
   */
  public static String getChecksum( ExportedRunbook exportedRunbook )
  {
    String checksum = null;
    if (exportedRunbook != null)
    {
      final String existingChecksum = exportedRunbook.getChecksum();
      exportedRunbook.setChecksum(null);
      String jsonForChecksum = null;
      try
      {
        final String defaultJson = StringUtil.convertToJsonByExcludingNulls(exportedRunbook);

        // Reparsing into a LinkedHashMap keeps the JsonPropertyOrder key order, which the hash
        // depends on.
        LinkedHashMap<String, Object> exportJsonMap = (LinkedHashMap<String, Object>) StringUtil.getGenericFromJson(defaultJson,
            new TypeReference<LinkedHashMap<String, Object>>()
            {
            });

        if (exportedRunbook.getElementsExcludedFromChecksum() != null)
        {
          for (final String elementExcludedFromChecksum : exportedRunbook.getElementsExcludedFromChecksum())
          {
            // Only top level keys are removed, so a nested field with the same name still
            // contributes to the hash.
            exportJsonMap.remove(elementExcludedFromChecksum);
          }
        }

        jsonForChecksum = StringUtil.convertToJsonByExcludingNulls(exportJsonMap);

        checksum = HashGenerator.generateHexHash(jsonForChecksum, HashGenerator.DigestAlgorithm.MD5);
      }
      catch (Exception e)
      {
        // jsonForChecksum is null in this message if the failure happened before the reduced JSON
        // was built.
        throw new RuntimeException("Failed to compute checksum: json=" + jsonForChecksum, e);
      }
      finally
      {
        // always restore the original checksum no matter what
        exportedRunbook.setChecksum(existingChecksum);
      }
    }
    return checksum;
  }
}
