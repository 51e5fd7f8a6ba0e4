/*
 * Builds the SQL statements for the bindings table as strings with ? placeholders, and each method
 * assembles a new StringBuffer on every call. BindingDatabase binds arguments by position, so each
 * argument array must follow the placeholder order its method produces. Every statement goes to
 * DebugLog.logTagged under the tag QUERY before it is returned, and that method's body is empty.
 */
package unnamed;

/**
 * Hilfsklasse zur Erstellung der SQLite Queries für die Kontaktbindungen.
 * 
 *
 */
public class BindingQueries {
	
	/**
	 * Query für das Einfügen einer neuen Kontaktbindung in die app interne SQLite Datenbank.
	 * 
	 * @return SQL Statement.
	 */
	public static String queryInsertContactBinding() {
		// Takes five placeholders, bound in column order: lookup_key, contact_id, facebook_user,
		// facebook_id, facebook_name. contact_id is passed as a string, for example "42".
		StringBuffer queryInsert = new StringBuffer();
		// The spaces at the end and start of the fragments produce a double space, which SQLite
		// accepts.
		queryInsert.append("INSERT ");
		queryInsert.append(" INTO ");				queryInsert.append("bindings");
		queryInsert.append("(");					queryInsert.append("lookup_key");
		queryInsert.append(","); 					queryInsert.append("contact_id");
		queryInsert.append(","); 					queryInsert.append("facebook_user");
		queryInsert.append(","); 					queryInsert.append("facebook_id");
		queryInsert.append(","); 					queryInsert.append("facebook_name");
		queryInsert.append(")"); 
		queryInsert.append(" VALUES ");
		queryInsert.append("(?,?,?,?,?)");
		DebugLog.logTagged("QUERY", "queryInsertContactBinding:\n"+queryInsert.toString());

		return queryInsert.toString();
	}
	
	/**
	 * Query für das aktualisieren einer Kontaktbindung in der app internen SQLite Datenbank.
	 * 
	 * @return SQL Statement.
	 */
	public static String queryUpdateContactBinding() {
		// Takes three placeholders: the new facebook_id, the new facebook_name, then the row's
		// _id. lookup_key, contact_id and facebook_user stay unchanged.
		StringBuffer queryUpdate = new StringBuffer();
		queryUpdate.append("UPDATE "); 				queryUpdate.append("bindings");
		queryUpdate.append(" SET "); 				queryUpdate.append("facebook_id");				queryUpdate.append("=?");
		queryUpdate.append(","); 					queryUpdate.append("facebook_name");			queryUpdate.append("=?");
		queryUpdate.append(" WHERE "); 				queryUpdate.append("_id");						queryUpdate.append("=?");
		DebugLog.logTagged("QUERY", "queryUpdateContactBinding:\n"+queryUpdate.toString());

		return queryUpdate.toString();
	}

	/**
	 * Query für das löschen einer Kontaktbindung in der app internen SQLite Datenbank.
	 * 
	 * @return SQL Statement.
	 */
	public static String queryRemoveContactBinding(boolean deleteSingle) {
		// With deleteSingle false, only facebook_user is matched, so one argument deletes all of
		// that user's rows. With true, the result is "DELETE  FROM bindings WHERE facebook_user=?
		// AND lookup_key=?", bound with the user first and the lookup key second.
		StringBuffer queryDelete = new StringBuffer();
		queryDelete.append("DELETE ");
		queryDelete.append(" FROM "); 				queryDelete.append("bindings");	
		queryDelete.append(" WHERE "); 				queryDelete.append("facebook_user");				queryDelete.append("=?");

		if(deleteSingle) {
			queryDelete.append(" AND ");
			queryDelete.append("lookup_key");				queryDelete.append("=?");
		}

		DebugLog.logTagged("QUERY", "queryRemoveContactBinding:\n"+queryDelete.toString());

		return queryDelete.toString();
	}
	
	/**
	 * Returns facebook_id and facebook_name; arguments are bound with the facebook user first and
	 * the lookup key second.
	 */
	public static String queryGetFacebookIdForContact() {
		StringBuffer queryFacebookIdForContact = new StringBuffer();
		queryFacebookIdForContact.append("SELECT ");
		queryFacebookIdForContact.append("facebook_id");    queryFacebookIdForContact.append(","); queryFacebookIdForContact.append("facebook_name");
		queryFacebookIdForContact.append(" FROM "); 		queryFacebookIdForContact.append("bindings");	
		queryFacebookIdForContact.append(" WHERE "); 		queryFacebookIdForContact.append("facebook_user");	queryFacebookIdForContact.append("=?");
		queryFacebookIdForContact.append(" AND "); 			queryFacebookIdForContact.append("lookup_key");		queryFacebookIdForContact.append("=?"); 

		DebugLog.logTagged("QUERY", "queryGetFacebookIdForContact:\n"+queryFacebookIdForContact.toString());

		return queryFacebookIdForContact.toString();
	}

	/**
	 * Query zum auslesen der Kontaktbindungen eines bestimmten Facebook-Benutzers.
	 * 
	 * @return SQL Statement.
	 */
	public static String queryGetContactBindingsForFacebookUser(boolean applyFilter) {

		// Selects _id, lookup_key, contact_id, facebook_id and facebook_name; BindingDatabase
		// reads these columns by name.
		StringBuffer queryGetContacts = new StringBuffer();
		queryGetContacts.append("SELECT ");
		queryGetContacts.append("_id");							
		queryGetContacts.append(",");					queryGetContacts.append("lookup_key");	
		queryGetContacts.append(",");					queryGetContacts.append("contact_id");
		queryGetContacts.append(",");					queryGetContacts.append("facebook_id");
		queryGetContacts.append(",");					queryGetContacts.append("facebook_name");
        queryGetContacts.append(" FROM "); 				queryGetContacts.append("bindings");	
        queryGetContacts.append(" WHERE "); 			queryGetContacts.append("facebook_user");		queryGetContacts.append("=?");
        
        // Apply filter? Add selected binding name.
        if(applyFilter) { 
        	// LIKE matches the whole value unless the argument holds wildcards, so the filter
        	// needs its own % signs, which BindingDatabase adds. The filter is bound as the second
        	// argument, after the user.
        	queryGetContacts.append(" AND ");
	        queryGetContacts.append("facebook_name");				
	        queryGetContacts.append(" LIKE ");
	        queryGetContacts.append("?");
        }
        
        DebugLog.logTagged("QUERY", "queryGetContactBindingsForFacebookUserCursor:\n"+queryGetContacts.toString());
        
        return queryGetContacts.toString();
	}

	/**
	 * Query zum auslesen der Bindung eines Kontakts für einen bestimmten Facebook-Benutzer.
	 * 
	 * @return SQL Statement.
	 */
	public static String queryGetBindingInfoForContact() {
		// SELECT * returns every column, including the _id that saveBinding reads to choose
		// between update and insert.
		StringBuffer queryBindingInfo = new StringBuffer();
		queryBindingInfo.append("SELECT ");
		queryBindingInfo.append(" * ");
		queryBindingInfo.append(" FROM "); 			queryBindingInfo.append("bindings");
		queryBindingInfo.append(" WHERE "); 		queryBindingInfo.append("facebook_user");		queryBindingInfo.append("=?");
		queryBindingInfo.append(" AND "); 			queryBindingInfo.append("lookup_key");			queryBindingInfo.append("=?");

		DebugLog.logTagged("QUERY", "queryGetBindingInfoForContact:\n"+queryBindingInfo.toString());

		return queryBindingInfo.toString();
	}

}
