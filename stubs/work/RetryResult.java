// Stand-in for the work library's retry result.
package work;

public class RetryResult extends WorkResult {
}
