package unnamed;

/**
 * Package-private class with no members or behaviour.
 */
class EmptyPlaceholder {

}
