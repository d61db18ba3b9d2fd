package oracle.sysman.emgc.provision.ui.model.search.table;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

public class UserListMapDataObject extends MapDataObject
{
    // -------------------------------------------------------
    // Static variables
    // -------------------------------------------------------
    private static final String   LOCALIZE_KEY                                  = "localize";
    private static final String   FIELDS_KEY                                    = "fields";

    private final String          MASKED_SECRET_STRING_UI_REPRESENTATION        = "******";

    // ----------------Constructors--------------------------------

    /**
     * Constructor
     */
    public UserListMapDataObject(PropertySetter map, MessageLocalizer messageLocalizer)throws LocalizedException
    {
    	super(map, messageLocalizer);
    }

    public UserListMapDataObject(UserListMapDataObject other)
    {
        super(other);
    }

    // ---------------- DataObject interface ----------------
    public Object clone()
    {
        return new UserListMapDataObject(this);
    }

    @Override
    public void assertValidFormValues() throws LocalizedException
    {
        super.assertValidFormValues();
        BaseField fieldPassword = null;
        BaseField fieldConfPassword = null;
        BaseField field = null;
        Map userListFields = getPropSetterFields();

		//Constraints for name and group values
		String nameGrpRegex = "[_a-zA-Z]+[_\\-\\.a-zA-Z0-9]*";
		Pattern unameGrpPattern = Pattern.compile(nameGrpRegex);

		field = (BaseField)userListFields.get(
											"NAME_UserName");
		checkValidity(field);
		String value = field.getAsString();
		Matcher nameMatcher = unameGrpPattern.matcher(value);
		// The whole value must match, not just a prefix: find() alone would accept "bob!" because
		// "bob" matches, so the matched text is compared with the full value. A value starting
		// with a digit or dash fails.
		if (nameMatcher.find() && nameMatcher.group().equals(value)) {
			field = (BaseField)userListFields.get(
					"NAME_UserGroup");
			checkValidity(field);
			value = field.getAsString();
			Matcher grpMatcher = unameGrpPattern.matcher(value);
			if (grpMatcher.find() && grpMatcher.group().equals(value)) {
		//Constraints for Passwords values -- we just need to skip if you didn't touch the passwords (i.e., for pages where passwords were already set/set to moid repr)
				fieldPassword = (BaseField)userListFields.get("NAME_UserPassword");
				checkValidity(fieldPassword);
				fieldConfPassword = (BaseField)userListFields.get("NAME_UserPasswordConfirm");
				checkValidity(fieldConfPassword);
				// The confirm field is read into passWord and the main field into passWordConfirm;
				// the checks below are symmetric, so the swap does not change the outcome.
				String passWord = fieldConfPassword.getAsString();
				String passWordConfirm = fieldPassword.getAsString();
				// Both fields still showing the mask means the user left the stored password
				// untouched, so no password check is done.
				if (!(passWord.equals(MASKED_SECRET_STRING_UI_REPRESENTATION) && passWordConfirm.equals(MASKED_SECRET_STRING_UI_REPRESENTATION))) {
					// Only one field changed: the other still holds the mask, which must not be
					// taken as a typed password.
					if (passWord.equals(MASKED_SECRET_STRING_UI_REPRESENTATION) || passWordConfirm.equals(MASKED_SECRET_STRING_UI_REPRESENTATION)){
						//At least one text box is empty/wrong, so empty both out so someone doesnt get confused and rethinks the last secret value set in the field is what we have stored.
						fieldConfPassword.setFromString("");
						fieldPassword.setFromString("");
						throw new LocalizedException(SrchTblRsrc.ERR_USER_MUST_SPECIFY_NEW_PASSWRD_FOR_BOTH_FIELDS);
					}
					if(!(fieldConfPassword.getAsString().equals(fieldPassword.getAsString()))){
						//Passwords dont match, raise an error;
						fieldConfPassword.setFromString("");
						fieldPassword.setFromString("");
						throw new LocalizedException(SrchTblRsrc.ERR_USER_PASSWORDS_DO_NOT_MATCH);
					}
				}
			}
			else {
				throw new LocalizedException(SrchTblRsrc.ERR_USER_GROUP_INVALID_FORMAT);
			}
		}
		else {
			throw new LocalizedException(SrchTblRsrc.ERR_USER_NAME_INVALID_FORMAT);
		}
	}

    /**
     * Throws for a missing field (lookup key absent) and for a value that is null or only
     * whitespace; callers rely on getAsString() being non-null afterwards.
     */
    private void checkValidity(BaseField field) throws LocalizedException {
    	//A null key value is a system error
		if (null == field) {
			throw new LocalizedException(
					SrchTblRsrc.ERR_ADAPTER_FIELD_KEY_NULL);//SYS ERROR
		}

		// A null or empty value is a user error
		if (null == field.getAsString() ||  field.getAsString().trim().equals("")) {
			throw new LocalizedException(SrchTblRsrc.ERR_ADAPTER_VALUE_NULL);//USER ERROR
		}

    }

}
