// Stand-in for the recycler library's item animator base type.
package recycler;

public abstract class ItemAnimation {
}
