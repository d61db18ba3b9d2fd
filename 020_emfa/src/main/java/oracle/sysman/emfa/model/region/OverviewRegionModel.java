/*
 * Region model for an overview region that loads no data and only keeps the target name and type
 * it is given, so initializeData does nothing.
 */
package oracle.sysman.emfa.model.region;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;

public class OverviewRegionModel extends EMASObject
{
    public static final String BEAN_NAME = "pageFlowScope.OverviewRegionModel";
    
    private String   m_targetName;
    private String   m_targetType;
    
    @Override
    @PostConstruct
    public void initializeData()
    {
        // no-op
    }
    
    /**
     * The getters return exactly what these setters stored in this class's own fields, and null
     * until a value is set.
     */
    @Override
    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

    @Override
    public String getTargetName()
    {
        return m_targetName;
    }
    

   @Override
   public void setTargetType(String targetType)
   {
       m_targetType = targetType;
   }

   @Override
   public String getTargetType()
   {
       return m_targetType;
   }

}
