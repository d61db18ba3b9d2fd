package oracle.sysman.emgc.provision.component.spi;

/** Null translation to English.
  * @deprecated
**/
@Deprecated
public class CompSpiProperties_en extends CompSpiProperties
{
}
