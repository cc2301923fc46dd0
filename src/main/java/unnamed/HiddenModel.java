/*
 * Marks the model as not visible on construction and adds nothing else.
 */
package unnamed;

public class HiddenModel extends ModelBase {

    public HiddenModel() {
        this.visible = false;
    }

}
