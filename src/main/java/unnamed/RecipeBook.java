package unnamed;

/** The client player's recipe book: the crafting recipes the server has told this player of. */
public class RecipeBook {
}
