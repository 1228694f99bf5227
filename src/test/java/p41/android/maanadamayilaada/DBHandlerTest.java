/*
 * Checks DBHandler's user table: a repeated registration is refused, login compares passwords, and
 * a password stored as plain text is rewritten in a new form on its first successful login.
 */
package p41.android.maanadamayilaada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {

	/**
	 * JUnit makes a new instance per test, so each test gets a fresh handler.
	 */
	private final DBHandler db = new DBHandler(
			RuntimeEnvironment.getApplication());

	@Test
	public void registersOnceAndChecksPassword() {
		assertTrue(db.registerNewUser("Kavi", "01-01-1990", "kavi@mail.in",
				"secret"));
		// Same mail again, so false even with another password.
		assertFalse(db.registerNewUser("Kavi", "01-01-1990", "kavi@mail.in",
				"other"));
		assertTrue(db.loginCheck("kavi@mail.in", "secret"));
		assertFalse(db.loginCheck("kavi@mail.in", "other"));
		assertFalse(db.loginCheck("nobody@mail.in", "secret"));
	}

	@Test
	public void plainTextPasswordIsRewrittenAsHash() {
		ContentValues row = new ContentValues();
		row.put("mail", "old@mail.in");
		row.put("pass", "legacy");
		// Writes straight to NewUser, bypassing registerNewUser, so pass holds the raw password.
		db.getWritableDatabase().insert("NewUser", null, row);

		assertTrue(db.loginCheck("old@mail.in", "legacy"));
		Cursor c = db.getReadableDatabase().rawQuery(
				"SELECT pass FROM NewUser WHERE mail=?",
				new String[] { "old@mail.in" });
		c.moveToFirst();
		String stored = c.getString(0);
		c.close();
		assertNotEquals("legacy", stored);
		// The rewritten value splits into exactly two parts on a colon, and the later check shows
		// the stored text itself is not accepted as a password.
		assertEquals(2, stored.split(":").length);
		assertTrue(db.loginCheck("old@mail.in", "legacy"));
		assertFalse(db.loginCheck("old@mail.in", stored));
	}
}
