package unnamed;

/** The particle factory type as some factories name it: makes one particle id's particle (see {@link EntityFactory10}). */
public interface ShapeFactoryBase extends EntityFactory10 {
}
