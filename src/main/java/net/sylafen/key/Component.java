package net.sylafen.key;

/**
 * Base class for named components that can be updated.
 */
public abstract class Component {
	
	private String name;

    public Component() {
    }

    public abstract void update();
	
	public void setName(String name) {
		this.name = name;
	}

}
