/*
 * Checks, after setRotationAngles, that the back part's rotation mirrors the front part's; the
 * helper reads both private fields by reflection.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;

class ShieldModel4Test {
    private static ModelPart part(ShieldModel4 model, String name) throws Exception {
        // A renamed field makes this throw NoSuchFieldException, failing the test rather than
        // passing unchecked.
        Field field = ShieldModel4.class.getDeclaredField(name);
        field.setAccessible(true);
        return (ModelPart) field.get(model);
    }

    @Test
    void backPartMirrorsFrontPartAcrossX() throws Exception {
        ShieldModel4 model = new ShieldModel4();
        // All angles are zero and the scale is 0.0625, so any difference between the parts comes
        // from the model itself.
        model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, new Entity2());
        ModelPart front = part(model, "front");
        ModelPart back = part(model, "back");
        // A reflection in x keeps the turn about X and reverses the turns about Y and Z.
        assertEquals(-front.rotateAngleY, back.rotateAngleY, 1.0E-6F);
        assertEquals(-front.rotateAngleZ, back.rotateAngleZ, 1.0E-6F);
        assertEquals(front.rotateAngleX, back.rotateAngleX, 1.0E-6F);
    }
}
