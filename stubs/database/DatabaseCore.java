// Stand-in for the data library's database, over a framework SQLiteDatabase.
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import client.SqlQuery;
import sqlite.DatabaseConnection;

public class DatabaseCore {
	public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
	public final OpenHelper openHelper;
	public boolean writeAheadLogging;

	public DatabaseCore(SQLiteDatabase database) {
		openHelper = new OpenHelper(new DatabaseConnection(database));
		writeAheadLogging = database.isWriteAheadLoggingEnabled();
	}

	/**
	 * Runs the SQL with no bound arguments and no main-thread check, both of which the real query
	 * has.
	 */
	public Cursor query(SqlQuery query) {
		return openHelper.getDatabase().delegate.rawQuery(query.sql, null);
	}

	public static class OpenHelper {
		public final DatabaseConnection connection;

		public OpenHelper(DatabaseConnection connection) {
			this.connection = connection;
		}

		public DatabaseConnection getDatabase() {
			return connection;
		}
	}
}
