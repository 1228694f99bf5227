/*
 * Keeps user accounts in one SQLite table and checks logins against salted PBKDF2 password hashes.
 * registerNewUser calls alreadyRegistered on the email before inserting, and stores the password
 * as base64 salt, a colon, then base64 hash, built by hashPassword. loginCheck reads every row
 * with the given email and splits each stored value with parseStored. It then compares a freshly
 * derived hash with the stored one. A stored value that does not parse is compared as plain text,
 * and on a match that row is rewritten with a new hash. Each public method reassigns the shared
 * database field before using it.
 */
package p41.android.maanadamayilaada;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class DBHandler extends SQLiteOpenHelper {

	private static final String DB_NAME = "MaanadaMayilada";
	private static final int DB_VERSION = 1;

	private static final String TABLE_NAME = "NewUser";

	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_PASS = "pass";
	private static final String KEY_MAIL = "mail";
	private static final String KEY_DOB = "dob";

	/**
	 * parseStored accepts only a 16-byte salt and a 32-byte hash, so changing these sizes makes
	 * existing stored hashes fail to parse.
	 */
	private static final int SALT_LENGTH = 16;
	private static final int HASH_LENGTH = 32;
	private static final int HASH_ITERATIONS = 10000;

	private SQLiteDatabase database;

	public DBHandler(Context context) {
		super(context, DB_NAME, null, DB_VERSION);

		Log.d("Database", "Database created");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String createtable = " CREATE TABLE " + TABLE_NAME + "(" + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_NAME + " TEXT,"
				+ KEY_PASS + " TEXT," + KEY_MAIL + " TEXT," + KEY_DOB
				+ " TEXT )";
		db.execSQL(createtable);
		Log.d("table", "NewUser table created");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping and recreating the table loses every stored account on any version change.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
		Log.d("upgrade", "table upgraded");
	}

	public boolean registerNewUser(String name, String dob, String email,
			String password) {
		Log.d("register", "inside register method");
		boolean flag = false;

		// The schema has no unique constraint on mail, so this check is the only thing stopping a
		// second account with the same email; on a duplicate the method returns false and writes
		// nothing.
		if (!(alreadyRegistered(email))) {
			Log.d("not register", "so inserting");
			database = getWritableDatabase();

			ContentValues value = new ContentValues();

			value.put(KEY_NAME, name);
			// A null password is stored as null, and loginCheck skips such rows, so that account
			// can never log in.
			value.put(KEY_PASS, password == null ? null
					: hashPassword(password));
			value.put(KEY_MAIL, email);
			value.put(KEY_DOB, dob);

			database.insert(TABLE_NAME, null, value);

			Log.d("table", "inserted details");
			flag = true;
			Log.d("register", "registered return true");
		}
		return flag;
	}

	public boolean alreadyRegistered(String email) {
		Log.d("already", "already registered method");
		boolean flag = false;

		database = getReadableDatabase();

		String sel = " SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_MAIL
				+ "=?";

		// String.valueOf turns a null email into the text "null", which is then matched as a
		// literal value.
		Cursor c = database.rawQuery(sel,
				new String[] { String.valueOf(email) });

		if (c.getCount() > 0) {
			Log.d("present", "user and password identified");
			flag = true;
			Log.d("already", "user identified  not true");
		} else {
			Log.d("present", "user and password not identified");
		}
		c.close();
		return flag;
	}

	public boolean loginCheck(String username, String password) {

		boolean flag = false;

		database = getReadableDatabase();

		String sel = " SELECT " + KEY_ID + ", " + KEY_PASS + " FROM "
				+ TABLE_NAME + " WHERE " + KEY_MAIL + "=?";

		Cursor c = database.rawQuery(sel,
				new String[] { String.valueOf(username) });

		// A null password likewise becomes "null" before it is hashed or compared.
		String given = String.valueOf(password);
		long legacyId = -1;

		// Several rows can share an email, so each one is tried and the loop stops at the first
		// match.
		while (c.moveToNext()) {
			String stored = c.getString(1);
			if (stored == null) {
				continue;
			}
			byte[][] parts = parseStored(stored);
			if (parts != null) {
				if (MessageDigest.isEqual(derive(given, parts[0]), parts[1])) {
					flag = true;
					break;
				}
			} else if (stored.equals(given)) {
				legacyId = c.getLong(0);
				flag = true;
				break;
			}
		}
		c.close();

		// Only a plain-text match sets legacyId, so rows that already hold a hash are never
		// rewritten; the update runs after the cursor is closed.
		if (legacyId != -1) {
			ContentValues value = new ContentValues();
			value.put(KEY_PASS, hashPassword(given));
			database = getWritableDatabase();
			database.update(TABLE_NAME, value, KEY_ID + "=?",
					new String[] { String.valueOf(legacyId) });
		}

		if (flag) {
			Log.d("present", "user and password identified");
		} else {
			Log.d("present", "user and password not identified");
		}

		return flag;
	}

	private static String hashPassword(String password) {
		byte[] salt = new byte[SALT_LENGTH];
		// A fresh salt each call makes equal passwords store differently. The 16-byte salt encodes
		// to 24 characters and the 32-byte hash to 44, so with the colon each stored value is 69
		// characters long.
		new SecureRandom().nextBytes(salt);
		return Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
				+ Base64.encodeToString(derive(password, salt), Base64.NO_WRAP);
	}

	private static byte[] derive(String password, byte[] salt) {
		try {
			// The key length is given in bits: 32 bytes times 8 is 256.
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt,
					HASH_ITERATIONS, HASH_LENGTH * 8);
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(spec).getEncoded();
		} catch (GeneralSecurityException e) {
			// If the algorithm is unavailable, the unchecked exception propagates out of
			// registerNewUser or loginCheck.
			throw new RuntimeException(e);
		}
	}

	private static byte[][] parseStored(String stored) {
		// Base64 output contains no colon, so a hashed value always splits into exactly two parts,
		// while a plain password with no colon gives one part.
		String[] parts = stored.split(":");
		if (parts.length != 2) {
			return null;
		}
		try {
			byte[] salt = Base64.decode(parts[0], Base64.NO_WRAP);
			byte[] hash = Base64.decode(parts[1], Base64.NO_WRAP);
			// A plain password such as "ab:cd" splits in two but decodes to the wrong lengths or
			// fails to decode; either way it returns null and is treated as plain text.
			if (salt.length != SALT_LENGTH || hash.length != HASH_LENGTH) {
				return null;
			}
			return new byte[][] { salt, hash };
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
