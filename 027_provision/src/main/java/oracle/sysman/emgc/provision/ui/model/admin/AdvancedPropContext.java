/*
 * Backs the form page that edits the advanced properties of a default image. The constructor wraps
 * a DefaultImageData, setParameter routes each submitted form field to the matching setter on it,
 * and selectValue hands that same object to the page under DATA_OBJ_KEY while deferring every
 * other key to the base page context. Copies made by the copy constructor or by clone share one
 * DefaultImageData instance, so a field set through any copy is seen by all of them.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Page context for editing the advanced image properties
 */
public class AdvancedPropContext
  extends AbstractPageContext
{
  /**
   * The function name of the property form
   */
  private static final String PROPERTY_FORM_NAME = "propertyForm";

  /**
   * Key under which selectValue returns the whole DefaultImageData object rather than a single
   * field value.
   */
  private static final String DATA_OBJ_KEY = "DefImageData";
  /**
   * Keys used by the property form UIActions and DataObjects
   */
  public static final String NFS_KEY            = "NfsName";
  public static final String INITTAB_KEY        = "InittabName";
  public static final String DISK_KEY           = "DiskName";
  public static final String POSTSECTION_KEY    = "PostsectionName";
  public static final String ORACLEHOMEPATH_KEY = "OracleHomePathName";
  public static final String SELINUX_KEY        = "SelinuxName";

  public static final String FIREWALL_KEY       = "FirewallName";
  public static final String SYSCTL_KEY         = "SysctlName";
  public static final String NTP_KEY            = "NtpName";
  public static final String NIS_KEY            = "NisName";
  public static final String BOOTPROP_KEY       = "BootPropName";

  public static final String AGTINSUSR_KEY      = "AgtInsUsrName";
  public static final String AGTINSGRP_KEY      = "AgtInsGrpName";
  public static final String AGTINSLOC_KEY      = "AgtInsLocName";
  public static final String AGTINSRPMPATH_KEY  = "AgtInsRPMPathName";
  public static final String ENABLESUDO_KEY     = "EnableSudoName";

  private DefaultImageData _propData;

  /**
   * The purpose string selects the view type: exactly "add" gives ADD and any other value gives
   * EDIT. The page title is always the edit-advanced-properties label, and the buttons are OK and
   * Cancel, which lead back to callingPage.
   */
  public AdvancedPropContext( CallingPage callingPage, DefaultImageData propData, String purpose )
  {
    super( PROPERTY_FORM_NAME,
           (purpose.equals("add") ? CreateEditViewType.ADD : CreateEditViewType.EDIT),
           AdminModelRsrc.LBL_EDIT_ADV_PROPS_PAGE,
           AbstractPageButton.getOkCancelButtons( callingPage ) );

    _propData = propData;
  }

  public AdvancedPropContext( AdvancedPropContext other )
  {
    super( other );
    // Assigns the reference rather than a copy, so this context and other edit the same property
    // data.
    _propData = other._propData;      
  }

  public DefaultImageData getPropertyData()
  {
    return( _propData );
  }

  @Override
  public final Object clone()
  {
    return( new AdvancedPropContext( this ) );
  }

  @Override
  public String getPage()
  {
    // The path is the console root held by the base class followed by the fixed advanced-property
    // page; for example, a root of /em gives /em/provision/admin/advancedProperty.
    return( _consolePath + "/" + "provision/admin/advancedProperty" );
  }

  /**
   * Set the passed parameter into the property data
   * @param key The parameter key.
   * @param value The parameter value.
   * @param locale The current locale.
   */
  @Override
  public void setParameter( String key, String value, Locale locale )
    throws LocalizedException
  {
    // Each fixed key maps to exactly one setter on the property data. Keys beginning with NAME_
    // are passed on to the data object's own setParameter with the locale, and any other key is
    // ignored without error.
    if(NFS_KEY.equals(key)) // NfsName
    {
      _propData.setNfs(value);
    }
    else if(SELINUX_KEY.equals(key)) // SelinuxName
    {
      _propData.setSelinux(value);
    }
    else if(ORACLEHOMEPATH_KEY.equals(key)) // OracleHomePathName
    {
      _propData.setOracleHomePath(value);
    }
    else if(POSTSECTION_KEY.equals(key)) // PostsectionName
    {
      _propData.setPostsection(value);
    }
    else if(INITTAB_KEY.equals(key)) // InittabName
    {
      _propData.setInittab(value);
    }
    else if(DISK_KEY.equals(key)) // DiskName
    {
      _propData.setDisk(value);
    }
    else if(FIREWALL_KEY.equals(key)) // FirewallName
    {
      _propData.setFirewall(value);
    }
    else if(SYSCTL_KEY.equals(key)) // SysctlName
    {
      _propData.setSysctl(value);
    }
    else if(NTP_KEY.equals(key)) //NtpName
    {
      _propData.setNtp(value);
    }
    else if(NIS_KEY.equals(key)) //NisName
    {
      _propData.setNis(value);
    }
    else if(BOOTPROP_KEY.equals(key)) //BootPropName
    {
      _propData.setBootProp(value);
    }
    else if(AGTINSRPMPATH_KEY.equals(key))
    {
      _propData.setAgentInstallRPMPath(value);
    }
    else if(AGTINSLOC_KEY.equals(key))
    {
      _propData.setAgentInstallLoc(value);
    }
    else if(AGTINSGRP_KEY.equals(key))
    {
      _propData.setAgentInstallGroup(value);
    }
    else if(AGTINSUSR_KEY.equals(key))
    {
      _propData.setAgentInstallUser(value);
    }
    else if(ENABLESUDO_KEY.equals(key))
    {
      _propData.setEnableSudo(value);
    }
    else if(key.startsWith("NAME_"))
    {
      // None of the fixed keys above starts with NAME_, so checking this prefix last never hides
      // one of them.
      _propData.setParameter(key, value, locale);
    }
  }

  @Override
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    rc.getLocaleContext().getLocale();

    try
    {
      if( DATA_OBJ_KEY.equals( key ) )
      {
        result = _propData;
      }
      else
      {
        // Keys other than DATA_OBJ_KEY are resolved by the base page context, which supplies the
        // page-level values.
        result = super.selectValue( rc, key );
      }
    }
    catch( Exception err )
    {
      // Any exception raised during the lookup is written to the rendering context's error log,
      // and the method then returns null instead of throwing.
      rc.getErrorLog().logError( err );
    }
    return( result );
  }
}
