package net.sylafen.core.model.geometry.baked;

/**
 * A baked model, as a model source hands it out of the model registry by its id. No file reads
 * its parts, so it holds none.
 */
public class Model {
}
