/*
 * Defines the fixed set of view options for filtering the provisioning target list: a default
 * option plus one per target status. Each option is also a DataObject, so the UI reads its label
 * and value through selectValue. The ALL array backs both the shared option list and lookup by
 * resource key.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvisionTargetViewOptionType extends Enumerated implements DataObject
{     
    /**
     * Code 0 uses a view-specific label, while codes 1 to 4 reuse the label keys of the matching
     * target statuses.
     */
    public static final ProvisionTargetViewOptionType DEFAULT = new ProvisionTargetViewOptionType(0,
                                                                                                 HardwareModelRsrc.VIEW_AVAILABLE_HARDWARE_SERVERS);

    public static final ProvisionTargetViewOptionType INITIAL = new ProvisionTargetViewOptionType(1,
                                                                                                  ProvisionTargetStatusType.INITIAL.getKey());

    public static final ProvisionTargetViewOptionType INPROGRESS = new ProvisionTargetViewOptionType(2,
                                                                                                   ProvisionTargetStatusType.INPROGRESS.getKey());

    public static final ProvisionTargetViewOptionType PROVISIONED = new ProvisionTargetViewOptionType(3,
                                                                                                    ProvisionTargetStatusType.PROVISIONED.getKey());

    public static final ProvisionTargetViewOptionType ERROR = new ProvisionTargetViewOptionType(4,
                                                                                                ProvisionTargetStatusType.ERROR.getKey());

    private static final String TEXT_KEY = "text";

    private static final String VALUE_KEY = "value";

    /**
     * Static fields initialize in textual order, so this array must stay below the five constants
     * or it would hold nulls; its order sets the order of the option list.
     */
    private static final ProvisionTargetViewOptionType ALL[] =
    { DEFAULT, INITIAL, INPROGRESS, PROVISIONED, ERROR };

    /**
     * Built once from ALL and shared by every caller of getAllOptions, so it must also stay below
     * ALL.
     */
    private static final DataObjectList OPTION_LIST = new ArrayDataSet(ALL);

    /** @return {@link DataObjectList} of all options */
    public static DataObjectList getAllOptions()
    {
        return OPTION_LIST;
    }

    /** @return the default option */
    public static ProvisionTargetViewOptionType getDefault()
    {
        return DEFAULT;
    }

    /**
     * 
     * @param key resource key of the option
     * @return ProvisionTargetViewOptionType
     */
    public static ProvisionTargetViewOptionType fromRsrcKey(final String key)
    {
        // The cast holds because ALL contains only instances of this class.
        return (ProvisionTargetViewOptionType) Enumerated.fromRsrcKey(ALL, key);
    }

    /**
     * An individual option. Used by {@link #OPTION_LIST}.
     * 
     * @param code Numeric code of the option.
     * @param optionLabel {@link ResourceKey}
     */
    private ProvisionTargetViewOptionType(final int code, final ResourceKey optionLabel)
    {
        // The constructor is private, so the five constants above are the only instances.
        super(code, optionLabel);
    }

    /**
     * {@inheritDoc}
     * 
     * @see oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext,
     *      java.lang.Object)
     */
    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Locale locale = rc.getLocaleContext().getLocale();

        Object result = null;
        try
        {
            if (TEXT_KEY.equals(key))
            {
                // "text" yields the label localized for the rendering context's locale, and
                // "value" yields the option's resource key as a string.
                result = super.toString(locale);
            }
            else if (VALUE_KEY.equals(key))
            {
                result = super.getKey().toString();
            }
        }
        catch (Exception err)
        {
            // An exception is logged to the rendering context, not thrown, and the result stays
            // null, as it does for any unknown key.
            rc.getErrorLog().logError(err);
        }
        return result;
    }
}
