package unnamed;

class Abilities {
    public boolean invulnerable = true;
    public boolean mayFly = true;
    public boolean instabuild = true;
    public boolean mayBuild = true;
    public boolean creative;

    private Abilities(){}

    Abilities(KindOrdinalMap kindMap) {
        this();
    }
}
