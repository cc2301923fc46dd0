package unnamed;

import org.lwjgl.opengl.GL11;

class GlToggle {
	private final int glCap;
	private boolean enabled;


	public GlToggle(int capability){
		this.glCap = capability;
	}

	/** Whether the capability was last switched on through this toggle. */
	static boolean isEnabled(GlToggle toggle) {
		return toggle.enabled;
	}

	public void disable(){
		this.setEnabled(false);
	}

	public void enable(){
		this.setEnabled(true);
	}

	public void setEnabled(boolean shouldEnable) {
		boolean standardFlow = ControlFlow.isStandard();
		if( !standardFlow ) {
			// outside the standard flow the cached state is left as it is and the capability is switched directly
			if(shouldEnable) {
				GL11.glEnable(glCap);
			} else {
				GL11.glDisable(glCap);
			}
			return;
		}
		if( shouldEnable == this.enabled) {
			return;
		}
		this.enabled = shouldEnable;
		if(shouldEnable) {
			GL11.glEnable(glCap);
		} else {
			GL11.glDisable(glCap);
		}

	}
}
