/*
 * Declares a source accessor and two operations on Direction2 values.
 */
package net.prilano.impl;

import common.model.Source;

import unnamed.Direction2;

public interface Transformer {
    Source getSource();

    Direction2 process(Direction2 d) ;

    int processAt(Direction2 direction, int r) ;

}
