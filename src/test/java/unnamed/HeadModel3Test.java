package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HeadModel3Test {
    @Test
    void headYawTurnsTheHeadAboutY() {
        HeadModel3 model = new HeadModel3(0, 0, 64, 32);
        // a skull on a west wall is handed a yaw of 270 degrees and no pitch
        model.setRotationAngles(0.0F, 0.0F, 0.0F, 270.0F, 0.0F, 0.0625F, new Entity2());
        // Degrees become radians through the factor pi/180.
        assertEquals(270.0F * 0.017453292F, model.head.rotateAngleY, 1.0E-5F);
        assertEquals(0.0F, model.head.rotateAngleX, 1.0E-5F);
    }
}
