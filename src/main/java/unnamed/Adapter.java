package unnamed;

public class Adapter extends CriterionInstance {

	public Adapter() {
		super(DescriptorAdapter.descriptor);
	}
}
