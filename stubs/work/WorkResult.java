// Stand-in for the work library's worker result; a plain one means success.
package work;

public class WorkResult {
}
