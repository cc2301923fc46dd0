/*
 * Labelled, weighted node with an active flag and a parent that may be null.
 */
package unnamed;

import javax.annotation.Nullable;

public interface NumericNode
{
    String getLabel();

    double scale(double nestingFactor);

    double getWeight();

    boolean isActive();

    @Nullable
    NumericNode getParent();
}
