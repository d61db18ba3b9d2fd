/*
 * Holds what a product mapping says about one lifecycle action: the mapping row, the handler class
 * and method, whether the handler is static, and the ordered parameters to pass.
 * getInstanceFromJaxbObject builds it from a JAXB action section. It copies the handler details,
 * turns each simple parameter into a SimpleParam and each map value into a MapParam keyed by entry
 * key, then sorts them all together by property order. The parameter types have private
 * constructors, so their instances come from this factory.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.MapParamsType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.MapType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.MapValue;
import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.OnActionType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.ParameterType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.ParametersType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.PropertyValueType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.SimpleParamsType;

public class TargetDiscoveryData
{
  /**
   * Set by the factory even when there is no action section. It backs the product class, version,
   * target type, meta version and software library path and revision getters.
   */
  private ProductMappingDTO prodMappingDTO;
  private String handlerClass;
  private String handlerMethod;
  /**
   * Boxed, so it stays null when no action section was mapped. IsStatic unboxes it, so call it
   * only when a section was mapped or it throws NullPointerException.
   */
  private Boolean isStatic;

  public void setIsStatic(boolean isStatic)
  {
    this.isStatic = isStatic;
  }

  public boolean IsStatic()
  {
    return isStatic;
  }

  /**
   * Null when there is no action section, and empty when the section has no parameters element.
   * Otherwise it holds simple and map parameters sorted by paramOrder.
   */
  private List<Parameter> parameters;

  private TargetDiscoveryData()
  {
  }

  /**
   * convertParam looks these up with valueOf by exact name, so the mapping XML must spell them
   * peer, parent or child in lower case. Any other spelling throws IllegalArgumentException.
   */
  public enum OveriridingNodeType
  {
    peer, parent, child
  }


  /**
   * Shared base that lets simple and map parameters be sorted in one list. compareTo orders
   * ascending by paramOrder, so orders 2, 1, 3 sort to 1, 2, 3.
   */
  public static class Parameter implements Comparable
  {
    protected int paramOrder;

    private Parameter()
    {
    }

    public void setParamOrder(int paramOrder) 
    {
      this.paramOrder = paramOrder;
    }

    public int getParamOrder()
    {
      return paramOrder;
    }

    /**
     * Casts its argument, so comparing with anything that is not a Parameter throws
     * ClassCastException.
     */
    public int compareTo(Object s)
    {
      int thisVal = this.paramOrder;
      int anotherVal = ((Parameter) s).paramOrder;
      return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
    }
  }

  public static class SimpleParam extends Parameter
  {
    private String productPropertyName;
    private String productPropertyClassName;
    private String defaultValue;
    private boolean received;
    private boolean required;
    private TargetDiscoveryData.OveriridingNodeType overridingNodeType;
    private String overridingNode;

    private SimpleParam()
    {
      super();
    }


    public String getProductPropertyName()
    {
      return productPropertyName;
    }

    public String getProductPropertyClassName()
    {
      return productPropertyClassName;
    }

    public String getDefaultValue()
    {
      return defaultValue;
    }

    public boolean isReceived()
    {
      return received;
    }

    public boolean isRequired()
    {
      return required;
    }


    public TargetDiscoveryData.OveriridingNodeType getOverridingNodeType()
    {
      return overridingNodeType;
    }

    public String getOverridingNode()
    {
      return overridingNode;
    }
  } //  end : class SimpleParam

  /**
   * A parameter made of SimpleParams keyed by entry key. The map is created on the first put, so
   * get returns null both for a missing key and before any put.
   */
  public static class MapParam extends Parameter
  {
    private Map<String, SimpleParam> map;

    private MapParam()
    {
      super();
    }

    public void setMap(Map map)
    {
      this.map = map;
    }

    public Map getMap()
    {
      return map;
    }

    public void put(String key, SimpleParam value)
    {
      if (map == null)
      {
        map = new HashMap<String, SimpleParam>();
      }
      map.put(key, value);
    }

    public SimpleParam get(String key)
    {
      if (map != null)
      {
        return map.get(key);
      }
      return null;
    }
  }  //  end : class MapParam


  public String getOvfProductVersion()
  {
    return prodMappingDTO.getProductVersion();
  }

  public String getOvfProductClass()
  {
    return prodMappingDTO.getProductClass();
  }

  public String getTargetType()
  {
    return prodMappingDTO.getTargetType();
  }

  public String getTargetMetaVer()
  {
    return prodMappingDTO.getTargetMetaVer();
  }

  public String getHandlerClass()
  {
    return handlerClass;
  }

  public String getHandlerMethod()
  {
    return handlerMethod;
  }

  public List<Parameter> getParameters()
  {
    return parameters;
  }

  public String getSwlibCompPath()
  {
    return prodMappingDTO.getSwlibInternalPath();

  }

  public String getSwlibCompRev()
  {
    return prodMappingDTO.getSwlibCompRevision();
  }

  /**
   * Adds the simple params first, then every map value from every mapParams group, each taking its
   * order from propertyOrder. The sort at the end interleaves them: simple params with orders 1
   * and 3 and a map value with order 2 come out as simple 1, map 2, simple 3.
   */
  static TargetDiscoveryData getInstanceFromJaxbObject(ProductMappingDTO prodMappingDTO, OnActionType actionMapping)
  {
    TargetDiscoveryData rtnObj = new TargetDiscoveryData();

    rtnObj.prodMappingDTO = prodMappingDTO;

    if (actionMapping != null)
    {
      rtnObj.handlerClass = actionMapping.getClassName();
      rtnObj.handlerMethod = actionMapping.getMethodName();
      rtnObj.isStatic = actionMapping.isStaticType();
      ParametersType paramsList = actionMapping.getParameters();

      rtnObj.parameters = new ArrayList<Parameter>();
      if (paramsList != null)
      {
        SimpleParamsType simpleParams = paramsList.getSimpleParams();
        if (simpleParams != null)
        {
          List<ParameterType> params = simpleParams.getSimpleParam();
          if (params != null)
          {
            for (ParameterType param : params)
            {
              SimpleParam p = convertParam(param);
              // intValue unboxes the property order, so every simple parameter in the XML must
              // carry one.
              p.paramOrder = param.getPropertyOrder().intValue();
              rtnObj.parameters.add(p);
            }
          }
        }

        List<MapParamsType> mapParams = paramsList.getMapParams();
        if (mapParams != null)
        {
          for (MapParamsType mapParam : mapParams)
          {
            List<MapValue> mapValues = mapParam.getMapParam();
            if (mapValues != null)
            {
              for (MapValue mapValue : mapValues)
              {
                MapParam m = new MapParam();
                m.paramOrder = mapValue.getPropertyOrder().intValue();
                List<MapType> mapEntry = mapValue.getEntry();
                // Entries without a key are skipped. A repeated key keeps the later entry, because
                // put overwrites.
                for (MapType mapType : mapEntry)
                {
                  if (mapType.getKey() != null)
                  {
                    m.put(mapType.getKey(), convertParam(mapType));
                  }
                }
                rtnObj.parameters.add(m);
              }
            }
          }
        }
        
        // Runs only when a parameters element exists. Collections.sort is stable, so parameters
        // with equal orders keep simple params ahead of map params, each in input order.
        Collections.sort(rtnObj.parameters);
      }
    }
    return rtnObj;
  }

  /**
   * Takes PropertyValueType so that simple parameters and map entries share one conversion.
   * Missing received or required flags become false, and an absent overriding node type stays
   * null.
   */
  private static SimpleParam convertParam(PropertyValueType param)
  {
    SimpleParam p = new SimpleParam();

    p.productPropertyName = param.getProductPropertyName();
    p.productPropertyClassName = param.getProductPropertyClassName();
    p.defaultValue = param.getDefaultValue();
    p.received = param.isIsReceived() == null ? false : param.isIsReceived().booleanValue();
    p.required = param.isIsRequired() == null ? false : param.isIsRequired().booleanValue();
    p.overridingNodeType = param.getOverridingNodeType() != null ? OveriridingNodeType.valueOf(param.getOverridingNodeType()) : null;
    p.overridingNode = param.getOverridingNode();
    return p;
  }


}
