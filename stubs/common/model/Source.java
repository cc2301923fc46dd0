// Stand-in for common.model.Source (an outside model library that no registry serves): the project
// only passes it around and names it as a type, so it has no members.
package common.model;

/**
 * Where a model part came from.
 */
public interface Source {
}
