// Stand-in for the data library's table observer entry.
package database;

import java.util.Set;

public interface ObserverEntry {
	void notifyByTableInvalidStatus(Set invalidatedTableIds);
}
