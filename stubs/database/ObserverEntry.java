// Stand-in for the data library's table observer entry.
package database;

public class ObserverEntry {
}
