package unnamed;

public class DoubleHeightPlantBlock extends ServiceTypeV
{

    @Override
    public boolean isDoubleHeight(){return true;}
}
