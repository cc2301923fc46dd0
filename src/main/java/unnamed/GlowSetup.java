/*
 * Player model layer that builds two PlayerModel2 instances at scales 0.5 and 1.0 in init.
 * renderModel casts the model it is given and passes it to applySetting. applySetting calls
 * clearFlags first and then switches on the model parts for the equipment slot.
 */
package unnamed;

public class GlowSetup extends ModelLayer {
    public GlowSetup(Conf player) {
        super(player);
    }

    protected void init() {
        this.bodyModel = new PlayerModel2(0.5F);
        this.fallbackModel = new PlayerModel2(1.0F);
    }

    protected void applySetting(PlayerModel2 entityModel, EquipmentSlot slot) {
        this.clearFlags(entityModel);
        // The slot ordinal is looked up in SwitchMapHolder2's table first, so the case numbers are
        // table values, not ordinals. Any value outside 1 to 4 leaves every part as clearFlags set
        // it.
        switch(SwitchMapHolder2.switchMap[slot.ordinal()]) {
            case 1:
                entityModel.head.showModel = true;
                entityModel.headwear.showModel = true;
                break;
            case 2:
                entityModel.body.showModel = true;
                entityModel.rightArm.showModel = true;
                entityModel.leftArm.showModel = true;
                break;
            case 3:
                entityModel.body.showModel = true;
                entityModel.rightLeg.showModel = true;
                entityModel.leftLeg.showModel = true;
                break;
            case 4:
                // Shows the legs only, unlike case 3, which also shows the body.
                entityModel.rightLeg.showModel = true;
                entityModel.leftLeg.showModel = true;
                break;
            default:
        }
    }

    protected void clearFlags(PlayerModel2 entityModel) {
        entityModel.setInvisible(false);
    }

    protected void renderModel(ModelBase entityModel, EquipmentSlot slot) {
        // Throws ClassCastException if the model is not a PlayerModel2.
        this.applySetting((PlayerModel2) entityModel, slot);
    }
}
