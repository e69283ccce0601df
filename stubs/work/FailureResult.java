// Stand-in for the work library's failure result.
package work;

public class FailureResult extends WorkResult {
}
