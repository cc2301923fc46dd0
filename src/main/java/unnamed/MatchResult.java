package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class MatchResult {
	
	private final List items;
	private final boolean flag;
	/** The label (may be null) */
	private final String label;
	
	public MatchResult(List items, boolean flag, String label) {
		this.items = items;
		this.flag = flag;
		this.label = label;
	}

	/**
	 * @return the items
	 */
	public List getItems() {
		return items;
	}

	/**
	 * @return the flag
	 */
	public boolean isFlag() {
		return flag;
	}

	/**
	 * @return the label
	 */
	@Nullable
	public String getLabel() {
		return label;
	}

}
