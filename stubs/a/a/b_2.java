/*
 * Stand-in for a coded class of an outside vector library (not held by this project): a pair of
 * floats, the texture coordinates of a mesh entry. The project only passes it along.
 */
package a.a;

public class b_2 {
}
