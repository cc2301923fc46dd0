/*
 * Collects Option objects in insertion order through chained addOption calls; getOptions returns
 * the live list, not a copy.
 */
package net.sylafen.game.config;

import java.util.ArrayList;
import java.util.List;

public class OptionBuilder {
	private List options;

	public OptionBuilder() {
		this.options = new ArrayList();
	}

	public OptionBuilder addOption(String name, Boolean flag) {
		this.options.add(new Option(name, flag));
		return this;
	}

	public List getOptions() {
		return options;
	}
}
