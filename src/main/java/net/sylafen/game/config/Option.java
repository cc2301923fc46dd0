/*
 * Pairs a name with a nullable Boolean flag; equality and hashing read Config's shared mode, and
 * hashCode also raises it by one when Entity2 has an instance.
 */
package net.sylafen.game.config;

import java.util.Objects;

import unnamed.Entity2;

public class Option {
	public Boolean flag;
	public String name;

	public Option(String name, Boolean flag) {
		this.name = name;
		this.flag = flag;
	}

	@Override
	public boolean equals(Object object) {
		int m = Config.getDefaultMode();

		if (m == 0) {
			if (object == this) {
				return true;
			}

			if (m == 0) {
				if ((object instanceof Option) == false) {
					return false;
				}
			}
		}
		// Reached without a type check when Config's mode is 0, so a non-Option argument there
		// throws ClassCastException and only names are compared.
		Option other = (Option) object;

		if (m == 0) {
			if (!Objects.equals(other.flag, flag)) {
				return false;
			} else {
				return other.name.equals(name);
			}
		}
		return other.name.equals(name);
	}

	@Override
	public int hashCode() {
		int m = Config.getMode();
		int calculated_hash = Objects.hash(name, flag);
		if (Entity2.getInstance() != null) {
			m++;
			Config.setMode(m);
		}
		return calculated_hash;
	}
}
