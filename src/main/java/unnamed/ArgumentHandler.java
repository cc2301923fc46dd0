/*
 * Single-method callback that receives an array of string arguments.
 */
package unnamed;

public interface ArgumentHandler {

    void accept(String[] args);

}
