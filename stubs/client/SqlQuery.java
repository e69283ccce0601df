// Stand-in for the data library's plain SQL query.
package client;

public class SqlQuery {
	public final String sql;
	public final int argCount;

	public SqlQuery(String sql, int argCount) {
		this.sql = sql;
		this.argCount = argCount;
	}
}
